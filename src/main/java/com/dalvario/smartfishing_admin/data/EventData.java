package com.dalvario.smartfishing_admin.data;

/**
 * Pairs an EVENTBUS_TYPE code with an optional payload; the one-argument constructor leaves data
 * null.
 */
public class EventData {
    private int whatEvent; // 이벤트 종류
    private Object data; // 데이터

    public EventData(int whatEvent) {
        this.whatEvent = whatEvent;
    }

    public EventData(int whatEvent, Object data) {
        this.whatEvent = whatEvent;
        this.data = data;
    }

    public int getEvent() {
        return whatEvent;
    }

    /**
     * Returns the payload as Object; callers cast it to whatever type the sender passed, and get
     * null when none was given.
     */
    public Object getData() {
        return data == null ? null : data;
    }

    /**
     * Codes are listed out of numeric order, so scan the whole list before adding one to avoid
     * reusing a number.
     */
    public interface EVENTBUS_TYPE {
        int EDIT_INPUT_START = 2;         // 에디트 입력 시작
        int EDIT_INPUT_DONE = 3;          // 에디트 입력 완료
        int EDIT_RIGHT_CLICK = 10;        // 에디트 우측 버튼 클릭
        int EDIT_TIMER_STOP = 13;         // 에디트 타이머 종료

        int JOIN_COMPLETE = 7;            // 회원가입 완료
        int MY_WATCH_REG_COMPLETE = 8;    // 내 워치 등록 완료
        int INQUIRY_TO_MENU_DIRECT = 9;   // 메뉴에서 문의하기 바로 클릭

        int REQUEST_COUNSEL_COMPLETE = 11;// 문의하기 등록 완료
        int PASSWORD_SETTING_COMPLETE = 12;// 비밀번호 설정 완료
        int MOBILE_AUTH_COMPLETE = 14;    // 모바일 인증 완료

        int LOGIN_COMPLETE = 6;         //  로그인 완료

        int PRODUCT_REFRESH = 35;       // 상품 상세 화면 새로 고침

        int MAIN_PAGE_MOVE = 27;        // 메인 화면 좌우 스와이프
        int SCROLL_MOVE_BOTTOM =  38;   // 리스트 화면 최하단 스와이프
        int DASHBOARD_REFRESH = 41;     // 대시보드 화면 새로고침

        int BOARDING_REFRESH = 36;      // 승선 정보 새로 고침
        int BOARDING_REFRESH2 = 44;      // 승선 정보 새로 고침


        int BOARD_INSERT_COMPLETE = 26;     // 게시판 등록 완료

        int BOARD_LIKE = 45;      // 게시판 좋아요 등록 완료
        int BOARD_LIKE_CANCEL = 46;      // 게시판 좋아요 삭제 완료

        int SHIP_REFRESH = 34;     // 선박정보 새로 고침


        int PROFILE_REFRESH = 39;     // 프로필 새로고침
        int PAY_CONNECT_RESULT = 40;  // 결제 금액 전달 결과


        int PRODUCT_INSERT_COMPLETE = 33; // 상품 등록 완료


        int SHIP_INSERT_COMPLETE = 32; // 선박 등록 완료

        int ADDRESS_CLICK = 30; // 우편번호 클릭
        int ADDRESS_CLICK2 = 31; // 우편번호 클릭

        int HARBOR_SELECT = 29; // 포구 클릭

        int GPS_CHANGE = 25; // 주소 설정


        int RESERVATION_COMPLETE = 28; // 예약 완료


        int COMPLETE_FINGER = 37;    // 지문등록 완료
        int COMPLETE_FINGER2 = 43;    // 지문등록 완료

        /**
         * 431 lies outside the 2 to 47 range used by the other codes.
         */
        int COMPLETE_FINGER3 = 431;    // 지문등록 완료

        int NOTICE_REFRESH = 42;  // 공지사항 리프레쉬

        int BOARDING_AUTO_REGISTER = 47; // 승선완료 자동 등록
    }
}
