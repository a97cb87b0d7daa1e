/*
 * Shows a password prompt dialog and compares the typed text with the admin password stored in
 * preferences. The check in passwordConfirm runs on two paths: a tap on the confirm text, or an
 * EventBus event with code 3 posted while the view exists. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroyView. On a match the dialog closes and the caller's
 * DialogListener receives a DlgData with dlgBtnType 1. On a mismatch the field is cleared and the
 * dialog stays open.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgPwConfirmBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlgPwConfirm extends BaseDlgFragment {

    private DlgPwConfirmBinding binding;
    /**
     * Receives the success result and may stay null, in which case a correct password only closes
     * the dialog. It is set only through setDialogSetting, so Android does not restore it if it
     * recreates the fragment.
     */
    public DialogListener dlgListener;

    public void setDialogSetting(DialogListener listener) {
        this.dlgListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it builds the dialog, so the style must be set
        // here in onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding = DlgPwConfirmBinding.inflate(inflater, container, false);
        // The window resizes when the soft keyboard opens, so the password field and the confirm
        // text stay above the keyboard.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }


    @Override
    public void dataUpdate() {
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void init() {
        binding.txtConfirm.setText("확인");
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordConfirm();

            }
        });

        binding.viewPasswod.showKeyboard(baseActivity);
        binding.viewPasswod.setViewId("viewPasswod");
    }

    private void passwordConfirm() {

        final String pw = binding.viewPasswod.getString();

        // An empty entry, as TextUtil.isNull judges it, only shows a toast and leaves the keyboard
        // open for typing.
        if (TextUtil.isNull(pw)) {
            Debug.showToast(baseActivity, "비밀번호를 입력해 주세요.");
        } else {

            binding.viewPasswod.hiddenKeyboard(baseActivity);

            // When no SYSTEM_PW preference has been stored, a built-in fallback value is compared
            // instead.
            String adminPw = PrefUtil.getInstance().getStringPreference("SYSTEM_PW");
            if (TextUtil.isNull(adminPw)) {
                adminPw = "1111";
            }

            if (pw.equals(adminPw)) {
                // 성공
                dismiss();
                // dismiss runs before the listener is called, so the listener sees the dialog
                // already closing; 1 is the only dlgBtnType this dialog sends.
                DlgData dlgData = new DlgData();
                dlgData.dlgBtnType = 1;
                if (dlgListener != null)
                    dlgListener.onSendDlgData(dlgData);
            } else {
                Debug.showToast(baseActivity, "비밀번호가 일치하지 않습니다.");
                // The field is cleared for a fresh attempt, but the keyboard hidden above is not
                // shown again.
                binding.viewPasswod.setString(null);
            }
        }
    }

    @Override
    public void onNetworkStart(int msgWhat) {
    }

    @Override
    public void onNetworkEnd(int msgWhat, NetworkJson networkData) {
    }

    @Override
    public void onNetworkFail(int msgWhat, NetworkJson networkData) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The open and close animation is set on the existing window attributes; getDialog is
        // non-null here because the dialog already exists at this lifecycle step.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

    }
    @Subscribe
    public void onEvent(EventData data) {
        // 3: EDIT_INPUT_DONE
        if (data.getEvent() == 3) {
            Debug.showDebug("[" + this.getClass().getName() + "]" + "EDIT_INPUT_DONE");
            // Any EventBus post with event 3 while this view is live runs the same check as a tap
            // on the confirm text.
            passwordConfirm();
        }
    }
}
