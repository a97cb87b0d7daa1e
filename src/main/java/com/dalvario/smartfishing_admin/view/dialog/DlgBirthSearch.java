/*
 * Collects a passenger name and a birthday from two input views and hands them to the listener.
 * init sets the button label, wires the confirm click and requests the keyboard for the name
 * field. On confirm, both fields are read and each must be non-empty. Only then is the dialog
 * dismissed and a DlgData filled with the name in dlgOption1Value, the birthday in dlgOption2Value
 * and dlgBtnType 1.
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
import com.dalvario.smartfishing_admin.databinding.DlgBirthSearchBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Objects;

public class DlgBirthSearch extends BaseDlgFragment {

	private DlgBirthSearchBinding binding;

	public DialogListener dlgListener;

	private String title;
	private String message;

	/**
	 * The listener must be set before confirm is tapped; otherwise the validated input is
	 * dismissed with no callback.
	 */
	public void setDialogSetting(DialogListener dlgListener) {
		this.dlgListener = dlgListener;
	}

	public void setDialogSetting(String title, String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DlgBirthSearchBinding.inflate(inflater, container, false);
		Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		init();
		return binding.getRoot();
	}

	// layout init
	@Override
	public void init() {

		// Sets the label to the Korean word for OK.
		binding.txtConfirm.setText("확인");

		binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.viewName.hiddenKeyboard(baseActivity);
				binding.viewBirthday.hiddenKeyboard(baseActivity);

				String ownerName = binding.viewName.getString();
				String birthday = binding.viewBirthday.getString();

				// Checks run name first. If both fields are empty, only the name toast appears,
				// and the dialog stays open until both checks pass.
				if(TextUtil.isNull(ownerName)) {
					Debug.showToast(baseActivity, "승선자 명을 입력하세요");
					return;
				}

				if(TextUtil.isNull(birthday)) {
					Debug.showToast(baseActivity, "생년월일를 입력해 주세요.");
					return;
				}

				// Dismissal and the callback happen only after both checks succeed.
				dismiss();
				DlgData data = new DlgData();
				data.dlgOption1Value = ownerName;
				data.dlgOption2Value = birthday;
				data.dlgBtnType = 1;
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});

		// Requests the keyboard for the name field as soon as the layout is bound, so typing
		// starts there.
		binding.viewName.showKeyboard(baseActivity);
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
