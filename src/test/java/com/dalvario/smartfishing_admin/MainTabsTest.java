/*
 * Drives the main screen after login through its admin-password gate: tabs 1 and 5 ask for a
 * password in the DLG_PW_CONFIRM dialog, tabs 1 and 11 then show an identity-check alert, and
 * leaving takes two back presses. The second test saves a new password on the settings screen
 * reached from tab 5 and shows that the gate then accepts only that one. The third turns
 * visitation mode off on the stub server so tab 5 opens without a password, then logs out and
 * checks that the token is dropped both in the app and at the server. enterPw and confirmIdCheck
 * fetch their dialog by tag and click confirm, so each may be called only while that dialog is
 * showing.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentEmbarkationManage;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentFingerprintManage;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentMy;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentSystemPasswordSetting;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ReplacementServer;

/** Main tabs behind the admin password, setting that password, log out. */
public class MainTabsTest extends AppTest {

    /**
     * Compared character for character, line breaks included, so any change to the alert's wording
     * fails both tests that pass this alert.
     */
    private static final String ID_CHECK = "처음(최초1회)으로 스마트승선시\n(지문 등록 및 지문터치에 의한\n자동승선신고) 선장님의 책임하에\n반드시 신분증(주민등록증\n,운전면허증,가족관계증명서류)을\n통하여낚시객 본인임을 확인하시기\n바랍니다.";

    /** Types pw into the shown admin-password dialog and confirms. */
    private Dialog enterPw(MainActivity main, String pw) {
        // requireDialog throws when the fragment holds no dialog, so a gate that never opened
        // fails here at once.
        Dialog dlg = dialog(main, "DLG_PW_CONFIRM").requireDialog();
        ((CustomEditView) dlg.findViewById(R.id.viewPasswod)).setString(pw);
        // The confirm click decides the outcome; idle then lets the posted work and toasts run
        // before the caller checks them.
        dlg.findViewById(R.id.txtConfirm).performClick();
        idle();
        // Returned so callers can check that the field was cleared or the dialog closed.
        return dlg;
    }

    /** Answers the identity-check alert that precedes tabs 1 and 11. */
    private void confirmIdCheck(MainActivity main) {
        // This alert is looked up under the DLG_ALERT tag, apart from the password dialog.
        Dialog alert = dialog(main, "DLG_ALERT").requireDialog();
        assertEquals(ID_CHECK, ((TextView) alert.findViewById(R.id.txtAlertMessage)).getText().toString());
        // Confirming is what lets the tab's fragment open; without it the current fragment would
        // not change.
        alert.findViewById(R.id.txtConfirm).performClick();
        idle();
    }

