/*
 * A replacement for the app's own API server (https://<api host>/api/app/) and for the QR export
 * host (qr-boarding.example/registration/qr_get.php), which can't be had. It keeps everything in
 * memory and answers only what the app sends, in the envelope NetworkJson reads:
 * HTTP 200 + {result, result_code, error_message, data, list}; every field value is a string.
 *
 * Start:  ReplacementServer server = ReplacementServer.start(0);   // 0 = a free port
 *         RetrofitClient.BASE_URL = server.baseUrl();              // http://127.0.0.1:PORT/api/app/
 *         ... server.stop();
 *
 * Seed (what the app can't create itself): admin account admin@example.com / pass1234
 * (mobile 01012345678) with its company, one ship (device_ship_id), one product, harbours and
 * config (version, filter values, calendar rows). Config and flags are plain public fields/rows
 * that tests may change: minVersion, currentVersion, visitationYn, checkYn, checkComment,
 * downloadUrl, conts, calendar, company.put("boarding_mobile_auth_yn", "Y") ...
 *
 * Test view: requests (every request that reached the server: path + form fields + files) and
 * outbox (what an SMS would carry: AUTH codes, PAY_LINK, BOARD_CONFIRM, POLICE_SMS, REPORT,
 * QR_LINK).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MultipartReader;
import okio.Buffer;

/**
 * Serves the app's API from memory over the JDK HttpServer. handle reads the body as urlencoded or
 * multipart, records it in requests, and then routes /api/app/<name> through api while holding a
 * lock on the server. version, filter, calendar, login, mobile, duplicate and habor are answered
 * without a login; every other name needs a user found through tokens. The handlers read and
 * change the shared Rec lists, check that a ship or operation belongs to the user's company
 * through myShip and myOp, and wrap each answer with ok or fail.
 */
public class ReplacementServer {
    public static final String ADMIN_EMAIL = "admin@example.com";
    public static final String ADMIN_PASSWORD = "pass1234";
    public static final String QR_PATH = "/registration/qr_get.php";
    static final String[] FINGER_ARR = {"오른손 엄지", "오른손 검지", "오른손 중지", "오른손 약지", "오른손 새끼", "왼손 엄지", "왼손 검지", "왼손 중지", "왼손 약지", "왼손 새끼"};

    /** One stored row. Keys starting with "_" (password, fingerprint, owner) are never sent. */
    public static class Rec extends LinkedHashMap<String, String> {
        private static final long serialVersionUID = 1L;

        public String s(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }

        Rec set(String... kv) {
            for (int i = 0; i < kv.length; i += 2) put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
            return this;
        }
    }

    /** A request as it reached the server. path is e.g. "boarding_master" (API) or "/registration/qr_get.php". */
    public static class Received {
        public final String path;
        public final Map<String, String> fields;
        public final Map<String, byte[]> files;

        Received(String path, Map<String, String> fields, Map<String, byte[]> files) {
            this.path = path;
            this.fields = fields;
            this.files = files;
        }

        public String func() {
            return fields.get("func_type");
        }

        @Override
        public String toString() {
            return path + " " + fields.keySet() + (files.isEmpty() ? "" : " files" + files.keySet());
        }
    }

    /** What an SMS (or the report to the coast guard) would carry. code is set for AUTH only. */
    public static class Sms {
        public final String type, to, text, link, code;

        Sms(String type, String to, String text, String link, String code) {
            this.type = type;
            this.to = to;
            this.text = text;
            this.link = link;
            this.code = code;
        }

        @Override
        public String toString() {
            return type + " -> " + to + ": " + text;
        }
    }

    // config (version / filter / calendar)
    public String minVersion = "0";
    public String currentVersion = "0";
    public String visitationYn = "Y";
    public String checkYn = "n";
    public String checkComment = "";
    public String downloadUrl = "";
    public final Map<String, String> conts = new LinkedHashMap<>();
    public final List<Rec> calendar = new CopyOnWriteArrayList<>();

