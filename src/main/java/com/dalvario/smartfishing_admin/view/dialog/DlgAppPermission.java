/*
 * Shows a fixed permission notice with a single OK button and no caller-supplied text;
 * setDialogSetting only stores the listener. Tapping OK dismisses the dialog and sends DlgData
 * with dlgBtnType 1. Because init makes the dialog non-cancelable, back press and outside touches
 * do not close it.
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
import com.dalvario.smartfishing_admin.databinding.DlgPermissionBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;

import java.util.Objects;

public class DlgAppPermission extends BaseDlgFragment {

	private DlgPermissionBinding binding;

	public DialogListener dlgListener;

	public void setDialogSetting(DialogListener dlgListener) {
		this.dlgListener = dlgListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DlgPermissionBinding.inflate(inflater, container, false);
		Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Only init runs here; dataUpdate and uiRefresh are not invoked from this method.
		init();
		return binding.getRoot();
	}

	// layout init
	@Override
	public void init() {
		binding.txtOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				DlgData data = new DlgData();
				data.dlgBtnType = 1;
				// With a null listener, the OK tap just closes the dialog.
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});
		// This is applied unconditionally, so the OK button is the only control that closes the
		// dialog from the UI.
		setCancelable(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Applies the DialogAnimation style as the window's enter and exit animation.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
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
