/*
 * Builds form and multipart requests for the app's server API and sends each through one
 * dispatcher, api(), that reports the outcome under an integer request code. Each request method
 * starts from the shared device and session fields. It adds only the non-empty values taken from
 * its arguments or a NetworkData, then picks a request code: a fixed number, one passed in, or one
 * chosen from func_type. api() calls onNetworkStart and later one of onNetworkEnd or onNetworkFail
 * with that same code, so a screen using one NetworkCallback for several requests tells the
 * replies apart by code. A separate path downloads a file into the app's files directory on an io
 * thread and reports progress through NetworkDownloadCallback. The only state kept is the callback
 * and Context given at construction, shared by every request sent through the instance.
 */
package com.dalvario.smartfishing_admin.network;

import android.content.Context;
import android.os.Build;

import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_admin.utils.InfoOfDeviceUtil;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves any number of requests; each reply is routed back through the same callback
 * field, so the code passed to api() is the only thing that identifies which request answered.
 */
public class CallRetrofit {

    /**
     * May be null: api() still sends the request but then calls none of the start, end or fail
     * methods.
     */
    private NetworkCallback callback;
    /**
     * Needed for the device id, the app version name sent with every request, and the files
     * directory that downloads are written into.
     */
    private Context context;

    public CallRetrofit(NetworkCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    //앱 정보 얻기
    public void version() {
        // version() sends only the shared fields; the server learns the device, OS level and app
        // version from them.
        HashMap<String, String> object = getCommonForm();
        // Request code 1 is what this reply arrives under in onNetworkEnd or onNetworkFail.
        api(1, RetrofitClient.getApiService().version(object));
    }

    //이메일 로그인
    public void login(String email, String password) {
        // The email and password are put as given, without the emptiness checks used elsewhere, so
        // a null argument becomes a null map value.
        HashMap<String, String> object = getCommonForm();
        object.put("email", email);
        object.put("password", password);
        // If a session already exists, getCommonForm has also put its token, so a login made while
        // logged in carries the old token too.
        api(3, RetrofitClient.getApiService().login(object));
    }

    //토큰을 이용한 로그인
    public void token() {
        HashMap<String, String> object = getCommonForm();
        // Carries the access token only through getCommonForm, which adds it only when
        // FishingManager.isLogin() is true; when logged out this request goes out with no token
        // field.
        api(20, RetrofitClient.getApiService().token(object));
    }

    //필터 정보
    public void filter() {
        // Filter data comes back under code 21 and takes no arguments beyond the shared fields.
        HashMap<String, String> object = getCommonForm();
        api(21, RetrofitClient.getApiService().filter(object));
    }

    //휴대폰 인증 요청
    public void mobile(int code, String func_type, String mobile, String auth_number) {
        // mobile and func_type are always put, even if null; only auth_number is optional, so the
        // same call can send a first request without a number and a later check with one.
        HashMap<String, String> object = getCommonForm();
        object.put("mobile", mobile);
        object.put("func_type", func_type);
        if (!TextUtil.isNull(auth_number))
            object.put("auth_number", auth_number);
        // The caller chooses the code, so the request step and the check step can be told apart in
        // the callback.
        api(code, RetrofitClient.getApiService().mobile(object));
    }

    public void mobile(int code, NetworkData data) {
        // Reads every field straight from data, so data must not be null; each field is put only
        // when TextUtil.isNull says it has a value.
        HashMap<String, String> object = getCommonForm();
        if (!TextUtil.isNull(data.mobile))
            object.put("mobile", data.mobile);

        if (!TextUtil.isNull(data.func_type))
            object.put("func_type", data.func_type);

        if (!TextUtil.isNull(data.auth_number))
            object.put("auth_number", data.auth_number);

        if (!TextUtil.isNull(data.name))
            object.put("name", data.name);

        if (!TextUtil.isNull(data.birthday))
            object.put("birthday", data.birthday);

        if (!TextUtil.isNull(data.phone_company))
            object.put("phone_company", data.phone_company);

        if (!TextUtil.isNull(data.request_key))
            object.put("request_key", data.request_key);

        // Goes to the same mobile endpoint as the four-argument overload, but with the richer
        // identity fields such as name, birthday and phone_company.
        api(code, RetrofitClient.getApiService().mobile(object));
    }

    //앱에서 발생한 에러 로그
    public void device_log(int code, NetworkData data) {
        // data must not be null; error_data and ship_id are the only fields added to the shared
        // ones.
        HashMap<String, String> object = getCommonForm();

        if (!TextUtil.isNull(data.error_data))
            object.put("error_data", data.error_data);

        if (!TextUtil.isNull(data.ship_id))
            object.put("ship_id", data.ship_id);

        api(code, RetrofitClient.getApiService().device_log(object));
    }

    public void camera(String func_type, String toast_cam_serial) {
        // func_type is always put; toast_cam_serial only when non-empty. The reply always comes
        // back under code 52.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", func_type);
        if (!TextUtil.isNull(toast_cam_serial))
            object.put("toast_cam_serial", toast_cam_serial);
        api(52, RetrofitClient.getApiService().camera(object));
    }

    //업체 가입요청
    public void join(NetworkData data, File photo, File photo2, File photo3) {
        // A multipart request cannot reuse getCommonForm's String map, so every field here is
        // wrapped as a text/plain RequestBody instead.
        HashMap<String, RequestBody> object = new HashMap<>();
        // Each field checks data for null itself, so join may be called with a null data and still
        // sends the device fields and any photos.
        if (data != null && !TextUtil.isNull(data.email))
            object.put("email", RequestBody.create(MediaType.parse("text/plain"), data.email));

        if (data != null && !TextUtil.isNull(data.mobile))
            object.put("mobile", RequestBody.create(MediaType.parse("text/plain"), data.mobile));

        if (data != null && !TextUtil.isNull(data.mobile_auth_id))
            object.put("mobile_auth_id", RequestBody.create(MediaType.parse("text/plain"), data.mobile_auth_id));

        if (data != null && !TextUtil.isNull(data.password))
            object.put("password", RequestBody.create(MediaType.parse("text/plain"), data.password));

        if (data != null && !TextUtil.isNull(data.company_name))
            object.put("company_name", RequestBody.create(MediaType.parse("text/plain"), data.company_name));

        if (data != null && !TextUtil.isNull(data.city))
            object.put("city", RequestBody.create(MediaType.parse("text/plain"), data.city));

        if (data != null && !TextUtil.isNull(data.region))
            object.put("region", RequestBody.create(MediaType.parse("text/plain"), data.region));

        if (data != null && !TextUtil.isNull(data.representative_name))
            object.put("representative_name", RequestBody.create(MediaType.parse("text/plain"), data.representative_name));

        // Rebuilds the shared device fields as text parts. Unlike getCommonForm, the push token is
        // put without an emptiness check and no imei field is added.
        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        // The access token is attached only for a logged-in session, the same rule getCommonForm
        // follows.
        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        // Each of the three parts stays null when its file argument is null and is handed to
        // join() as null.
        MultipartBody.Part body1 = null;
        MultipartBody.Part body2 = null;
        MultipartBody.Part body3 = null;

        if (photo != null) {
            // The part is labelled image/png whatever the file's real format; the server receives
            // the file bytes as they are on disk.
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), photo);
            // The form field name decides which document the server stores the file as; the file's
            // own name is sent as the upload filename.
            body1 = MultipartBody.Part.createFormData("business_license", photo.getName(), photoBody);
        }

