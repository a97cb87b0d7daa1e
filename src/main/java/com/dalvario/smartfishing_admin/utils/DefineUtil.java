/*
 * Holds app-wide values shared through static members: mutable fields for device and state flags,
 * label arrays for choice menus, and nested interfaces. The interface constants serve as
 * screen-type codes, intent extra keys, preference keys, broadcast actions and notification ids.
 * They are compile-time values, so code compares against them by value, while the arrays and the
 * other fields are plain public statics that any class can reassign or change.
 */
package com.dalvario.smartfishing_admin.utils;

public class DefineUtil {

    /**
     * Defaults to 0 until some other code assigns it.
     */
    public static float DESTINY;
    public static boolean IS_VISITATION;

    /**
     * PHONE_W and PHONE_H stay 0 until assigned elsewhere, so reading them before that gives zero
     * sizes.
     */
    public static int PHONE_W;
    public static int PHONE_H;

    public static boolean IS_FIRST_SHIP_SAVE;

    /**
     * Menu labels are in display order, with cancel as the last entry. A menu that reacts by index
     * depends on this order, so inserting an entry shifts the meaning of every later index.
     */
    public static String[] MENU_BOARD_ARR = {"수정하기", "삭제하기", "취소"};
    public static String[] MENU_REPORT_ARR = {"신고하기", "취소"};
    public static String[] MENU_PICTURE_ARR = {"사진 앨범에서 선택", "기본 이미지로 변경", "취소"};
    public static String[] MENU_PICTURE_ARR2 = {"사진 앨범에서 선택", "카메라 촬영하기", "동영상 선택", "취소"};
    public static String[] MENU_PICTURE_ARR3 = {"사진 앨범에서 선택", "카메라 촬영하기", "취소"};

    public static String[] MENU_RESERVATION_STATE_ARR = {"전체보기", "예약확정", "예약취소",  "예약일괄취소"};

    public static String[] MENU_OPERATION_DELETE_ARR = {"일괄삭제", "해당일 삭제", "취소"};
    public static String[] MENU_OPERATION_EXPOSURE_ARR = {"일괄 상품 숨기기", "해당일 상품 숨기기", "취소"};

    /**
     * Ten finger names: the right hand from thumb to little finger at indexes 0 to 4, and the left
     * hand in the same order at 5 to 9.
     */
    public static String[] FINGER_ARR = {"오른손 엄지", "오른손 검지", "오른손 중지", "오른손 약지", "오른손 새끼", "왼손 엄지", "왼손 검지", "왼손 중지", "왼손 약지", "왼손 새끼"};

    /**
     * Several constants share a value: JOIN_START and JOIN_SELECT are 2, FIND_RESULT_NO and
     * WELCOME are 6, and PW_SETTING and FIND_ID_PW are 7. Code that receives only the int cannot
     * tell these apart.
     */
    public interface LOGIN_TYPE {
        //기본로그인
        int LOGIN = 1;
        int PROFILE_UPDATE = 11;
        int JOIN_START = 2;
        //회원가입 단계 데이터
        int JOIN_SELECT = 2;
        int MOBILE_AUTH = 3;
        int JOIN = 4;
        int FIND_RESULT = 5;
        int FIND_RESULT_NO = 6;
        int WELCOME = 6;
        int PW_SETTING = 7;
        int FIND_ID_PW = 7;
        int INQUIRY = 8;

        //비밀번호변경전 본인인증
        int MOBILE_AUTH_FIND_ID_OR_PW = 32;

        //내프로필 인증
        int MOBILE_AUTH_BY_PROFILE_UPDATE = 33;

        //회원가입 manage company
        int JOIN_COMPANY_FILE = 34;
        int JOIN_COMPLETE = 35;

    }

    /**
     * Names do not follow values: MAIN1 is 11 while MAIN is 1, so compare by constant, not by the
     * digit in the name.
     */
    public interface MAIN_TYPE {
        //메인
        int MAIN = 1;
        int MAIN0 = 0;
        int MAIN12 = 12;
        int MAIN1 = 11;
        int MAIN21 = 21;

        int MAIN3 = 3;
        int MAIN4 = 4;
        int MAIN5 = 5;
        //지도검색
        int MAIN2 = 2;

    }

    public interface RULE_TYPE {

        //약관 구분
        int USE_TERM = 1;
        int PRIVACY = 2;
        int LOCATION_TERM = 3;
        int MARKETING_AGREE = 4;
        int KGPAY = 5;
        int SERVICE_REQUEST = 6;
        int PRIVACY_AGREE = 7;

    }

    /**
     * Every value here is distinct. The three-digit ones, such as 431, 432, 351 to 353 and 131 and
     * 132, sit apart from the 1 to 49 range, so a new code must not reuse any of them.
     */
    public interface SUB_TYPE {
        //설정페이지 1
        int TUTORIAL = 1;
        int FISHING_LIFE_DETAIL = 2;
        int REPORT = 3;
        int FISHING_TALK_DETAIL = 4;
        int SETTING = 5;
        int ALARM = 6;
        int PROFILE_EDIT = 7;
        //예약내역
        int MY_RESERVATION = 8;
        int RESERVATION_DETAIL = 9;

