/*
 * Holds the app's web addresses and builds the Retrofit service that RetrofitAPI calls go through.
 * getApiService calls getInstance, which calls the private RetrofitClient builder, so every call
 * creates a new OkHttpClient, Gson and Retrofit with nothing cached between them.
 */
package com.dalvario.smartfishing_admin.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvario.smartfishing_admin.utils.Debug;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    /**
     * Not final and set in the static block below. Because each getApiService call rebuilds
     * Retrofit, a new value applies to services created afterwards, and Retrofit rejects a base
     * URL that does not end in a slash.
     */
    public static String BASE_URL;
    public static String SMART_BOARDING_SERVIER_URL = "https://smartfishing.example/rule/smartBoardingService.html";
    public static String KSPAY_URL = "https://smartfishing.example/rule/PG.html";
    public static String PRIVACY_URL = "https://smartfishing.example/rule/privacyPolicy.html";
    public static String LOCATION_URL = "https://smartfishing.example/rule/locationService.html";
    public static String MARKETING_URL = "https://smartfishing.example/rule/marketing.html";
    public static String SERVICE_URL = "https://smartfishing.example/rule/termsOfService.html";
    public static String INFO3_OFFER_URL = "https://smartfishing.example/rule/info3offer.html";
    public static final String ADDRESS_SEARCH_URL = "https://smartfishing.example/registration/address_search.html";
    public static final String KAKAO_CHANNEL_URL = "http://pf.kakao.com/_example";
    public static final String DOMAIN_URL = "https://smartfishing.example/";
    public static String QR_EXPORT_URL = "https://qr-boarding.example/registration/qr_get.php";
    static {
        BASE_URL = "https://smartfishing.example/api/app/";
    }

    public static RetrofitAPI getApiService() {
        return RetrofitClient.getInstance().create(RetrofitAPI.class);
    }

    /**
     * A static method that shares the class name; it has a return type, so it is not a
     * constructor.
     */
    private static Retrofit RetrofitClient() {
        //로그 캣에서 확인 가능과 개발용 로그
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At HEADERS level, request and response lines and headers reach
                // Debug.showDebug.
                Debug.showDebug(message);
            }
        });

        // set your desired log level
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // A server that sends or accepts no bytes for 30 seconds during a read or write fails the
        // call with a timeout, while connecting may take up to a minute.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit asks converter factories in the order they were added. The scalars one only
        // takes String, primitive and boxed types, so NetworkJson responses fall through to Gson.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    private static Retrofit getInstance() {
        return RetrofitClient();
    }
}
