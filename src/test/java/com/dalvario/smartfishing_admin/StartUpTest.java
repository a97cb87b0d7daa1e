/*
 * Drives SplashActivity against the replacement server and checks where start-up leads: the
 * permission notice, the maintenance and update alerts, the login screen or the main screen. Each
 * test sets server fields such as checkYn, minVersion, currentVersion, visitationYn and tokens
 * before a launch, and the splash reads them in its version and token replies. Permission grants
 * made through the application shadow and values stored by PrefUtil carry over between launches
 * within a test, so each later launch depends on what the earlier launches recorded. Dialogs are
 * found by fragment tag only after the splash delay has been advanced.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalvario.smartfishing_admin.gps.GPSService;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

/** Start-up from SplashActivity (version check, permissions, login routing). */
public class StartUpTest extends AppTest {

    /**
     * Granted together through the application shadow to stand for the user accepting every
     * runtime permission the notice asks for. Both the clean-start test and the stored-login test
     * use the same set.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO};

    /** Splash, its version reply shown: the dialog of that tag. */
    private Dialog splashDialog(SplashActivity splash, String tag) {
        // The version reply and its dialog only appear after the splash delay, so requireDialog
        // would fail if it were called before this 2500 advance.
        later(2500);
        return dialog(splash, tag).requireDialog();
    }

    @Test
    public void cleanStartReachesLoginScreen() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Both of these requests go out at once. Waiting for them first means the null check below
        // really shows that version is held back for the push token.
        waitFor("filter and calendar", () -> server.last("filter", null) != null && server.last("calendar", null) != null);
        assertNull("version waits for the push token", server.last("version", null));
        // the push token fails without Play services: version is asked anyway, with no token
        Dialog notice = splashDialog(splash, "DLG_APP_PERMISSION");
        // The version request still goes out, but its fields carry no device_push_token key at all
        // rather than an empty one.
        assertFalse(server.last("version", null).fields.containsKey("device_push_token"));
        // The comma-joined "location" value has been stored in FishingManager from the server's
        // default contents by the time the notice shows.
        assertEquals("서울,부산,대구,인천,광주,대전,울산,세종,경기,강원,충북,충남,전북,전남,경북,경남,제주", FishingManager.getContsValue("location"));
        // The calendar request's reply fills FishingManager, here with the server's four default
        // entries.
        assertEquals(4, FishingManager.getCalendarList().size());

