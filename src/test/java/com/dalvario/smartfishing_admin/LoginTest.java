package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalvario.smartfishing_admin.network.RetrofitClient;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentEmbarkationManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

/** Log in on the login screen the start-up opens. */
public class LoginTest extends AppTest {

    @Test
    public void logInWithServerErrorAndButtonRule() throws Exception {
        LoginActivity login = loginScreen();
        View root = current(login).requireView();
        CustomEditView email = root.findViewById(R.id.viewEmail), password = root.findViewById(R.id.viewPassword);
        View go = root.findViewById(R.id.txtLoginGo);
        TextView warning = root.findViewById(R.id.txtLoginWarningComment);

        // the button is on only while both fields hold text
        assertFalse(go.isEnabled());
        email.setString(ReplacementServer.ADMIN_EMAIL);
        idle();
        assertFalse(go.isEnabled());
        password.setString("wrong-pass");
        idle();
        assertTrue(go.isEnabled());

        // wrong password: the server's error_message under the fields, no screen change
        go.performClick();
        waitFor("login refused", () -> warning.getVisibility() == View.VISIBLE);
        assertEquals("이메일 또는 비밀번호가 일치하지 않습니다.", warning.getText().toString());
        assertEquals("wrong-pass", server.last("login", null).fields.get("password"));
        assertFalse(FishingManager.isLogin());
        // typing again hides the warning; emptying a field turns the button off
        password.setString("");
        idle();
        assertEquals(View.GONE, warning.getVisibility());
        assertFalse(go.isEnabled());
        go.performClick();
        idle();
        assertEquals(1, server.requests.stream().filter(r -> r.path.equals("login")).count());

        // no server to answer: the loading ends and the app's own message shows under the fields
        ReplacementServer down = ReplacementServer.start(0);
        RetrofitClient.BASE_URL = down.baseUrl();
        down.stop();
        password.setString(ReplacementServer.ADMIN_PASSWORD);
        go.performClick();
        waitFor("connection refused", () -> warning.getVisibility() == View.VISIBLE);
        assertEquals("서버에 연결할 수 없습니다.\n잠시 후 다시 시도해주세요.", warning.getText().toString());
        assertFalse(login.isFinishing());

        // the right password: the server's message as a toast, the main screen with its first tab
        RetrofitClient.BASE_URL = server.baseUrl();
        go.performClick();
        MainActivity main = next(MainActivity.class);
        assertEquals(ReplacementServer.ADMIN_PASSWORD, server.last("login", null).fields.get("password"));
        assertEquals(ReplacementServer.ADMIN_EMAIL, server.last("login", null).fields.get("email"));
        assertTrue(ShadowToast.showedToast("로그인되었습니다."));
        assertTrue(FishingManager.isLogin());
        assertTrue(login.isFinishing());
        assertTrue(current(main) instanceof FragmentEmbarkationManage);
    }
}
