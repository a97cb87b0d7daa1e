/*
 * Runs a full app start and login in Robolectric to check which device fields the app adds to its
 * requests to the replacement server. A fixed Android ID and device model are set before
 * SplashActivity launches. The first request the server records, the version call, and the
 * operation-list select made after login are then compared field by field with those values. The
 * model also decides whether the permission notice is shown at all, which the same run checks on
 * the splash screen.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

import stubs.server.ReplacementServer;

/** Rules of base/ and utils/ under every screen: the device fields each request carries. */
public class BaseRulesTest extends AppTest {

    @Test
    public void everyRequestCarriesTheDeviceAndTheBoardingTerminalSkipsTheNotice() {
        // Both values must be in place before the splash is launched, because the version request
        // sent during start-up and the login screen's device-id text already carry them.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d0e4b786");
        ShadowBuild.setModel("XPDA-A");

        // the boarding terminal (model XPDA-A) goes to the login screen without the permission notice
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // later() advances the main looper clock by 2500 ms so the splash screen's posted delay
        // runs. Without it, next() would only idle the looper and time out waiting for a start
        // intent that was never posted.
        later(2500);
        LoginActivity login = next(LoginActivity.class);
        // With this model no permission dialog was ever added to the splash's fragment manager, so
        // the tag lookup returns null instead of a hidden dialog.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("DLG_APP_PERMISSION"));
        // in visitation mode the login screen shows the device id
        assertEquals("5f3a9c21d0e4b786", ((TextView) login.findViewById(R.id.txtDeviceId)).getText().toString());

        Map<String, String> version = server.last("version", null).fields;
        assertEquals("a", version.get("os"));
        assertEquals("5f3a9c21d0e4b786", version.get("device_id"));
        assertEquals("XPDA-A", version.get("device_model"));
        assertEquals("35", version.get("device_os_version"));
        assertEquals("1.0", version.get("user_current_app_version"));
        assertEquals("", version.get("imei"));
        assertEquals("SHIP", version.get("service_type"));
        assertEquals("ANDROID", version.get("client_type"));
        // Before login the token key is absent from the request entirely; it is not sent as an
        // empty value.
        assertFalse(version.containsKey("token"));

        // once logged in, the same fields plus the stored token
        ((CustomEditView) login.findViewById(R.id.viewEmail)).setString(ReplacementServer.ADMIN_EMAIL);
        ((CustomEditView) login.findViewById(R.id.viewPassword)).setString(ReplacementServer.ADMIN_PASSWORD);
        login.findViewById(R.id.txtLoginGo).performClick();
        next(MainActivity.class);
        // The select request goes out only after MainActivity is running, so it is awaited.
        // server.last returns null until the request has been recorded.
        waitFor("operation list", () -> server.last("boarding_master", "select") != null);
        Map<String, String> select = server.last("boarding_master", "select").fields;
        // The token sent must equal the one that login stored under USER_TOKEN, read back through
        // PrefUtil.
        assertEquals(PrefUtil.getInstance().getStringPreference("USER_TOKEN"), select.get("token"));
        assertEquals("5f3a9c21d0e4b786", select.get("device_id"));
        assertEquals("XPDA-A", select.get("device_model"));
    }
}
