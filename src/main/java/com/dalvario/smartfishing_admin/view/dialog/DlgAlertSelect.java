/*
 * Shows a two-button confirm dialog whose message and button labels come from setDialogSetting and
 * are bound once when onCreateView calls init. Either button dismisses the dialog and sends a
 * DlgData to the listener: dlgBtnType is 1 for the confirm button and 2 for the cancel button, so
 * callers branch on that value.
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
import com.dalvario.smartfishing_admin.databinding.DlgAlertSelectBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;

import java.util.Objects;

public class DlgAlertSelect extends BaseDlgFragment {

	private DlgAlertSelectBinding binding;

	public DialogListener dlgListener;

	private String message;
	private String btnMessageOk;
	private String btnMessageCancel;

	/**
	 * The argument order is cancel label, then confirm label, then message. Swapping them puts the
	 * labels on the wrong buttons.
	 */
	public void setDialogSetting(DialogListener dlgListener, String btnMessageCancel, String btnMessageOk, String message) {
		this.dlgListener = dlgListener;
		this.btnMessageOk = btnMessageOk;
		this.btnMessageCancel = btnMessageCancel;
		this.message = message;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DlgAlertSelectBinding.inflate(inflater, container, false);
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
		// txtConfirm carries the ok label and txtCancel the cancel label, matching the button
		// types sent by the handlers below.
		binding.txtConfirm.setText(btnMessageOk);
		binding.txtCancel.setText(btnMessageCancel);

		binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirm reports type 1. The listener is optional, and with a null one the tap
				// only dismisses.
				dismiss();
				DlgData data = new DlgData();
				data.dlgBtnType = 1;
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});

		binding.txtCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel reports type 2, using the same dismiss-then-notify order.
				dismiss();
				DlgData data = new DlgData();
				data.dlgBtnType = 2;
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
