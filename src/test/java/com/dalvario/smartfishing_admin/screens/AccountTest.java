/*
 * Tests the profile-edit screen, phone verification and the find/reset login screens through the
 * UI, checking each step against the requests and records of the replacement server. Each test
 * first logs in, directly or through the my page, then types into CustomEditView fields by id and
 * clicks views. Because replies arrive asynchronously, it polls with waitFor for either a recorded
 * request, read through server.last(kind, subtype), or a change in the UI. The server's admin,
 * company and outbox records show what was actually saved or sent. The private helpers tap rows in
 * the DLG_MORE list dialog, read the code-field countdown and build PNG bytes that serve both as
 * the gallery image and as the expected upload.
 */
package com.dalvario.smartfishing_admin.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import stubs.server.ReplacementServer;

/** Profile edit (SUB_TYPE 7), phone verification (LOGIN_TYPE 33), find-result / password-reset screens. */
public class AccountTest extends ScreenTest {

    /**
     * The test covers one full save with a gallery picture, then a second save that returns to the
     * default image. It checks the server request, the stored records and the my page refresh.
     */
    @Test
    public void profileEditSavesFieldsCityAndGalleryPictureThenDefaultImage() {
        // The city dialog is built from the server's "location" contents, so three cities are put
        // there before the screens load.
        server.conts.put("location", "통영,거제,여수");
        MainActivity main = myPage();
        View my = current(main).requireView();
        // The my page fills its nickname asynchronously. Clicking edit before it is filled could
        // open the profile on empty data.
        waitFor("my page", () -> "바다선장 님".equals(text(my, R.id.txtNickname)));
        my.findViewById(R.id.txtProfileEdit).performClick();
        SubActivity sub = next(SubActivity.class);
        View root = current(sub).requireView();
        assertEquals("바다선장", text(root, R.id.viewNickname));
        assertEquals(ReplacementServer.ADMIN_EMAIL, text(root, R.id.viewEmail));
        // The starting city comes from the logged-in account's seeded data.
        assertEquals("부산", text(root, R.id.txtCityName));

        type(root, R.id.viewNickname, "새선장");
        // Typing fires a NICKNAME duplicate request. The wait checks that the latest request
        // carries the new value, so an earlier request cannot satisfy it.
        waitFor("nickname check", () -> server.last("duplicate", "NICKNAME") != null
                && "새선장".equals(server.last("duplicate", "NICKNAME").fields.get("value")));
        type(root, R.id.viewRepresentativeName, "박선장");
        root.findViewById(R.id.llCityName).performClick();
        // The dialog lists the three configured cities one per line, in the order they were
        // configured.
        assertTrue(texts(dialog(sub, "DLG_MORE").requireDialog().getWindow().getDecorView()).contains("통영\n거제\n여수"));
        // Row 1 is the second city, so the label is expected to change to that city.
        pick(sub, 1);
        assertEquals("거제", text(root, R.id.txtCityName));

        // a picture from the gallery, handed back as the gallery would
        root.findViewById(R.id.imgProfileEdit).performClick();
        // Row 0 of the image menu is the gallery choice, which sends an ACTION_PICK intent.
        pick(sub, 0);
        Intent album = sent(Intent.ACTION_PICK);
        byte[] png = png();
        Uri picked = Uri.parse("content://media/external/images/media/41");
        // The PNG bytes are registered under a content URI, so the screen's read of the picked
        // image gets exactly these bytes.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        // The picked URI is handed back as the result of the pick intent, then idle() lets the
        // screen load it before saving.
        shadowOf(sub).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        root.findViewById(R.id.txtProfileUpdate).performClick();
        waitFor("saved", () -> "회원정보가 수정되었습니다.".equals(toast()));
        // The server stores the uploaded image under a path that contains "/files/".
        assertTrue(server.admin.s("profile_image_path").contains("/files/"));
        ReplacementServer.Received saved = server.last("profile", "update");
        assertEquals("새선장", saved.fields.get("nickname"));
        assertEquals("박선장", saved.fields.get("representative_name"));
        assertEquals("거제", saved.fields.get("city"));
        assertArrayEquals(png, saved.files.get("profile_image"));
        // The city is written to the company record as well as the admin's profile.
        assertEquals("거제", server.company.get("city"));
        // my page reloads on the saved profile
        waitFor("my page refresh", () -> "새선장 님".equals(text(my, R.id.txtNickname)));

        // back to the default image
        root.findViewById(R.id.imgProfile).performClick();
        // Row 1 of this image menu chooses the default image. Saving then clears the stored path,
        // sends profile_delete_yn "Y" and attaches no file.
        pick(sub, 1);
        root.findViewById(R.id.txtProfileUpdate).performClick();
        waitFor("default image", () -> server.admin.s("profile_image_path").isEmpty());
        saved = server.last("profile", "update");
        assertEquals("Y", saved.fields.get("profile_delete_yn"));
        assertTrue(saved.files.isEmpty());
    }

