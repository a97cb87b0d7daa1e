/*
 * Shows the password reset screen: a titled bar with a back arrow, and a complete button that
 * opens a confirmation alert. setData stores the NetworkData passed in by the host, and every
 * network callback goes straight to BaseFragment. The fragment subscribes to EventBus only while
 * its view exists.
 */
package com.dalvario.smartfishing_admin.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentPasswordSettingBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPasswordSetting extends BaseFragment {

    private FragmentPasswordSettingBinding binding;
    /**
     * Holds whatever setData was last given and is null until then.
     */
    private NetworkData authData;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setData(NetworkData object) {
        authData = object;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens once per view and is undone in onDestroyView; the isRegistered
        // check avoids the exception EventBus throws on a second register.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        binding = FragmentPasswordSettingBinding.inflate(inflater, container, false);

        // init uses binding, so it can only run after inflate.
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        binding = null;
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setText("비밀번호 재설정");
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
                // The alert's listener has an empty body, so closing the alert triggers nothing
                // further on this screen.
                baseActivity.showAlert(new DialogListener() {
                                           @Override
                                           public void onSendDlgData(DlgData dlgData) {

                                           }
                                       }
                        ,"확인"
                        ,"비밀번호가 변경되었습니다.\n새 비밀번호로 로그인 해 주세요. "
                        ,false);
            }
        });
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData eventData) {

    }

    /**
     * None of the three network callbacks adds anything to the BaseFragment behaviour.
     */
    @Override
    public void onNetworkFail(int type, NetworkJson networkJson) {
        super.onNetworkFail(type, networkJson);
    }

    @Override
    public void onNetworkStart(int type) {
        super.onNetworkStart(type);
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson networkJson) {
        super.onNetworkEnd(type, networkJson);
    }
}
