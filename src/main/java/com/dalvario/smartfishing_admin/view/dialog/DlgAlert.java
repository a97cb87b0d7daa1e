/*
 * Shows a one-button alert. The caller passes a listener, message, button label and cancel flag
 * through setDialogSetting, and onCreateView binds them into the layout by calling init. Tapping
 * the button dismisses the dialog and reports a DlgData with dlgBtnType 1 to the listener.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgAlertBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;

import java.util.Objects;

public class DlgAlert extends BaseDlgFragment {

	private DlgAlertBinding binding;

	public DialogListener dlgListener;

	private String message;
	private String btnMessage;
	private boolean isCancel;

	/**
	 * This only stores the values, which init reads once during onCreateView. It must be called
	 * before the dialog is shown, because calling it later does not change the displayed text.
	 */
	public void setDialogSetting(DialogListener dlgListener, String message, String btnMessage, boolean isCancel) {
		this.dlgListener = dlgListener;
		this.btnMessage = btnMessage;
		this.message = message;
		this.isCancel = isCancel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DlgAlertBinding.inflate(inflater, container, false);
		Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		init();
		dataUpdate();
		uiRefresh();
		return binding.getRoot();
	}

	// layout init
	@Override
	public void init() {

		binding.txtAlertMessage.setText(message);
		binding.txtConfirm.setText(btnMessage);

		binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the result is sent. With a null listener, the tap
				// only closes the dialog.
				dismiss();
				DlgData data = new DlgData();
				data.dlgBtnType = 1;
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});

		// A true isCancel turns cancelling off, so back press and touches outside the window do
		// not close the dialog. A false isCancel leaves the default behaviour.
		if(isCancel) setCancelable(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Applies the DialogAnimation style as the window's enter and exit animation once the
		// dialog exists.
		Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	}

	// layout data setting
	@Override
	public void dataUpdate() {

	}

	// layout ui view refresh
	@Override
	public void uiRefresh() {

	}

	@Override
	public void onNetworkStart(int tag) {

	}

	@Override
	public void onNetworkEnd(int tag, NetworkJson result) {

	}

	@Override
	public void onNetworkFail(int tag, NetworkJson result) {

	}
}
