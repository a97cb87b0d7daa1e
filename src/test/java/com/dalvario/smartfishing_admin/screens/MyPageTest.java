/*
 * Tests the my-page tab, its terms dialogs and the settings sub-screen against the replacement
 * server. Each test seeds the server's admin and company records and its version before login,
 * reaches the screen through myPage or through SubActivity with SUB_TYPE 5, and waits for the
 * profile text because it loads asynchronously. Clicks are then checked on both sides: the record
 * or last request the server received, and the selection state, text, dialog or intent left on the
 * app side. Dialogs are found by fragment tag, outgoing intents with sent, and links inside
 * spanned text with tapLink.
 */
package com.dalvario.smartfishing_admin.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.network.RetrofitClient;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;

/** My page, terms pages, settings (SUB_TYPE 5). */
public class MyPageTest extends ScreenTest {

    @Test
    public void myPageShowsProfileSendsTogglesAndOpensOtherApps() {
        // These values are seeded before myPage logs in, so the first profile and company loads
        // already see them.
        server.admin.put("nickname", "갯바위왕");
        server.company.put("boarding_identification_auth_yn", "Y");
        // A server version above the app's own 1.0 makes the start screen offer an update and the
        // version line show the update label checked below.
        server.currentVersion = "2";
        server.downloadUrl = "https://store.example/admin.apk";
        // the start screen offers the newer version first: the user goes on without it
        atSplash = splash -> inDialog(splash, "DLG_ALERT_SELECT", R.id.txtCancel).performClick();
        MainActivity main = myPage();
        // The nickname view shows the server nickname followed by " 님". The wait polls until the
        // asynchronous profile load has filled it in.
        waitFor("profile", () -> "갯바위왕 님".equals(text(main.getWindow().getDecorView(), R.id.txtNickname)));
        View my = current(main).requireView();
        // Selection mirrors the company flags: the mobile-auth flag was never seeded, so its row
        // starts unselected, while identification "Y" starts selected.
        assertFalse(my.findViewById(R.id.llMobileAuthYN).isSelected());
        assertTrue(my.findViewById(R.id.llIdentificationYN).isSelected());

        my.findViewById(R.id.llMobileAuthYN).performClick();
        // The wait polls the server record, not the view, because the toggle only lands after the
        // update request is handled.
        waitFor("mobile auth on", () -> "Y".equals(server.company.get("boarding_mobile_auth_yn")));
        my.findViewById(R.id.llIdentificationYN).performClick();
        waitFor("identification off", () -> "N".equals(server.company.get("boarding_identification_auth_yn")));
        // server.last returns the latest request for that table and action, so this proves the
        // request carried "N" and the record did not change some other way.
        assertEquals("N", server.last("company_master", "company_master_boarding_write_update").fields.get("boarding_identification_auth_yn"));
        assertTrue(my.findViewById(R.id.llMobileAuthYN).isSelected());
        assertFalse(my.findViewById(R.id.llIdentificationYN).isSelected());

        // The label shows the app's own version, not the server's "2".
        assertEquals("버전 1.0", text(my, R.id.txtCurrentVersion));
        assertEquals("업데이트 받기", text(my, R.id.txtCurrentVersionState));
        my.findViewById(R.id.txtCurrentVersionState).performClick();
        // Tapping the update label opens the seeded download address as an ACTION_VIEW intent.
        assertEquals("https://store.example/admin.apk", sent(Intent.ACTION_VIEW).getDataString());

        // The customer-centre text has one clickable span over the bracketed number; tapping it
        // must produce a dial intent with a tel: URI of the digits.
        tapLink(my.findViewById(R.id.txtCustomerCenterComment), "(0000-0000)");
        assertEquals("tel:0000-0000", sent(Intent.ACTION_DIAL).getDataString());
        tapLink(my.findViewById(R.id.txtAgreeComment), "회사소개");
        assertEquals("https://company.example/", sent(Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void termsPagesLoadTheirAddresses() {
        MainActivity main = myPage();
        // The nickname was not seeded here, so the wait only checks for the " 님" suffix that marks
        // a loaded profile.
        waitFor("profile", () -> text(main.getWindow().getDecorView(), R.id.txtNickname).endsWith(" 님"));
        View my = current(main).requireView();

        my.findViewById(R.id.llServiceRule).performClick();
        WebView web = inDialog(main, "DLG_SERVICE_RULE_ALL", R.id.web);
        View all = dialog(main, "DLG_SERVICE_RULE_ALL").requireDialog().getWindow().getDecorView();
        assertTrue(texts(all).contains("약관 및 정책"));
        // The tabbed dialog opens on its first tab, which loads the service-terms address.
        assertEquals(RetrofitClient.SERVICE_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(all.findViewById(R.id.llTab1).isSelected());
        // tabs and urls are paired by index. Each tab click reloads the same WebView, so the
        // shadow's last loaded URL follows the tab just clicked.
        int[] tabs = {R.id.llTab2, R.id.llTab3, R.id.llTab4};
        String[] urls = {RetrofitClient.PRIVACY_URL, RetrofitClient.LOCATION_URL, RetrofitClient.KSPAY_URL};
        for (int i = 0; i < tabs.length; i++) {
            all.findViewById(tabs[i]).performClick();
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
        all.findViewById(R.id.imgClose).performClick();
        // Idling lets the dismissal run before the links below open a dialog under a different
        // tag.
        idle();

        // the links under the version line open one page each (showRule)
        String[] words = {"서비스이용약관", "개인정보처리방침"};
        // titles and urls line up with words by index; each word's link opens a single-page dialog
        // under the DLG_SERVICE_RULE tag with that title and address.
        String[] titles = {"서비스 이용약관", "개인정보 처리방침"};
        urls = new String[]{RetrofitClient.SERVICE_URL, RetrofitClient.PRIVACY_URL};
        for (int i = 0; i < words.length; i++) {
            tapLink(my.findViewById(R.id.txtAgreeComment), words[i]);
            View page = dialog(main, "DLG_SERVICE_RULE").requireDialog().getWindow().getDecorView();
            assertEquals(titles[i], text(page, R.id.txtTitle));
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
            // Each page is closed and the looper idled before the next word is tapped.
            page.findViewById(R.id.imgClose).performClick();
            idle();
        }
    }

    @Test
    public void settingsToggleAlarmPromptWithdrawalAndLogOut() {
        login();
        // The settings screen is opened directly with SUB_TYPE 5 after login, with the server
        // version left as is.
        SubActivity sub = launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", 5));
        View root = current(sub).requireView();
        waitFor("profile", () -> "바다선장".equals(text(root, R.id.txtNickname)));
        assertEquals("설정", text(root, R.id.txtTitle));
        // Unlike the my page, the settings version line has no prefix, and with no newer version
        // on the server the state reads as latest.
        assertEquals("1.0", text(root, R.id.txtCurrentVersion));
        assertEquals("최신버전", text(root, R.id.txtCurrentVersionState));
        // The alarm starts selected, so one click turns it off.
        assertTrue(root.findViewById(R.id.imgAlarm).isSelected());

        root.findViewById(R.id.imgAlarm).performClick();
        waitFor("alarm off", () -> "N".equals(server.admin.get("alarm_yn")));
        // The change travels as a profile update request whose alarm_yn field is "N".
        assertEquals("N", server.last("profile", "update").fields.get("alarm_yn"));
        assertFalse(root.findViewById(R.id.imgAlarm).isSelected());

        root.findViewById(R.id.txtWithdrawal).performClick();
        View prompt = dialog(sub, "DLG_ALERT_SELECT").requireDialog().getWindow().getDecorView();
        assertTrue(text(prompt, R.id.txtAlertMessage).contains("회원에서 탈퇴하시겠습니까?"));
        assertEquals("계속 이용", text(prompt, R.id.txtCancel));
        assertEquals("회원탈퇴", text(prompt, R.id.txtConfirm));
        // Only the cancel path is taken, so withdrawal is prompted but never requested; idle lets
        // the prompt close.
        prompt.findViewById(R.id.txtCancel).performClick();
        idle();

        root.findViewById(R.id.llLogout).performClick();
        LoginActivity login = next(LoginActivity.class);
        // The -1 default tells a missing extra apart from the LOGIN_TYPE of 1 that logout sets.
        assertEquals(1, login.getIntent().getIntExtra("LOGIN_TYPE", -1));
        // Logout clears the login state, finishes the settings activity and lands on the login
        // fragment.
        assertFalse(FishingManager.isLogin());
        assertTrue(sub.isFinishing());
        assertTrue(current(login) instanceof FragmentLogin);
    }
}