        // permissions refused: the app goes on to the login screen and asks again next time
        notice.findViewById(R.id.txtOk).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertTrue(current(login) instanceof FragmentLogin);
        assertTrue(splash.isFinishing());
        assertEquals("접근권한 미동의 시 일부 기능이 작동하지 않을 수 있습니다.", ShadowToast.getTextOfLatestToast());
        // GPSService is started even though the permissions were refused.
        assertEquals(GPSService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The PERMISSION preference stays false after a refusal, which is what brings the notice
        // back on the next launch.
        assertFalse(PrefUtil.getInstance().getBooleanPreference("PERMISSION"));

        // granted: the notice is remembered and not shown on the next start
        shadowOf(app()).grantPermissions(PERMISSIONS);
        // Even with the permissions granted, the notice still shows once here because the
        // PERMISSION preference is still false.
        splash = launch(SplashActivity.class, new Intent());
        splashDialog(splash, "DLG_APP_PERMISSION").findViewById(R.id.txtOk).performClick();
        next(LoginActivity.class);
        assertTrue(PrefUtil.getInstance().getBooleanPreference("PERMISSION"));
        splash = launch(SplashActivity.class, new Intent());
        // On this third launch there is no notice to click. The wait only lets the version reply
        // be handled before routing to login.
        later(2500);
        next(LoginActivity.class);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("DLG_APP_PERMISSION"));
    }

    @Test
    public void versionCheckBranches() {
        // maintenance: the server's comment (or the default text), OK closes the app
        server.checkYn = "y";
        server.checkComment = "정기 점검 중입니다.";
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Dialog alert = splashDialog(splash, "DLG_ALERT");
        assertEquals("정기 점검 중입니다.", ((TextView) alert.findViewById(R.id.txtAlertMessage)).getText().toString());
        assertEquals("확인", ((TextView) alert.findViewById(R.id.txtConfirm)).getText().toString());
        alert.findViewById(R.id.txtConfirm).performClick();
        assertTrue(splash.isFinishing());
        // An empty comment makes the alert fall back to the app's own maintenance text.
        server.checkComment = "";
        splash = launch(SplashActivity.class, new Intent());
        alert = splashDialog(splash, "DLG_ALERT");
        assertEquals("서비스 점검중입니다. 불편을 끼쳐드려 죄송합니다.", ((TextView) alert.findViewById(R.id.txtAlertMessage)).getText().toString());

        // forced update (versionCode 1 < min 2): the store page, then the app closes
        server.checkYn = "n";
        // The forced branch is taken because the test app's versionCode, 1, is below minVersion 2.
        // It uses the single-button DLG_ALERT.
        server.minVersion = "2";
        splash = launch(SplashActivity.class, new Intent());
        alert = splashDialog(splash, "DLG_ALERT");
        assertEquals("새로운 버전이 있습니다.(업데이트 후 서비스 이용가능)\n업데이트 하시겠습니까?",
                ((TextView) alert.findViewById(R.id.txtAlertMessage)).getText().toString());
        alert.findViewById(R.id.txtConfirm).performClick();
        // The confirm button fires an ACTION_VIEW intent on a market URI rather than the server's
        // download URL.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalvario.smartfishing_master", store.getDataString());
        assertTrue(splash.isFinishing());

        // optional update (1 < current 2): update opens the server's download URL, cancel goes on
        server.minVersion = "0";
        // minVersion "0" skips the forced branch, and currentVersion 2 above versionCode 1 leads
        // to the two-button DLG_ALERT_SELECT.
        server.currentVersion = "2";
        server.downloadUrl = server.root() + "app.apk";
        splash = launch(SplashActivity.class, new Intent());
        Dialog select = splashDialog(splash, "DLG_ALERT_SELECT");
        assertEquals("새로운 버전이 있습니다.\n업데이트 하시겠습니까?", ((TextView) select.findViewById(R.id.txtAlertMessage)).getText().toString());
        assertEquals("취소", ((TextView) select.findViewById(R.id.txtCancel)).getText().toString());
        select.findViewById(R.id.txtConfirm).performClick();
        // Here the update button opens the server's downloadUrl, not the market page.
        assertEquals(server.root() + "app.apk", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
        splash = launch(SplashActivity.class, new Intent());
        splashDialog(splash, "DLG_ALERT_SELECT").findViewById(R.id.txtCancel).performClick();
        // Cancel keeps the splash alive and moves on to the permission notice.
        assertFalse(splash.isFinishing());
        assertNotNull(dialog(splash, "DLG_APP_PERMISSION"));
    }

    @Test
    public void storedLoginGoesToMainUntilTheTokenIsRefused() {
        // The permissions are granted before any launch, so no notice interrupts the stored-login
        // route.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        login();
        String token = PrefUtil.getInstance().getStringPreference("USER_TOKEN");
        // login() leaves the session token in USER_TOKEN, and the server knows that token as a key
        // of server.tokens.
        assertTrue(server.tokens.containsKey(token));

        // next start: no notice (granted before), the stored token logs in to the main screen
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        later(2500);
        next(MainActivity.class);
        // The splash sends the stored token back in the "token" request, and the reply fills
        // FishingManager's user info.
        assertEquals(token, server.last("token", null).fields.get("token"));
        assertEquals(ReplacementServer.ADMIN_EMAIL, FishingManager.getUserInfo().email);
        assertTrue(splash.isFinishing());

        // visitation off and no products: the login screen instead of staying on the splash
        server.visitationYn = "N";
        // The token is still valid at this point, so the switch to the login screen comes from
        // these two server values alone.
        server.products.clear();
        splash = launch(SplashActivity.class, new Intent());
        later(2500);
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());

        // the server no longer knows the token: stored login dropped, login screen
        server.tokens.clear();
        launch(SplashActivity.class, new Intent());
        later(2500);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(current(login) instanceof FragmentLogin);
        assertEquals("", PrefUtil.getInstance().getStringPreference("USER_TOKEN"));
        assertFalse(FishingManager.isLogin());
    }
}
