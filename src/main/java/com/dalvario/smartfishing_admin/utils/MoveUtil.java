/*
 * Builds implicit intents and starts them from the given context; startActivity throws
 * ActivityNotFoundException when no installed app can handle one.
 */
package com.dalvario.smartfishing_admin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the user over to another app: dialer, browser, share sheet.
 */
public class MoveUtil {

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; for example, "0101234" becomes tel:0101234.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void doExternalInternetConnectionIntent(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "공유하기"));
    }
}
