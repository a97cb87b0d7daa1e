/*
 * Base for the app's activities, gathering screen moves, dialogs, the loading overlay, keyboard
 * and speech control, gallery and card-payment results, fingerprint capture and receipt printing.
 * onCreate registers the activity in a static list and builds a CallRetrofit with this activity as
 * its callback, so each request it runs shows the one loading dialog on start and hides it on end
 * or fail. State shared by all activities is static: the live-activity list used by
 * allActivityClose, and one TextToSpeech engine with its ready flag and pending text. Results of
 * album and payRunUri come back through onActivityResult, which hands them to the
 * TakePictureListener or posts them on the EventBus.
 */
package com.dalvario.smartfishing_admin.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.data.PayResult;
import com.dalvario.smartfishing_admin.databinding.DlgProgressBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.listener.TakePictureListener;
import com.dalvario.smartfishing_admin.network.CallRetrofit;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgAlert;
import com.dalvario.smartfishing_admin.view.dialog.DlgAlertSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgMore;
import com.dalvario.smartfishing_admin.view.dialog.DlgServiceRule;
import com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import stubs.device.FingerprintReader;
import stubs.device.ReceiptPrinter;

/**
 * Common base of every activity: screen moves, dialogs, loading, keyboard, TTS and the devices
 * (fingerprint reader, receipt printer, card payment app).
 */
public abstract class BaseActivity extends AppCompatActivity implements CallRetrofit.NetworkCallback {

    /**
     * onActivityResult tests this code first, before the card approval and revoke codes.
     */
    private static final int REQUEST_ALBUM = 1000;

    // live activities, for allActivityClose
    private static final ArrayList<Activity> activityList = new ArrayList<>();

    // one engine per app context, so speech goes on after the activity that asked for it finishes
    private static TextToSpeech tts;
    /**
     * Application context the engine was built with; playTTS builds a new engine when the current
     * application context is a different object.
     */
    private static Context ttsContext;
    /**
     * Set to true only in onInit on success; while false, playTTS adds text to ttsPending instead
     * of speaking.
     */
    private static boolean ttsReady;
    /**
     * Text waiting for the engine to finish starting; onInit speaks it and clears it.
     */
    private static String ttsPending;

    /**
     * Built in onCreate with this activity as both callback and context, so it is null before
     * onCreate.
     */
    protected CallRetrofit callRetrofit;

    /**
     * Created on the first showLoading and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Receiver of album results; while it is null, a picked image is dropped.
     */
    private TakePictureListener takePictureListener;

    public abstract void init();

    public abstract void dataUpdate();

    public abstract void uiRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // before super, which may already restore fragments that read these
        PrefUtil.init(this);
        // Stored in a static field; each new activity overwrites it with its own density, e.g. 2.0
        // on an xhdpi screen.
        DefineUtil.DESTINY = getResources().getDisplayMetrics().density;
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed in onDestroy, so the list holds activities that
        // are created and not yet destroyed.
        activityList.add(this);
        callRetrofit = new CallRetrofit(this, this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        hideLoading();
        activityList.remove(this);
        super.onDestroy();
    }

