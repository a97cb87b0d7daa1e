/*
 * Defines one mutable, Serializable record type made only of public fields, with no constructor,
 * methods or initializers, so every instance starts with null references, 0 ints and false
 * booleans and is filled in field by field by its users. Most fields are Strings, so even fields
 * named as counts, prices or dates stay text and any arithmetic or comparison needs a parse first.
 * Other fields hold NetworkData or ArrayList<NetworkData>, so the one type nests into trees of
 * itself. NetworkJson in this document carries instances in its list, data and ADDRESS_DATA
 * fields.
 */
package com.dalvario.smartfishing_admin.data;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives the stream id from the class shape; adding,
 * removing or retyping any field changes that id, and bytes serialized before such a change then
 * fail to read back with InvalidClassException.
 */
public  class NetworkData implements Serializable {
    public String error_data;
    public String code;
    public String video_url;
    /**
     * Held as a String like the other count fields, so Integer.parseInt is needed for arithmetic;
     * "12" parses to 12, while null or "12a" throws NumberFormatException.
     */
    public String total_count;
    /**
     * First of many self-typed lists; it stays null until assigned, so looping over it without a
     * null check throws NullPointerException.
     */
    public ArrayList<NetworkData> recommand_list;
    public ArrayList<NetworkData> banner_list;
    public String user_id;
    public String profile_delete_yn;
    public String profile_image_path;
    public String ship_name;
    public String ship_number;
    public String ship_id;
    public String sailing_start_time;
    public String sailing_end_time;
    public String sailing_end_date;
    public String sailing_start_time2;
    public String sailing_end_time2;
    public String thum_image_url;
    public String image_url;
    public String image_urls;
    public String ship_image_url;
    /**
     * Coordinates are Strings too; Double.parseDouble turns "35.1" into 35.1 and throws
     * NullPointerException on null.
     */
    public String latitude;
    public String longitude;
    public String date;
    public String ship_count;
    public String company_id;
    public String exposure_yn;
    public String departure_harbor_id;
    public String departure_harbor_name;
    public String visit_count;
    public String enter_harbor_name;
    public ArrayList<NetworkData> ship_list;
    public String avg_review_score;
    public String device_ship_id;
    public String target;
    public String url;


    public String all_info_yn;
    public String email;
    public String phone_number;
    public String residence_addr;

    public String sailor_address;
    public String ship_officer_number;
    public String resident_registration_number;
    public String address;

    public String postcode;
    public String address_detail;
    public String password;
    public String admin_yn;
    public String state;
    public String min_version;
    public String current_version;
    public String issue_date;
    public String reservation_count;
    public String name;
    public String auth_number;
    public String client_id;
    public String type;
    public String upt_date;
    public String reference_id;
    public String title;
    public String sailor_name;
    public String product_count;
    public String price;
    public String start_date;
    public String end_date;
    public String product_id;
    public String score;
    public String product_operation_count;
    public String content;
    public String sido;
    public String gender;
    public String account_id;
    public String last_reply_info;
    public String pay_approval_date;
    public String pay_approval_no;
    public String refer_id;
    public String boarding_id;
    public String reply_id;
    public ArrayList<NetworkData> ship_board_list;
    public String board_id;
    public String sailor_id;
    public String person_count;
    public String event_id;
    public String reservation_d_day;
    public String discount_value;
    public String reservation_yn;
    /**
     * start_day, end_day, discount_percent, all_able_day and no_day are boxed Integer fields, so
     * they can be null, and assigning an unset one to an int auto-unboxes and throws
     * NullPointerException.
     */
    public Integer start_day;
    public Integer end_day;
    public String time_type;
    public String value;
    public String reservation_id;
    public String board_type;
    public String mobile;
    public String date_week;
    public String date_mmdd;
    public String date_yyyymmdd;
    public String phone_company;
    public String nickname;
    public String on_off_yn;
    public String conts_id;
    public String jibunAddress;
    public String dev_yn;

    public String reservation_ids;
    public String total_price;
    public String pay_amount;
    public String remain_amount;
    public String company_name;
    public String enter_harbor_id;
    public String cancel_yn;

