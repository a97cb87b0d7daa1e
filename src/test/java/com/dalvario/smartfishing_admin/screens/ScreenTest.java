package com.dalvario.smartfishing_admin.screens;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalvario.smartfishing_admin.AppTest;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

/** Steps shared by the screen tests (my page, profile, settings, web pages, viewers). */
public abstract class ScreenTest extends AppTest {

    /** Logs in without the admin-password gate and opens the my-page tab. */
    protected MainActivity myPage() {
        server.visitationYn = "N";
        MainActivity main = login();
        main.findViewById(R.id.llHomeTab5).performClick();
        idle();
        return main;
    }

    /** A view of the dialog shown under tag. */
    protected <T extends View> T inDialog(FragmentActivity activity, String tag, int id) {
        return dialog(activity, tag).requireDialog().findViewById(id);
    }

    protected static void type(View root, int id, String text) {
        ((CustomEditView) root.findViewById(id)).setString(text);
    }

    protected String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the link over word in a text with ClickableSpans, as a finger on it would. */
    protected static void tapLink(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        ClickableSpan[] spans = text.getSpans(at, at + word.length(), ClickableSpan.class);
        assertTrue("no link on " + word, at >= 0 && spans.length == 1);
        spans[0].onClick(view);
    }

    /** The next intent the app sent to another app with this action (earlier others are skipped). */
    protected Intent sent(String action) {
        return nextIntent("an intent " + action, i -> action.equals(i.getAction()));
    }
}