    public final List<Rec> users = new CopyOnWriteArrayList<>();
    public final List<Rec> companies = new CopyOnWriteArrayList<>();
    public final List<Rec> ships = new CopyOnWriteArrayList<>();
    public final List<Rec> products = new CopyOnWriteArrayList<>();
    public final List<Rec> operations = new CopyOnWriteArrayList<>();
    public final List<Rec> boardings = new CopyOnWriteArrayList<>();
    public final List<Rec> sailors = new CopyOnWriteArrayList<>();
    public final List<Rec> persons = new CopyOnWriteArrayList<>();
    public final List<Rec> harbors = new CopyOnWriteArrayList<>();
    public final List<Rec> auths = new CopyOnWriteArrayList<>();
    /** token -> user_id */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Received> requests = new CopyOnWriteArrayList<>();
    public final List<Sms> outbox = new CopyOnWriteArrayList<>();
    /** The seeded admin's rows. */
    public Rec admin, company, ship, product;

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private int seq = 1000;

    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer s = new ReplacementServer();
        s.seed();
        // Listens only on the loopback address over plain HTTP, so unlike the app's real HTTPS
        // host it can be reached only from the same machine. Port 0 lets the system pick a free
        // port, which port() reads back.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return root() + "api/app/";
    }

    public String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Last request to path (and func_type, or key for duplicate, when given), or null. */
    public Received last(String path, String func) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Received r = requests.get(i);
            if (r.path.equals(path) && (func == null || func.equals(r.func()) || func.equals(r.fields.get("key"))))
                return r;
        }
        return null;
    }

    /** Last outbox message of a type (AUTH, PAY_LINK, ...) to a number (digits; null = any), or null. */
    public Sms lastSms(String type, String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Sms m = outbox.get(i);
            if (m.type.equals(type) && (to == null || m.to.equals(digits(to))))
                return m;
        }
        return null;
    }

    /** The code of the last auth SMS sent to mobile, or null. */
    public String authCode(String mobile) {
        Sms m = lastSms("AUTH", mobile);
        return m == null ? null : m.code;
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        Rec dv = add(harbors, new Rec().set("harbor_id", id(), "name", "대변항", "address", "부산광역시 기장군 기장읍 대변리"));
        add(harbors, new Rec().set("harbor_id", id(), "name", "학리항", "address", "부산광역시 기장군 일광읍 학리"));
        add(harbors, new Rec().set("harbor_id", id(), "name", "다대포항", "address", "부산광역시 사하구 다대동"));
        add(harbors, new Rec().set("harbor_id", id(), "name", "남항", "address", "부산광역시 영도구 남항동"));
        add(harbors, new Rec().set("harbor_id", id(), "name", "묵호항", "address", "강원특별자치도 동해시 묵호진동"));
        add(harbors, new Rec().set("harbor_id", id(), "name", "인천연안부두", "address", "인천광역시 중구 항동7가"));

        company = add(companies, new Rec().set("company_id", id(), "company_name", "바다낚시", "city", "부산", "region", "기장군",
                "representative_name", "김선장", "boarding_mobile_auth_yn", "N", "boarding_identification_auth_yn", "N"));
        admin = add(users, new Rec().set("user_id", id(), "email", ADMIN_EMAIL, "_password", ADMIN_PASSWORD, "nickname", "바다선장",
                "mobile", "01012345678", "profile_image_path", "", "alarm_yn", "Y", "_company_id", company.s("company_id")));
        ship = add(ships, new Rec().set("ship_id", id(), "_company_id", company.s("company_id"), "ship_name", "해돌이호",
                "ship_number", "BS-2024-001", "boarding_number", "20", "sido", "부산", "gugun", "기장군",
                "harbor_id", dv.s("harbor_id"), "max_review_score", ""));
        company.put("device_ship_id", ship.s("ship_id"));
        product = add(products, new Rec().set("product_id", id(), "ship_id", ship.s("ship_id"), "product_name", "참돔 선상낚시",
                "fishing_type", "ABOARD", "fish_species", "참돔|우럭", "fish_species_direct", "", "sailing_start_time", "05:00",
                "sailing_end_time", "13:00", "sailing_end_date", "", "price", "80000", "fixed_number", "20"));

        conts.put("location", "서울,부산,대구,인천,광주,대전,울산,세종,경기,강원,충북,충남,전북,전남,경북,경남,제주");
        conts.put("fishing_type", "ABOARD,ROCKS_ON_THE_SEASHORE");
        conts.put("fish_species1", "참돔,우럭,광어,갈치,쭈꾸미,문어");
        conts.put("fish_species2", "감성돔,벵에돔,농어,삼치");
        conts.put("fish_species3", "방어,부시리,대구,열기");
        calendar.add(new Rec().set("SOL_STR_DATE", "20250129", "LUN_DASH_DATE", "2025-01-01"));
        calendar.add(new Rec().set("SOL_STR_DATE", "20251006", "LUN_DASH_DATE", "2025-08-15"));
        calendar.add(new Rec().set("SOL_STR_DATE", "20260217", "LUN_DASH_DATE", "2026-01-01"));
        calendar.add(new Rec().set("SOL_STR_DATE", "20260925", "LUN_DASH_DATE", "2026-08-15"));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                out = files.get(path.substring(7));
                type = "image/png";
            } else {
                Map<String, String> f = new LinkedHashMap<>();
                Map<String, byte[]> fl = new LinkedHashMap<>();
                readBody(ex, f, fl);
                if (path.equals(QR_PATH)) {
                    requests.add(new Received(path, f, fl));
                    JsonObject j = new JsonObject();
                    synchronized (this) {
                        j.addProperty("message", qrSend(f));
                    }
                    out = gson.toJson(j).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/api/app/")) {
                    String name = path.substring(9);
                    requests.add(new Received(name, f, fl));
                    JsonObject j;
                    synchronized (this) {
                        j = api(name, f, fl);
                    }
                    out = gson.toJson(j).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = gson.toJson(fail(500, "서버 오류: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Urlencoded or multipart, by Content-Type; text parts go to f, file parts to fl. */
    private void readBody(HttpExchange ex, Map<String, String> f, Map<String, byte[]> fl) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            try (MultipartReader reader = new MultipartReader(new Buffer().write(body), headerParam(ct, "boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String cd = part.headers().get("Content-Disposition");
                    String name = headerParam(cd, "name");
                    byte[] bytes = part.body().readByteArray();
                    if (name == null) continue;
                    if (headerParam(cd, "filename") != null) fl.put(name, bytes);
                    else f.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = kv.indexOf('=');
                if (eq <= 0) continue;
                f.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String header, String key) {
        if (header == null) return null;
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- dispatch

    private JsonObject api(String name, Map<String, String> f, Map<String, byte[]> fl) {
        String func = f.getOrDefault("func_type", "");
        switch (name) {
            case "version":
                return ok("", view(new Rec().set("min_version", minVersion, "current_version", currentVersion, "visitation_yn", visitationYn,
                        "check_yn", checkYn, "check_comment", checkComment, "donwload_url", downloadUrl)), null);
            case "filter": {
                JsonArray list = new JsonArray();
                conts.forEach((k, v) -> list.add(view(new Rec().set("key", k, "value", v))));
                return ok("", null, list);
            }
            case "calendar":
                return ok("", null, arr(calendar));
            case "login":
                return login(f);
            case "mobile":
                return mobile(func, f);
            case "duplicate":
                return duplicate(f);
            case "habor":
                return habor(func, f);
            default:
                break;
        }
        Rec user = userOf(f.get("token"));
        if (user == null)
            return fail(401, "로그인 정보가 없습니다. 다시 로그인해 주세요.");
        switch (name) {
            case "token":
                return ok("", userView(user, f.get("token")), null);
            case "profile":
                return profile(func, user, f, fl);
            case "company_master":
                return companyMaster(func, user, f);
            case "ship_master":
                return shipMaster(func, user, f);
            case "product_master":
                return productMaster(func, user, f);
            case "boarding_master":
                return boardingMaster(func, user, f);
            default:
                return fail(404, "지원하지 않는 요청입니다.");
        }
    }

    // ---------------------------------------------------------------- account / profile

    private JsonObject login(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim(), pw = f.getOrDefault("password", "");
        if (email.isEmpty() || pw.isEmpty())
            return fail(400, "이메일과 비밀번호를 입력해 주세요.");
        for (Rec u : users) {
            if (u.s("email").equalsIgnoreCase(email) && u.s("_password").equals(pw)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.s("user_id"));
                return ok("로그인되었습니다.", userView(u, token), null);
            }
        }
        return fail(400, "이메일 또는 비밀번호가 일치하지 않습니다.");
    }

    private JsonObject profile(String func, Rec user, Map<String, String> f, Map<String, byte[]> fl) {
        if (func.equals("select"))
            return ok("", userView(user, f.get("token")), null);
        if (func.equals("logout")) {
            tokens.remove(f.get("token"));
            return ok("로그아웃되었습니다.", null, null);
        }
        if (!func.equals("update"))
            return fail(400, "지원하지 않는 요청입니다.");
        String email = f.getOrDefault("email", "").trim(), nick = f.getOrDefault("nickname", "").trim(), mobile = digits(f.get("mobile"));
        if (!email.isEmpty() && taken(user, "email", email))
            return fail(400, "이미 사용 중인 이메일입니다.");
        if (!nick.isEmpty() && taken(user, "nickname", nick))
            return fail(400, "이미 사용 중인 닉네임입니다.");
        if (!mobile.isEmpty() && !mobile.equals(user.s("mobile"))) {
            Rec a = find(auths, "mobile_auth_id", f.get("mobile_auth_id"));
            if (a == null || !a.s("mobile").equals(mobile) || !a.s("verified").equals("Y"))
                return fail(400, "변경할 휴대폰 번호의 인증을 진행해 주세요.");
            user.put("mobile", mobile);
        }
        if (!email.isEmpty()) user.put("email", email);
        if (!nick.isEmpty()) user.put("nickname", nick);
        if (f.containsKey("alarm_yn")) user.put("alarm_yn", f.get("alarm_yn"));
        Rec c = companyOf(user);
        for (String k : new String[]{"company_name", "region", "representative_name", "city"})
            if (!f.getOrDefault(k, "").trim().isEmpty()) c.put(k, f.get(k).trim());
        if ("Y".equals(f.get("profile_delete_yn"))) user.put("profile_image_path", "");
        if (fl.containsKey("profile_image")) {
            String fn = "profile_" + user.s("user_id") + "_" + id() + ".png";
            files.put(fn, fl.get("profile_image"));
            user.put("profile_image_path", root() + "files/" + fn);
        }
        return ok("회원정보가 수정되었습니다.", userView(user, f.get("token")), null);
    }

    private JsonObject duplicate(Map<String, String> f) {
        String key = f.getOrDefault("key", ""), value = f.getOrDefault("value", "").trim();
        String field = key.equals("EMAIL") ? "email" : key.equals("NICKNAME") ? "nickname" : null;
        if (field == null || value.isEmpty())
            return fail(400, "확인할 값이 없습니다.");
        boolean exist = taken(userOf(f.get("token")), field, value);
        return ok(exist ? "이미 사용 중입니다." : "사용할 수 있습니다.", view(new Rec().set("exist_yn", exist ? "Y" : "N")), null);
    }

    private boolean taken(Rec self, String field, String value) {
        for (Rec u : users)
            if (u != self && u.s(field).equalsIgnoreCase(value)) return true;
        return false;
    }

    private JsonObject companyMaster(String func, Rec user, Map<String, String> f) {
        if (!func.equals("company_master_boarding_write_update"))
            return fail(400, "지원하지 않는 요청입니다.");
        Rec c = companyOf(user);
        int changed = 0;
        for (String k : new String[]{"boarding_mobile_auth_yn", "boarding_identification_auth_yn"}) {
            String v = f.get(k);
            if (v == null) continue;
            if (!v.equals("Y") && !v.equals("N"))
                return fail(400, "설정 값이 올바르지 않습니다.");
            c.put(k, v);
            changed++;
        }
        if (changed == 0)
            return fail(400, "변경할 설정이 없습니다.");
        return ok("설정이 변경되었습니다.", userView(user, f.get("token")), null);
    }

    /** User view: the user with company_info, ship_list and product_list (MainActivity needs all). */
    private JsonObject userView(Rec user, String token) {
        JsonObject v = view(user);
        if (token != null) v.addProperty("token", token);
        Rec c = companyOf(user);
        List<Rec> myShips = shipsOf(c), myProducts = new ArrayList<>();
        for (Rec p : products)
            if (myShips.contains(find(ships, "ship_id", p.s("ship_id")))) myProducts.add(p);
        JsonObject ci = view(c);
        ci.addProperty("ship_count", "" + myShips.size());
        ci.addProperty("product_count", "" + myProducts.size());
        v.add("company_info", ci);
        v.add("ship_list", arr(myShips));
        v.add("product_list", arr(myProducts));
        return v;
    }

    // ---------------------------------------------------------------- mobile auth

    private JsonObject mobile(String func, Map<String, String> f) {
        String mobile = digits(f.get("mobile"));
        // auth_request (identity route) is answered like request; auth_check finds it by request_key
        if (func.equals("request") || func.equals("auth_request")) {
            if (mobile.length() < 10)
                return fail(400, "휴대폰 번호를 정확히 입력해 주세요.");
            String code = String.format("%06d", random.nextInt(1000000));
            Rec a = add(auths, new Rec().set("mobile_auth_id", id(), "request_key", UUID.randomUUID().toString(), "mobile", mobile,
                    "_code", code, "_expires", "" + (System.currentTimeMillis() + 180_000), "verified", "N"));
            outbox.add(new Sms("AUTH", mobile, "[승선] 인증번호 [" + code + "]를 입력해 주세요.", "", code));
            return ok("인증번호가 발송되었습니다.", view(new Rec().set("mobile_auth_id", a.s("mobile_auth_id"), "request_key", a.s("request_key"))), null);
        }
        Rec a = null;
        if (func.equals("check")) {
            for (Rec r : auths) if (r.s("mobile").equals(mobile)) a = r;
        } else if (func.equals("auth_check")) {
            a = find(auths, "request_key", f.get("request_key"));
        } else {
            return fail(400, "지원하지 않는 요청입니다.");
        }
        if (a == null)
            return fail(400, "인증번호를 먼저 요청해 주세요.");
        if (Long.parseLong(a.s("_expires")) < System.currentTimeMillis())
            return fail(400, "입력시간이 지났습니다. 인증번호를 다시 요청해 주세요.");
        if (!a.s("_code").equals(f.getOrDefault("auth_number", "").trim()))
            return fail(400, "인증번호가 일치하지 않습니다.");
        a.put("verified", "Y");
        return ok("인증되었습니다.", view(new Rec().set("mobile", a.s("mobile"), "mobile_auth_id", a.s("mobile_auth_id"),
                "ci", hash("ci", a.s("mobile")), "di", hash("di", a.s("mobile")), "phone_company", f.getOrDefault("phone_company", ""))), null);
    }

    // ---------------------------------------------------------------- harbours, crew, products

    private JsonObject habor(String func, Map<String, String> f) {
        if (!func.equals("select"))
            return fail(400, "지원하지 않는 요청입니다.");
        String search = f.getOrDefault("search", "");
        List<Rec> found = new ArrayList<>();
        for (Rec h : harbors)
            if (h.s("name").contains(search.trim()) || h.s("address").contains(search.trim())) found.add(h);
        return ok("", view(new Rec().set("search", search)), arr(found));
    }

    private JsonObject shipMaster(String func, Rec user, Map<String, String> f) {
        String type = func.equals("sailor_list") ? "SAILOR" : func.equals("captain_list") ? "CAPTAIN" : null;
        if (type == null)
            return fail(400, "지원하지 않는 요청입니다.");
        Rec s = myShip(user, f.get("ship_id"));
        if (s == null)
            return fail(404, "선박 정보를 찾을 수 없습니다.");
        List<Rec> list = new ArrayList<>();
        for (Rec r : sailors)
            if (r.s("ship_id").equals(s.s("ship_id")) && r.s("sailor_type").equals(type)) list.add(r);
        return ok("", null, arr(list));
    }

    private JsonObject productMaster(String func, Rec user, Map<String, String> f) {
        if (func.equals("product_update")) {
            Rec p = find(products, "product_id", f.get("product_id"));
            if (p == null || myShip(user, p.s("ship_id")) == null)
                return fail(404, "상품 정보를 찾을 수 없습니다.");
            String price = digits(f.get("price"));
            if (price.isEmpty())
                return fail(400, "가격을 입력해 주세요.");
            p.put("price", "" + Long.parseLong(price));
            return ok("가격이 변경되었습니다.", view(p), null);
        }
        if (!func.equals("direct_product_add"))
            return fail(400, "지원하지 않는 요청입니다.");
        Rec s = myShip(user, f.get("ship_id"));
        if (s == null)
            return fail(404, "선박 정보를 찾을 수 없습니다.");
        String date = date(f.get("date")), start = time(f.get("sailing_start_time")), end = time(f.get("sailing_end_time"));
        String endDate = f.containsKey("sailing_end_date") ? date(f.get("sailing_end_date")) : date;
        if (date == null || endDate == null)
            return fail(400, "날짜를 정확히 입력해 주세요.");
        if (start == null || end == null)
            return fail(400, "출항 및 입항 시간을 정확히 입력해 주세요.");
        if ((endDate + end).compareTo(date + start) <= 0)
            return fail(400, "입항 시간은 출항 시간 이후여야 합니다.");
        for (Rec o : operations)
            if (o.s("ship_id").equals(s.s("ship_id")) && o.s("date").equals(date) && startOf(o).equals(start))
                return fail(400, "같은 날짜와 시간에 등록된 출항이 있습니다.");
        String price = digits(f.get("price"));
        Rec p = add(products, new Rec().set("product_id", id(), "ship_id", s.s("ship_id"), "product_name", s.s("ship_name") + " 직접출항",
                "fishing_type", "ABOARD", "fish_species", "", "fish_species_direct", "", "sailing_start_time", start, "sailing_end_time", end,
                "sailing_end_date", endDate.equals(date) ? "" : endDate, "price", price.isEmpty() ? "0" : "" + Long.parseLong(price),
                "fixed_number", s.s("boarding_number").isEmpty() ? "0" : s.s("boarding_number")));
        Rec o = add(operations, new Rec().set("operation_id", id(), "product_id", p.s("product_id"), "ship_id", s.s("ship_id"), "date", date,
                "sailing_start_time2", "", "sailing_end_time2", "", "sailing_end_date", endDate, "departure_harbor_id", s.s("harbor_id"),
                "enter_harbor_id", s.s("harbor_id"), "fishing_plcae", "", "police_mobile", "", "status", "0"));
        return ok("출항이 추가되었습니다.", opView(o), null);
    }

    // ---------------------------------------------------------------- boarding_master

    private JsonObject boardingMaster(String func, Rec user, Map<String, String> f) {
        Rec c = companyOf(user);
        switch (func) {
            case "select": {
                String date = date(f.get("boarding_date"));
                if (date == null)
                    return fail(400, "날짜를 선택해 주세요.");
                List<Rec> list = new ArrayList<>();
                for (Rec o : operations)
                    if (o.s("date").equals(date) && myShip(user, o.s("ship_id")) != null) list.add(o);
                list.sort(Comparator.comparing(this::startOf));
                JsonArray a = new JsonArray();
                for (Rec o : list) a.add(opView(o));
                return ok("", null, a);
            }
            case "reservation_date_list": {
                TreeSet<String> dates = new TreeSet<>();
                for (Rec o : operations)
                    if (myShip(user, o.s("ship_id")) != null) dates.add(o.s("date"));
                JsonArray a = new JsonArray();
                for (String d : dates) a.add(view(new Rec().set("date", d)));
                return ok("", null, a);
            }
            case "mobile_search":
                return mobileSearch(c, f);
            case "contact_search":
                return contactSearch(c, f);
            case "fingerprint_search": {
                String print = f.getOrDefault("fingerprint", "");
                if (print.isEmpty())
                    return fail(400, "지문 정보가 없습니다.");
                for (Rec p : persons)
                    if (p.s("_company_id").equals(c.s("company_id")) && p.s("_fingerprint").equals(print))
                        return ok("지문이 확인되었습니다.", personView(p), null);
                return ok("일치하는 지문이 없습니다.", null, null);
            }
            case "fingerprint_check_v2":
                return fingerprintCheck(c, f);
            case "fingerprint_one_add_v2":
                return fingerprintAdd(c, f);
            case "fingerprint_one_add": {
                JsonObject r = fingerprintAdd(c, f);
                if (r.get("result").getAsBoolean() && f.containsKey("operation_id") && !f.containsKey("boarding_id")) {
                    JsonObject b = boardingAdd(user, f);
                    if (!b.get("result").getAsBoolean()) return b;
                }
                return r;
            }
            case "pay_result":
                return payResult(user, f.getOrDefault("pay_result", ""));
            default:
                break;
        }
        if (List.of("boarding_delete", "boarding_check_complete", "send_board_confirm", "send_pay_link", "cancel_pay").contains(func))
            return boardingFunc(func, user, f);
        Rec o = myOp(user, f.get("operation_id"));
        if (o == null)
            return fail(404, "출항 정보를 찾을 수 없습니다.");
        switch (func) {
            case "detail":
                return ok("", opView(o), null);
            case "boarding_list": {
                boolean crewOnly = "Y".equals(f.get("sailor_info_yn"));
                List<Rec> rows = new ArrayList<>();
                for (Rec b : boardingsOf(o))
                    if (!crewOnly || !b.s("boarding_type").equals("USER")) rows.add(b);
                if (!"basic".equals(f.get("order_by"))) {
                    // report / print order: captain, crew, then guests; "basic" keeps the order of registration
                    List<String> order = List.of("CAPTAIN", "SAILOR", "USER");
                    rows.sort(Comparator.comparingInt(b -> order.indexOf(b.s("boarding_type"))));
                }
                return ok("", null, arr(rows));
            }
            case "boarding_add":
                return boardingAdd(user, f);
            case "update_report": {
                String cur = o.s("status"), want = f.getOrDefault("status", "");
                if ((cur.equals("1") || cur.equals("2")) && want.equals("5")) {
                    o.put("status", "5");
                    return ok("상태가 출항으로 변경되었습니다.", opView(o), null);
                }
                if (cur.equals("5") && want.equals("3")) {
                    o.put("status", "3");
                    return ok("상태가 입항으로 변경되었습니다.", opView(o), null);
                }
                if (cur.equals("0"))
                    return fail(400, "출항신고 후에 상태를 변경할 수 있습니다.");
                return fail(400, cur.equals("3") ? "이미 입항 처리된 출항입니다." : "변경할 수 없는 상태입니다.");
            }
            case "send_report":
                return sendReport(o, f);
            case "police_send_sms": {
                String police = digits(f.get("police_mobile"));
                if (police.length() < 9)
                    return fail(400, "담당 해양경찰 전화번호를 확인해 주세요.");
                if (!o.s("status").equals("0"))
                    return fail(400, "이미 출항신고가 완료된 출항입니다.");
                o.put("police_mobile", police);
                o.put("status", "2");
                outbox.add(new Sms("POLICE_SMS", police, "[출항신고] " + reportText(o), "", ""));
                return ok("담당 해양경찰에게 출항 문자를 전송하였습니다.", opView(o), null);
            }
            case "harbor_update": {
                Rec h = find(harbors, "harbor_id", f.get("harbor_id"));
                String t = f.getOrDefault("harbor_type", "");
                if (h == null)
                    return fail(404, "항구 정보를 찾을 수 없습니다.");
                if (!t.equals("DEPART") && !t.equals("ENTER"))
                    return fail(400, "항구 구분이 올바르지 않습니다.");
                o.put(t.equals("DEPART") ? "departure_harbor_id" : "enter_harbor_id", h.s("harbor_id"));
                return ok(t.equals("DEPART") ? "출항 항구가 변경되었습니다." : "입항 항구가 변경되었습니다.", opView(o), null);
            }
            case "fishing_place_update": {
                String place = f.getOrDefault("fishing_plcae", "").trim();
                if (place.isEmpty())
                    return fail(400, "낚시 장소를 입력해주세요.");
                o.put("fishing_plcae", place);
                return ok("낚시 장소가 변경되었습니다.", opView(o), null);
            }
            case "police_mobile_update":
                o.put("police_mobile", digits(f.get("police_mobile")));
                return ok("해경 연락처가 변경되었습니다.", opView(o), null);
            case "time_update": {
                String t = f.getOrDefault("time_type", ""), v = time(f.get("time_value"));
                if (v == null || (!t.equals("START") && !t.equals("END")))
                    return fail(400, "시각을 정확히 입력해 주세요.");
                if (t.equals("START")) {
                    o.put("sailing_start_time2", v);
                    return ok("출항시각이 변경되었습니다.", opView(o), null);
                }
                if (f.containsKey("sailing_end_date")) {
                    String d = date(f.get("sailing_end_date"));
                    if (d == null)
                        return fail(400, "입항 날짜를 정확히 입력해 주세요.");
                    o.put("sailing_end_date", d);
                }
                o.put("sailing_end_time2", v);
                return ok("입항시각이 변경되었습니다.", opView(o), null);
            }
            case "boarding_operation_delete": {
                for (Rec b : boardingsOf(o))
                    if (b.s("boarding_type").equals("USER"))
                        return fail(400, "승선자가 있는 출항은 삭제할 수 없습니다.");
                if (!o.s("status").equals("0"))
                    return fail(400, "출항신고된 출항은 삭제할 수 없습니다.");
                boardings.removeIf(b -> b.s("operation_id").equals(o.s("operation_id")));
                operations.remove(o);
                return ok("삭제되었습니다.", null, null);
            }
            default:
                return fail(400, "지원하지 않는 요청입니다.");
        }
    }

    /** Operations on one roster row (boarding_id). */
    private JsonObject boardingFunc(String func, Rec user, Map<String, String> f) {
        Rec b = find(boardings, "boarding_id", f.get("boarding_id"));
        Rec o = b == null ? null : myOp(user, b.s("operation_id"));
        if (o == null)
            return fail(404, "승선자 정보를 찾을 수 없습니다.");
        boolean user_ = b.s("boarding_type").equals("USER");
        switch (func) {
            case "boarding_delete":
                boardings.remove(b);
                return ok(b.s("name") + "님이 승선 명부에서 삭제되었습니다.", null, null);
            case "boarding_check_complete":
                b.put("boarding_yn", "Y");
                return ok("승선되었습니다.", view(b), null);
            case "send_board_confirm": {
                if (!user_ || b.s("mobile").isEmpty())
                    return fail(400, "승선 확인 문자를 보낼 수 없는 승선자입니다.");
                if (b.s("boarding_yn").equals("Y"))
                    return fail(400, "이미 승선한 승선자입니다.");
                String link = link("BOARD_CONFIRM", b);
                outbox.add(new Sms("BOARD_CONFIRM", b.s("mobile"), "[승선] " + shipOf(o).s("ship_name") + " " + o.s("date") + " " + startOf(o)
                        + " 출항 승선 확인: 아래 링크에서 [승선 확인]을 눌러 주세요. " + link, link, ""));
                return ok(b.s("name") + "님에게 승선 확인 문자를 보냈습니다.", null, null);
            }
            case "send_pay_link": {
                if (!user_ || !b.s("reservation_id").isEmpty())
                    return fail(400, "결제 링크를 보낼 수 없는 승선자입니다.");
                if (b.s("nice_pay_yn").equals("Y") || b.s("direct_pay_yn").equals("Y"))
                    return fail(400, "이미 결제가 완료된 승선자입니다.");
                String price = productOf(o).s("price"), link = link("PAY_LINK", b);
                outbox.add(new Sms("PAY_LINK", b.s("mobile"), "[승선] " + shipOf(o).s("ship_name") + " " + o.s("date") + " 승선 요금 "
                        + price + "원 결제 링크: " + link, link, ""));
                return ok("결제 링크를 전송했습니다.", null, null);
            }
            case "cancel_pay":
                if (!b.s("nice_pay_yn").equals("Y"))
                    return fail(400, "취소할 결제가 없습니다.");
                b.set("nice_pay_yn", "N", "pay_amount", "");
                return ok("결제가 취소되었습니다.", view(b), null);
            default:
                return fail(400, "지원하지 않는 요청입니다.");
        }
    }

    private JsonObject boardingAdd(Rec user, Map<String, String> f) {
        Rec o = myOp(user, f.get("operation_id"));
        if (o == null)
            return fail(404, "출항 정보를 찾을 수 없습니다.");
        String type = f.getOrDefault("boarding_type", "USER"), name = f.getOrDefault("name", "").trim(), mobile = digits(f.get("mobile"));
        if (!List.of("USER", "SAILOR", "CAPTAIN").contains(type))
            return fail(400, "승선 구분이 올바르지 않습니다.");
        if (name.isEmpty())
            return fail(400, "이름을 입력해 주세요.");
        if (mobile.length() < 10)
            return fail(400, "휴대폰 번호를 정확히 입력해 주세요.");
        int users_ = 0;
        for (Rec r : boardingsOf(o)) {
            if (r.s("mobile").equals(mobile))
                return fail(400, "이미 승선 명부에 등록된 연락처입니다.");
            if (type.equals("CAPTAIN") && r.s("boarding_type").equals("CAPTAIN"))
                return fail(400, "이미 선장이 등록되어 있습니다.");
            if (r.s("boarding_type").equals("USER")) users_++;
        }
        Rec b = new Rec().set("boarding_id", id(), "operation_id", o.s("operation_id"), "ship_id", o.s("ship_id"), "boarding_type", type,
                "name", name, "mobile", mobile, "emergency_mobile", digits(f.get("emergency_mobile")), "address", f.get("address"),
                "address_detail", f.get("address_detail"), "postcode", f.get("postcode"));
        String msg;
        if (type.equals("USER")) {
            int fixed = Integer.parseInt(opView(o).get("fixed_number").getAsString());
            if (fixed > 0 && users_ >= fixed)
                return fail(400, "정원(" + fixed + "명)을 초과하여 등록할 수 없습니다.");
            Rec p = person(companyOf(user), mobile);
            String g = f.getOrDefault("gender", p == null ? "" : p.s("gender"));
            b.set("birthday", birth(f.get("birthday")), "gender", g.equals("F") ? "F" : "M", "boarding_yn", "Y".equals(f.get("boarding_yn")) ? "Y" : "N",
                    "nice_pay_yn", "N", "direct_pay_yn", "N", "pay_amount", "", "pay_approval_no", "", "pay_approval_date", "");
            // the guest joins the company's person register (no fingerprint yet)
            if (p == null)
                p = add(persons, new Rec().set("reference_id", id(), "_company_id", companyOf(user).s("company_id"), "finger_number", ""));
            for (String k : new String[]{"name", "birthday", "gender", "mobile", "emergency_mobile", "address", "address_detail", "postcode"})
                if (!b.s(k).isEmpty()) p.put(k, b.s(k));
            msg = name + "님이 승선 명부에 등록되었습니다.";
        } else {
            String rrn = digits(f.get("resident_registration_number"));
            if (rrn.length() != 13)
                return fail(400, "주민등록번호 13자리를 정확히 입력해 주세요.");
            if (type.equals("CAPTAIN") && f.getOrDefault("ship_officer_number", "").trim().isEmpty())
                return fail(400, "해기사 면허번호를 입력해 주세요.");
            b.set("resident_registration_number", rrn, "ship_officer_number", f.getOrDefault("ship_officer_number", "").trim(),
                    "birthday", birthFromRrn(rrn), "gender", genderFromRrn(rrn), "boarding_yn", "Y");
            // crew go to the ship's crew list (upsert by sailor_id or mobile)
            Rec s = find(sailors, "sailor_id", f.get("sailor_id"));
            if (s == null || !s.s("ship_id").equals(o.s("ship_id"))) s = null;
            for (Rec r : sailors)
                if (s == null && r.s("ship_id").equals(o.s("ship_id")) && r.s("mobile").equals(mobile)) s = r;
            if (s == null) s = add(sailors, new Rec().set("sailor_id", id(), "ship_id", o.s("ship_id")));
            s.set("sailor_type", type, "name", name, "resident_registration_number", rrn, "mobile", mobile, "emergency_mobile", b.s("emergency_mobile"),
                    "address", b.s("address"), "address_detail", b.s("address_detail"), "postcode", b.s("postcode"),
                    "ship_officer_number", b.s("ship_officer_number"));
            b.put("sailor_id", s.s("sailor_id"));
            msg = (type.equals("CAPTAIN") ? "선장 " : "선원 ") + name + "님이 등록되었습니다.";
        }
        boardings.add(b);
        return ok(msg, view(b), null);
    }

    private JsonObject sendReport(Rec o, Map<String, String> f) {
        if (!o.s("status").equals("0"))
            return fail(400, "이미 출항신고가 완료된 출항입니다.");
        boolean captain = false;
        for (Rec b : boardingsOf(o)) captain |= b.s("boarding_type").equals("CAPTAIN");
        if (!captain)
            return fail(400, "선장 정보가 등록되지 않아 출항신고를 할 수 없습니다.");
        if (find(harbors, "harbor_id", o.s("departure_harbor_id")) == null)
            return fail(400, "출항 항구를 선택해 주세요.");
        String police = digits(f.get("police_mobile"));
        if (!police.isEmpty()) o.put("police_mobile", police);
        o.put("status", "1");
        outbox.add(new Sms("REPORT", o.s("police_mobile"), "[출항신고] " + reportText(o), "", ""));
        return ok("출항신고가 완료되었습니다.", opView(o), null);
    }

    private String reportText(Rec o) {
        JsonObject v = opView(o);
        return v.get("ship_name").getAsString() + " " + o.s("date") + " " + startOf(o) + " " + v.get("departure_harbor_name").getAsString()
                + " 출항, 승선 " + v.get("boarding_total_count").getAsString() + "명(선장 " + v.get("boarding_captain_count").getAsString()
                + ", 선원 " + v.get("boarding_sailor_count").getAsString() + ", 고객 " + v.get("boarding_count").getAsString() + ")";
    }

    private JsonObject mobileSearch(Rec c, Map<String, String> f) {
        String mobile = digits(f.get("mobile"));
        if (mobile.isEmpty())
            return fail(400, "휴대폰 번호를 입력해 주세요.");
        Rec crew = null;
        for (Rec s : sailors) {
            Rec sh = find(ships, "ship_id", s.s("ship_id"));
            if (s.s("mobile").equals(mobile) && sh != null && sh.s("_company_id").equals(c.s("company_id"))) crew = s;
        }
        Rec p = person(c, mobile);
        if (crew == null && p == null)
            return ok("", null, null);
        JsonObject v = crew == null ? new JsonObject() : view(crew);
        if (p != null) personView(p).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return ok("", v, null);
    }

    /** name (optional) + mobile, where "mobile" may also be a birthday (PassengerUserAdd). */
    private JsonObject contactSearch(Rec c, Map<String, String> f) {
        String name = f.getOrDefault("name", "").trim(), key = digits(f.get("mobile"));
        if (key.isEmpty())
            return fail(400, "휴대폰 번호를 입력해 주세요.");
        Rec hit = null;
        for (Rec p : persons)
            if (p.s("_company_id").equals(c.s("company_id")) && (name.isEmpty() || p.s("name").equals(name))
                    && (p.s("mobile").equals(key) || digits(p.s("birthday")).equals(key) || (key.length() == 6 && digits(p.s("birthday")).endsWith(key))))
                hit = p;
        return hit == null ? ok("", null, null) : ok("", personView(hit), null);
    }

    private JsonObject fingerprintCheck(Rec c, Map<String, String> f) {
        String print = f.getOrDefault("fingerprint", "");
        if (print.isEmpty())
            return fail(400, "지문 정보가 없습니다.");
        String ref = f.getOrDefault("reference_id", "");
        for (Rec p : persons)
            if (p.s("_company_id").equals(c.s("company_id")) && (ref.isEmpty() || p.s("reference_id").equals(ref)) && p.s("_fingerprint").equals(print))
                return ok("지문이 확인되었습니다.", personView(p), null);
        return fail(2001, "일치하는 지문이 존재하지 않습니다.");
    }

    private JsonObject fingerprintAdd(Rec c, Map<String, String> f) {
        String name = f.getOrDefault("name", "").trim(), mobile = digits(f.get("mobile")), print = f.getOrDefault("fingerprint", "");
        if (name.isEmpty() || mobile.length() < 10)
            return fail(400, "이름과 휴대폰 번호를 정확히 입력해 주세요.");
        if (print.isEmpty())
            return fail(400, "지문 정보가 없습니다. 지문을 다시 인식해 주세요.");
        String cert = f.getOrDefault("certification_type", ""), rrn = digits(f.get("resident_registration_number"));
        if (cert.equals("identification") && (rrn.length() != 13 || digits(f.get("issue_date")).length() != 8))
            return fail(400, "주민등록번호와 발급일자를 정확히 입력해 주세요.");
        if (cert.equals("driverslicense") && digits(f.get("drive_number")).length() < 10)
            return fail(400, "운전면허번호를 정확히 입력해 주세요.");
        Rec p = person(c, mobile);
        if (p == null)
            p = add(persons, new Rec().set("reference_id", id(), "_company_id", c.s("company_id")));
        String birthday = birth(f.get("birthday")), gender = f.getOrDefault("gender", "");
        if (birthday.isEmpty() && rrn.length() == 13) birthday = birthFromRrn(rrn);
        if (gender.isEmpty() && rrn.length() == 13) gender = genderFromRrn(rrn);
        p.set("name", name, "mobile", mobile);
        String[][] kv = {{"birthday", birthday}, {"gender", gender.equals("F") || gender.equals("M") ? gender : ""},
                {"emergency_mobile", digits(f.get("emergency_mobile"))}, {"address", f.get("address")}, {"address_detail", f.get("address_detail")},
                {"postcode", f.get("postcode")}, {"ci", f.get("ci")}, {"di", f.get("di")}, {"phone_company", f.get("phone_company")},
                {"certification_type", cert}, {"resident_registration_number", rrn}, {"issue_date", digits(f.get("issue_date"))},
                {"drive_number", f.get("drive_number")}};
        for (String[] e : kv)
            if (e[1] != null && !e[1].isEmpty()) p.put(e[0], e[1]);
        if (p.s("gender").isEmpty()) p.put("gender", "M");
        p.put("_fingerprint", print);
        p.put("finger_number", finger(f.get("finger_type_num")));
        return ok("지문이 등록되었습니다.", personView(p), null);
    }

    /** Card terminal result (JSON of PayResult, or a query string): inputTag1 = boarding_id. */
    private JsonObject payResult(Rec user, String raw) {
        Map<String, String> r = new LinkedHashMap<>();
        try {
            JsonObject j = JsonParser.parseString(raw).getAsJsonObject();
            j.entrySet().forEach(e -> r.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        } catch (Exception e) {
            for (String kv : raw.replaceFirst("^[^?]*\\?", "").split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Rec b = find(boardings, "boarding_id", r.get("inputTag1"));
        if (b == null || myOp(user, b.s("operation_id")) == null)
            return fail(404, "결제할 승선자 정보를 찾을 수 없습니다.");
        if (!r.getOrDefault("cancelApprovalNo", "").isEmpty()) {
            b.set("direct_pay_yn", "N", "pay_amount", "", "pay_approval_no", "", "pay_approval_date", "");
            return ok("결제가 취소되었습니다.", view(b), null);
        }
        if (r.getOrDefault("approvalNo", "").isEmpty())
            return fail(400, "결제가 완료되지 않았습니다.");
        b.set("direct_pay_yn", "Y", "pay_amount", digits(r.getOrDefault("sumVal", r.get("priceVal"))), "pay_approval_no", r.get("approvalNo"),
                "pay_approval_date", r.get("approvalDate"));
        return ok("결제가 완료되었습니다.", view(b), null);
    }

    // ---------------------------------------------------------------- links and QR export

    // the page an SMS points the guest to (served by the real web site, not by this replacement)
    private String link(String type, Rec b) {
        // This server has no /link/ route, so handle answers such a link with 404 "not found";
        // only the real web site shows the guest a page behind it.
        return root() + "link/" + type.toLowerCase() + "/" + b.s("boarding_id");
    }

    /** func=send&format=json&mobile=...: the QR link of each ship the captain/company number is registered to. */
    private String qrSend(Map<String, String> f) {
        String mobile = digits(f.get("mobile"));
        if (!"send".equals(f.get("func")) || mobile.length() < 10)
            return "휴대폰 번호를 정확히 넣어 주세요";
        List<Rec> found = new ArrayList<>();
        for (Rec s : ships) {
            boolean mine = false;
            for (Rec u : users)
                mine |= u.s("_company_id").equals(s.s("_company_id")) && u.s("mobile").equals(mobile);
            for (Rec r : sailors)
                mine |= r.s("ship_id").equals(s.s("ship_id")) && r.s("sailor_type").equals("CAPTAIN") && r.s("mobile").equals(mobile);
            if (mine) found.add(s);
        }
        if (found.isEmpty())
            return "등록된 선장·선사 휴대폰 번호가 아닙니다.";
        for (Rec s : found) {
            String link = "https://qr-boarding.example/registration/qr?ship_id=" + s.s("ship_id");
            outbox.add(new Sms("QR_LINK", mobile, "[승선] " + s.s("ship_name") + " 승선 QR 링크입니다. 스티커·테이블 세움판·포스터로 인쇄해 사용하세요. " + link, link, ""));
        }
        return "승선 QR 링크를 문자로 보냈습니다.";
    }

    // ---------------------------------------------------------------- views

    private JsonObject opView(Rec o) {
        Rec p = productOf(o), s = shipOf(o);
        JsonObject v = view(o);
        int total = 0, captain = 0, sailor = 0, user = 0, boarded = 0;
        for (Rec b : boardingsOf(o)) {
            total++;
            switch (b.s("boarding_type")) {
                case "CAPTAIN": captain++; break;
                case "SAILOR": sailor++; break;
                default: user++; if (b.s("boarding_yn").equals("Y")) boarded++;
            }
        }
        String fixed = p.s("fixed_number").isEmpty() ? s.s("boarding_number") : p.s("fixed_number");
        Rec h1 = find(harbors, "harbor_id", o.s("departure_harbor_id")), h2 = find(harbors, "harbor_id", o.s("enter_harbor_id"));
        Rec extra = new Rec().set("ship_name", s.s("ship_name"), "product_name", p.s("product_name"), "price", p.s("price"),
                "fixed_number", fixed.isEmpty() ? "0" : fixed, "fishing_type", p.s("fishing_type").isEmpty() ? "ABOARD" : p.s("fishing_type"),
                "fish_species", p.s("fish_species"), "fish_species_direct", p.s("fish_species_direct"),
                "sailing_start_time", p.s("sailing_start_time"), "sailing_end_time", p.s("sailing_end_time"),
                "status_comment", statusLabel(o.s("status")), "departure_harbor_name", h1 == null ? "" : h1.s("name"),
                "enter_harbor_name", h2 == null ? "" : h2.s("name"), "boarding_total_count", "" + total, "boarding_captain_count", "" + captain,
                "boarding_sailor_count", "" + sailor, "boarding_count", "" + user, "boarding_complete_count", "" + boarded);
        extra.forEach(v::addProperty);
        return v;
    }

    private static String statusLabel(String status) {
        switch (status) {
            case "0": return "출항신고 전";
            case "1": return "출항신고 완료";
            case "2": return "출항신고 완료(문자)";
            case "5": return "출항";
            case "3": return "입항";
            default: return "";
        }
    }

    /** Person register row plus the alias names fingerprint_search readers use. */
    private JsonObject personView(Rec p) {
        JsonObject v = view(p);
        v.addProperty("sex", p.s("gender"));
        v.addProperty("phone_number", p.s("mobile"));
        v.addProperty("emergency_phone", p.s("emergency_mobile"));
        v.addProperty("residence_addr", p.s("address"));
        return v;
    }

    private static JsonObject view(Map<String, String> r) {
        JsonObject v = new JsonObject();
        r.forEach((k, val) -> {
            if (!k.startsWith("_")) v.addProperty(k, val == null ? "" : val);
        });
        return v;
    }

    private static JsonArray arr(List<Rec> rows) {
        JsonArray a = new JsonArray();
        for (Rec r : rows) a.add(view(r));
        return a;
    }

    private static JsonObject ok(String msg, JsonElement data, JsonArray list) {
        JsonObject j = new JsonObject();
        j.addProperty("result", true);
        j.addProperty("result_code", 200);
        j.addProperty("error_message", msg);
        if (data != null) j.add("data", data);
        if (list != null) j.add("list", list);
        return j;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject j = new JsonObject();
        j.addProperty("result", false);
        j.addProperty("result_code", code);
        j.addProperty("error_message", msg);
        return j;
    }

    // ---------------------------------------------------------------- lookups

    private Rec userOf(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : find(users, "user_id", uid);
    }

    private Rec companyOf(Rec user) {
        return find(companies, "company_id", user.s("_company_id"));
    }

    private List<Rec> shipsOf(Rec c) {
        List<Rec> l = new ArrayList<>();
        for (Rec s : ships)
            if (s.s("_company_id").equals(c.s("company_id"))) l.add(s);
        return l;
    }

    private Rec myShip(Rec user, String shipId) {
        Rec s = find(ships, "ship_id", shipId);
        return s != null && s.s("_company_id").equals(user.s("_company_id")) ? s : null;
    }

    private Rec myOp(Rec user, String opId) {
        Rec o = find(operations, "operation_id", opId);
        return o != null && myShip(user, o.s("ship_id")) != null ? o : null;
    }

    private Rec shipOf(Rec o) {
        Rec s = find(ships, "ship_id", o.s("ship_id"));
        return s == null ? new Rec() : s;
    }

    private Rec productOf(Rec o) {
        Rec p = find(products, "product_id", o.s("product_id"));
        return p == null ? new Rec() : p;
    }

    private List<Rec> boardingsOf(Rec o) {
        List<Rec> l = new ArrayList<>();
        for (Rec b : boardings)
            if (b.s("operation_id").equals(o.s("operation_id"))) l.add(b);
        return l;
    }

    private Rec person(Rec c, String mobile) {
        for (Rec p : persons)
            if (p.s("_company_id").equals(c.s("company_id")) && p.s("mobile").equals(mobile)) return p;
        return null;
    }

    private String startOf(Rec o) {
        return o.s("sailing_start_time2").isEmpty() ? productOf(o).s("sailing_start_time") : o.s("sailing_start_time2");
    }

    private static Rec find(List<Rec> rows, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Rec r : rows)
            if (value.equals(r.get(key))) return r;
        return null;
    }

    private static Rec add(List<Rec> rows, Rec r) {
        rows.add(r);
        return r;
    }

    private synchronized String id() {
        return "" + (++seq);
    }

    // ---------------------------------------------------------------- formats

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** "HH:mm" (also accepts H:mm), or null. */
    static String time(String s) {
        if (s == null || !s.trim().matches("\\d{1,2}:\\d{2}")) return null;
        String[] p = s.trim().split(":");
        int h = Integer.parseInt(p[0]), m = Integer.parseInt(p[1]);
        return h < 24 && m < 60 ? String.format("%02d:%02d", h, m) : null;
    }

    /** "yyyy-MM-dd", or null. */
    static String date(String s) {
        try {
            return LocalDate.parse(s.trim()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 19900102 / 1990.01.02 / 1990-01-02 / 900102 -> "1990.01.02"; anything else as given. */
    static String birth(String s) {
        String d = digits(s);
        if (d.length() == 6) {
            int yy = Integer.parseInt(d.substring(0, 2));
            d = (yy > LocalDate.now().getYear() % 100 ? "19" : "20") + d;
        }
        if (d.length() != 8) return s == null ? "" : s.trim();
        return d.substring(0, 4) + "." + d.substring(4, 6) + "." + d.substring(6);
    }

    static String birthFromRrn(String rrn) {
        char g = rrn.charAt(6);
        String century = "1256".indexOf(g) >= 0 ? "19" : "3478".indexOf(g) >= 0 ? "20" : "18";
        return century + rrn.substring(0, 2) + "." + rrn.substring(2, 4) + "." + rrn.substring(4, 6);
    }

    static String genderFromRrn(String rrn) {
        return (rrn.charAt(6) - '0') % 2 == 1 ? "M" : "F";
    }

    /** The finger button text, as a number 1..10 (also accepts the FINGER_ARR names). */
    static String finger(String s) {
        if (s == null) return "1";
        for (int i = 0; i < FINGER_ARR.length; i++)
            if (s.trim().equals(FINGER_ARR[i])) return "" + (i + 1);
        String d = digits(s);
        int n = d.isEmpty() ? 1 : Integer.parseInt(d.length() > 2 ? d.substring(0, 2) : d);
        return "" + (n >= 1 && n <= 10 ? n : 1);
    }

    private static String hash(String salt, String mobile) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + mobile).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
