/*
 * Declares the HTTP endpoints as a Retrofit interface, whose implementation Retrofit generates at
 * runtime when RetrofitClient.getApiService is called. Every method but the last is a POST to a
 * path relative to the base URL and returns a Call whose JSON body Gson parses into NetworkJson.
 * Most send a form-encoded field map, and some share a name and path with a multipart overload
 * that adds file parts. Nothing is sent until the caller runs the Call with execute or enqueue,
 * and each Call can run only once.
 */
package com.dalvario.smartfishing_admin.network;

import com.dalvario.smartfishing_admin.data.NetworkJson;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so each resolves under the base URL's last segment; for example,
 * main is posted to the base URL followed by main. A leading slash would instead resolve against
 * the host root.
 */
public interface RetrofitAPI {
    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException when the map
     * itself, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("main")
    Call<NetworkJson> main(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("sns")
    Call<NetworkJson> sns(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("duplicate")
    Call<NetworkJson> duplicate(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("filter")
    Call<NetworkJson> filter(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("reply")
    Call<NetworkJson> reply(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("notice")
    Call<NetworkJson> notice(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("event")
    Call<NetworkJson> event(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("report")
    Call<NetworkJson> report(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("ship")
    Call<NetworkJson> ship(@FieldMap Map<String, String> options);

    /**
     * Overload of the form-encoded ship, picked by argument types. Each PartMap entry becomes a
     * part named by its key, and every element of files is added as its own part, so an empty list
     * sends only the text parts.
     */
    @Multipart
    @POST("ship")
    Call<NetworkJson> ship(@PartMap Map<String, RequestBody> options, @Part ArrayList<MultipartBody.Part> files);

    @FormUrlEncoded
    @POST("act")
    Call<NetworkJson> act(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("coupon")
    Call<NetworkJson> coupon(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("reservation")
    Call<NetworkJson> reservation(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("reservation_manage")
    Call<NetworkJson> reservation_manage(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("habor")
    Call<NetworkJson> habor(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("version")
    Call<NetworkJson> version(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("board")
    Call<NetworkJson> board(@FieldMap Map<String, String> options);

    //첨부파일 업로드
    @Multipart
    @POST("board")
    Call<NetworkJson> board(@PartMap Map<String, RequestBody> options, @Part ArrayList<MultipartBody.Part> file);

    @FormUrlEncoded
    @POST("account_manage")
    Call<NetworkJson> account_manage(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("login")
    Call<NetworkJson> login(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("join")
    Call<NetworkJson> join(@FieldMap Map<String, String> options);

    //회원정보수정
    @Multipart
    @POST("join")
    Call<NetworkJson> join(@PartMap Map<String, RequestBody> options, @Part MultipartBody.Part business_license, @Part MultipartBody.Part refund_bank_copy, @Part MultipartBody.Part mail_order_business);

    @FormUrlEncoded
    @POST("mobile")
    Call<NetworkJson> mobile(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("profile")
    Call<NetworkJson> profile(@FieldMap Map<String, String> options);

    //프로필수정
    @Multipart
    @POST("profile")
    Call<NetworkJson> profile(@PartMap Map<String, RequestBody> options, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("find")
    Call<NetworkJson> find(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("device_log")
    Call<NetworkJson> device_log(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("inquiry")
    Call<NetworkJson> inquiry(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("boarding_master")
    Call<NetworkJson> boarding_master(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("ship_master")
    Call<NetworkJson> ship_master(@FieldMap Map<String, String> options);

    //배 정보 수정 업로드
    @Multipart
    @POST("ship_master")
    Call<NetworkJson> ship_master(@PartMap Map<String, RequestBody> options, @Part ArrayList<MultipartBody.Part> files);

    /**
     * account has only a multipart form; a null file is left out of the request body, so only the
     * PartMap parts are sent.
     */
    @Multipart
    @POST("account")
    Call<NetworkJson> account(@PartMap Map<String, RequestBody> options, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("product")
    Call<NetworkJson> product(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("calendar")
    Call<NetworkJson> calendar(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("camera")
    Call<NetworkJson> camera(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("token")
    Call<NetworkJson> token(@FieldMap Map<String, String> options);
    @FormUrlEncoded
    @POST("operation_master")
    Call<NetworkJson> operation_master(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("product_master")
    Call<NetworkJson> product_master(@FieldMap Map<String, String> options);

    /**
     * Same shape as account: text parts from the map plus one optional file part.
     */
    @Multipart
    @POST("company_master")
    Call<NetworkJson> company_master(@PartMap Map<String, RequestBody> options, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