        //선장페이지
        int MY_FAVORITE_SHIP = 10;
        int MY_ACT_BREAKDOWN = 11;
        int STUDY = 12;
        //공지, 이벤트 서브
        int NOTICE_OR_EVENT = 13;
        int NOTICE_OR_EVENT_DETAIL = 14;
        int TALK_WRITE = 15;
        int LIFE_WRITE = 16;
        int LIFE_DETAIL_WRITE = 17;
        //추천해양장소
        int TOP_RECOMMAND_PLACE = 18;
        //조황랭킹
        int RANKING_DETAIL = 19;
        int RANKING_INFORMATION = 20;
        //지도검색 상세
        int MAP_DETAIL = 21;
        //등록 및 생성의 값
        int BOARD_REPLY_DETAIL = 22;
        //쿠폰 및 선박
        int SHIP_DETAIL = 23;
        int RESERVATION = 24;
        int COUPON = 25;
        //review
        int REVIEW_WRITE = 26;
        int REVIEW_DETAIL = 27;
        int COUPON_INSERT = 28;
        int RESERVATION_COMPLETE = 29;
        //선장, 상품, 운영(어표, 예약, 상품), 배승선 어표관리
        int SHIP_MANAGE = 30;
        //webview
        int COMMON_WEBVIEW = 31;
        int COMMON_WEBVIEW2 = 33;
        //배승선 어표관리
        int SAILOR_MANAGE = 32;
        int PRODUCT_MANAGE = 34;
        int SHIP_AND_PRODUCT = 35;
        //계정관리
        int ACCOUNT_MANAGE = 36;
        int RESERVATION_SAILING_DETAIL = 37;

        //배승선 어표관리
        int ACCOUNT_DAY_DETAIL = 38;
        int EMBARKATION_DETAIL = 39;
        int EMBARKATION_PASSENGER_ADD = 40;
        int EMBARKATION_REPORT = 41;

        //지문 등록
        int REPORT_FINGERPRINT = 42;
        int FINGER_ADD = 43;
        int FINGER_ADD2 = 431;
        int FINGER_ADD3 = 432;
        //시스템비밀번호 변경
        int SYSTEM_PASSWORD_SETTING = 44;
        int NOTICE_WRITE = 45;
        //공지사항,
        int FISHING_NOTICE_DETAIL = 46;
        int DATE_PRODUCT_LIST = 47;

        int FINGER_ADD_TEMP = 48;

        int EMBARKATION_INFO = 49;
        int EMBARKATION_CAPTAIN_ADD = 402;
        int EMBARKATION_SAILOR_ADD = 401;
        int SHIP_LIST = 351;
        int PRODUCT_LIST = 352;
        int SHIP_PRODUCT_LIST = 353;
        int NOTICE = 131;
        int EVENT = 132;

    }

    public interface SEND_POINT_TYPE {
        int ADMIN_TO_USER = 1;
        int USER_TO_FRIEND = 2;
        int USER_TO_ADMIN = 3;
    }

    /**
     * Each key's text equals its name, and sender and receiver must use the same constant for an
     * extra to be found.
     */
    public interface INTENT_KEY {
        String SUB_TYPE = "SUB_TYPE";
        String DATA = "DATA";
        String IS_TUTORIAL = "IS_TUTORIAL";
        String IS_ALL_DISPLAY = "IS_ALL_DISPLAY";
        String LOGIN_TYPE = "LOGIN_TYPE";
        String BOARD_DATA = "BOARD_DATA";
        String TTS_MESSAGE = "TTS_MESSAGE";
    }

    /**
     * Keys into stored preferences; FishingManager reads and writes USER_TOKEN, USER_INFO,
     * CALENDAR_INFO, SERVICE_INFO and SERVICE_CONTS_INFO through them. Changing a key's text
     * leaves data stored under the old text unreachable.
     */
    public interface PREFKEY {
        String SAVED_ID = "SAVED_ID";
        String SAVED_PW = "SAVED_PW";
        String CALENDAR_INFO = "CALENDAR_INFO";
        String USER_INFO = "USER_INFO";
        String TUTORIAL_IS_SHOW = "TUTORIAL_IS_SHOW";
        String DEV_MODE = "DEV_MODE";
        String ERROR_LOG = "ERROR_LOG";
        String PUSH_TOKEN = "PUSH_TOKEN";
        String USER_TOKEN = "USER_TOKEN";
        String PERMISSION = "PERMISSION";
        String SERVICE_INFO = "SERVICE_INFO";
        String SERVICE_CONTS_INFO = "SERVICE_CONTS_INFO";
        String SYSTEM_PW = "SYSTEM_PW";
        String CAPTAIN_IS_WARNING_SHOW = "CAPTAIN_IS_WARNING_SHOW";
    }

    /**
     * Action strings must match exactly between the broadcast sender and its receiver's filter.
     */
    public interface INTENT_ACTION {

        //네트워크상태
        String NETWORK_CONNECTED = "kr.luxi.network_connected";
        String NETWORK_NOT_CONNECTED = "kr.luxi.network_not_connected";

        // GPS
        String GPS_ON = "com.airfactory.gps.on";
        String GPS_OFF = "com.airfactory.gps.off";
        String GPS_CHANGE = "com.airfactory.gps.change";
    }

    public interface NOTIFICATION_ID {
        int ABOUT_LUXIPOOL = 500;
        int ABOUT_CARPOOL = 600;
        int GPS_ON = 101;
    }

    public interface DEV_MODE_TYPE {
        String DEV = "dev";
        String ENV = "env";
    }

    /**
     * These codes are strings, so compare them with equals against these texts, not as numbers.
     */
    public interface BELONG_TYPE {
        // 회원 소속 타입
        String BELONG_TYPE_SKMA = "100";
        String BELONG_TYPE_OTHER_COMPANY = "200";	//타 계열사 또는 그 외 업체 200
    }

    public interface RESULT_CODE {
        //결제 결과 코드
        int CARD_APPROVAL = 1000001;    // 등록
        int CARD_REVOKE = 1000002;      // 해지
    }
}
