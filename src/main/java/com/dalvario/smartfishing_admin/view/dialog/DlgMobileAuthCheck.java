/*
 * Shows a dialog with one input for a verification number and reports the result to the caller
 * through a DialogListener. The caller sets the listener with setDialogSetting. Then onCreate
 * picks the theme, and onCreateView inflates the layout and calls init, which wires the confirm
 * button and opens the keyboard. Confirm sends the entered number with dlgBtnType 1 once it has at
 * least six characters. Every dismissal, including the one confirm triggers, also sends a DlgData
 * with dlgBtnType 2, so a listener can receive both for one confirm.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgMobileAuthCheckBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Objects;

public class DlgMobileAuthCheck extends BaseDlgFragment
{
    private DlgMobileAuthCheckBinding binding;
    /**
     * Optional: each send checks it for null, so a dialog shown without setDialogSetting still
     * closes but reports nothing.
     */
    public DialogListener dlgListener;


    public void setDialogSetting(DialogListener dlgListener)
    {
        this.dlgListener = dlgListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it builds its dialog, so it has to be set here in
        // onCreate, before onCreateView runs.
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgMobileAuthCheckBinding.inflate(inflater, container, false);
        // Adjust-resize lets the window shrink when the keyboard opens, keeping the input and the
        // confirm button in view.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init uses the binding, so it runs after inflation and before the root view is returned.
        init();
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        binding.txtConfirm.setText("확인");
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first on both paths, so it is closed whether the input is
                // rejected or accepted.
                binding.viewAuthNumber.hiddenKeyboard(baseActivity);
                String auth_number = binding.viewAuthNumber.getString();
                // Null, empty and short input is rejected with a toast, and the dialog stays open.
                // For example "12345" fails and "123456" passes. Longer input is accepted as is,
                // since only a lower bound is checked.
                if(TextUtil.isNull(auth_number) || auth_number.length() < 6) {
                    Debug.showToast(baseActivity, "인증 번호를 정확히 입력해 주세요.");
                } else {
                    // The dialog is dismissed before the result is sent, and that dismissal also
                    // reaches onDismiss and its dlgBtnType 2 notice.
                    dismiss();
                    DlgData dlgData = new DlgData();
                    dlgData.dlgOptionValue = auth_number;
                    dlgData.dlgBtnType = 1;
                    if (dlgListener != null)
                        dlgListener.onSendDlgData(dlgData);
                }
            }
        });

        binding.viewAuthNumber.showKeyboard(baseActivity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DlgData dlgData = new DlgData();
        // Type 2 marks a close without a confirmed number; dlgOptionValue is left unset.
        dlgData.dlgBtnType = 2;
        if (dlgListener != null)
            dlgListener.onSendDlgData(dlgData);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * These base hooks and the network callbacks below stay empty, since the dialog only reads
     * input and passes it on.
     */
    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    //=============================================================================================
    //    NETWORK
    //=============================================================================================

    @Override
    public void onNetworkStart(int resultCode)
    {
    }

    @Override
    public void onNetworkEnd(int resultCode, @NonNull NetworkJson resultJson)
    {
    }

    @Override
    public void onNetworkFail(int resultCode, @NonNull NetworkJson resultJson)
    {
    }
}
