/*
 * Collects a name and a mobile number, either typed in or filled from the device contacts, and
 * passes them to the listener. The confirm handler requires only the mobile number; the name may
 * be empty. Tapping the underlined contact link launches a phone-contact picker through
 * startActivityResult. Its callback queries the picked entry and writes the name and number back
 * into the two input views, so the user still confirms with the button.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgContactSearchBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import java.util.Objects;

public class DlgContactSearch extends BaseDlgFragment {

	private DlgContactSearchBinding binding;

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
		binding = DlgContactSearchBinding.inflate(inflater, container, false);
		Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		init();
		return binding.getRoot();
	}

	// layout init
	@Override
	public void init() {

		binding.txtConfirm.setText("확인");

		binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.viewName.hiddenKeyboard(baseActivity);
				binding.viewMobile.hiddenKeyboard(baseActivity);

				String ownerName = binding.viewName.getString();
				String mobile = binding.viewMobile.getString();

				// Only the mobile number is validated. An empty name is passed through as is in
				// dlgOption1Value.
				if(TextUtil.isNull(mobile)) {
					Debug.showToast(baseActivity, "휴대폰 번호를 입력해 주세요.");
					return;
				}

				// Dismisses first, then sends the name in dlgOption1Value, the mobile in
				// dlgOption2Value and dlgBtnType 1.
				dismiss();
				DlgData data = new DlgData();
				data.dlgOption1Value = ownerName;
				data.dlgOption2Value = mobile;
				data.dlgBtnType = 1;
				if(dlgListener != null) dlgListener.onSendDlgData(data);
			}
		});

		// Underlines the link using the label's current text from the layout.
		TextUtil.textviewUnderLine(binding.txtContactOpen, binding.txtContactOpen.getText().toString());
		binding.txtContactOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_PICK on the phone-number content URI lets the user pick a single phone
				// entry, and that entry's URI comes back in the result.
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
				startActivityResult.launch(intent);
			}
		});

		// The keyboard opens on the mobile field, which holds the one required value.
		binding.viewMobile.showKeyboard(baseActivity);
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

	/**
	 * Registered in a field initializer so that registration happens when the fragment is
	 * constructed, before it is created, as the Activity Result API requires. Registering later,
	 * such as in a click handler, throws.
	 */
	ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
		@Override
		public void onActivityResult(ActivityResult result) {
			if(result.getResultCode() == Activity.RESULT_OK) {
				// The projection lists DISPLAY_NAME then NUMBER, so column 0 below is the name and
				// column 1 is the number. Reordering the array would swap them.
				Cursor cursor = baseActivity.getContentResolver().query(result.getData().getData(),new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
				cursor.moveToFirst();
				// 이름
				String contactName = cursor.getString(0);
				// 핸드폰
				String contactMobile = cursor.getString(1);

				Debug.showDebug(">>>>>>>>> name >>>>>>>>>"+contactName);
				Debug.showDebug(">>>>>>>>> number >>>>>>>>>"+contactMobile);
				cursor.close();

				// Both views are overwritten only when the name and the number are both non-empty;
				// otherwise the typed values stay.
				if(!TextUtil.isNull(contactName) && !TextUtil.isNull(contactMobile)) {
					binding.viewName.setString(contactName);
					binding.viewMobile.setString(contactMobile);
				}
			}
		}
	});
}
