/*
 * Static helpers for diagnostic output: showDebug writes nothing, the two showToast overloads show
 * a toast only while IS_TOAST_LOG is true, and showSnackbar always shows one.
 */
package com.dalvario.smartfishing_admin.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class Debug {

    public static boolean IS_DEBUG_LOG = true;			// 로그 사용여부
    public static String DEBUG_TAG = "Fishing_Seabird2_Master_Log";			// 디버그 태크
    public static boolean IS_TOAST_LOG = true;			// 토스트 메세지 사용할때
    public static Toast toast = null;

    public static void showDebug(String msg) {
        // 로그는 출력하지 않음
        TextUtil.isNull(msg);
    }

    /**
     * The int overload takes a string resource id and shows it for the long duration; the String
     * overload below uses the short one.
     */
    public static void showToast(Context context, int msg) {
        if (IS_TOAST_LOG) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void showToast(Context context, String msg) {
        if(IS_TOAST_LOG == true) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Snackbar.make looks up a suitable parent from view, so view must be attached to a layout.
     */
    public static void showSnackbar(View view, String msg) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
