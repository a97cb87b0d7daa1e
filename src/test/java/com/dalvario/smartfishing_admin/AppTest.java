package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.dalvario.smartfishing_admin.network.RetrofitClient;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.splash.activity.SplashActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ReplacementServer;

/**
 * Runs the app in Robolectric against the replacement server: the host steps (Firebase's init
 * provider, starting the activities the app asks for) and waiting for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // Retrofit calls back on the main looper only on Dalvik
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected ReplacementServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        server = ReplacementServer.start(0);
        RetrofitClient.BASE_URL = server.baseUrl();
        RetrofitClient.QR_EXPORT_URL = server.root() + ReplacementServer.QR_PATH.substring(1);
        DefineUtil.IS_VISITATION = false;
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dalvario.smartfishing_admin.firebaseinitprovider");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dalvario.smartfishing_admin.com.squareup.picasso");
    }

    @After
    public void stopHost() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads first). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets posted delays of the screens run. */
    protected void later(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        intent.setClass(app(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** Waits for the next intent the app sends that matches (earlier others are skipped). */
    protected Intent nextIntent(String what, java.util.function.Predicate<Intent> match) {
        final Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (match.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The next intent the app sent for an activity of that class. */
    protected Intent started(Class<?> cls) {
        return nextIntent("start of " + cls.getSimpleName(),
                i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    /** Waits for the app to start an activity of that class and starts it as the host would. */
    protected <T extends Activity> T next(Class<T> cls) {
        return launch(cls, started(cls));
    }

    protected java.util.function.Consumer<SplashActivity> atSplash = splash -> { };

    /** The app's own start and login with the seeded account; returns the main screen. */
    protected MainActivity login() {
        LoginActivity login = loginScreen();
        FragmentLogin fragment = (FragmentLogin) current(login);
        View root = fragment.requireView();
        ((CustomEditView) root.findViewById(R.id.viewEmail)).setString(ReplacementServer.ADMIN_EMAIL);
        ((CustomEditView) root.findViewById(R.id.viewPassword)).setString(ReplacementServer.ADMIN_PASSWORD);
        root.findViewById(R.id.txtLoginGo).performClick();
        return next(MainActivity.class);
    }

    /** The app's own start up to its login screen (the permission notice answered OK). */
    protected LoginActivity loginScreen() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        later(2500);
        atSplash.accept(splash);
        // the app's permission notice, then its OK
        DialogFragment notice = dialog(splash, "DLG_APP_PERMISSION");
        notice.requireDialog().findViewById(R.id.txtOk).performClick();
        return next(LoginActivity.class);
    }

    protected DialogFragment dialog(FragmentActivity activity, String tag) {
        final DialogFragment[] found = new DialogFragment[1];
        waitFor("dialog " + tag, () -> {
            found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return found[0] != null && found[0].getDialog() != null && found[0].getDialog().isShowing();
        });
        return found[0];
    }

    protected Fragment current(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull("no fragment in the container", f);
        return f;
    }

    /** The text of a view under root (a CustomEditView's input). */
    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof CustomEditView ? ((CustomEditView) v).getString() : ((TextView) v).getText().toString();
    }

    /** Every shown text under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
