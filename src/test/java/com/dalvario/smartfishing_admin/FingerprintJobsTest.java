/*
 * Drives the app's fingerprint flows end to end against the replacement server and a stub reader.
 * Each test seeds server records, logs in, and opens a SubActivity by SUB_TYPE, passing a
 * NetworkData copy of a seeded Rec, or reaches a form through a main tab. Bitmaps are then placed
 * on the reader and finger or confirm taps follow. Outcomes are checked from the server's recorded
 * requests (the last one per module and func), from fields the server changes on the seeded Recs,
 * and from toasts and spoken text. The last test also switches the company's SMS and identity
 * flags from the my-page tab.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.utils.FileUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.custom.CustomNewEditView;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

import stubs.device.FingerprintReader;
import stubs.server.ReplacementServer.Rec;

/** Fingerprint jobs: finger choice + capture, new boarder, register + board, check + board, passenger add. */
public class FingerprintJobsTest extends EmbarkationTestBase {
    /**
     * The guest's phone, used as the seeded boarder's mobile and as the key for looking up the
     * codes the server sent.
     */
    private static final String GUEST = "01055556666";
    private static final String ROAD = "부산광역시 기장군 기장읍 대변로 1";

    /** A finger image: each seed gives a different print. */
    private static Bitmap finger(int seed) {
        // A 24x24 pattern in which a pixel is black when (x*seed + 7y + seed) mod 5 is 0; for seed
        // 3 at x=0, y=1 that is (0+7+3) mod 5 = 0, black, and at x=1, y=1 it is 13 mod 5 = 3,
        // white.
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 24; x++)
            for (int y = 0; y < 24; y++) b.setPixel(x, y, (x * seed + y * 7 + seed) % 5 == 0 ? Color.BLACK : Color.WHITE);
        return b;
    }

    private static NetworkData data(Map<String, String> row) {
        Gson gson = new Gson();
        // Round-trips through JSON so each key lands on the NetworkData field of the same JSON
        // name; keys with no such field are ignored by Gson.
        return gson.fromJson(gson.toJson(row), NetworkData.class);
    }

    /** A person of the company's register whose finger `no` was registered with print. */
    private Rec person(String name, String mobile, String birthday, int no, Bitmap print) {
        // reference_id is "88" followed by the register size before the add, so the first person
        // gets 880 and the second 881; the print is stored in the app's own BitmapToString form,
        // the same form the upload asserts compare against.
        Rec p = rec("reference_id", "88" + server.persons.size(), "_company_id", server.company.s("company_id"), "name", name, "mobile", mobile,
                "birthday", birthday, "gender", "M", "emergency_mobile", "01099990000", "address", "부산광역시 사하구 다대동 5", "address_detail", "2층",
                "postcode", "49500", "finger_number", "" + no, "_fingerprint", FileUtil.BitmapToString(print));
        server.persons.add(p);
        return p;
    }

    private SubActivity sub(int type, NetworkData data) {
        Intent i = new Intent();
        // SUB_TYPE selects which screen SubActivity shows; the tests open 39, 40, 42 and 43
        // directly, and reach 31, 48 and 431 through taps.
        i.putExtra("SUB_TYPE", type);
        i.putExtra("DATA", data);
        return launch(SubActivity.class, i);
    }

    private long count(String func) {
        // Counts every request with this func made so far in the test, not only the recent ones.
        return server.requests.stream().filter(x -> func.equals(x.func())).count();
    }

    /** A sub screen that loads the operation detail, once its header shows it. */
    private SubActivity loaded(int type, NetworkData data) {
        SubActivity a = sub(type, data);
        // The header shows the seeded ship's name only after the detail has been fetched and
        // bound, so this wait also covers that request.
        waitFor("detail shown", () -> "해돌이호".equals(((TextView) current(a).requireView().findViewById(R.id.txtShipName)).getText().toString()));
        return a;
    }

    private void put(View root, int id, String s) {
        View v = root.findViewById(id);
        // The custom edit views take text through setString; any other view must be a TextView or
        // the cast throws.
        if (v instanceof CustomNewEditView) ((CustomNewEditView) v).setString(s);
        else if (v instanceof CustomEditView) ((CustomEditView) v).setString(s);
        else ((TextView) v).setText(s);
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** On the finger screen: the image goes on the reader, finger n is chosen and confirmed. */
    private void capture(SubActivity pick, int n, Bitmap image) {
        // The image goes on the reader before the taps, since the capture starts on confirm; the
        // first test shows that confirm with no finger chosen only toasts.
        FingerprintReader.placeFinger(image);
        View root = current(pick).requireView();
        // n counts from 1: n=7 taps tvFinger7 at index 6, and any n outside 1..10 throws
        // ArrayIndexOutOfBoundsException.
        int[] fingers = {R.id.tvFinger1, R.id.tvFinger2, R.id.tvFinger3, R.id.tvFinger4, R.id.tvFinger5,
                R.id.tvFinger6, R.id.tvFinger7, R.id.tvFinger8, R.id.tvFinger9, R.id.tvFinger10};
        root.findViewById(fingers[n - 1]).performClick();
        root.findViewById(R.id.tvFingerConfirm).performClick();
        idle();
    }

    /** The address page's script calls window.Android.getAddressInfo(json) from the page's thread. */
    private void pickAddress(SubActivity page, String json) throws Exception {
        WebView web = page.findViewById(R.id.web);
        // The page's bridge object is the one the app registered under the name Android; its
        // method is found by reflection and must carry @JavascriptInterface, or a page could not
        // call it.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method m = bridge.getClass().getMethod("getAddressInfo", String.class);
        assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
        m.setAccessible(true);
        // WebView calls bridge methods off the main thread, so the call runs on its own thread
        // here; join waits for it, then idle lets the work the app posted run.
        Thread t = new Thread(() -> {
            try {
                m.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                // An exception here ends only the worker thread and does not reach the test
                // thread.
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();
        idle();
    }

    /** Main tab (llHomeTab*), through the admin password (unset -> 1111) and the ID-check notice when shown. */
    private View tab(MainActivity main, int tabId) {
        // After the tap, up to two gates are handled in order: the password dialog is filled with
        // 1111 and confirmed, then any alert is confirmed; each is skipped unless its dialog is
        // showing.
        main.findViewById(tabId).performClick();
        idle();
        for (String tag : new String[]{"DLG_PW_CONFIRM", "DLG_ALERT"}) {
            DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
            if (d == null || d.getDialog() == null || !d.getDialog().isShowing()) continue;
            // The password field lives in the dialog's window, so the search starts from its decor
            // view.
            if (tag.equals("DLG_PW_CONFIRM")) put(d.requireDialog().getWindow().getDecorView(), R.id.viewPasswod, "1111");
            d.requireDialog().findViewById(R.id.txtConfirm).performClick();
            idle();
        }
        // Returns the root view of whichever fragment is current once the gates are gone.
        return current(main).requireView();
    }

    /** The registration form: fingerprint (finger 1) through its finger screen, then the details; terms accepted. */
    private void fill(View form, Bitmap print, String name, String birthday, String mobile, String emergency) {
        form.findViewById(R.id.llFingerPrintGo).performClick();
        // The finger screen opened by the tap is the next SubActivity; its capture always uses
        // finger 1.
        capture(next(SubActivity.class), 1, print);
        // The form gets the print back only after a short delay; 300 ms is also what the capture
        // test waits before it checks the image.
        later(300);
        put(form, R.id.viewName, name);
        // A null birthday leaves the field empty, as on the identity route, where the registration
        // number is typed in its place.
        if (birthday != null) put(form, R.id.viewBirthday, birthday);
        form.findViewById(R.id.txtTabMan).performClick();
        put(form, R.id.viewMobile, mobile);
        put(form, R.id.viewEmergencyPhone, emergency);
        put(form, R.id.viewAddress, ROAD);
        // Terms are accepted last; the detail test shows that the add button stays disabled until
        // they are.
        form.findViewById(R.id.llAgreeTerm).performClick();
    }

    private Map<String, String> reg() {
        // Fields of the newest fingerprint_one_add_v2 call under boarding_master, so after several
        // registrations only the last is read.
        return server.last("boarding_master", "fingerprint_one_add_v2").fields;
    }

    @Test
    public void pickFingerAndCapture() {
        MainActivity main = login();
        View form = tab(main, R.id.llHomeTab11);
        form.findViewById(R.id.llFingerPrintGo).performClick();
        SubActivity pick = next(SubActivity.class);
        // Opened from this tab, the finger screen is type 43; from the detail's add flow it is
        // 431.
        assertEquals(43, pick.getIntent().getIntExtra("SUB_TYPE", 0));
        View root = current(pick).requireView();
        FingerprintReader.placeFinger(finger(3));
        // Confirm with a print on the reader but no finger chosen only toasts, and the screen
        // stays open.
        root.findViewById(R.id.tvFingerConfirm).performClick();
        assertEquals("지문등록 하실 손가락을 선택해 주세요.", toast());
        assertFalse(pick.isFinishing());
        // one finger at a time; tapping the chosen one again clears it
        root.findViewById(R.id.tvFinger2).performClick();
        root.findViewById(R.id.tvFinger5).performClick();
        assertFalse(root.findViewById(R.id.tvFinger2).isSelected());
        // The second tap on finger 5 clears it, so the next confirm again has no finger and is
        // refused.
        root.findViewById(R.id.tvFinger5).performClick();
        root.findViewById(R.id.tvFingerConfirm).performClick();
        assertFalse(pick.isFinishing());
        // Makes the engine ready before the capture so the success phrase is recorded.
        spoken();
        capture(pick, 7, finger(3));
        assertEquals("램프에 붉은등이 들어와있는 동안 인식해주세요", toast());
        assertTrue(pick.isFinishing());
        later(300);
        ImageView img = form.findViewById(R.id.imgFingerPrint);
        assertEquals(View.VISIBLE, img.getVisibility());
        // The form shows exactly the pixels that were placed on the reader.
        assertTrue(((BitmapDrawable) img.getDrawable()).getBitmap().sameAs(finger(3)));
        assertTrue(spoken().contains("지문이 등록 되었습니다 .내용을 입력후 확인을 눌러주세요"));
    }

    @Test
    public void registerNewBoarderFromDetailAddsToRoster() throws Exception {
        // A same-day operation with blank second times and status 0.
        Rec op = operation(day(0), "", "", day(0), "0");
        login();
        SubActivity detail = sub(39, data(op));
        // Waiting for the roster load means the detail is bound before its add button is used.
        waitRequest("boarding_list", 1);
        current(detail).requireView().findViewById(R.id.llFingerAdd).performClick();
        SubActivity host = next(SubActivity.class);
        assertEquals(48, host.getIntent().getIntExtra("SUB_TYPE", 0));
        View form = current(host).requireView();
        form.findViewById(R.id.llFingerPrintGo).performClick();
        SubActivity pick = next(SubActivity.class);
        assertEquals(431, pick.getIntent().getIntExtra("SUB_TYPE", 0));
        capture(pick, 2, finger(5));
        later(300);
        put(form, R.id.viewName, "박하늘");
        put(form, R.id.viewBirthday, "19900102");
        form.findViewById(R.id.txtTabWoman).performClick();
        put(form, R.id.viewMobile, GUEST);
        put(form, R.id.viewEmergencyPhone, GUEST);
        put(form, R.id.viewAddressDetail, "101호");
        form.findViewById(R.id.txtAddressSearch2).performClick();
        SubActivity page = next(SubActivity.class);
        assertEquals(31, page.getIntent().getIntExtra("SUB_TYPE", 0));
        // JSON shaped like the address page's result: roadAddress, address and postcode under
        // ADDRESS_DATA.
        pickAddress(page, "{\"ADDRESS_DATA\":{\"roadAddress\":\"" + ROAD + "\",\"address\":\"" + ROAD + "\",\"postcode\":\"46083\"}}");
        assertTrue(page.isFinishing());
        // The first address line shows the road address taken from the page.
        assertEquals(ROAD, ((TextView) form.findViewById(R.id.txtAddressSearch1)).getText().toString());
        View add = form.findViewById(R.id.txtAddUser);
        assertFalse("terms not accepted", add.isEnabled());
        form.findViewById(R.id.llAgreeTerm).performClick();
        assertTrue(add.isEnabled());
        add.performClick();
        // The same number for mobile and emergency contact is refused with a toast; the emergency
        // number is changed and add is tried again.
        assertEquals("연락처와 비상연락처의 전화번호가 동일하면 안됩니다", toast());
        put(form, R.id.viewEmergencyPhone, "01077778888");
        add.performClick();
        waitToast("박하늘님이 승선 명부에 등록되었습니다.");
        Map<String, String> r = reg();
        // The registration carries F from the woman tab and finger_type_num 2, the finger
        // captured, with the postcode given by the address page.
        assertEquals("박하늘|19900102|F|" + GUEST + "|01077778888|" + ROAD + "|101호|46083|2",
                String.join("|", r.get("name"), r.get("birthday"), r.get("gender"), r.get("mobile"), r.get("emergency_mobile"),
                        r.get("address"), r.get("address_detail"), r.get("postcode"), r.get("finger_type_num")));
        assertEquals(FileUtil.BitmapToString(finger(5)), r.get("fingerprint"));
        assertTrue(host.isFinishing());
        // After the register entry, the same form adds the person to this operation's roster as a
        // USER.
        Map<String, String> b = server.last("boarding_master", "boarding_add").fields;
        assertEquals(op.s("operation_id") + "|USER|박하늘|19900102|F|" + GUEST + "|" + ROAD + "|46083",
                String.join("|", b.get("operation_id"), b.get("boarding_type"), b.get("name"), b.get("birthday"), b.get("gender"), b.get("mobile"),
                        b.get("address"), b.get("postcode")));
        // Exactly one roster row has the guest's mobile, so the roster add happened once.
        assertEquals(1, server.boardings.stream().filter(x -> x.s("mobile").equals(GUEST)).count());
    }

    @Test
    public void registerFingerprintForWaitingGuestAndBoard() {
        Rec op = operation(day(0), "", "", day(0), "0");
        Rec row = boarder(op, "USER", "이바다", GUEST, "N");
        login();
        // Opened with a waiting roster row, the finger screen registers the print and then boards
        // that row.
        SubActivity pick = sub(43, data(row));
        spoken();
        capture(pick, 3, finger(2));
        waitToast("승선되었습니다");
        Map<String, String> r = reg();
        // The registration fields come from the seeded row's values, with finger 3 as captured.
        assertEquals("이바다|1985.03.12|M|" + GUEST + "|01099990000|3", String.join("|", r.get("name"), r.get("birthday"), r.get("gender"),
                r.get("mobile"), r.get("emergency_mobile"), r.get("finger_type_num")));
        assertEquals(FileUtil.BitmapToString(finger(2)), r.get("fingerprint"));
        assertEquals(row.s("boarding_id"), server.last("boarding_master", "boarding_check_complete").fields.get("boarding_id"));
        // The server set boarding_yn on the same Rec the test seeded.
        assertEquals("Y", row.s("boarding_yn"));
        assertTrue(spoken().contains("승선되었습니다"));
        // The screen closes some time after boarding, hence the 1000 ms before the check.
        later(1000);
        assertTrue(pick.isFinishing());
    }

    @Test
    public void checkFingerprintAndBoard() {
        Rec op = operation(day(0), "", "", day(0), "0");
        Rec row = boarder(op, "USER", "최파도", GUEST, "N");
        // Register entry whose finger 4 holds print seed 1; the check screen receives it as
        // fingerInfo.
        Rec p = person("최파도", GUEST, "1985.03.12", 4, finger(1));
        login();
        NetworkData arg = data(row);
        arg.fingerInfo = data(p);
        SubActivity check = loaded(42, arg);
        View root = current(check).requireView();
        // The prompt gives the person's name, their gender from the register entry, and the name
        // of finger 4.
        assertEquals("최파도(남)님\n오른손 약지\n를 지문 인식기에 인식해주세요.", ((TextView) root.findViewById(R.id.txtFingerComment)).getText().toString());
        assertEquals("해돌이호", ((TextView) root.findViewById(R.id.txtShipName)).getText().toString());
        spoken();
        // A print different from the registered one: the check is sent but misses, and the row
        // stays N.
        FingerprintReader.placeFinger(finger(9));
        later(3000);
        waitFor("miss", () -> spoken().contains("일치하는 지문이 존재하지 않습니다. 다시 하십시요."));
        // The check sends the reference_id of the register entry passed in fingerInfo.
        assertEquals(p.s("reference_id"), server.last("boarding_master", "fingerprint_check_v2").fields.get("reference_id"));
        assertEquals("N", row.s("boarding_yn"));
        FingerprintReader.placeFinger(finger(1));
        later(1000);
        waitToast("승선되었습니다");
        // One miss and one match make two check requests.
        assertEquals(2, count("fingerprint_check_v2"));
        assertEquals(row.s("boarding_id"), server.last("boarding_master", "boarding_check_complete").fields.get("boarding_id"));
        assertEquals("Y", row.s("boarding_yn"));
        later(1000);
        assertTrue(check.isFinishing());
    }

    @Test
    public void addPassengerByFormAndFingerprintSearch() {
        Rec op = operation(day(0), "", "", day(0), "0");
        // A register entry that the print search can find.
        person("한갯벌", "01033334444", "1979.11.30", 2, finger(6));
        login();
        SubActivity byForm = loaded(40, data(op));
        View root = current(byForm).requireView();
        put(root, R.id.viewName, "정물결");
        put(root, R.id.viewBirthday, "19920304");
        root.findViewById(R.id.txtTabMan).performClick();
        put(root, R.id.viewMobile, "01022223333");
        put(root, R.id.viewEmergencyPhone, "01066667777");
        // The address is typed straight into the search line here, with no address page.
        put(root, R.id.txtAddressSearch1, "부산광역시 영도구 남항동 3");
        // On this screen add is enabled without any terms tap.
        assertTrue(root.findViewById(R.id.txtAddUser).isEnabled());
        root.findViewById(R.id.txtAddUser).performClick();
        waitToast("승선되었습니다");
        Map<String, String> b = server.last("boarding_master", "boarding_add").fields;
        assertEquals(op.s("operation_id") + "|USER|정물결|19920304|M|01022223333|01066667777|부산광역시 영도구 남항동 3",
                String.join("|", b.get("operation_id"), b.get("boarding_type"), b.get("name"), b.get("birthday"), b.get("gender"), b.get("mobile"),
                        b.get("emergency_mobile"), b.get("address")));
        later(500);
        assertTrue(byForm.isFinishing());

        // A fresh passenger-add screen for the same operation, since the first one finished after
        // its add.
        SubActivity byFinger = loaded(40, data(op));
        FingerprintReader.placeFinger(finger(6));
        // The search sends the print taken from the reader, and the server answers with the
        // matching register entry.
        current(byFinger).requireView().findViewById(R.id.llFingerPrintGo).performClick();
        waitToast("승선등록이 되었습니다.");
        assertEquals(FileUtil.BitmapToString(finger(6)), server.last("boarding_master", "fingerprint_search").fields.get("fingerprint"));
        b = server.last("boarding_master", "boarding_add").fields;
        // The roster row copies the register entry's mobile, emergency number and address.
        assertEquals("한갯벌|01033334444|01099990000|부산광역시 사하구 다대동 5", String.join("|", b.get("name"), b.get("mobile"), b.get("emergency_mobile"), b.get("address")));
        // Two rows in all: one from the form and one from the print search.
        assertEquals(2, server.boardings.size());
    }

    @Test
    public void threeFingerprintMissesFallBack() {
        Rec op = operation(day(0), "", "", day(0), "0");
        Rec row = boarder(op, "USER", "최파도", GUEST, "N");
        NetworkData arg = data(row);
        arg.fingerInfo = data(person("최파도", GUEST, "1985.03.12", 1, finger(1)));
        person("한갯벌", "01033334444", "1979.11.30", 2, finger(6));
        login();
        // check + board: misses 1 and 2 retry the capture; the 3rd sends a code to the boarder's phone and asks for it
        SubActivity check = sub(42, arg);
        spoken();
        // A print unlike the boarder's registered one, so every check misses.
        FingerprintReader.placeFinger(finger(8));
        later(3000);
        for (int miss = 1; miss <= 2; miss++) {
            waitRequest("fingerprint_check_v2", miss);
            // Each miss speaks the retry phrase once, so the phrase count equals the number of
            // checks sent so far.
            waitFor("retry " + miss, () -> spoken().stream().filter("일치하는 지문이 존재하지 않습니다. 다시 하십시요."::equals).count() == count("fingerprint_check_v2"));
            // No code goes to the boarder's phone during the first two misses.
            assertNull(server.authCode(GUEST));
            later(1000);
        }
        DialogFragment code = dialog(check, "DLGM_MOBILE_AUTH_CHECK");
        waitFor("code sms", () -> server.authCode(GUEST) != null);
        assertTrue(spoken().contains("3회 검색 실패하여 휴대폰으로 인증번호가 발송되었습니다. 인증 후 승선 해주세요."));
        later(2000);
        // The extra 2000 ms with still three requests shows that no fourth check follows the
        // fallback.
        assertEquals(3, count("fingerprint_check_v2"));
        View dlg = code.requireDialog().getWindow().getDecorView();
        put(dlg, R.id.viewAuthNumber, "123");
        dlg.findViewById(R.id.txtConfirm).performClick();
        // A wrong code is refused with a toast, and the dialog stays for the right one.
        assertEquals("인증 번호를 정확히 입력해 주세요.", toast());
        put(dlg, R.id.viewAuthNumber, server.authCode(GUEST));
        dlg.findViewById(R.id.txtConfirm).performClick();
        waitToast("승선되었습니다");
        // The code checked is the one the server sent to the guest's phone.
        assertEquals(server.authCode(GUEST), server.last("mobile", "check").fields.get("auth_number"));
        assertEquals("Y", row.s("boarding_yn"));

        // passenger add: two fingerprint-search misses ask to retry; the 3rd offers the search by name and birthday
        SubActivity add = loaded(40, data(op));
        View root = current(add).requireView();
        for (int miss = 1; miss <= 3; miss++) {
            root.findViewById(R.id.llFingerPrintGo).performClick();
            waitRequest("fingerprint_search", miss);
            final int n = miss;
            // Only misses 1 and 2 speak the retry phrase; after the third the screen asks a
            // question instead, which answer() reads next.
            if (n < 3) waitFor("retry " + n, () -> spoken().stream().filter("실패하였습니다 .지문인식을 누른후 다시 하십시오"::equals).count() == n);
        }
        assertEquals("3회 검색 실패하여 승선자 명과 생년월일 정보로 검색을 시작합니다. 검색하시겠습니까?", answer(add, true));
        assertTrue(spoken().contains("실패하였습니다.정보를 입력하세요"));
        View search = dialog(add, "DLG_CONTACT_SEARCH").requireDialog().getWindow().getDecorView();
        put(search, R.id.viewName, "한갯벌");
        // The birthday is typed into the mobile field of the search dialog, and the request sends
        // it as mobile.
        put(search, R.id.viewMobile, "19791130");
        search.findViewById(R.id.txtConfirm).performClick();
        waitRequest("contact_search", 1);
        assertEquals("19791130", server.last("boarding_master", "contact_search").fields.get("mobile"));
        // A hit asks whether to add the person, and yes adds the found entry to the roster.
        assertEquals("검색되었습니다. 승선 명부에 등록하시겠습니까?", answer(add, true));
        waitToast("승선되었습니다");
        assertEquals("한갯벌|01033334444", server.last("boarding_master", "boarding_add").fields.get("name") + "|"
                + server.last("boarding_master", "boarding_add").fields.get("mobile"));
    }

    @Test
    public void companyAuthFlagsTurnSmsStepOnAndOff() {
        // The SMS flag is set before login, so the form shows the request button from the start.
        server.company.put("boarding_mobile_auth_yn", "Y");
        MainActivity main = login();
        // SMS step on: no add before the code is checked
        View form = tab(main, R.id.llHomeTab11);
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtRequestMobileAuth).getVisibility());
        // Mobile is left empty to check the guards on add and on the code request.
        fill(form, finger(1), "김물새", "19880808", "", "01077778888");
        form.findViewById(R.id.txtAddUser).performClick();
        assertEquals("휴대폰 문자인증을 진행해주세요.", toast());
        form.findViewById(R.id.txtRequestMobileAuth).performClick();
        assertEquals("휴대폰번호를 입력해주세요.", toast());
        put(form, R.id.viewMobile, GUEST);
        form.findViewById(R.id.txtRequestMobileAuth).performClick();
        waitToast("인증번호가 발송되었습니다.");
        assertEquals(View.VISIBLE, form.findViewById(R.id.llMobileAuthCheck).getVisibility());
        form.findViewById(R.id.txtRequestMobileAuthCheck).performClick();
        assertEquals("인증번호를 입력해주세요.", toast());
        put(form, R.id.viewMobileAuthNumber, server.authCode(GUEST));
        form.findViewById(R.id.txtRequestMobileAuthCheck).performClick();
        waitToast("인증되었습니다.");
        form.findViewById(R.id.txtAddUser).performClick();
        // Only after the code is checked does add send the registration.
        waitRequest("fingerprint_one_add_v2", 1);
        assertEquals(GUEST, reg().get("mobile"));
        // With the SMS step used, the registration carries a non-empty ci.
        assertFalse(reg().get("ci").isEmpty());
        // This tab registers the print only and makes no roster add.
        assertNull(server.last("boarding_master", "boarding_add"));
        // the next boarder on the cleared form is asked for their own check
        waitFor("form cleared", () -> form.findViewById(R.id.imgFingerPrint).getVisibility() == View.GONE);
        fill(form, finger(4), "이갈매", "19920202", "01056565656", "01077778888");
        form.findViewById(R.id.txtAddUser).performClick();
        assertEquals("휴대폰 문자인증을 진행해주세요.", toast());
        // The second boarder is blocked the same way, so there is still one registration.
        assertEquals(1, count("fingerprint_one_add_v2"));

        // the company turns identity checks on (my page): the code goes by request_key (70 -> 71)
        View my = tab(main, R.id.llHomeTab5);
        my.findViewById(R.id.llIdentificationYN).performClick();
        // Toggling on my page updates the cached user info, which the next form reads.
        waitFor("identity on", () -> "Y".equals(FishingManager.getUserInfo().company_info.boarding_identification_auth_yn));
        View id = tab(main, R.id.llHomeTab11);
        fill(id, finger(2), "윤바람", null, "01012121212", "01077778888");
        // a code sent by plain SMS (method 3) cannot be checked on the identity route (method 1)
        id.findViewById(R.id.llAuthFunc3).performClick();
        id.findViewById(R.id.txtRequestMobileAuth).performClick();
        waitFor("plain code row", () -> id.findViewById(R.id.llMobileAuthCheck).getVisibility() == View.VISIBLE);
        id.findViewById(R.id.llAuthFunc1).performClick();
        put(id, R.id.viewMobileAuthNumber, server.authCode("01012121212"));
        id.findViewById(R.id.txtRequestMobileAuthCheck).performClick();
        // The plain SMS code is refused on the identity route because no identity request has been
        // made yet.
        assertEquals("인증번호를 먼저 요청해주세요.", toast());
        // The identity route needs the registration number and issue date before its request.
        put(id, R.id.viewResidentRegistrationNumber, "8808081234567");
        put(id, R.id.viewIssueDate, "20200101");
        id.findViewById(R.id.txtRequestMobileAuth).performClick();
        waitRequest("auth_request", 1);
        // The identity request carries the name typed on the form.
        assertEquals("윤바람", server.last("mobile", "auth_request").fields.get("name"));
        waitFor("code row", () -> id.findViewById(R.id.llMobileAuthCheck).getVisibility() == View.VISIBLE);
        put(id, R.id.viewMobileAuthNumber, server.authCode("01012121212"));
        id.findViewById(R.id.txtRequestMobileAuthCheck).performClick();
        waitToast("인증되었습니다.");
        // The check sends the request_key tied to the identity request.
        assertFalse(server.last("mobile", "auth_check").fields.get("request_key").isEmpty());
        id.findViewById(R.id.txtAddUser).performClick();
        waitRequest("fingerprint_one_add_v2", 2);
        // The identity registration carries certification_type identification with the typed
        // number and issue date.
        assertEquals("identification|8808081234567|20200101", reg().get("certification_type") + "|" + reg().get("resident_registration_number") + "|" + reg().get("issue_date"));

        // both off: no SMS step, the add goes straight out
        my = tab(main, R.id.llHomeTab5);
        // Waits until the page shows the SMS flag as selected, so the next tap turns it off rather
        // than on.
        waitFor("flags shown", () -> current(main).requireView().findViewById(R.id.llMobileAuthYN).isSelected());
        my.findViewById(R.id.llMobileAuthYN).performClick();
        waitFor("sms off", () -> "N".equals(FishingManager.getUserInfo().company_info.boarding_mobile_auth_yn));
        my.findViewById(R.id.llIdentificationYN).performClick();
        waitFor("identity off", () -> "N".equals(FishingManager.getUserInfo().company_info.boarding_identification_auth_yn));
        View off = tab(main, R.id.llHomeTab11);
        // With both flags off, the form hides the code request.
        assertEquals(View.GONE, off.findViewById(R.id.txtRequestMobileAuth).getVisibility());
        fill(off, finger(3), "오노을", "19770707", "01034343434", "01077778888");
        off.findViewById(R.id.txtAddUser).performClick();
        waitRequest("fingerprint_one_add_v2", 3);
        assertEquals("01034343434", reg().get("mobile"));
        // No ci and no certification_type are sent when neither step ran.
        assertNull(reg().get("ci"));
        assertNull(reg().get("certification_type"));
    }
}