        if (photo2 != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), photo2);
            body2 = MultipartBody.Part.createFormData("representative_identification", photo2.getName(), photoBody);
        }

        if (photo3 != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), photo3);
            body3 = MultipartBody.Part.createFormData("company_main_image", photo3.getName(), photoBody);
        }
        // Sign-up replies come back under code 12.
        api(12, RetrofitClient.getApiService().join(object, body1, body2, body3));
    }

    //항구 불러오기
    public void habor(String func_type, String search) {
        // func_type is always put and search only when non-empty, so a listing call can pass null
        // for search.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", func_type);
        if (!TextUtil.isNull(search))
            object.put("search", search);
        // Harbor results come back under code 34.
        api(34, RetrofitClient.getApiService().habor(object));
    }

    //배정보 등록/수정
    public void ship(NetworkData data, ArrayList<NetworkData> fileDataList) {
        // With null data this returns before api(), so onNetworkStart is never called and the
        // caller gets no callback of any kind.
        if (data == null)
            return;

        HashMap<String, RequestBody> object = new HashMap<>();

        // Each ship field becomes a text part only when it has a value; an empty field is left out
        // of the request rather than sent as an empty string.
        if (!TextUtil.isNull(data.func_type))
            object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        if (!TextUtil.isNull(data.ship_name))
            object.put("ship_name", RequestBody.create(MediaType.parse("text/plain"), data.ship_name));

        if (!TextUtil.isNull(data.ship_number))
            object.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), data.ship_number));

        if (!TextUtil.isNull(data.boarding_number))
            object.put("boarding_number", RequestBody.create(MediaType.parse("text/plain"), data.boarding_number));

        if (!TextUtil.isNull(data.address))
            object.put("address", RequestBody.create(MediaType.parse("text/plain"), data.address));

        if (!TextUtil.isNull(data.address_detail))
            object.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), data.address_detail));

        if (!TextUtil.isNull(data.postcode))
            object.put("postcode", RequestBody.create(MediaType.parse("text/plain"), data.postcode));

        if (!TextUtil.isNull(data.latitude))
            object.put("latitude", RequestBody.create(MediaType.parse("text/plain"), data.latitude));

        if (!TextUtil.isNull(data.longitude))
            object.put("longitude", RequestBody.create(MediaType.parse("text/plain"), data.longitude));

        if (!TextUtil.isNull(data.sido))
            object.put("sido", RequestBody.create(MediaType.parse("text/plain"), data.sido));

        if (!TextUtil.isNull(data.gugun))
            object.put("gugun", RequestBody.create(MediaType.parse("text/plain"), data.gugun));

        if (!TextUtil.isNull(data.harbor_id))
            object.put("harbor_id", RequestBody.create(MediaType.parse("text/plain"), data.harbor_id));

        if (!TextUtil.isNull(data.fish_species))
            object.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), data.fish_species));

        if (!TextUtil.isNull(data.fish_species_direct))
            object.put("fish_species_direct", RequestBody.create(MediaType.parse("text/plain"), data.fish_species_direct));

        if (!TextUtil.isNull(data.supply_service))
            object.put("supply_service", RequestBody.create(MediaType.parse("text/plain"), data.supply_service));

        if (!TextUtil.isNull(data.supply_service_detail))
            object.put("supply_service_detail", RequestBody.create(MediaType.parse("text/plain"), data.supply_service_detail));

        if (!TextUtil.isNull(data.convenient_facilities))
            object.put("convenient_facilities", RequestBody.create(MediaType.parse("text/plain"), data.convenient_facilities));

        if (!TextUtil.isNull(data.convenient_facilitie_detail))
            object.put("convenient_facilitie_detail", RequestBody.create(MediaType.parse("text/plain"), data.convenient_facilitie_detail));

        if (!TextUtil.isNull(data.refund_info))
            object.put("refund_info", RequestBody.create(MediaType.parse("text/plain"), data.refund_info));

        if (!TextUtil.isNull(data.introduce))
            object.put("introduce", RequestBody.create(MediaType.parse("text/plain"), data.introduce));

        if (!TextUtil.isNull(data.sailor_type))
            object.put("sailor_type", RequestBody.create(MediaType.parse("text/plain"), data.sailor_type));

        if (!TextUtil.isNull(data.sailor_name))
            object.put("sailor_name", RequestBody.create(MediaType.parse("text/plain"), data.sailor_name));

        if (!TextUtil.isNull(data.sailor_mobile))
            object.put("sailor_mobile", RequestBody.create(MediaType.parse("text/plain"), data.sailor_mobile));

        if (!TextUtil.isNull(data.sailor_emergency_mobile))
            object.put("sailor_emergency_mobile", RequestBody.create(MediaType.parse("text/plain"), data.sailor_emergency_mobile));

        if (!TextUtil.isNull(data.sailor_resident_registration_number))
            object.put("sailor_resident_registration_number", RequestBody.create(MediaType.parse("text/plain"), data.sailor_resident_registration_number));

        if (!TextUtil.isNull(data.sailor_ship_officer_number))
            object.put("sailor_ship_officer_number", RequestBody.create(MediaType.parse("text/plain"), data.sailor_ship_officer_number));

        if (!TextUtil.isNull(data.sailor_address))
            object.put("sailor_address", RequestBody.create(MediaType.parse("text/plain"), data.sailor_address));

        if (!TextUtil.isNull(data.sailor_address_detail))
            object.put("sailor_address_detail", RequestBody.create(MediaType.parse("text/plain"), data.sailor_address_detail));

        if (!TextUtil.isNull(data.sailor_postcode))
            object.put("sailor_postcode", RequestBody.create(MediaType.parse("text/plain"), data.sailor_postcode));

        // Shared device fields as text parts, with the same rules as in join(): push token put
        // unchecked, no imei.
        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        // Collects the uploaded parts in list order; the server pairs them with their flags by the
        // number in the field names.
        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        // Numbering starts at 1, not 0, and rises by one per entry whether the entry is an image
        // or a video.
        int rowNum = 1;

        // A null or empty list sends no attachment parts and no main flags, only the text fields.
        if (fileDataList != null && fileDataList.size() > 0) {
            for (NetworkData fileData : fileDataList) {
                // For the third entry these names are attach_file3, attach_vodep_file3 and
                // attach_file_main_yn3.
                String param = "attach_file" + rowNum;
                String vodepParam = "attach_vodep_file" + rowNum;
                String mainYnParam = "attach_file_main_yn" + rowNum;

                MultipartBody.Part body1 = null;
                MultipartBody.Part body2 = null;

                RequestBody photoBody = null;
                RequestBody videoBody = null;

                String image = "";
                String vide = "";

                // A non-null thumFile marks the entry as a video: the thumbnail goes out as the
                // attach_file image and the file itself as the mp4. Without it, file is the image.
                // In both branches file must not be null.
                if (fileData.thumFile != null) {
                    image = fileData.thumFile.getName();
                    vide = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.thumFile);
                    videoBody = RequestBody.create(MediaType.parse("video/mp4"), fileData.file);
                } else {
                    image = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.file);
                }

                // Every entry gets a main flag, Y when isSelect is set and N otherwise; the flag
                // is a text field in the map, not a file part.
                if (fileData.isSelect) {
                    object.put(mainYnParam, RequestBody.create(MediaType.parse("text/plain"), "Y"));
                } else {
                    object.put(mainYnParam, RequestBody.create(MediaType.parse("text/plain"), "N"));
                }

                // The image part is always added; a video entry adds a second part after it.
                body1 = MultipartBody.Part.createFormData(param, image, photoBody);
                fileList.add(body1);

                // Example: entries [image, video] give attach_file1, attach_file2 (the thumbnail)
                // and attach_vodep_file2 (the mp4), plus flags attach_file_main_yn1 and
                // attach_file_main_yn2.
                if (videoBody != null) {
                    body2 = MultipartBody.Part.createFormData(vodepParam, vide, videoBody);
                    fileList.add(body2);
                }

                rowNum++;
            }
        }
        // Code 27 is also the default code of ship(String, NetworkData), so one callback sees both
        // this save and those lookups under the same number.
        api(27, RetrofitClient.getApiService().ship(object, fileList));
    }

    //배 상세 불러오기/삭제
    public void ship(String func_type, NetworkData data) {
        // func_type is put unconditionally and also decides the reply code below.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", func_type);

        // data is optional here; with null data only the shared fields and func_type are sent.
        if (data != null) {
            if (!TextUtil.isNull(data.ship_id))
                object.put("ship_id", data.ship_id);

            if (!TextUtil.isNull(data.select_ship_id))
                object.put("select_ship_id", data.select_ship_id);

            if (!TextUtil.isNull(data.month))
                object.put("month", data.month);

            if (!TextUtil.isNull(data.date))
                object.put("date", data.date);

            if (!TextUtil.isNull(data.board_type))
                object.put("board_type", data.board_type);

        }

        // Code 27 is the default. Each if below tests a different string, so at most one of them
        // replaces it.
        int code = 27;

        // func_type must not be null, because equals is called on it directly. Example:
        // "detail_board" skips the other tests and sets code 53; an unlisted value such as "list"
        // keeps 27.
        if (func_type.equals("delete"))
            code = 271;

        if(func_type.equals("detail_connect_ship")){
            code = 54;
        }

        if(func_type.equals("detail_board")){
            code = 53;
        }

        // "detail_month_list" maps to 56 and "detail_product" to 57, so the same endpoint's
        // answers reach separate branches of the caller's callback.
        if(func_type.equals("detail_month_list"))
            code = 56;

        if(func_type.equals("detail_product"))
            code = 57;

        api(code, RetrofitClient.getApiService().ship(object));
    }

    public void operation_master(int code, NetworkData data) {
        // data must not be null. func_type is read without the emptiness check used for the other
        // fields.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", data.func_type);

        if (!TextUtil.isNull(data.date))
            object.put("date", data.date);

        if (!TextUtil.isNull(data.product_id))
            object.put("product_id", data.product_id);

        if (!TextUtil.isNull(data.exposure_yn))
            object.put("exposure_yn", data.exposure_yn);

        if (!TextUtil.isNull(data.all_yn))
            object.put("all_yn", data.all_yn);

        // The caller picks the code, so different operation actions sharing this endpoint can be
        // told apart.
        api(code, RetrofitClient.getApiService().operation_master(object));
    }

    //상품 등록/수정/삭제
    public void product(String func_type, NetworkData data) {
        HashMap<String, String> object = getCommonForm();
        // func_type is put as given; data may be null, which sends only func_type and the shared
        // fields.
        object.put("func_type", func_type);

        if (data != null) {
            if (!TextUtil.isNull(data.ship_id))
                object.put("ship_id", data.ship_id);

            if (!TextUtil.isNull(data.product_id))
                object.put("product_id", data.product_id);

            if (!TextUtil.isNull(data.fishing_type))
                object.put("fishing_type", data.fishing_type);

            if (!TextUtil.isNull(data.fish_species))
                object.put("fish_species", data.fish_species);

            if (!TextUtil.isNull(data.fish_species_direct))
                object.put("fish_species_direct", data.fish_species_direct);

            if (!TextUtil.isNull(data.sailing_start_time))
                object.put("sailing_start_time", data.sailing_start_time);

            if (!TextUtil.isNull(data.sailing_end_time))
                object.put("sailing_end_time", data.sailing_end_time);

            if (!TextUtil.isNull(data.price))
                object.put("price", data.price);

            if (!TextUtil.isNull(data.fixed_number))
                object.put("fixed_number", data.fixed_number);

            if (!TextUtil.isNull(data.state))
                object.put("state", data.state);

            if (!TextUtil.isNull(data.memo))
                object.put("memo", data.memo);

            if (!TextUtil.isNull(data.operation_date))
                object.put("operation_date", data.operation_date);

            if (!TextUtil.isNull(data.date))
                object.put("date", data.date);

            if (!TextUtil.isNull(data.sido))
                object.put("sido", data.sido);
        }

        // Product saves report under 14. A func_type of exactly "delete" reports under 141, so the
        // caller can react to a removal separately. func_type must not be null.
        int code = 14;
        if (func_type.equals("delete"))
            code = 141;

        api(code, RetrofitClient.getApiService().product(object));
    }

    //프로필 정보 수정
    public void profile(int code, NetworkData data) {
        // Multipart so that a profile image can travel with the text fields; data may be null
        // because every field checks it first.
        HashMap<String, RequestBody> object = new HashMap<>();

        if (data != null && !TextUtil.isNull(data.func_type))
            object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        if (data != null && !TextUtil.isNull(data.reason))
            object.put("reason", RequestBody.create(MediaType.parse("text/plain"), data.reason));

        if (data != null && !TextUtil.isNull(data.email))
            object.put("email", RequestBody.create(MediaType.parse("text/plain"), data.email));

        if (data != null && !TextUtil.isNull(data.mobile))
            object.put("mobile", RequestBody.create(MediaType.parse("text/plain"), data.mobile));

        if (data != null && !TextUtil.isNull(data.mobile_auth_id))
            object.put("mobile_auth_id", RequestBody.create(MediaType.parse("text/plain"), data.mobile_auth_id));

        if (data != null && !TextUtil.isNull(data.nickname))
            object.put("nickname", RequestBody.create(MediaType.parse("text/plain"), data.nickname));

        if (data != null && !TextUtil.isNull(data.profile_delete_yn))
            object.put("profile_delete_yn", RequestBody.create(MediaType.parse("text/plain"), data.profile_delete_yn));

        if (data != null && !TextUtil.isNull(data.alarm_yn))
            object.put("alarm_yn", RequestBody.create(MediaType.parse("text/plain"), data.alarm_yn));

        if (data != null && !TextUtil.isNull(data.city))
            object.put("city", RequestBody.create(MediaType.parse("text/plain"), data.city));

        if (data != null && !TextUtil.isNull(data.region))
            object.put("region", RequestBody.create(MediaType.parse("text/plain"), data.region));

        if (data != null && !TextUtil.isNull(data.representative_name))
            object.put("representative_name", RequestBody.create(MediaType.parse("text/plain"), data.representative_name));

        if (data != null && !TextUtil.isNull(data.company_name))
            object.put("company_name", RequestBody.create(MediaType.parse("text/plain"), data.company_name));

        // Shared device fields as text parts, with the same rules as the other multipart builders:
        // push token put unchecked, no imei.
        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));

        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        MultipartBody.Part body1 = null;

        // The image part is created only when data and data.file are both non-null; otherwise a
        // null part is passed to profile().
        if (data != null && data.file != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), data.file);
            body1 = MultipartBody.Part.createFormData("profile_image", data.file.getName(), photoBody);
        }

        // The code comes from the caller, so different profile actions sent through this one
        // endpoint can be routed apart.
        api(code, RetrofitClient.getApiService().profile(object, body1));
    }

    //예약 관리
    public void reservation_manage(NetworkData data) {
        // data must not be null, since its fields are read directly.
        HashMap<String, String> object = getCommonForm();

        if (!TextUtil.isNull(data.func_type))
            object.put("func_type", data.func_type);

        if (!TextUtil.isNull(data.order_by))
            object.put("order_by", data.order_by);

        if (!TextUtil.isNull(data.state))
            object.put("state", data.state);

        if (!TextUtil.isNull(data.pay_type))
            object.put("pay_type", data.pay_type);

        if (!TextUtil.isNull(data.ship_id))
            object.put("ship_id", data.ship_id);

        if (!TextUtil.isNull(data.date))
            object.put("date", data.date);

        if (!TextUtil.isNull(data.reservation_ids))
            object.put("reservation_ids", data.reservation_ids);

        if (!TextUtil.isNull(data.reason))
            object.put("reason", data.reason);

        if (!TextUtil.isNull(data.start_date))
            object.put("start_date", data.start_date);

        if (!TextUtil.isNull(data.end_date))
            object.put("end_date", data.end_date);

        if (!TextUtil.isNull(data.search))
            object.put("search", data.search);

        if (!TextUtil.isNull(data.reservation_id))
            object.put("reservation_id", data.reservation_id);

        if (!TextUtil.isNull(data.operation_id))
            object.put("operation_id", data.operation_id);

        // Code 35 is the default. Only a func_type equal to "reservation_all_cancel" switches to
        // 351, and func_type must be non-null here even though the put above skips it when empty.
        int code = 35;
        if (data.func_type.equals("reservation_all_cancel"))
            code = 351;

        api(code, RetrofitClient.getApiService().reservation_manage(object));
    }

    //입금통장 등록/수정
    public void account(NetworkData data, File photo) {
        // Same multipart layout as profile(): optional text fields from data, shared device
        // fields, and one optional file.
        HashMap<String, RequestBody> object = new HashMap<>();

        if (data != null && !TextUtil.isNull(data.func_type))
            object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        if (data != null && !TextUtil.isNull(data.account_bank))
            object.put("account_bank", RequestBody.create(MediaType.parse("text/plain"), data.account_bank));

        if (data != null && !TextUtil.isNull(data.account_number))
            object.put("account_number", RequestBody.create(MediaType.parse("text/plain"), data.account_number));

        if (data != null && !TextUtil.isNull(data.account_owner))
            object.put("account_owner", RequestBody.create(MediaType.parse("text/plain"), data.account_owner));

        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));

        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        MultipartBody.Part body1 = null;
        if (photo != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), photo);
            // The optional image is sent under account_file; with no photo the request carries
            // only the text fields.
            body1 = MultipartBody.Part.createFormData("account_file", photo.getName(), photoBody);
        }
        // Account registration and update replies come back under code 36.
        api(36, RetrofitClient.getApiService().account(object, body1));
    }

    //배 on off 하기
    public void ship_master(int code, NetworkData data) {
        // Form request; with null data only the shared fields go out, and the caller's code is
        // reported back unchanged.
        HashMap<String, String> object = getCommonForm();

        if (data != null) {
            if (!TextUtil.isNull(data.func_type))
                object.put("func_type", data.func_type);

            if (!TextUtil.isNull(data.ship_id))
                object.put("ship_id", data.ship_id);

            if (!TextUtil.isNull(data.sailor_id))
                object.put("sailor_id", data.sailor_id);

            if (!TextUtil.isNull(data.on_off_yn))
                object.put("on_off_yn", data.on_off_yn);
        }

        api(code, RetrofitClient.getApiService().ship_master(object));
    }

    //선주배 수정/등록
    public void ship_master(int code, NetworkData data, ArrayList<NetworkData> fileDataList) {
        // With null data this returns before api(), so no start, end or fail callback is ever
        // made.
        if (data == null)
            return;

        HashMap<String, RequestBody> object = new HashMap<>();

        if (!TextUtil.isNull(data.func_type))
            object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        if (!TextUtil.isNull(data.ship_id))
            object.put("ship_id", RequestBody.create(MediaType.parse("text/plain"), data.ship_id));

        // attach_file_ids and main_attach_file_id point at files already on the server, while new
        // files travel in the numbered parts built below.
        if (!TextUtil.isNull(data.attach_file_ids))
            object.put("attach_file_ids", RequestBody.create(MediaType.parse("text/plain"), data.attach_file_ids));

        if (!TextUtil.isNull(data.ship_name))
            object.put("ship_name", RequestBody.create(MediaType.parse("text/plain"), data.ship_name));

        if (!TextUtil.isNull(data.ship_number))
            object.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), data.ship_number));

        if (!TextUtil.isNull(data.address))
            object.put("address", RequestBody.create(MediaType.parse("text/plain"), data.address));

        if (!TextUtil.isNull(data.address_detail))
            object.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), data.address_detail));

        if (!TextUtil.isNull(data.postcode))
            object.put("postcode", RequestBody.create(MediaType.parse("text/plain"), data.postcode));

        if (!TextUtil.isNull(data.latitude))
            object.put("latitude", RequestBody.create(MediaType.parse("text/plain"), data.latitude));

        if (!TextUtil.isNull(data.longitude))
            object.put("longitude", RequestBody.create(MediaType.parse("text/plain"), data.longitude));

        if (!TextUtil.isNull(data.sido))
            object.put("sido", RequestBody.create(MediaType.parse("text/plain"), data.sido));

        if (!TextUtil.isNull(data.gugun))
            object.put("gugun", RequestBody.create(MediaType.parse("text/plain"), data.gugun));

        if (!TextUtil.isNull(data.harbor_id))
            object.put("harbor_id", RequestBody.create(MediaType.parse("text/plain"), data.harbor_id));

        if (!TextUtil.isNull(data.fish_species))
            object.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), data.fish_species));

        if (!TextUtil.isNull(data.fish_species_direct))
            object.put("fish_species_direct", RequestBody.create(MediaType.parse("text/plain"), data.fish_species_direct));

        if (!TextUtil.isNull(data.supply_service))
            object.put("supply_service", RequestBody.create(MediaType.parse("text/plain"), data.supply_service));

        if (!TextUtil.isNull(data.supply_service_detail))
            object.put("supply_service_detail", RequestBody.create(MediaType.parse("text/plain"), data.supply_service_detail));

        if (!TextUtil.isNull(data.convenient_facilities))
            object.put("convenient_facilities", RequestBody.create(MediaType.parse("text/plain"), data.convenient_facilities));

        if (!TextUtil.isNull(data.convenient_facilitie_detail))
            object.put("convenient_facilitie_detail", RequestBody.create(MediaType.parse("text/plain"), data.convenient_facilitie_detail));

        if (!TextUtil.isNull(data.refund_info))
            object.put("refund_info", RequestBody.create(MediaType.parse("text/plain"), data.refund_info));

        if (!TextUtil.isNull(data.introduce))
            object.put("introduce", RequestBody.create(MediaType.parse("text/plain"), data.introduce));

        // Puts ship_number again; the map keeps one entry per key, so the field is sent once with
        // the same value.
        if (!TextUtil.isNull(data.ship_number))
            object.put("ship_number", RequestBody.create(MediaType.parse("text/plain"), data.ship_number));

        if (!TextUtil.isNull(data.boarding_number))
            object.put("boarding_number", RequestBody.create(MediaType.parse("text/plain"), data.boarding_number));

        if (!TextUtil.isNull(data.sailor_type))
            object.put("sailor_type", RequestBody.create(MediaType.parse("text/plain"), data.sailor_type));

        if (!TextUtil.isNull(data.sailor_name))
            object.put("sailor_name", RequestBody.create(MediaType.parse("text/plain"), data.sailor_name));

        if (!TextUtil.isNull(data.sailor_mobile))
            object.put("sailor_mobile", RequestBody.create(MediaType.parse("text/plain"), data.sailor_mobile));

        if (!TextUtil.isNull(data.sailor_emergency_mobile))
            object.put("sailor_emergency_mobile", RequestBody.create(MediaType.parse("text/plain"), data.sailor_emergency_mobile));

        if (!TextUtil.isNull(data.sailor_resident_registration_number))
            object.put("sailor_resident_registration_number", RequestBody.create(MediaType.parse("text/plain"), data.sailor_resident_registration_number));

        if (!TextUtil.isNull(data.sailor_ship_officer_number))
            object.put("sailor_ship_officer_number", RequestBody.create(MediaType.parse("text/plain"), data.sailor_ship_officer_number));

        if (!TextUtil.isNull(data.sailor_address))
            object.put("sailor_address", RequestBody.create(MediaType.parse("text/plain"), data.sailor_address));

        if (!TextUtil.isNull(data.sailor_address_detail))
            object.put("sailor_address_detail", RequestBody.create(MediaType.parse("text/plain"), data.sailor_address_detail));

        if (!TextUtil.isNull(data.sailor_postcode))
            object.put("sailor_postcode", RequestBody.create(MediaType.parse("text/plain"), data.sailor_postcode));

        if (!TextUtil.isNull(data.sailor_id))
            object.put("sailor_id", RequestBody.create(MediaType.parse("text/plain"), data.sailor_id));

        if (!TextUtil.isNull(data.main_attach_file_id))
            object.put("main_attach_file_id", RequestBody.create(MediaType.parse("text/plain"), data.main_attach_file_id));

        // Shared device fields as text parts, with the same rules as the other multipart builders.
        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        int rowNum = 1;

        // Same numbering and image/video pairing as in ship(NetworkData, ArrayList): attach_fileN,
        // attach_vodep_fileN for a video, and attach_file_main_ynN as Y or N.
        if (fileDataList != null && fileDataList.size() > 0) {
            for (NetworkData fileData : fileDataList) {
                String param = "attach_file" + rowNum;
                String vodepParam = "attach_vodep_file" + rowNum;
                String mainYnParam = "attach_file_main_yn" + rowNum;

                MultipartBody.Part body1 = null;
                MultipartBody.Part body2 = null;

                RequestBody photoBody = null;
                RequestBody videoBody = null;

                String image = "";
                String vide = "";

                // A video entry needs both thumFile and file; an image entry needs only file.
                if (fileData.thumFile != null) {
                    image = fileData.thumFile.getName();
                    vide = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.thumFile);
                    videoBody = RequestBody.create(MediaType.parse("video/mp4"), fileData.file);
                } else {
                    image = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.file);
                }

                if (fileData.isSelect) {
                    object.put(mainYnParam, RequestBody.create(MediaType.parse("text/plain"), "Y"));
                } else {
                    object.put(mainYnParam, RequestBody.create(MediaType.parse("text/plain"), "N"));
                }

                body1 = MultipartBody.Part.createFormData(param, image, photoBody);
                fileList.add(body1);

                if (videoBody != null) {
                    body2 = MultipartBody.Part.createFormData(vodepParam, vide, videoBody);
                    fileList.add(body2);
                }

                rowNum++;
            }
        }
        // Unlike ship(), the reply code comes from the caller, so registration and edit replies
        // can be given different codes.
        api(code, RetrofitClient.getApiService().ship_master(object, fileList));
    }

    //선주배 상품 등록/수정/삭제
    public void product_master(int code, NetworkData data) {
        // Same fields as product() plus sailing_end_date, but the caller supplies the code instead
        // of deriving it from func_type.
        HashMap<String, String> object = getCommonForm();

        if (data != null) {
            if (!TextUtil.isNull(data.func_type))
                object.put("func_type", data.func_type);

            if (!TextUtil.isNull(data.ship_id))
                object.put("ship_id", data.ship_id);

            if (!TextUtil.isNull(data.product_id))
                object.put("product_id", data.product_id);

            if (!TextUtil.isNull(data.fishing_type))
                object.put("fishing_type", data.fishing_type);

            if (!TextUtil.isNull(data.fish_species))
                object.put("fish_species", data.fish_species);

            if (!TextUtil.isNull(data.fish_species_direct))
                object.put("fish_species_direct", data.fish_species_direct);

            if (!TextUtil.isNull(data.sailing_start_time))
                object.put("sailing_start_time", data.sailing_start_time);

            if (!TextUtil.isNull(data.sailing_end_time))
                object.put("sailing_end_time", data.sailing_end_time);

            if (!TextUtil.isNull(data.sailing_end_date))
                object.put("sailing_end_date", data.sailing_end_date);

            if (!TextUtil.isNull(data.price))
                object.put("price", data.price);

            if (!TextUtil.isNull(data.fixed_number))
                object.put("fixed_number", data.fixed_number);

            if (!TextUtil.isNull(data.state))
                object.put("state", data.state);

            if (!TextUtil.isNull(data.memo))
                object.put("memo", data.memo);

            if (!TextUtil.isNull(data.operation_date))
                object.put("operation_date", data.operation_date);

            if (!TextUtil.isNull(data.date))
                object.put("date", data.date);

            if (!TextUtil.isNull(data.sido))
                object.put("sido", data.sido);
        }

        api(code, RetrofitClient.getApiService().product_master(object));
    }

    //선주배 승선자 등록/수정/삭제/조회
    public void boarding_master(int code, NetworkData data) {
        // data may be null, in which case only the shared fields are sent under the caller's code.
        HashMap<String, String> object = getCommonForm();

        if (data != null) {
            if (!TextUtil.isNull(data.func_type))
                object.put("func_type", data.func_type);

            if (!TextUtil.isNull(data.boarding_date))
                object.put("boarding_date", data.boarding_date);

            if (!TextUtil.isNull(data.operation_id))
                object.put("operation_id", data.operation_id);

            if (!TextUtil.isNull(data.boarding_type))
                object.put("boarding_type", data.boarding_type);

            if (!TextUtil.isNull(data.boarding_yn))
                object.put("boarding_yn", data.boarding_yn);

            if (!TextUtil.isNull(data.sailor_info_yn))
                object.put("sailor_info_yn", data.sailor_info_yn);

            if (!TextUtil.isNull(data.boarding_id))
                object.put("boarding_id", data.boarding_id);

            if (!TextUtil.isNull(data.order_by))
                object.put("order_by", data.order_by);

            if (!TextUtil.isNull(data.pay_result))
                object.put("pay_result", data.pay_result);

            // order_by is put a second time under the same key; the map keeps one entry, so the
            // request is unchanged.
            if (!TextUtil.isNull(data.order_by))
                object.put("order_by", data.order_by);

            if (!TextUtil.isNull(data.ship_officer_number))
                object.put("ship_officer_number", data.ship_officer_number);
            if (!TextUtil.isNull(data.name))
                object.put("name", data.name);
            if (!TextUtil.isNull(data.birthday))
                object.put("birthday", data.birthday);
            if (!TextUtil.isNull(data.gender))
                object.put("gender", data.gender);
            if (!TextUtil.isNull(data.mobile))
                object.put("mobile", data.mobile);
            if (!TextUtil.isNull(data.emergency_mobile))
                object.put("emergency_mobile", data.emergency_mobile);
            if (!TextUtil.isNull(data.address))
                object.put("address", data.address);
            if (!TextUtil.isNull(data.address_detail))
                object.put("address_detail", data.address_detail);
            if (!TextUtil.isNull(data.postcode))
                object.put("postcode", data.postcode);
            if (!TextUtil.isNull(data.resident_registration_number))
                object.put("resident_registration_number", data.resident_registration_number);
            if (!TextUtil.isNull(data.sailor_id))
                object.put("sailor_id", data.sailor_id);
            if (!TextUtil.isNull(data.fingerprint))
                object.put("fingerprint", data.fingerprint);
            if (!TextUtil.isNull(data.all_info_yn))
                object.put("all_info_yn", data.all_info_yn);
            if (!TextUtil.isNull(data.harbor_type))
                object.put("harbor_type", data.harbor_type);
            // The field is read from fingerNum but sent under the key finger_type_num.
            if (!TextUtil.isNull(data.fingerNum))
                object.put("finger_type_num", data.fingerNum);
            if (!TextUtil.isNull(data.harbor_id))
                object.put("harbor_id", data.harbor_id);
            if (!TextUtil.isNull(data.status))
                object.put("status", data.status);
            if (!TextUtil.isNull(data.date))
                object.put("date", data.date);
            if (!TextUtil.isNull(data.reference_id))
                object.put("reference_id", data.reference_id);
            if (!TextUtil.isNull(data.certification_type))
                object.put("certification_type", data.certification_type);
            if (!TextUtil.isNull(data.issue_date))
                object.put("issue_date", data.issue_date);
            if (!TextUtil.isNull(data.drive_number))
                object.put("drive_number", data.drive_number);
            if (!TextUtil.isNull(data.police_mobile))
                object.put("police_mobile", data.police_mobile);
            if (!TextUtil.isNull(data.ci))
                object.put("ci", data.ci);
            if (!TextUtil.isNull(data.di))
                object.put("di", data.di);
            if (!TextUtil.isNull(data.phone_company))
                object.put("phone_company", data.phone_company);
            if (!TextUtil.isNull(data.time_type))
                object.put("time_type", data.time_type);
            if (!TextUtil.isNull(data.time_value))
                object.put("time_value", data.time_value);
            if (!TextUtil.isNull(data.fishing_plcae))
                object.put("fishing_plcae", data.fishing_plcae);
            if (!TextUtil.isNull(data.sailing_end_date))
                object.put("sailing_end_date", data.sailing_end_date);
        }

        // Every field is optional, so one method serves the register, update, delete and lookup
        // forms of this endpoint, told apart by func_type and the caller's code.
        api(code, RetrofitClient.getApiService().boarding_master(object));
    }

    //선주배 정산관리 조회
    public void account_manage(int code, NetworkData data) {
        // Only func_type and the start and end dates are added; a null data sends just the shared
        // fields.
        HashMap<String, String> object = getCommonForm();

        if (data != null) {
            if (!TextUtil.isNull(data.func_type))
                object.put("func_type", data.func_type);
            if (!TextUtil.isNull(data.start_date))
                object.put("start_date", data.start_date);
            if (!TextUtil.isNull(data.end_date))
                object.put("end_date", data.end_date);
        }

        api(code, RetrofitClient.getApiService().account_manage(object));
    }

    //예약하기
    public void reservation(NetworkData data) {
        // data must not be null. Each field is put only when it has a value, so the same method
        // serves creating and cancelling a reservation through func_type.
        HashMap<String, String> object = getCommonForm();

        if (!TextUtil.isNull(data.func_type))
            object.put("func_type", data.func_type);

        if (!TextUtil.isNull(data.reservation_id))
            object.put("reservation_id", data.reservation_id);

        if (!TextUtil.isNull(data.operation_id))
            object.put("operation_id", data.operation_id);

        if (!TextUtil.isNull(data.product_id))
            object.put("product_id", data.product_id);

        if (!TextUtil.isNull(data.person_count))
            object.put("person_count", data.person_count);

        if (!TextUtil.isNull(data.reservation_name))
            object.put("reservation_name", data.reservation_name);

        if (!TextUtil.isNull(data.reservation_mobile))
            object.put("reservation_mobile", data.reservation_mobile);

        if (!TextUtil.isNull(data.user_coupon_id))
            object.put("user_coupon_id", data.user_coupon_id);

        if (!TextUtil.isNull(data.etc_memo))
            object.put("etc_memo", data.etc_memo);

        if (!TextUtil.isNull(data.bank_owner_name))
            object.put("bank_owner_name", data.bank_owner_name);

        if (!TextUtil.isNull(data.pay_type))
            object.put("pay_type", data.pay_type);

        if (!TextUtil.isNull(data.reason))
            object.put("reason", data.reason);

        // Every reservation reply comes back under code 31, whatever func_type was.
        api(31, RetrofitClient.getApiService().reservation(object));
    }

    //프로필 불러오기
    public void profile(String func_type, NetworkData data) {
        HashMap<String, String> object = getCommonForm();
        // Only func_type is added to the shared fields; the session token from getCommonForm
        // identifies whose profile is returned.
        object.put("func_type", func_type);
        // Profile lookups report under code 4.
        api(4, RetrofitClient.getApiService().profile(object));
    }

    //공지사항 목록/ 공지사항 상세
    public void notice(String func_type, String target, String notice_id) {
        // target and notice_id are optional, so a null notice_id asks for the list form and a
        // value asks for one notice; both report under code 24.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", func_type);
        if (!TextUtil.isNull(target))
            object.put("target", target);
        if (!TextUtil.isNull(notice_id))
            object.put("notice_id", notice_id);
        api(24, RetrofitClient.getApiService().notice(object));
    }

    //이벤트 목록/ 이벤트 상세
    public void event(String func_type, String target, String event_id) {
        // The same pattern as notice(): optional target and event_id, reported under code 25.
        HashMap<String, String> object = getCommonForm();
        object.put("func_type", func_type);

        if (!TextUtil.isNull(target))
            object.put("target", target);

        if (!TextUtil.isNull(event_id))
            object.put("event_id", event_id);

        api(25, RetrofitClient.getApiService().event(object));
    }

    //게시물 글 등록/수정
    public void board(NetworkData data, ArrayList<NetworkData> fileDataList) {
        // With null data this returns before api() and no callback is made.
        if (data == null)
            return;

        HashMap<String, RequestBody> object = new HashMap<>();

        // Code 2 is the default. "review_update" switches it to 32 and "update" to 33; func_type
        // must be non-null, since equals is called on it directly.
        int code = 2;

        if (data.func_type.equals("review_update"))
            code = 32;

        if (data.func_type.equals("update"))
            code = 33;

        // func_type is put unconditionally, unlike the fields below.
        object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        if (!TextUtil.isNull(data.board_id))
            object.put("board_id", RequestBody.create(MediaType.parse("text/plain"), data.board_id));

        if (!TextUtil.isNull(data.board_type))
            object.put("board_type", RequestBody.create(MediaType.parse("text/plain"), data.board_type));

        if (!TextUtil.isNull(data.content))
            object.put("content", RequestBody.create(MediaType.parse("text/plain"), data.content));

        if (!TextUtil.isNull(data.fishing_type))
            object.put("fishing_type", RequestBody.create(MediaType.parse("text/plain"), data.fishing_type));

        if (!TextUtil.isNull(data.service_use_yn))
            object.put("service_use_yn", RequestBody.create(MediaType.parse("text/plain"), data.service_use_yn));

        if (!TextUtil.isNull(data.fishing_date))
            object.put("fishing_date", RequestBody.create(MediaType.parse("text/plain"), data.fishing_date));

        if (!TextUtil.isNull(data.address))
            object.put("address", RequestBody.create(MediaType.parse("text/plain"), data.address));

        if (!TextUtil.isNull(data.address_detail))
            object.put("address_detail", RequestBody.create(MediaType.parse("text/plain"), data.address_detail));

        if (!TextUtil.isNull(data.sido))
            object.put("sido", RequestBody.create(MediaType.parse("text/plain"), data.sido));

        if (!TextUtil.isNull(data.gugun))
            object.put("gugun", RequestBody.create(MediaType.parse("text/plain"), data.gugun));

        if (!TextUtil.isNull(data.latitude))
            object.put("latitude", RequestBody.create(MediaType.parse("text/plain"), data.latitude));

        if (!TextUtil.isNull(data.longitude))
            object.put("longitude", RequestBody.create(MediaType.parse("text/plain"), data.longitude));

        if (!TextUtil.isNull(data.fish_species))
            object.put("fish_species", RequestBody.create(MediaType.parse("text/plain"), data.fish_species));

        if (!TextUtil.isNull(data.bait))
            object.put("bait", RequestBody.create(MediaType.parse("text/plain"), data.bait));

        if (!TextUtil.isNull(data.fishing_technique))
            object.put("fishing_technique", RequestBody.create(MediaType.parse("text/plain"), data.fishing_technique));

        if (!TextUtil.isNull(data.tide))
            object.put("tide", RequestBody.create(MediaType.parse("text/plain"), data.tide));

        if (!TextUtil.isNull(data.ranking_challenge_yn))
            object.put("ranking_challenge_yn", RequestBody.create(MediaType.parse("text/plain"), data.ranking_challenge_yn));

        if (!TextUtil.isNull(data.reservation_id))
            object.put("reservation_id", RequestBody.create(MediaType.parse("text/plain"), data.reservation_id));

        if (!TextUtil.isNull(data.ship_id))
            object.put("ship_id", RequestBody.create(MediaType.parse("text/plain"), data.ship_id));

        if (!TextUtil.isNull(data.score))
            object.put("score", RequestBody.create(MediaType.parse("text/plain"), data.score));

        if (!TextUtil.isNull(data.re_use_value))
            object.put("re_use_value", RequestBody.create(MediaType.parse("text/plain"), data.re_use_value));

        if (!TextUtil.isNull(data.hidden_yn))
            object.put("hidden_yn", RequestBody.create(MediaType.parse("text/plain"), data.hidden_yn));

        if (!TextUtil.isNull(data.delete_image_ids))
            object.put("delete_image_ids", RequestBody.create(MediaType.parse("text/plain"), data.delete_image_ids));

        if (!TextUtil.isNull(data.main_yn_attach_file_id))
            object.put("main_yn_attach_file_id", RequestBody.create(MediaType.parse("text/plain"), data.main_yn_attach_file_id));

        // Shared device fields as text parts, with the token attached only when logged in.
        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        int rowNum = 1;

        if (fileDataList != null && fileDataList.size() > 0) {
            // Same numbering as the ship uploads, starting at attach_file1, with a video entry
            // adding attach_vodep_fileN after its thumbnail part.
            for (NetworkData fileData : fileDataList) {
                String param = "attach_file" + rowNum;
                String vodepParam = "attach_vodep_file" + rowNum;
                String mainYnParam = "attach_file_main_yn" + rowNum;

                MultipartBody.Part body1 = null;
                MultipartBody.Part body2 = null;

                RequestBody photoBody = null;
                RequestBody videoBody = null;

                String image = "";
                String vide = "";

                if (fileData.thumFile != null) {
                    image = fileData.thumFile.getName();
                    vide = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.thumFile);
                    videoBody = RequestBody.create(MediaType.parse("video/mp4"), fileData.file);
                } else {
                    image = fileData.file.getName();
                    photoBody = RequestBody.create(MediaType.parse("image/png"), fileData.file);
                }

                body1 = MultipartBody.Part.createFormData(param, image, photoBody);
                fileList.add(body1);

                if (videoBody != null) {
                    body2 = MultipartBody.Part.createFormData(vodepParam, vide, videoBody);
                    fileList.add(body2);
                }

                // The main flag is worked out after the file parts here, but the result is the
                // same: one Y or N per entry under attach_file_main_ynN.
                String isMain = "N";
                if (fileData.isSelect) {
                    isMain = "Y";
                }

                object.put(mainYnParam, RequestBody.create(MediaType.parse("text/plain"), isMain));

                rowNum++;
            }
        }
        // The reply arrives under 2, 32 or 33 as chosen above.
        api(code, RetrofitClient.getApiService().board(object, fileList));
    }

    //게시물 정보 불러오기/삭제
    public void board(String func_type, String board_type, String board_id) {
        HashMap<String, String> object = getCommonForm();
        // func_type is always put; board_type and board_id only when non-empty.
        object.put("func_type", func_type);

        if (!TextUtil.isNull(board_type))
            object.put("board_type", board_type);

        if (!TextUtil.isNull(board_id))
            object.put("board_id", board_id);

        // Example: "delete" reports under 211 and "delete_request" under 212; any other func_type,
        // such as a detail lookup, stays at 2. func_type must not be null.
        int code = 2;

        if (func_type.equals("delete"))
            code = 211;

        if (func_type.equals("delete_request"))
            code = 212;

        api(code, RetrofitClient.getApiService().board(object));
    }

    //댓글 등록/수정/댓글 삭제
    public void reply(int code, NetworkData data) {
        HashMap<String, String> object = getCommonForm();
        // data and data.func_type are read directly; func_type is put without a check, the other
        // fields only when non-empty.
        object.put("func_type", data.func_type);

        if (!TextUtil.isNull(data.board_id))
            object.put("board_id", data.board_id);

        if (!TextUtil.isNull(data.content))
            object.put("content", data.content);

        if (!TextUtil.isNull(data.mention_user_id))
            object.put("mention_user_id", data.mention_user_id);

        if (!TextUtil.isNull(data.reply_id))
            object.put("reply_id", data.reply_id);

        // The caller-supplied code lets creating, editing and deleting a reply arrive in separate
        // callback branches.
        api(code, RetrofitClient.getApiService().reply(object));
    }

    //메인 페이지 정보 불러오기
    public void main() {
        HashMap<String, String> object = getCommonForm();
        // Main page data reports under code 6, with only the shared fields sent.
        api(6, RetrofitClient.getApiService().main(object));
    }

    //회원탈퇴
    public void withdrawal(String type) {
        HashMap<String, String> object = getCommonForm();
        // Sent to the profile endpoint with a type field and no func_type, and reported under code
        // 8 rather than profile's code 4.
        object.put("type", type);
        api(8, RetrofitClient.getApiService().profile(object));
    }

    //신고
    public void report(String func_type, String reason, String report_type, String refer_id) {
        HashMap<String, String> object = getCommonForm();
        // All four fields are put as given, without emptiness checks; the reply comes back under
        // code 26.
        object.put("func_type", func_type);
        object.put("reason", reason);
        object.put("report_type", report_type);
        object.put("refer_id", refer_id);
        api(26, RetrofitClient.getApiService().report(object));
    }

    //캘린더 불러오기
    public void calendar() {
        HashMap<String, String> object = getCommonForm();
        // Calendar data reports under code 58, with only the shared fields sent.
        api(58, RetrofitClient.getApiService().calendar(object));
    }

    //배/게시물 액션 처리
    public void act(String action_type, NetworkData data) {
        HashMap<String, String> object = getCommonForm();
        // data must not be null; ship_id and board_id are each optional, so one call can target a
        // ship or a board post. The reply comes back under code 28.
        object.put("action_type", action_type);
        if (!TextUtil.isNull(data.ship_id))
            object.put("ship_id", data.ship_id);
        if (!TextUtil.isNull(data.board_id))
            object.put("board_id", data.board_id);
        api(28, RetrofitClient.getApiService().act(object));
    }

    //쿠폰 처리
    public void coupon(int code, String func_type, String coupon_ids) {
        HashMap<String, String> object = getCommonForm();
        // func_type is always put and coupon_ids only when non-empty; the caller picks the code.
        object.put("func_type", func_type);

        if (!TextUtil.isNull(coupon_ids))
            object.put("coupon_ids", coupon_ids);

        api(code, RetrofitClient.getApiService().coupon(object));
    }

    //sns 확인하기
    public void snsCheck(int code, String join_type, String type, String sns_id, NetworkData data) {
        HashMap<String, String> object = getCommonForm();
        // join_type, type and sns_id are put as given and sent to the sns endpoint under the
        // caller's code.
        object.put("join_type", join_type);
        object.put("type", type);
        object.put("sns_id", sns_id);
        api(code, RetrofitClient.getApiService().sns(object));
    }

    //1:1 문의하기 / 문의 리스트
    public void inquiry(String func_type, String name, String comment, String inquiry_id) {
        HashMap<String, String> object = getCommonForm();
        // func_type is always put; name, comment and inquiry_id are optional, so the same call
        // lists, reads or writes inquiries. Every reply comes back under code 9.
        object.put("func_type", func_type);

        if (!TextUtil.isNull(name))
            object.put("name", name);

        if (!TextUtil.isNull(comment))
            object.put("comment", comment);

        if (!TextUtil.isNull(inquiry_id))
            object.put("inquiry_id", inquiry_id);

        api(9, RetrofitClient.getApiService().inquiry(object));
    }

    //아이디 찾기/ 비밀번호 찾기
    public void find(String func_type, String tmp_token, String password) {
        HashMap<String, String> object = getCommonForm();
        // func_type and tmp_token are always put; password is added only when non-empty. The reply
        // comes back under code 13.
        object.put("func_type", func_type);
        object.put("tmp_token", tmp_token);
        if(!TextUtil.isNull(password))
            object.put("password", password);
        api(13, RetrofitClient.getApiService().find(object));
    }

    //중복확인
    public void duplicate(int code, String key, String value) {
        HashMap<String, String> object = getCommonForm();
        // key and value are put as given, so the caller names which field is checked; the caller's
        // code lets several checks share one callback.
        object.put("key", key);
        object.put("value", value);
        api(code, RetrofitClient.getApiService().duplicate(object));
    }

    //업체 마스터 설정 정보
    public void company_master(NetworkData data, File photo) {
        // Multipart so that an optional company image can travel with the settings; a null data
        // still sends the shared fields.
        HashMap<String, RequestBody> object = new HashMap<>();

        if (data != null && !TextUtil.isNull(data.func_type))
            object.put("func_type", RequestBody.create(MediaType.parse("text/plain"), data.func_type));

        object.put("os", RequestBody.create(MediaType.parse("text/plain"), "a"));
        object.put("device_id", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceId(context)));
        object.put("device_model", RequestBody.create(MediaType.parse("text/plain"), InfoOfDeviceUtil.getDeviceModel()));
        object.put("device_push_token", RequestBody.create(MediaType.parse("text/plain"), PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")));
        object.put("device_os_version", RequestBody.create(MediaType.parse("text/plain"), "" + Build.VERSION.SDK_INT));
        object.put("user_current_app_version", RequestBody.create(MediaType.parse("text/plain"), InfoOfAppUtil.getVersionName(context)));
        object.put("service_type", RequestBody.create(MediaType.parse("text/plain"), "SHIP"));
        object.put("client_type", RequestBody.create(MediaType.parse("text/plain"), "ANDROID"));
        if (FishingManager.isLogin()) {
            object.put("token", RequestBody.create(MediaType.parse("text/plain"), FishingManager.getAccessToken()));
        }

        // The two auth settings are added after the shared fields; order in the map does not
        // matter to the request.
        if (data != null && !TextUtil.isNull(data.boarding_mobile_auth_yn))
            object.put("boarding_mobile_auth_yn", RequestBody.create(MediaType.parse("text/plain"), data.boarding_mobile_auth_yn));

        if (data != null && !TextUtil.isNull(data.boarding_identification_auth_yn))
            object.put("boarding_identification_auth_yn", RequestBody.create(MediaType.parse("text/plain"), data.boarding_identification_auth_yn));

        MultipartBody.Part body1 = null;

        if (photo != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/png"), photo);
            body1 = MultipartBody.Part.createFormData("company_main_image", photo.getName(), photoBody);
        }

        // Code 77 is the default. With non-null data, "make_deep_link" switches it to 78 and
        // "company_master_boarding_write_update" to 79; data.func_type must then be non-null. With
        // null data the code stays 77.
        int code = 77;

        if (data != null && data.func_type.equals("make_deep_link"))
            code = 78;

        if (data != null && data.func_type.equals("company_master_boarding_write_update"))
            code = 79;

        api(code, RetrofitClient.getApiService().company_master(object, body1));
    }

    /**
     * Builds a new map on every call, so device, push token and login state are read fresh for
     * each request and callers may add fields freely.
     */
    public HashMap<String, String> getCommonForm() {
        HashMap<String, String> object = new HashMap<>();
        object.put("os", "a");
        object.put("device_id", InfoOfDeviceUtil.getDeviceId(context));
        object.put("device_model", InfoOfDeviceUtil.getDeviceModel());
        // The push token is added only when it has a value, so a device without one sends no
        // device_push_token field at all.
        if (!TextUtil.isNull(PrefUtil.getInstance().getStringPreference("PUSH_TOKEN")))
            object.put("device_push_token", PrefUtil.getInstance().getStringPreference("PUSH_TOKEN"));
        object.put("device_os_version", "" + Build.VERSION.SDK_INT);
        object.put("user_current_app_version", InfoOfAppUtil.getVersionName(context));
        // Only this form-encoded path sends imei; the multipart builders do not.
        object.put("imei", InfoOfDeviceUtil.getDeivceIMEI(context));

        object.put("service_type", "SHIP");
        object.put("client_type", "ANDROID");
        // The token follows the login state at the moment the request is built, not when it is
        // sent.
        if (FishingManager.isLogin()) {
            object.put("token", FishingManager.getAccessToken());
        }
        return object;
    }

    public void api(int code, Call<NetworkJson> call) {
        // onNetworkStart runs on the calling thread before the request is queued, so a loading
        // indicator is up before any reply can arrive.
        if (callback != null) {
            callback.onNetworkStart(code);
        }

        // enqueue sends the request asynchronously; the code captured here is the one reported
        // back whichever branch runs.
        call.enqueue(new Callback<NetworkJson>() {
            @Override
            public void onResponse(Call<NetworkJson> call, Response<NetworkJson> response) {
                // A response with a parsed body goes by its result flag: true goes to
                // onNetworkEnd and false goes to onNetworkFail, both with the same code that was
                // passed to onNetworkStart. If body() is null, it fails as onFailure does.
                if (callback != null && response.body() != null) {
                    // result is the server's own success flag in the body, separate from the HTTP
                    // status; a true flag is needed for onNetworkEnd.
                    if (response.body().result) {
                        callback.onNetworkEnd(code, response.body());
                    } else {
                        callback.onNetworkFail(code, response.body());
                    }
                } else {
                    // Reused for an HTTP error status too, because Retrofit leaves body() null for
                    // an unsuccessful response. With a null callback, onFailure does nothing
                    // either.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<NetworkJson> call, Throwable t) {
                // No reply to read: onNetworkFail with the app's server-unreachable message, so
                // the caller's loading ends.
                if (callback != null) {
                    // A fresh NetworkJson holding only the error message, so the caller can show
                    // error_message the same way it shows a server-sent failure.
                    NetworkJson failed = new NetworkJson();
                    failed.error_message = "서버에 연결할 수 없습니다.\n잠시 후 다시 시도해주세요.";
                    callback.onNetworkFail(code, failed);
                }
            }
        });
    }

    public void downloadFileWithDynamicUrlSync(final String fileUrl, final NetworkDownloadCallback callback) {
        // fileUrl is handed to the service as a dynamic URL rather than a path under the base URL.
        Call<ResponseBody> call = RetrofitClient.getApiService().downloadFileWithDynamicUrlSync(fileUrl);

        // callback must not be null here, since it is used without a check; onDownloadStart runs
        // before the request is queued.
        callback.onDownloadStart();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Only a successful HTTP status leads to writing the body; any other status goes
                // straight to onDownloadFail.
                if (response.isSuccessful()) {
                    Debug.showDebug("server contacted and has file");

                    // 파일 저장은 io 스레드에서 처리하고 결과 콜백도 그곳에서 호출
                    final Disposable[] ownTask = new Disposable[1];
                    // The one-slot array lets the success handler reach the Disposable, which only
                    // exists once subscribe() has returned.
                    ownTask[0] = Observable.fromCallable(() -> {
                        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
                        String result = writeResponseBodyToDisk(response.body(), callback, fileName);
                        // Exactly one of onDownloadEnd or onDownloadFail is called here, on the io
                        // thread, so a callback that touches views must switch threads itself.
                        if (!TextUtil.isNull(result)) {
                            callback.onDownloadEnd(result);
                        } else {
                            callback.onDownloadFail();
                        }

                        // A null result is not allowed to pass through RxJava 3, so a failed write
                        // ends in the error handler below rather than the success handler, after
                        // onDownloadFail has already run.
                        return result;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Runs on the main thread once the write has finished. It releases
                                // this download's own subscription, so downloads started close
                                // together do not release each other's.
                                ownTask[0].dispose();
                                Debug.showDebug(">>>>>>>>>>>>>>> result >>>>>>>>>>>>>" + result);
                            }, e -> Debug.showDebug("error >> " + e.toString()));
                } else {

                    // An unsuccessful status, such as a missing file, ends here without reading
                    // the body.
                    Debug.showDebug("server contact failed");
                    callback.onDownloadFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> responseBodyCall, Throwable t) {
                Debug.showDebug("error >> " + t.toString());
                // A network failure reports through onDownloadFail the same way as an unsuccessful
                // status.
                callback.onDownloadFail();
            }
        });
    }

    /**
     * Copies the body to disk and returns the absolute path, or null on any I/O failure; the
     * caller uses null to choose onDownloadFail.
     */
    private String writeResponseBodyToDisk(ResponseBody body, NetworkDownloadCallback callback, String fileName) {
        String result = null;

        try {
            // The file goes into the app's private files directory; a file already there under the
            // same name is replaced, because FileOutputStream truncates it.
            File pdfFile = new File(context.getFilesDir() + File.separator + fileName);
            Debug.showDebug(">>>" + pdfFile);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in chunks of up to 4096 bytes, so the whole body is never held in memory
                // at once.
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the length is not known, and that -1 is what the progress
                // calls receive as the total.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                // Reports zero progress before the first read, so a progress bar can start at its
                // total before any bytes arrive.
                callback.onDownloadProgress(fileSize, 0);

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                while (true) {
                    // read fills up to 4096 bytes and returns how many it read, or -1 once the
                    // body is used up.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than the buffer.
                    outputStream.write(fileReader, 0, read);

                    // Example with full reads of a 10000-byte body: progress is reported at 4096,
                    // then 8192, then 10000.
                    fileSizeDownloaded += read;

                    callback.onDownloadProgress(fileSize, fileSizeDownloaded);

                    Debug.showDebug("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // The path is set only after the copy and flush complete, so a partial file never
                // produces a non-null result.
                result = pdfFile.getAbsolutePath();
            } catch (IOException e) {

            } finally {
                // Closing both streams releases the connection and the file handle on success and
                // on failure alike.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached when a close() throws; result is cleared, so even a finished copy is then
            // reported as a failure.
            result = null;
        }

        return result;
    }

    /**
     * Receives the code given to api() for each request. Start is always called, and exactly one
     * of End or Fail follows. End means the body's result flag was true, and Fail means it was
     * false or no body came back.
     */
    public interface NetworkCallback {
        void onNetworkStart(int code);

        void onNetworkEnd(int code, NetworkJson networkJson);

        void onNetworkFail(int code, NetworkJson networkJson);
    }

    /**
     * Start is called before the request, progress during the write, and then one of End or Fail;
     * End and Fail run on the io thread or the thread Retrofit delivers on.
     */
    public interface NetworkDownloadCallback {
        void onDownloadStart();

        /**
         * filePath is the absolute path inside the app's files directory where the body was
         * written.
         */
        void onDownloadEnd(String filePath);

        void onDownloadFail();

        /**
         * total is the body's content length, or -1 when the server gave none; recived counts the
         * bytes written so far.
         */
        void onDownloadProgress(long total, long recived);
    }
}
