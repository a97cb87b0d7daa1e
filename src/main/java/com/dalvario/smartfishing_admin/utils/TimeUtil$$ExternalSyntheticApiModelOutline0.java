/*
 * Static factory methods that build a NotificationChannel from an id, a name and an importance, or
 * a ChineseCalendar set to the current time.
 */
package com.dalvario.smartfishing_admin.utils;

import android.app.NotificationChannel;
import android.icu.util.ChineseCalendar;

public final class TimeUtil$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static ChineseCalendar m() {
        return new ChineseCalendar();
    }
}
