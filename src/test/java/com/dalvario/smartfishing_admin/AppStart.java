package com.dalvario.smartfishing_admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;

import org.junit.Test;

import stubs.server.ReplacementServer;

/**
 * The README's start command (not in the default test run: its name is not a test name):
 *   mvn -B -q test -Dtest=AppStart              clean start: the login screen
 *   mvn -B -q test -Dtest=AppStart -Dlogin=true  logs in first, then starts with the stored login: the main screen
 * Starts the replacement server on 127.0.0.1, points RetrofitClient.BASE_URL at it (AppTest), starts the app from
 * SplashActivity, answers the permission notice with OK as a person would, and prints the screen the app reaches.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("server: " + server.baseUrl());
        if (Boolean.getBoolean("login")) {
            login();
            System.out.println("logged in as " + ReplacementServer.ADMIN_EMAIL + "; starting again with the stored login");
        }
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        later(2500);
        final Intent[] started = new Intent[1];
        waitFor("the next screen", () -> {
            DialogFragment notice = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("DLG_APP_PERMISSION");
            if (notice != null && notice.getDialog() != null && notice.getDialog().isShowing()) {
                notice.requireDialog().findViewById(R.id.txtOk).performClick();
            }
            started[0] = shadowOf(app()).getNextStartedActivity();
            return started[0] != null || splash.getSupportFragmentManager().findFragmentByTag("DLG_ALERT") != null
                    || splash.getSupportFragmentManager().findFragmentByTag("DLG_ALERT_SELECT") != null;
        });
        Activity shown = splash;
        if (started[0] != null) {
            try {
                shown = launch(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        Fragment fragment = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("screen: " + shown.getClass().getSimpleName() + (fragment == null ? "" : " / " + fragment.getClass().getSimpleName()));
        for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                System.out.println("dialog: " + texts(((DialogFragment) f).requireDialog().getWindow().getDecorView()).replace('\n', '|'));
            }
        }
        System.out.println("texts: " + texts(shown.getWindow().getDecorView()).replace('\n', '|'));
    }
}
