/*
 * Lets the user set a four-character system password, stored in preferences under "SYSTEM_PW". The
 * fragment registers on EventBus in onCreateView and unregisters in onDestroy. Event 2 runs
 * btnCheck, which enables the complete button only when viewPassword holds exactly four
 * characters. The complete click checks the same rule, saves the value, shows a toast and clears
 * the input.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentSystemPasswordSettingBinding;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSystemPasswordSetting extends BaseFragment {
    private FragmentSystemPasswordSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run more than once on the same instance while the registration lasts
        // until onDestroy, and EventBus throws when an already-registered subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentSystemPasswordSettingBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("비밀번호 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtPasswordSettingComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the length again here, so a press never saves anything but a
                // four-character value, whatever the button state.
                String _pw = binding.viewPassword.getString();
                if (TextUtil.isNull(_pw) || _pw.length() != 4) {
                    return;
                }

                PrefUtil.getInstance().putPreference("SYSTEM_PW", _pw);
                Debug.showToast(baseActivity, "비밀번호가 저장되었습니다.");
                binding.viewPassword.setString(null);
            }
        });

        binding.viewPassword.setViewId("viewPassword");

        btnCheck();
    }

    private void btnCheck() {
        // Disables first and enables only after the check passes, so every return path leaves the
        // right state; for example "123" stays disabled and "1234" becomes enabled.
        binding.txtPasswordSettingComplete.setEnabled(false);

        String _pw = binding.viewPassword.getString();
        if (TextUtil.isNull(_pw) || _pw.length() != 4) {
            return;
        }
        binding.txtPasswordSettingComplete.setEnabled(true);
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Subscribe
    public void onEvent(EventData e) {
        // Only event 2 re-runs the button check; all other events are ignored.
        if (e.getEvent() == 2) {
            btnCheck();
        }

    }

    @Override
    public void onNetworkFail(int serviceNumber, NetworkJson resultData) {
        super.onNetworkFail(serviceNumber, resultData);
    }

    @Override
    public void onNetworkStart(int serviceNumber) {
        // The reverse of the settings screen: only service 5 reaches the base start handling here.
        if (serviceNumber == 5) {
            super.onNetworkStart(serviceNumber);
        }
    }

    @Override
    public void onNetworkEnd(int serviceNumber, NetworkJson resultData) {
        super.onNetworkEnd(serviceNumber,  resultData) ;
    }

}
