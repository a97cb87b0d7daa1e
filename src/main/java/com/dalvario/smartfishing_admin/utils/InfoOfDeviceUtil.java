package com.dalvario.smartfishing_admin.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device values sent with every request. None of them is null, because the request forms reject
 * null values.
 */
public class InfoOfDeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // Build.MODEL, e.g. "XPDA-A" on the boarding terminal
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    // "" without READ_PHONE_STATE, and from API 29 on, where only system apps may read the IMEI
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeivceIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei == null ? "" : imei;
    }
}