    @Test
    public void profileWarnsOfEmailFormatAndTakenEmailOrNickname() {
        // A second user is added whose email and nickname the test then types, so both duplicate
        // checks report them as taken.
        ReplacementServer.Rec other = new ReplacementServer.Rec();
        other.put("user_id", "9001");
        other.put("email", "other@example.com");
        other.put("nickname", "다른선장");
        server.users.add(other);
        login();
        SubActivity sub = launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", 7));
        View root = current(sub).requireView();
        View nickWarning = root.findViewById(R.id.txtNicknameWarningCommenr);
        View emailWarning = root.findViewById(R.id.txtEmailWarningCommenr);

        type(root, R.id.viewNickname, "다른선장");
        waitFor("nickname taken", () -> nickWarning.getVisibility() == View.VISIBLE);
        assertEquals("이미 사용 중인 닉네임입니다", text(root, R.id.txtNicknameWarningCommenr));
        type(root, R.id.viewNickname, "새선장");
        waitFor("nickname free", () -> nickWarning.getVisibility() == View.GONE);

        // The format warning appears at once, with no waitFor, because it is decided before any
        // request.
        type(root, R.id.viewEmail, "bad-mail");
        assertEquals(View.VISIBLE, emailWarning.getVisibility());
        assertEquals("이메일 형식에 맞게 입력해 주세요.", text(root, R.id.txtEmailWarningCommenr));
        type(root, R.id.viewEmail, "other@example.com");
        waitFor("email taken", () -> emailWarning.getVisibility() == View.VISIBLE
                && "이미 사용 중인 이메일입니다".equals(text(root, R.id.txtEmailWarningCommenr)));
        // No duplicate request ever carried the malformed address.
        assertTrue(server.requests.stream().noneMatch(r -> "bad-mail".equals(r.fields.get("value"))));
        type(root, R.id.viewEmail, "mine@example.com");
        waitFor("email free", () -> emailWarning.getVisibility() == View.GONE);

        // save needs every field
        assertTrue(root.findViewById(R.id.txtProfileUpdate).isEnabled());
        // Clearing one field disables save, even though every duplicate check has passed.
        type(root, R.id.viewRegion, "");
        assertFalse(root.findViewById(R.id.txtProfileUpdate).isEnabled());
    }

    @Test
    public void phoneVerificationChecksCodeAndHandsNumberToProfile() {
        login();
        SubActivity sub = launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", 7));
        View root = current(sub).requireView();
        // the mobile field's "변경"
        root.findViewById(R.id.viewMobile).findViewById(R.id.txtRight).performClick();
        LoginActivity auth = next(LoginActivity.class);
        assertEquals(33, auth.getIntent().getIntExtra("LOGIN_TYPE", -1));
        View a = current(auth).requireView();
        type(a, R.id.viewMobile, "01055551234");
        a.findViewById(R.id.txtMobileAuthGo).performClick();
        waitFor("code field", () -> a.findViewById(R.id.viewAuth).getVisibility() == View.VISIBLE);
        assertEquals("인증번호가 발송되었습니다.", toast());
        // After the code is sent, the number field is locked until verification ends.
        assertFalse(a.findViewById(R.id.viewMobile).findViewById(R.id.edCommon).isEnabled());
        // The countdown shows "3:00" before its first tick and two-digit minutes such as "02:59"
        // after it, so both forms are accepted.
        assertTrue(timerText(a).matches("3:00|02:5\\d"));

        // server.authCode returns the code the server issued for this number.
        String code = server.authCode("01055551234");
        type(a, R.id.viewAuth, code);
        a.findViewById(R.id.txtMobileAuthCheck).performClick();
        waitFor("back to profile", auth::isFinishing);
        ((CustomEditView) a.findViewById(R.id.viewAuth)).endTimer();
        assertEquals(code, server.last("mobile", "check").fields.get("auth_number"));
        assertEquals("01055551234", text(root, R.id.viewMobile));

        root.findViewById(R.id.txtProfileUpdate).performClick();
        waitFor("number changed", () -> "01055551234".equals(server.admin.get("mobile")));
        // The verified number is saved together with the mobile_auth_id from the check.
        assertTrue(server.last("profile", "update").fields.containsKey("mobile_auth_id"));
    }