    @Test
    public void tabsBehindAdminPasswordAndDoubleBack() {
        // Login starts on the embarkation list with the first tab selected.
        MainActivity main = login();
        assertTrue(current(main) instanceof FragmentEmbarkationManage);
        assertTrue(main.findViewById(R.id.llHomeTab1).isSelected());

        // tab 5: empty, then wrong password are refused (field cleared), the default 1111 opens it
        main.findViewById(R.id.llHomeTab5).performClick();
        // An empty entry gets its own toast, separate from the mismatch message.
        enterPw(main, "");
        assertEquals("비밀번호를 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        // A wrong password clears the field but keeps the dialog open, so the same dialog instance
        // takes the next try.
        Dialog dlg = enterPw(main, "2222");
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((CustomEditView) dlg.findViewById(R.id.viewPasswod)).getString());
        assertTrue(current(main) instanceof FragmentEmbarkationManage);
        // 1111 is accepted because nothing has been saved yet in this test.
        enterPw(main, "1111");
        assertFalse(dlg.isShowing());
        assertTrue(current(main) instanceof FragmentMy);
        assertTrue(main.findViewById(R.id.llHomeTab5).isSelected());
        // Selection moves, so only the tab just opened stays selected.
        assertFalse(main.findViewById(R.id.llHomeTab1).isSelected());

        // tab 11: the identity-check alert only; tab 1: password, then the same alert
        main.findViewById(R.id.llHomeTab11).performClick();
        // Tab 11 skips the password and goes straight to the alert.
        confirmIdCheck(main);
        assertTrue(current(main) instanceof FragmentFingerprintManage);
        main.findViewById(R.id.llHomeTab1).performClick();
        // Going back to tab 1 asks for the password again even after it was accepted before.
        enterPw(main, "1111");
        confirmIdCheck(main);
        assertTrue(current(main) instanceof FragmentEmbarkationManage);

        // back: the first press warns (snackbar), a second within 2 s closes
        main.onBackPressed();
        // Lets 300 ms pass so the snackbar exists in the view tree before its texts are read.
        later(300);
        assertTrue(texts(main.getWindow().getDecorView()).contains("한번 더 누르면 앱이 종료됩니다."));
        assertFalse(main.isFinishing());
        // The second press comes well inside the two-second window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adminPasswordOfFourCharactersGatesTheTabs() {
        MainActivity main = login();
        main.findViewById(R.id.llHomeTab5).performClick();
        enterPw(main, "1111");
        // The password setting entry sits in tab 5's fragment and opens in a SubActivity.
        current(main).requireView().findViewById(R.id.llPasswordSetting).performClick();
        SubActivity sub = next(SubActivity.class);
        assertTrue(current(sub) instanceof FragmentSystemPasswordSetting);
        View root = current(sub).requireView();
        CustomEditView pw = root.findViewById(R.id.viewPassword);
        View save = root.findViewById(R.id.txtPasswordSettingComplete);

        // exactly four characters turn the button on
        assertFalse(save.isEnabled());
        // Both three and five characters keep save off, so the rule is an exact length of four,
        // not a minimum.
        for (String bad : new String[]{"123", "12345"}) {
            pw.setString(bad);
            idle();
            assertFalse(bad, save.isEnabled());
        }
        pw.setString("4321");
        idle();
        assertTrue(save.isEnabled());
        // After saving, the field is emptied and save is off again, since an empty field fails the
        // length rule.
        save.performClick();
        idle();
        assertEquals("비밀번호가 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("", pw.getString());
        assertFalse(save.isEnabled());
        // the title's back arrow closes the screen
        root.findViewById(R.id.imgBack).performClick();
        assertTrue(sub.isFinishing());

        // the gate now takes the new password, not the default
        main.findViewById(R.id.llHomeTab1).performClick();
        // The default is refused now, showing that the saved password replaced it for the gate on
        // the main screen.
        enterPw(main, "1111");
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        enterPw(main, "4321");
        confirmIdCheck(main);
        assertTrue(current(main) instanceof FragmentEmbarkationManage);
    }

    @Test
    public void logOutDropsTheTokenAndShowsLogin() {
        // without visitation mode the tabs open at once
        server.visitationYn = "N";
        // login() runs after the flag is set, so the login reply already carries the flag.
        MainActivity main = login();
        main.findViewById(R.id.llHomeTab5).performClick();
        idle();
        assertTrue(current(main) instanceof FragmentMy);
        // The token is read before logout, because the server must drop exactly this token.
        String token = PrefUtil.getInstance().getStringPreference("USER_TOKEN");

        current(main).requireView().findViewById(R.id.txtLogout).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertTrue(current(login) instanceof FragmentLogin);
        // Logout replaces the main screen with a new login screen instead of stacking it.
        assertTrue(main.isFinishing());
        assertFalse(FishingManager.isLogin());
        // The stored user info is emptied, while the saved email below survives.
        assertEquals("", PrefUtil.getInstance().getStringPreference("USER_INFO"));
        // The logout request runs asynchronously, so wait until the server has recorded it and
        // removed the token from its map.
        waitFor("logout at the server", () -> server.last("profile", "logout") != null && !server.tokens.containsKey(token));
        assertEquals(token, server.last("profile", "logout").fields.get("token"));
        assertEquals("", ((CustomEditView) current(login).requireView().findViewById(R.id.viewEmail)).getString());
        // The email field starts empty even though the email is kept under SAVED_ID.
        assertEquals(ReplacementServer.ADMIN_EMAIL, PrefUtil.getInstance().getStringPreference("SAVED_ID"));
    }
}
