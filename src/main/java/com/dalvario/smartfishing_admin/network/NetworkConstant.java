/*
 * Declares integer codes for app and server operations, grouped under comment headings, with no
 * behaviour of its own. As interface fields they are implicitly public, static and final
 * compile-time constants, so javac copies each value into every class that reads it, and a changed
 * value reaches those classes only when they are recompiled. Values are neither unique nor in
 * declaration order: five pairs share a number (5, 8, 50, 52 and 53), so a number cannot always be
 * mapped back to a single name.
 */
package com.dalvario.smartfishing_admin.network;

/**
 * A class may implement this interface to use the codes unqualified; otherwise read them as
 * NetworkConstant.NAME. A switch over these codes cannot list two names with the same value as
 * case labels, because that is a duplicate case label compile error.
 */
public interface NetworkConstant {
    //COMMON
    public static final int VERSION                             = 1;
    public static final int BOARD                               = 2;
    public static final int LOGIN                               = 3;
    public static final int BOARD_REVIEW_UPDATE                 = 32;
    public static final int BOARD_UPDATE                        = 33;
    public static final int HABOR                               = 34;
    public static final int RESERVATION_MANAGE                  = 35;
    public static final int ACCOUNT                             = 36;
    public static final int BOARDING_SELECT                     = 37;
    public static final int BOARDING_RESERVATION_DATE_LIST      = 38;
    public static final int BOARDING_DETAIL                     = 39;
    public static final int BOARDING_USER_LIST                  = 40;
    public static final int BOARDING_ADD                        = 41;
    public static final int BOARDING_DELETE                     = 42;
    public static final int BOARDING_FINGERPRINT_CHECK          = 43;
    public static final int BOARDING_FINGERPRINT_ADD            = 44;
    public static final int BOARDING_HARBOR_UPDATE              = 45;
    public static final int BOARDING_FINGERPRINT_SEARCH         = 46;
    public static final int BOARDING_SEND_REPORT                = 47;
    public static final int BOARDING_UPDATE_REPORT              = 48;
    public static final int BOARDING_CONTACT_SEARCH             = 49;
    public static final int ACCOUNT_MAIN                        = 50;
    /**
     * Shares 50 with ACCOUNT_MAIN, so a handler that receives 50 cannot tell from the number alone
     * which of the two was meant.
     */
    public static final int BOARDING_ALL_LIST                   = 50;
    public static final int ACCOUNT_CANCEL                      = 51;
    public static final int CAMERA                              = 52;
    public static final int SHIP_DETAIL_BOARD                   = 53;
    public static final int SHIP_DETAIL_CONNECT_SHIP            = 54;
    /**
     * Shares 52 with CAMERA; 55 is not assigned to any name in this interface.
     */
    public static final int BOARDING_FINGERPRINT_ONE_ADD        = 52;
    public static final int SHIP_DETAIL_MONTH_LIST              = 56;
    public static final int SHIP_DETAIL_PRODUCT                 = 57;
    public static final int CALENDAR                            = 58;
    /**
     * Its digits are RESERVATION_MANAGE (35) followed by a 1, the same pattern as PROFILE (4)
     * leading to 401-403 and SHIP (27) leading to 271-277.
     */
    public static final int RESERVATION_MANAGE_ALL_CANCEL       = 351;

    /**
     * ALARM is 5, the same value as PROFILE_UPDATE under the PROFILE heading.
     */
    public static final int ALARM                               = 5;
    public static final int MAIN                                = 6;
    public static final int COUNSEL                             = 7;
    /**
     * COUNSEL_REG is 15 although it sits between 7 and 8, so a code cannot be inferred from its
     * position in this list.
     */
    public static final int COUNSEL_REG                         = 15;
    public static final int COUNSEL_CANCEL                      = 8;
    /**
     * WITHDRAWAL shares 8 with COUNSEL_CANCEL on the line above.
     */
    public static final int WITHDRAWAL                          = 8;
    public static final int INQUIRY                             = 9;
    public static final int MOBILE_REQ                          = 10;
    public static final int MOBILE_CHECK                        = 11;
    public static final int JOIN                                = 12;
    public static final int FIND                                = 13;
    public static final int PRODUCT                             = 14;
    public static final int SNS_CHECK                           = 16;
    public static final int SNS_JOIN                            = 17;
    public static final int DUPLICATE_EMAIL                     = 18;
    public static final int DUPLICATE_NICKNAME                  = 19;
    public static final int TOKEN                               = 20;
    public static final int FILTER                              = 21;
    public static final int REPLY                               = 22;
    public static final int REPLY_WRITE                         = 23;
    public static final int NOTICE                              = 24;
    public static final int EVENT                               = 25;
    public static final int REPORT                              = 26;
    public static final int SHIP                        = 27;
    public static final int ACT                         = 28;
    public static final int COUPON                              = 29;
    public static final int COUPON_SELECT                              = 30;
    public static final int RESERVATION                              = 31;
    /**
     * At 9161 this is the largest code, so an array indexed directly by code would need 9162
     * slots.
     */
    public static final int BOARDING_SEND_CONFIRM                = 9161;
    public static final int BOARDING_CHECK_COMPELTE                = 67;
    //NON-BOARDING
    public static final int BOARDING_TIME_UPDATE         = 74;