    public String emergency_mobile;
    public String reservation_date;
    public String hidden_yn;
    public String company_main_image;
    public String status;
    public String check_date;
    public String check_yn;
    public String boarding_type;
    public String harbor_id;
    public String harbor_name;
    public String ship_total_score;
    /**
     * Primitive int, so an unset value reads 0 and cannot be told apart from a real zero.
     */
    public int ontherOperationCount;
    public String exist_yn;
    public String re_use_yn;
    public String re_use_value;
    public String fishing_date;
    public String supply_service;
    public String cancel_resaon;
    public String pay_result;
    public String cancel_date;
    public String cancel_date_hhii;
    public String status_comment;
    public String answer_id;
    public String reason;
    public String attach_file_id;
    public String toast_cam_on_off_yn;
    public String cancel_price;
    public String emergency_phone;
    public String serial;
    public String user_coupon_id;
    public String coupon_id;
    public String coupon_use_date;
    public String coupon_use_yn;
    public String write_date;
    public String reply_count;

    /**
     * With ontherOperationCount these are the only primitive int fields; both read 0 until set.
     */
    public int subType;
    public int periodOption;

    public String notice_id;
    public String marketing_info_agree_yn;
    public String service_use_yn;
    public String another_service_use_yn;
    public String request_key;
    public String finger_print;
    public String finger_type;
    public String finger_number;

    /**
     * Nested single record; because the type refers to itself, a graph of these can even contain
     * cycles, and default serialization writes a repeated instance once and restores it as one
     * shared object.
     */
    public NetworkData fingerInfo;
    /**
     * android.graphics.Bitmap implements Parcelable, not Serializable, so Java serialization of
     * the enclosing object throws NotSerializableException while this field or bitmap is non-null.
     */
    public Bitmap fingerBm;
    /**
     * LUN_DASH_DATE, SOL_DASH_DATE and SOL_STR_DATE are plain String fields like the rest, with no
     * parsing or formatting attached.
     */
    public String LUN_DASH_DATE;
    public String SOL_DASH_DATE;
    public String harbor_type;
    public String check_comment;
    public String business_license;
    public String ci;
    public String fish_species;
    public String tide;
    public String bait;
    public String fish_species_direct;
    public String fishing_plcae;

    public String etc_memo;
    public String operation_exposure_yn;
    public String operation_date;
    public String attach_file_ids;
    public String fishing_id;
    public String boarding_date;
    public String account_owner;
    public String account_bank;
    public String mobile_auth_id;
    /**
     * postCode and roadAddress are distinct from postcode, POST_CODE and address; Java names are
     * case-sensitive and nothing here copies values among them, so writing one leaves the others
     * unchanged.
     */
    public String postCode;
    public String roadAddress;
    public String boarding_total_count;
    public String boarding_complete_count;
    public String boarding_wait_count;
    public String select_ship_id;

    public String refund_info;
    public String account_file;

    public String cancel_count;
    public String expect_account_date;
    /**
     * Two separate nested records rather than a list, so either can be null on its own.
     */
    public NetworkData refund_part_info1;
    public NetworkData refund_part_info2;
    public String pay_cancel_result_comment;
    public String toast_cam_serial;
    public String refund_memo;
    public String sailor_ship_officer_number;
    public String boarding_number;
    public String month_str;
    public String current_month;
    public String current_year;
    public String boarding_count;
    public String day;
    public String pay_type;
    public Integer discount_percent;
    public String like_count;
    public String condition_price;
    public String account_number;
    public String account_price;

    public String approval_date;
    public String sailor_type;
    public ArrayList<NetworkData> account_product_list;
    public NetworkData ship_info;
    public ArrayList<NetworkData> life_list;

    public ArrayList<NetworkData> product_list;
    public String SOL_STR_DATE;
    public String approval_state;

    public String boarding_sailor_count;
    public String boarding_captain_count;
    public String fishing_technique;
    /**
     * isReservation and isSelect are the only boolean fields and read false until set, unlike the
     * String _yn fields, which stay null.
     */
    public boolean isReservation;
    public String coupon_price;
    public String last_operation_date;
    public String boarding_mobile_auth_yn;
    public String boarding_identification_auth_yn;
    public String sailor_mobile;
    public String sailor_emergency_mobile;
    public String sailor_names;

    public String ship_names;
    public String coupon_count;
    public NetworkData fishing_info;
    public String place;
    public String mention_user_id;
    public String me_write_yn;
    public String me_like_yn;

