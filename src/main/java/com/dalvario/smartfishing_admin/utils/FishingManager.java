/*
 * Static helpers, most of them storing and reading session data through PrefUtil under
 * DefineUtil.PREFKEY keys. The access token under USER_TOKEN decides login state: saveUserInfo and
 * saveNetworkUserInfo write it, getAccessToken and isLogin read it, and removeUserInfo deletes it
 * along with the user info. Calendar, service and contents data are stored as Gson JSON of a whole
 * NetworkJson and parsed back on each read. The rest are stand-alone helpers for reverse
 * geocoding, YouTube id extraction, array joining, label lookups and a device-model check.
 */
package com.dalvario.smartfishing_admin.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FishingManager {

    /*
     * @description : 엑세스 토큰 조회 (리턴값이 null인 경우 토큰 없음)
     * @method : getAccessToken
     * */
    public static String getAccessToken() {
        // Only a value that passes TextUtil.isNull is returned, and every other case maps to null,
        // so callers need just one null test.
        String accessToken = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.USER_TOKEN);
        if(TextUtil.isNull(accessToken) == false) {
            return accessToken;
        }
        return null;
    }

    /*
     * @description : 로그인 여부 체크
     * @method : isLogin
     * */
    public static boolean isLogin() {
        boolean isChecked = false;
        if(TextUtil.isNull(getAccessToken()) == false) {
            isChecked = true;
        }
        return isChecked;
    }

    /*
     * @description : 로그아웃 시 이력이 남아있으면 안되는 정보들 삭제
     * @method : removeUserInfo
     * */
    public static void removeUserInfo() {
        PrefUtil pref = PrefUtil.getInstance();
        // Only the token and the user profile are removed; calendar, service and contents entries
        // stay stored.
        pref.removePreference(DefineUtil.PREFKEY.USER_TOKEN);
        pref.removePreference(DefineUtil.PREFKEY.USER_INFO);
    }

    /*
     * @description : 네트워크 응답의 사용자 정보와 토큰 저장
     * @method : saveNetworkUserInfo
     * */
    public static void saveNetworkUserInfo(NetworkJson json) {
        if(json.data != null) {

            FishingManager.saveUserInfo(json.data);
            // When the token is non-empty, saveUserInfo has just stored the same one, so after
            // this call USER_TOKEN holds json.data.token. When the new token is empty, the old
            // token stays.
            if(TextUtil.isNull(json.data.token) == false) {
                PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.USER_TOKEN, json.data.token);
            }
        }
    }

    /*
     * @description : public metohd for saving calender data in local storage
     * @method : saveCalendarInfo
     * */
    public static void saveCalendarInfo(NetworkJson json) {
        if(json == null) return;

        Gson gson = new Gson();
        // The whole response is kept, but getCalendarList below returns only its list.
        String calendarInfo = gson.toJson(json);
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.CALENDAR_INFO, calendarInfo);
    }

    /*
     * @description : public metohd for getting calender list from local storage
     * @method : getCalendarList
     * */
    public static ArrayList<NetworkData> getCalendarList() {
        String jsonInfo = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.CALENDAR_INFO);
        NetworkJson networkJson = null;
        if(TextUtil.isNull(jsonInfo) == false) {
            Gson gson = new Gson();
            networkJson = gson.fromJson(jsonInfo, NetworkJson.class);
            return networkJson.list;
        }
        return null;
    }

    /*
     * @description : public metohd for saving service info in local storage
     * @method : saveServiceInfo
     * */
    public static void saveServiceInfo(NetworkJson json) {
        if(json == null) {
            return;
        }
        Gson gson = new Gson();
        String serviceInfo = gson.toJson(json);
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_INFO, serviceInfo);
    }

    /*
     * @description : public metohd for service info from local storage
     * @method : getServiceInfo
     * */
    public static NetworkJson getServiceInfo() {
        String jsonInfo = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.SERVICE_INFO);
        Gson gson = new Gson();
        NetworkJson networkJson = gson.fromJson(jsonInfo, NetworkJson.class);
        return networkJson;
    }

    /*
     * @description : public metohd for saveing conts values
     * @method : setContsValue
     * */
    public static void setContsValue(NetworkJson json) {
        if(json == null) return;

        Gson gson = new Gson();
        String contsJson = gson.toJson(json);
        PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, contsJson);
    }

    /*
     * @description : public metohd for getting ContsValue
     * @method : getContsValue
     * */
    public static NetworkJson getContsValue() {
        String contsJosn = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO);
        Gson gson = new Gson();
        NetworkJson networkJson = gson.fromJson(contsJosn, NetworkJson.class);
        return networkJson;
    }

    /**
     * Scans the stored contents list in order and returns the value of the first entry whose key
     * equals key; no match, or an empty or null list, gives "". For entries a=1 and a=2 in that
     * order, key "a" gives "1".
     */
    public static String getContsValue(String key) {
        NetworkJson Contsjson = FishingManager.getContsValue();
        ArrayList<NetworkData> list = Contsjson.list;
        String Contsdata = "";
        if(list != null && list.size() > 0){
            for(NetworkData r : list){
                if(r.key.equals(key)){
                    Contsdata = r.value;
                    break;
                }
            }
        }
        return Contsdata;

    }

    /*
     * @description : public metohd for saveing userInfo
     * @method : saveUserInfo
     * */
    public static void saveUserInfo(NetworkData userInfo) {
        if(userInfo == null) return;

        Gson gson = new Gson();
        String userInfoJson = gson.toJson(userInfo);

        PrefUtil pref = PrefUtil.getInstance();
        // The token is stored apart from the JSON so getAccessToken can read it without parsing.
        // An empty token leaves the earlier one in place.
        if(TextUtil.isNull(userInfo.token) == false) {
            pref.putPreference(DefineUtil.PREFKEY.USER_TOKEN, userInfo.token);
        }
        pref.putPreference(DefineUtil.PREFKEY.USER_INFO, userInfoJson);
    }

    /*
     * @description : public metohd for getting userInfo
     * @method : getUserInfo
     * */
    public static NetworkData getUserInfo() {
        String json = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.USER_INFO);
        Gson gson = new Gson();
        NetworkData userInfo = gson.fromJson(json, NetworkData.class);
        return userInfo;
    }

    /*
     * @description : 위도,경도를 정보를 이용한 현재 사용자 위치의 사/도/구 정보를 반환한다.
     * @method : getAddress
     * */
    public static NetworkData getAddress(Context context, double display_latitude, double display_longitude) {

        NetworkData info = new NetworkData();
        // Returned as is when no address is found or the lookup throws IOException, with sido and
        // gugun left unset.
        info.address = "현재 위치를 확인 할 수 없습니다.";

        //Geocoder를 사용
        Geocoder geocoder = new Geocoder(context, Locale.KOREA);
        List<Address> address = null;
        try {
            //latitude(위도), longitude(경도), number ('이 위치 주변의 몇 개를 돌려줄 것인지'이다. 1이면 1개 돌려준다.)
            address = geocoder.getFromLocation(display_latitude, display_longitude,  1);

            if (address != null && address.size() > 0) {
                String currentLocation = address.get(0).getAddressLine(0).toString();
                String contry = address.get(0).getCountryName();
                String sido = address.get(0).getAdminArea();
                String gugun = address.get(0).getLocality();
                String dong = address.get(0).getSubLocality();

                if(TextUtil.isNull(dong) == false) {
                    // Joins locality and sub-locality: "A" and "B" give "A B", and with no
                    // locality the result is "B" alone.
                    gugun = gugun == null ? dong : gugun + " " + dong;
                }
                // Removes the country name from the full address line: "Country City Street" with
                // country "Country" becomes "City Street".
                info.address = contry == null ? currentLocation.trim() : currentLocation.replace(contry, "").trim();
                info.sido = sido;
                info.gugun = gugun;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    /*
     * @description : 유투브 URL로 부터 비디오 id 빼오기
     * @method : getYoutubeIDFromURL
     * */
    public static String getYoutubeIDFromURL(String youtubeURL) {
        // Null or empty input gives the literal "error"; a URL with neither "be/" nor "?v=" comes
        // back unchanged.
        if(youtubeURL == null || youtubeURL.equals("") == true) {
            return "error";
        }
        int startID = 0;
        int endID = 12;

        if(youtubeURL.contains("be/") == true) {
            startID = youtubeURL.indexOf("be/");
        }else if(youtubeURL.contains("?v=")  == true) {
            startID = youtubeURL.indexOf("?v=");
        }else{
            return youtubeURL;
        }
        youtubeURL = youtubeURL.substring(startID + 3);
        if(youtubeURL.length() >= endID) {
            youtubeURL = youtubeURL.substring(0, endID).trim();
        }
        return youtubeURL;
    }

    /**
     * Copies a and then b into a new array, so {"x"} and {"y","z"} give {"x","y","z"}. A null
     * argument throws NullPointerException when its length is read.
     */
    public static String[] concat(String[] a, String[] b) {
        final int alen = a.length;
        final int blen = b.length;
        final String[] result = new String[alen + blen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        return result;
    }

    /*
     * @description : 결제타입의 name 을 반환함
     * @method : getPayTypeDesc
     * */
    public static String getPayTypeDesc(String pay_type) {
        String payType = "";
        // Codes "1" to "4" map to fixed payment labels. The codes are exclusive, so at most one
        // line matches, and any other code gives "".
        payType = pay_type.equals("1") == true ? "신용/체크 카드" : payType;
        payType = pay_type.equals("2") == true ? "네이버페이" : payType;
        payType = pay_type.equals("3") == true ? "카카오페이" : payType;
        payType = pay_type.equals("4") == true ? "무통장 입금" : payType;
        return payType;
    }

    /**
     * Splits the "|"-separated codes, appends the direct entry last and joins the result with ",".
     * skipDefault caps how many leading entries are kept, counting the direct one: "A|B|C" with
     * "D" and 2 gives "A,B", with -1 gives "A,B,C,D", and with 0 gives "".
     */
    public static String getFishSpecies(String fish_species_codes, String fish_species_code_direct, int skipDefault) {
        ArrayList<String> splitCodes = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();

        if(!TextUtil.isNull(fish_species_codes)) {
            Collections.addAll(splitCodes, fish_species_codes.split("\\|"));
        }

        if(!TextUtil.isNull(fish_species_code_direct)) { splitCodes.add(fish_species_code_direct); }

        // skipDefault 가 -1 이면 전체, 아니면 앞에서부터 skipDefault 개만 사용
        for(int i=0;i<splitCodes.size();i++) {
            if(skipDefault != -1 && i >= skipDefault) { continue; }
            codes.add(splitCodes.get(i));
        }

        return TextUtils.join(",", codes);
    }

    /*
     * @description : 디바이스 vistator 체크
     * @method : isVisitationCheck
     * */
    public static boolean isVisitationCheck() {
        String deviceModel = InfoOfDeviceUtil.getDeviceModel();
        boolean check = false;

        //XPDA-A
        if(deviceModel.equals("XPDA-A")) {
            check = true;
        }

        return check;
    }

}
