/*
 * Shows the found-account result screen under a title bar with a back button. Tapping the
 * password-reset text reopens the login activity in PW_SETTING mode through goLoginAct. An
 * EventBus event with code 12 closes the host activity. Registration lasts from view creation to
 * view destruction, so the event is handled only while the view exists.
 */
package com.dalvario.smartfishing_admin.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentFindResultBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentFindResult
public class FragmentFindResult extends BaseFragment {

    private FragmentFindResultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here rather than in onCreate, so it pairs with the unregister in
        // onDestroyView each time the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentFindResultBinding.inflate(inflater, container, false);

        // Runs after inflation because init reads the binding.
        init();
        dataUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept by the fragment.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("이메일, 비밀번호 찾기");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // baseActivity is inherited from BaseFragment, and back handling is left to the
                // host activity.
                baseActivity.onBackPressed();
            }
        });
        binding.txtPasswordReSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the password-setting screen, which LoginActivity maps to
                // FragmentPasswordSetting.
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.PW_SETTING, false);
            }
        });
    }


    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int htf, NetworkJson json) {
        super.onNetworkFail(htf, json);
    }

    @Override
    public void onNetworkStart(int htf) {
        super.onNetworkStart(htf);
    }

    @Override
    public void onNetworkEnd(int htf, NetworkJson json) {
        super.onNetworkEnd(htf, json);
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 12 closes the whole host activity, not just this fragment.
        if (data.getEvent() == 12) {
            baseActivity.finish();
        }
    }
}