    @Test
    public void phoneVerificationRejectsBadNumberWrongCodeExpiredTimeAndEmptyPhone() throws Exception {
        login();
        LoginActivity auth = launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", 33));
        View a = current(auth).requireView();
        CustomEditView codeField = a.findViewById(R.id.viewAuth);
        // Send is disabled while the number is empty and enabled for any input. A four-digit
        // number is rejected with a toast, and the code field stays hidden.
        assertFalse(a.findViewById(R.id.txtMobileAuthGo).isEnabled());
        type(a, R.id.viewMobile, "0101");
        assertTrue(a.findViewById(R.id.txtMobileAuthGo).isEnabled());
        a.findViewById(R.id.txtMobileAuthGo).performClick();
        waitFor("short number", () -> "휴대폰 번호를 정확히 입력해 주세요.".equals(toast()));
        assertEquals(View.GONE, codeField.getVisibility());

        type(a, R.id.viewMobile, "01077778888");
        a.findViewById(R.id.txtMobileAuthGo).performClick();
        waitFor("code field", () -> codeField.getVisibility() == View.VISIBLE);
        // This always picks a wrong code: "111111" if the issued code is "000000", and "000000"
        // otherwise.
        type(a, R.id.viewAuth, "000000".equals(server.authCode("01077778888")) ? "111111" : "000000");
        a.findViewById(R.id.txtMobileAuthCheck).performClick();
        waitFor("wrong code", () -> "인증번호가 일치하지 않습니다.".equals(toast()));
        assertFalse(auth.isFinishing());

        // the last second of the 180 runs out
        waitFor("first tick", () -> timerText(a).startsWith("02:"));
        // The private "second" counter is set to 0 after a tick has been seen, so the next tick
        // reaches expiry without waiting out 180 seconds.
        Field second = CustomEditView.class.getDeclaredField("second");
        second.setAccessible(true);
        second.setInt(codeField, 0);
        waitFor("expired", () -> "입력시간이 지났습니다.\n재발송을 누르고 다시 진행해주세요.".equals(toast()));
        assertEquals("00:00", timerText(a));

        // The outbox size is saved so the resend check can require exactly one new message.
        int sent = server.outbox.size();
        type(a, R.id.viewMobile, "");
        a.findViewById(R.id.llMobileReRequest).performClick();
        // An empty number on resend is caught at once with a toast, and nothing is sent.
        assertEquals("휴대폰 번호를 입력해 주세요.", toast());
        type(a, R.id.viewMobile, "01077778888");
        a.findViewById(R.id.llMobileReRequest).performClick();
        // The resend counts as done only once a new message is in the outbox and the countdown has
        // restarted.
        waitFor("new code", () -> server.outbox.size() == sent + 1 && timerText(a).startsWith("02:"));
        codeField.endTimer();
    }

    @Test
    public void findResultScreensAndPasswordReset() {
        login();
        // LOGIN_TYPE 5 and 6 show the same find title. Only type 5 leads on, through its reset
        // button, to type 7.
        LoginActivity found = launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", 5));
        View f = current(found).requireView();
        assertEquals("이메일, 비밀번호 찾기", text(f, R.id.txtTitle));
        f.findViewById(R.id.txtPasswordReSetting).performClick();
        LoginActivity reset = next(LoginActivity.class);
        assertEquals(7, reset.getIntent().getIntExtra("LOGIN_TYPE", -1));
        View p = current(reset).requireView();
        assertEquals("비밀번호 재설정", text(p, R.id.txtTitle));
        // Completing the reset shows DLG_ALERT with the changed-password message, whose text ends
        // with a space.
        p.findViewById(R.id.txtPasswordSettingComplete).performClick();
        assertEquals("비밀번호가 변경되었습니다.\n새 비밀번호로 로그인 해 주세요. ", text(
                dialog(reset, "DLG_ALERT").requireDialog().getWindow().getDecorView(), R.id.txtAlertMessage));

        LoginActivity none = launch(LoginActivity.class, new Intent().putExtra("LOGIN_TYPE", 6));
        View n = current(none).requireView();
        assertEquals("이메일, 비밀번호 찾기", text(n, R.id.txtTitle));
        n.findViewById(R.id.imgBack).performClick();
        assertTrue(none.isFinishing());
    }

    private static String timerText(View auth) {
        // The countdown is shown in the txtRight view inside the code field.
        return text(auth.findViewById(R.id.viewAuth), R.id.txtRight);
    }

    /** Taps row pos of the shown list dialog (DlgMore). */
    private void pick(FragmentActivity activity, int pos) {
        // The list rows are bound after layout, so the test waits until the row has a view holder.
        // idle() then lets the click's handler finish.
        RecyclerView list = inDialog(activity, "DLG_MORE", R.id.listMoreMenu);
        waitFor("row " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    private static byte[] png() {
        // A 6x6 solid blue ARGB bitmap is compressed to PNG, a lossless format that ignores the
        // quality value. The same bytes are used as the gallery content and as the expected
        // upload.
        Bitmap bm = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