    public String supply_service_detail;

    public String sailor_postcode;
    public String sailor_address_detail;
    public NetworkData account_info;
    public String captain_name;
    public String captain_mobile;
    public String captain_info;
    public String pay_price;
    public String pay_result_comment;
    public String is_check;
    /**
     * Second Bitmap field, under the same serialization limit as fingerBm.
     */
    public Bitmap bitmap;
    public ArrayList<NetworkData> fileList;
    public String city;
    public String service_type;
    public String delete_request_yn;
    public String convenient_facilities;
    public String direct_pay_yn;
    public String period_finish_yn;
    public String dateStr;
    public String donwload_url;
    public String hlsStreamUrl;
    public String youtube_url;
    public String convenient_facilitie_detail;
    public String sailor_info_yn;
    public Integer all_able_day;
    public Integer no_day;
    public ArrayList<NetworkData> operation_list;
    public ArrayList<NetworkData> ship_operation_list;
    public ArrayList<NetworkData> ship_review_list;
    public ArrayList<NetworkData> account_history_list;
    public ArrayList<NetworkData> ship_product_list;

    public String fixed_number;
    public ArrayList<NetworkData> fishing_type_list;

    public String operation_id;
    public String mul;
    public String fishing_type;
    public boolean isSelect;
    public NetworkData reservation_info;
    public NetworkData company_info;
    public String reservation_name;
    public String reservation_mobile;
    public String month;
    public String operation_yoil;
    public String reservation_code;
    public ArrayList<NetworkData> dayOfMonthList;
    public String boarding_yn;
    public String all_cancelable_yn;
    public String all_cancel_yn;
    public String issue_amount;
    public String my_issue_yn;
    public String fingerNum;
    public String key;
    /**
     * fingerPrint and fingerprint differ only in case and are distinct from finger_print; each is
     * set and read on its own.
     */
    public String fingerPrint;
    public String fingerprint;
    public String fingerprint_yn;
    public String fingerprint_date;
    public ArrayList<NetworkData> reserve_list;
    public NetworkData product_info;
    public ArrayList<NetworkData> ship_image_list;

    /**
     * attach_file is a list of records, while attach_file_id and attach_file_ids are Strings; they
     * are unrelated fields.
     */
    public ArrayList<NetworkData> attach_file;
    public String main_yn_attach_file_id;
    public String main_attach_file_id;

    public String time_over_boarding_count;
    public String bank_owner_name;
    public String order_by;

    /**
     * java.io.File is Serializable but stores only its path, so a deserialized file or thumFile
     * points at the same path and the file content is not carried along.
     */
    public File file;
    public File thumFile;

    public String visitation_yn;

    public String all_yn;

    public ArrayList<NetworkData> talk_list;
    public ArrayList<NetworkData> account_ship_list;

    public String year_str;
    public String exist_finger_print_yn;

    public String ADDRESS_01;
    public String POST_CODE;
    public String alarm_yn;
    public String birthday;
    public NetworkData board_info;
    public String boarding_cancel_count;
    public String certification_type;
    public String client_type;
    public String content_image_path;
    public String current_reservation_count;
    public String delete_image_ids;
    public String di;
    public String direct_pay_cancel_yn;
    public String drive_number;
    public String first_operation_date;
    public String func_type;
    public String gugun;
    public String height;
    public String introduce;
    public String join_request_deep_link;
    public String join_type;
    public String max_review_score;
    public String memo;
    public String nice_pay_yn;
    public String police_mobile;
    /**
     * productList is a separate list from product_list and ship_product_list; filling one leaves
     * the others null.
     */
    public ArrayList<NetworkData> productList;
    public String product_infos;
    public String ranking_challenge_yn;
    public String reg_date;
    public String reg_date_hhii;
    public String region;
    public String remain_count;
    public String representative_identification;
    public String representative_name;
    public String reservation_infos;
    public String sailor_resident_registration_number;
    public String search;
    public String select_count;
    public String sex;
    public String time_value;
    public String token;
    public String use_end_date;
    public String use_start_date;
    public String width;
    /**
     * Like every _yn field this is a String, so code comparing it must handle null as well as its
     * expected text.
     */
    public String withdrawal_yn;

}
