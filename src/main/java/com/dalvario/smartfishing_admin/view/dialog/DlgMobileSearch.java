/*
 * Asks for a mobile phone number in a dialog and hands it to the caller through a DialogListener.
 * setDialogSetting stores the listener. onCreateView inflates the layout and runs init, which
 * wires the confirm button and opens the keyboard on the number field. A non-empty entry closes
 * the dialog and sends the text as dlgOptionValue with dlgBtnType 1. This class adds no dismissal
 * notice, so closing without confirming sends nothing from here.
 */
package com.dalvario.smartfishing_admin.view.dialog;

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
import com.dalvario.smartfishing_admin.databinding.DlgMobileSearchBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Objects;

public class DlgMobileSearch extends BaseDlgFragment
{
    private DlgMobileSearchBinding binding;
    /**
     * May stay null; both the send path and setDialogSetting allow it.
     */
    public DialogListener dlgListener;


    public void setDialogSetting(DialogListener dlgListener)
    {
        this.dlgListener = dlgListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgMobileSearchBinding.inflate(inflater, container, false);
        // Adjust-resize keeps the number field and the confirm button visible while the keyboard
        // is up.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
                binding.viewMobile.hiddenKeyboard(baseActivity);
                String phoneNum = binding.viewMobile.getString();
                // Only emptiness is checked: any non-empty text, even a partial number, is passed
                // on unchanged. An empty field shows a toast and keeps the dialog open.
                if(TextUtil.isNull(phoneNum)) {
                    Debug.showToast(baseActivity, "휴대폰 번호를 입력해 주세요.");
                } else {
                    // Dismiss comes first, then the result is built and sent, so the listener runs
                    // after the dialog has been asked to close.
                    dismiss();
                    DlgData dlgData = new DlgData();
                    dlgData.dlgOptionValue = phoneNum;
                    dlgData.dlgBtnType = 1;
                    // With a null listener the number is dropped after the dialog closes.
                    if (dlgListener != null)
                        dlgListener.onSendDlgData(dlgData);
                }
            }
        });

        // Called as the last step of init, after the click handler is set up, so the keyboard
        // opens on the number field as the dialog is built.
        binding.viewMobile.showKeyboard(baseActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * These base hooks and the network callbacks below have nothing to do, since the dialog starts
     * no request.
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