    // the fragment in the container hears the back press first
    @Override
    public void onBackPressed() {
        // Only the fragment in R.id.container is asked; it gets onBack, and the default handling
        // still runs after it, popping the back stack or finishing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBack();
        }
        super.onBackPressed();
    }

    @Override
    public void onNetworkStart(int code) {
        // Requests are not counted: each start shows the same dialog, and the first end or fail
        // hides it even if another request is still running.
        showLoading();
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson networkJson) {
        hideLoading();
    }

    @Override
    public void onNetworkFail(int code, NetworkJson networkJson) {
        hideLoading();
    }

    public static void allActivityClose() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }

    public void switchContent(Fragment fragment, int containerId, boolean isBackStack, boolean isAnim) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isAnim) {
            transaction.setCustomAnimations(R.anim.ani_fade_in, R.anim.ani_fade_out);
        }
        // Replaces whatever fragment is in containerId; with isBackStack, a back press brings the
        // previous fragment back.
        transaction.replace(containerId, fragment);
        if (isBackStack) {
            transaction.addToBackStack(null);
        }
        // Commits even after the state is saved, so no IllegalStateException is thrown, but a
        // change made then can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void dialogShow(DialogFragment dialog, String tag) {
        // The tag only names the dialog in the fragment manager; a second call with the same tag
        // shows a second instance.
        dialog.show(getSupportFragmentManager(), tag);
    }

    // DlgAlert takes the message before the button text
    public void showAlert(DialogListener listener, String btnMessage, String message, boolean notCancelable) {
        DlgAlert dlg = new DlgAlert();
        dlg.setDialogSetting(listener, message, btnMessage, notCancelable);
        dialogShow(dlg, "DLG_ALERT");
    }

    public void showAlertSelect(DialogListener listener, String btnMessageCancel, String btnMessageOk, String message) {
        DlgAlertSelect dlg = new DlgAlertSelect();
        // Cancel text, OK text and message are passed on in the order received.
        dlg.setDialogSetting(listener, btnMessageCancel, btnMessageOk, message);
        dialogShow(dlg, "DLG_ALERT_SELECT");
    }

    public void showListDialog(DialogListener listener, String[] menuArr) {
        DlgMore dlg = new DlgMore();
        dlg.setDialogSetting(listener, menuArr);
        dialogShow(dlg, "DLG_MORE");
    }

    // type: DefineUtil.RULE_TYPE
    public void showRule(int type) {
        DlgServiceRule dlg = new DlgServiceRule();
        // No listener is given, so closing the rule dialog reports nothing back.
        dlg.setDialogSetting(null, type);
        dialogShow(dlg, "DLG_SERVICE_RULE");
    }

    public void showLoading() {
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so the call
        // is skipped.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.TransTheme);
            loadingDialog.setContentView(DlgProgressBinding.inflate(getLayoutInflater()).getRoot());
            // Not cancelable, so the back key cannot dismiss the overlay while a request runs.
            loadingDialog.setCancelable(false);
        }
        // Repeated calls reuse the shown dialog instead of stacking new ones.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Only this activity finishes; other activities in activityList stay open.
        finish();
    }

    public void goLoginAct(int loginType, boolean isFinish) {
        goLoginAct(loginType, isFinish, null);
    }

    public void goLoginAct(int loginType, boolean isFinish, NetworkData data) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(DefineUtil.INTENT_KEY.LOGIN_TYPE, loginType);
        // LOGIN_TYPE is always set; DATA is added only when data is non-null.
        if (data != null) intent.putExtra(DefineUtil.INTENT_KEY.DATA, data);
        startActivity(intent);
        if (isFinish) finish();
    }

    public void goSubTypeAct(int subType, NetworkData data, boolean isFinish) {
        Intent intent = new Intent(this, SubActivity.class);
        intent.putExtra(DefineUtil.INTENT_KEY.SUB_TYPE, subType);
        // Unlike goLoginAct, DATA is put even when data is null.
        intent.putExtra(DefineUtil.INTENT_KEY.DATA, data);
        startActivity(intent);
        if (isFinish) finish();
    }

    public void updateStatusBarColor(String color) {
        // Color.parseColor reads "#RRGGBB" or "#AARRGGBB", e.g. "#FFFFFF" for white, and throws
        // IllegalArgumentException for text it cannot read.
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public void showKeyboard(View view) {
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hiddenKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hiddenKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused, the decor view's window token is used, which still closes the
        // keyboard for this window.
        hiddenKeyboard(view != null ? view : getWindow().getDecorView());
    }

    /**
     * Speaks the text in Korean. A text asked for before the engine is ready is spoken once it is.
     */
    public void playTTS(String text, String utteranceId) {
        // A new engine is made on the first call or when the application context has changed; this
        // call's text then waits in ttsPending, and its utteranceId is not used.
        if (tts == null || ttsContext != getApplicationContext()) {
            ttsContext = getApplicationContext();
            ttsReady = false;
            ttsPending = text;
            tts = new TextToSpeech(ttsContext, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // On failure ttsReady stays false, so later texts keep collecting in
                    // ttsPending.
                    if (status != TextToSpeech.SUCCESS) return;
                    ttsReady = true;
                    tts.setLanguage(Locale.KOREAN);
                    // QUEUE_ADD speaks after anything already queued instead of cutting it off.
                    if (ttsPending != null) tts.speak(ttsPending, TextToSpeech.QUEUE_ADD, null, null);
                    ttsPending = null;
                }
            });
            return;
        }
        if (ttsReady) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
        } else {
            // While the engine is still starting, texts are joined with a space, e.g. pending "A"
            // and a new "B" give "A B", spoken as one utterance.
            ttsPending = ttsPending == null ? text : ttsPending + " " + text;
        }
    }

    public void setTakePictureListener(TakePictureListener listener) {
        this.takePictureListener = listener;
    }

    // picks an image from the gallery; the result goes to the listener as a copy in the cache
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external media storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    // runs the card payment app; its answer comes back as event PAY_CONNECT_RESULT
    public void payRunUri(String uri, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For every request code, a cancelled result or a missing data intent ends here.
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == REQUEST_ALBUM) {
            albumResult(data.getData());
        } else if (requestCode == DefineUtil.RESULT_CODE.CARD_APPROVAL || requestCode == DefineUtil.RESULT_CODE.CARD_REVOKE) {
            // the card app answers with PayResult fields as query parameters of the data uri or
            // as extras; they are sent on as PayResult JSON
            JsonObject json = new JsonObject();
            Uri uri = data.getData();
            if (uri != null && uri.isHierarchical()) {
                // Each query parameter becomes a string property, e.g. "?a=1" adds "a": "1".
                for (String key : uri.getQueryParameterNames()) json.addProperty(key, uri.getQueryParameter(key));
            }
            if (data.getExtras() != null) {
                // Extras are added after the query parameters, so an extra with the same key
                // replaces the query value; a null extra becomes the string "null".
                for (String key : data.getExtras().keySet()) json.addProperty(key, String.valueOf(data.getExtras().get(key)));
            }
            Gson gson = new Gson();
            // Going through PayResult keeps only keys that match its fields, because Gson drops
            // unknown keys, so subscribers receive PayResult fields only.
            PayResult payResult = gson.fromJson(json, PayResult.class);
            EventBus.getDefault().post(new EventData(EventData.EVENTBUS_TYPE.PAY_CONNECT_RESULT, gson.toJson(payResult)));
        }
    }

    private void albumResult(Uri uri) {
        // Without a uri or a listener, nothing is copied and no cache file is written.
        if (uri == null || takePictureListener == null) return;
        // The millisecond timestamp gives each pick its own file in the app cache; nothing here
        // deletes these files.
        File file = new File(getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        } catch (IOException e) {
            // On a read or write error the user sees a toast and the listener is not called; a
            // partly written file may stay in the cache.
            Debug.showToast(this, "이미지를 불러오지 못했습니다.");
            return;
        }
        // decodeFile returns null when the copy cannot be decoded as an image, and that null goes
        // to the listener together with the path.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        takePictureListener.takePicture(bitmap, file.getAbsolutePath());
    }

    // reads the finger on the reader and hands the image to the fragment
    public void startCapture(final BaseFragment fragment) {
        // capture runs on the calling thread; only the handling of its result is posted to the UI
        // thread.
        final Bitmap bitmap = FingerprintReader.capture();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null image means no finger was read, and the fragment is not called.
                if (bitmap == null) {
                    Debug.showToast(BaseActivity.this, "지문이 인식되지 않았습니다. 다시 시도해 주세요.");
                    return;
                }
                fragment.resultCaptureImage(bitmap);
            }
        });
    }

    // prints the boarding roster: operation first, then one line per boarder
    public void PrinterOutput(ArrayList<NetworkData> list, NetworkData detail) {
        // The whole roster is built into one string and printed by a single ReceiptPrinter.print
        // call.
        StringBuilder sb = new StringBuilder();
        sb.append("승선 명부\n");
        // Without detail, only the title and the separator come before the boarder lines.
        if (detail != null) {
            sb.append("선박: ").append(text(detail.ship_name)).append('\n');
            // an operation's own times (*_time2, end date) come before its product's
            sb.append("출항: ").append(text(detail.date)).append(' ').append(or(detail.sailing_start_time2, detail.sailing_start_time))
                    .append(' ').append(text(detail.departure_harbor_name)).append('\n');
            // The arrival date falls back to the departure date, so a trip with no
            // sailing_end_date prints date on both lines.
            sb.append("입항: ").append(or(detail.sailing_end_date, detail.date)).append(' ').append(or(detail.sailing_end_time2, detail.sailing_end_time))
                    .append(' ').append(text(detail.enter_harbor_name)).append('\n');
            sb.append("인원: ").append(text(detail.boarding_total_count)).append("명 (선장 ").append(text(detail.boarding_captain_count))
                    .append(", 선원 ").append(text(detail.boarding_sailor_count)).append(", 고객 ").append(text(detail.boarding_count)).append(")\n");
        }
        sb.append("--------------------------------\n");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                NetworkData d = list.get(i);
                String status;
                // Role comes before boarding status: CAPTAIN and SAILOR rows print their role
                // whatever boarding_yn says, and other rows print boarded only for "Y".
                if ("CAPTAIN".equals(d.boarding_type)) status = "선장";
                else if ("SAILOR".equals(d.boarding_type)) status = "선원";
                else status = "Y".equals(d.boarding_yn) ? "승선완료" : "미승선";
                // address_detail is added after a space only when TextUtil.isNull does not report
                // it as missing.
                String address = text(d.address) + (TextUtil.isNull(d.address_detail) ? "" : " " + d.address_detail);
                // Lines are numbered from 1; a gender other than "M", null included, prints the
                // female label.
                sb.append(i + 1).append(". ").append(status).append(' ').append(text(d.name))
                        .append('(').append("M".equals(d.gender) ? "남" : "여").append(") ")
                        .append(text(d.birthday)).append(' ').append(text(d.mobile))
                        .append(" 비상 ").append(text(d.emergency_mobile))
                        .append(' ').append(address).append('\n');
            }
        }
        ReceiptPrinter.print(sb.toString());
    }

    private static String text(String value) {
        // Turns null into an empty string so the builder never prints "null".
        return value == null ? "" : value;
    }

    private static String or(String value, String fallback) {
        // Picks the first value unless TextUtil.isNull reports it missing, e.g. an empty
        // sailing_start_time2 falls back to sailing_start_time, with null turned into "".
        return TextUtil.isNull(value) ? text(fallback) : value;
    }
}
