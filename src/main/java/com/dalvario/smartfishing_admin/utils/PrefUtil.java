/*
 * A process-wide wrapper around one private SharedPreferences file. init must run before
 * getInstance, which returns null until then.
 */
package com.dalvario.smartfishing_admin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences. init() is called from BaseActivity.onCreate, before any screen reads them.
 */
public class PrefUtil {

    private static final String PREF_NAME = "smartfishing_admin_pref";

    private static PrefUtil instance;

    private final SharedPreferences pref;

    private PrefUtil(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context, so the singleton holds no reference to the calling
        // activity. Calling init again replaces the instance, which still opens the same file.
        instance = new PrefUtil(context.getApplicationContext());
    }

    public static PrefUtil getInstance() {
        return instance;
    }

    // "" when the key is absent
    public String getStringPreference(String key) {
        return pref.getString(key, "");
    }

    public boolean getBooleanPreference(String key) {
        return pref.getBoolean(key, false);
    }

    public void putPreference(String key, String value) {
        // apply writes to disk in the background, but a get that follows sees the new value at
        // once.
        pref.edit().putString(key, value).apply();
    }

    public void putPreference(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public void removePreference(String key) {
        pref.edit().remove(key).apply();
    }
}
