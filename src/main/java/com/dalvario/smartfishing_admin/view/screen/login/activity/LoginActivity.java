/*
 * Hosts the login-related screens, choosing one fragment from the LOGIN_TYPE intent extra and
 * placing it in R.id.container. The two mobile-auth types share FragmentMobileAuth, which is told
 * which of the two it was opened for; each other type maps to its own fragment. The activity stays
 * registered with EventBus from onCreate to onDestroy, though its event handler does nothing.
 */
package com.dalvario.smartfishing_admin.view.screen.login.activity;

import android.os.Bundle;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.ActivityLoginBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentFindResult;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentFindResultNo;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentMobileAuth;
import com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentPasswordSetting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// com.dalvario.smartfishing_admin.view.screen.login.activity.LoginActivity
public class LoginActivity extends BaseActivity {

	private ActivityLoginBinding binding;
	private int loginType;
	public static NetworkData JOIN_DATA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityLoginBinding.inflate(getLayoutInflater());
		// Guarded because EventBus rejects a second registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		setContentView(binding.getRoot());
		// -1 is the default when the extra is missing, and init treats it as an invalid launch.
		loginType = getIntent().getIntExtra("LOGIN_TYPE", -1);
		init();
		uiRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}


	@Override
	public void init() {
		// finish() only schedules the close; execution continues into the switch, where a type
		// matching no case adds no fragment.
		if (loginType == -1) finish();
		switch (loginType) {
			case DefineUtil.LOGIN_TYPE.MOBILE_AUTH:
			case DefineUtil.LOGIN_TYPE.MOBILE_AUTH_BY_PROFILE_UPDATE:
				// Both mobile-auth cases fall through to here; setSubType passes on which one
				// applied.
				FragmentMobileAuth fragmentMobileAuth = new FragmentMobileAuth();
				fragmentMobileAuth.setSubType(loginType);
				switchContent(fragmentMobileAuth, R.id.container, false, false);
				break;
			case DefineUtil.LOGIN_TYPE.LOGIN:
				// Every branch places its fragment in the same container with the same flags.
				switchContent(new FragmentLogin(), R.id.container, false, false);
				break;
			case DefineUtil.LOGIN_TYPE.FIND_RESULT:
				switchContent(new FragmentFindResult(), R.id.container, false, false);
				break;
			case DefineUtil.LOGIN_TYPE.FIND_RESULT_NO:
				switchContent(new FragmentFindResultNo(), R.id.container, false, false);
				break;
			case DefineUtil.LOGIN_TYPE.PW_SETTING:
				switchContent(new FragmentPasswordSetting(), R.id.container, false, false);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void uiRefresh() {

	}

	@Override
	public void dataUpdate() {

	}

	@Override
	public void onNetworkStart(int htf) {
		super.onNetworkStart(htf);
	}

	@Override
	public void onNetworkEnd(int htf, NetworkJson json) {
		super.onNetworkEnd(htf, json);
	}

	@Override
	public void onNetworkFail(int htf, NetworkJson json) {
		super.onNetworkFail(htf, json);
	}

	@Subscribe
	public void onEvent(EventData data) {

	}


}