    //PROFILE
    public static final int PROFILE                             = 4;
    public static final int PROFILE_UPDATE                      = 5;
    public static final int PROFILE_WITHDRAWAL                  = 401;
    public static final int PROFILE_WITHDRAWAL_CHECK            = 402;
    public static final int PROFILE_LOGOUT                      = 403;

    //SHIP
    public static final int SHIP_DELETE                         = 271;
    public static final int SHIP_DETAIL                         = 272;
    public static final int SHIP_UPDATE                         = 273;
    public static final int SHIP_SAILOR_LIST                    = 274;
    public static final int SHIP_SAILOR_DETAIL                  = 275;
    public static final int SHIP_SAILOR_UPDATE                  = 276;
    public static final int SHIP_CARMERA_LIST                   = 277;
    /**
     * SHIP_CAPTAIN_LIST extends SHIP_SAILOR_LIST (274) with one more digit, giving 2741.
     */
    public static final int SHIP_CAPTAIN_LIST                   = 2741;

    //SHIP_CAMERA
    public static final int SHIP_CARMERA_ON_OFF         = 228;

    //BOARDING
    public static final int BOARDING_FISHING_PLACE_UPDATE       = 451;
    public static final int BOARDING_POLICE_MOBIE_UPDATE        = 452;
    /**
     * BOARDING_PAY_RESULT is 53, the same value as SHIP_DETAIL_BOARD in the first block.
     */
    public static final int BOARDING_PAY_RESULT                 = 53;

    //PRODUCT
    public static final int PRODUCT_DELETE                      = 141;
    public static final int PRODUCT_DETAIL                      = 142;
    public static final int PRODUCT_UPDATE                      = 143;

    //BOARD
    public static final int BOARD_DELETE                        = 211;
    public static final int BOARD_DELETE_REQUEST                = 212;

    //BOARDING
    public static final int BOARDING_BIRTH_SEARCH               = 60;
    /**
     * Codes from 60 to 83 are spread over headings throughout this interface. Within that range
     * each value is used once, so a new code here must be checked against all of them.
     */
    public static final int BOARDING_DASHBOARD                  = 62;
    public static final int BOARDING_DASHBOARD_STAT             = 63;
    public static final int BOARDING_OPERATION_DELETE           = 64;
    public static final int BOARDING_MOBILE_SEARCH              = 65;
    public static final int BOARDING_MOBILE_SEARCH_BOARDING     = 66;
    public static final int BOARDING_SNED_PAY_LINK              = 80;
    public static final int BOARDING_CANCEL_PAY                 = 81;

    //PRODUCT_MASTER
    public static final int PRODUCT_MASTER_OPERATION_DATE_LIST   = 72; //운영일정
    public static final int OPERATION_MASTER_OPERATION_DELETE    =73;

    //PRODUCT_MASTER
    public static final int PRODUCT_MASTER_SHIP_OPERATION_LIST   = 75;

    //COMPANY_MASTER
    public static final int OPERATION_MASTER_UPDATE_EXPOSURE     = 76;
    public static final int COMPANY_MASTER                       = 77;
    public static final int COMPANY_MASTER_DEEP_LINK             = 78;

    public static final int COMPANY_MASTER_BOARDING_WRITE_UPDATE          = 79;

    //MOBILE_AUTHENTICATION
    public static final int MOBILE_AUTH_REQUEST                         = 70;
    public static final int MOBILE_AUTH_CHECK                         = 71;

    //DIRECT_PRODUCT
    public static final int PRODUCT_DIRECT_PRODUCT_ADD          = 61;

    public static final int DEVICE_ERROR_LOG                    = 82;

    /**
     * This is the highest value in the 60-83 run; 84 is not yet assigned.
     */
    public static final int BOARDING_POLICE_SEND_SMS                              = 83;
}
