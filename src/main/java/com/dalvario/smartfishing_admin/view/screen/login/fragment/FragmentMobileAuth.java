/*
 * Runs a phone verification screen in two stages: the user enters a number and sends request 10,
 * and when that request ends the screen locks the number, shows the code field and starts a
 * 180-second countdown, after which the typed code is sent as request 11. Results come back
 * through onNetworkEnd, keyed by the same type numbers passed to callRetrofit.mobile. While its
 * view exists the fragment listens on EventBus and uses event 2, tagged with an input's view id,
 * to re-check which buttons are enabled. subType, set by the host before a check ends, decides
 * whether the checked result is posted back as event 14 and the activity closed.
 */
package com.dalvario.smartfishing_admin.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentMobileAuthBinding;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMobileAuth extends BaseFragment {

    private FragmentMobileAuthBinding binding;

    /**
     * Holds the data from the last finished code check (type 11) and stays null until then.
     */
    private NetworkData mobileAuthData;
    /**
     * Compared with DefineUtil.LOGIN_TYPE.MOBILE_AUTH_BY_PROFILE_UPDATE when a check ends, and
     * stays 0 unless setSubType is called before that.
     */
    private int subType;

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so this check keeps a
        // re-created view from failing; the matching unregister is in onDestroyView.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        binding = FragmentMobileAuthBinding.inflate(inflater, container, false);

        // init reads and wires binding, so it must run after inflate.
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

        // Once the view is gone no handler may touch binding, and unregistering here stops events
        // from reaching the stale view.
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

        // The screen starts in the request stage with only the send button shown; the check button
        // appears once request 10 ends.
        binding.txtMobileAuthGo.setVisibility(View.VISIBLE);
        binding.txtMobileAuthCheck.setVisibility(View.GONE);

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtMobileAuthGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobileStr = binding.viewMobile.getString();

                // An empty number sends nothing, and a non-empty one becomes request 10 with no
                // code.
                if (!TextUtil.isNull(mobileStr)) {
                    callRetrofit.mobile(10,"request",mobileStr,null);
                }else {
                    Debug.showToast(baseActivity, "");
                }
            }
        });

        binding.llMobileReRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileStr = binding.viewMobile.getString();
                if (!TextUtil.isNull(mobileStr)) {
                    // Stops the running countdown before asking again; when the new request 10
                    // ends, the code field is cleared and the timer restarts at 180 seconds.
                    binding.viewAuth.endTimer();
                    binding.viewAuth.setRightTitle("");
                    callRetrofit.mobile(10,"request",mobileStr,null);
                }else {
                    Debug.showToast(baseActivity, "휴대폰 번호를 입력해 주세요.");
                }
            }
        });

        binding.txtMobileAuthCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobileStr = binding.viewMobile.getString();
                String authStr = binding.viewAuth.getString();

                // Both the number and the code must be non-empty, or the tap does nothing.
                if (!TextUtil.isNull(mobileStr) && !TextUtil.isNull(authStr)) {

                    // Request 11 carries the typed code, and its result lands in the type 11
                    // branch of onNetworkEnd.
                    callRetrofit.mobile(11,"check",mobileStr,authStr);
                }
            }
        });


        // These ids come back as the data of event 2, so onEvent can tell which input changed: "1"
        // re-checks the send button and "2" re-checks the check button.
        binding.viewMobile.setViewId("1");
        binding.viewAuth.setViewId("2");

        binding.viewMobile.showKeyboard(baseActivity);

        // Sets the first enabled state from whatever text the inputs already hold.
        requestBtnCheck();
        authBtnCheck();
    }

    /**
     * Disables the button first and enables it only when the number is non-empty, so every call
     * leaves the button matching the current text.
     */
    private void requestBtnCheck(){
        binding.txtMobileAuthGo.setEnabled(false);
        String mobile = binding.viewMobile.getString();

        if (!TextUtil.isNull(mobile)) {
            binding.txtMobileAuthGo.setEnabled(true);
        }
    }

    /**
     * Same rule for the check button, driven by the code field.
     */
    private void authBtnCheck(){
        binding.txtMobileAuthCheck.setEnabled(false);
        String auth = binding.viewAuth.getString();

        if (!TextUtil.isNull(auth)) {
            binding.txtMobileAuthCheck.setEnabled(true);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int type, NetworkJson networkJson) {
        super.onNetworkFail(type, networkJson);
        // The base class handles the failure first, and the server's message is shown only when it
        // is non-empty.
        if(!TextUtil.isNull(networkJson.error_message)) {
            Debug.showToast(baseActivity, networkJson.error_message);
        }
    }

    @Override
    public void onNetworkStart(int type) {
        // The auth code check runs without the default start handling
        if(11 != type)
            super.onNetworkStart(type);
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson networkJson) {
        super.onNetworkEnd(type, networkJson);

        // The base class still receives a null result, but this fragment acts only on a non-null
        // one.
        if(networkJson == null)
            return;

        // When request 10 ends, the screen switches to the code stage. The field is cleared and
        // labelled 3:00 to match the 180-second timer, since 180 / 60 = 3 minutes.
        if (type == 10) {
            if(!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            binding.txtMobileAuthGo.setVisibility(View.GONE);
            binding.viewMobile.setEnable(false);
            binding.txtMobileAuthCheck.setVisibility(View.VISIBLE);
            binding.llMobileReRequest.setVisibility(View.VISIBLE);
            binding.viewAuth.setVisibility(View.VISIBLE);
            binding.viewAuth.setString("");
            binding.viewAuth.setRightTitle("3:00");

            binding.viewAuth.startTimer(180);
            binding.viewAuth.showKeyboard(baseActivity);
        } else if (type == 11) {

            // The checked data is kept even when subType is not the profile-update case; in that
            // case the screen stays open.
            mobileAuthData = null;
            mobileAuthData = networkJson.data;
            // 33: the checked number goes back to the screen that asked for it (event 14)
            if (subType == DefineUtil.LOGIN_TYPE.MOBILE_AUTH_BY_PROFILE_UPDATE) {
                EventBus.getDefault().post(new EventData(14, mobileAuthData));
                baseActivity.finish();
            }
        } else if (type == 12) {
            if(!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            // With EventBus's default posting mode, event 7 reaches this fragment's own onEvent,
            // which calls finish, before the next line runs; goMain still runs because finish does
            // not stop this method.
            EventBus.getDefault().post(new EventData(7));

            // The user info is stored before goMain is called, so anything opened there reads the
            // new data.
            FishingManager.saveNetworkUserInfo(networkJson);
            baseActivity.goMain();
        }
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        // Event 7 closes the host activity, and this fragment posts it itself after request 12.
        if(eventData.getEvent() == 7) {
            baseActivity.finish();
        }else if(eventData.getEvent() == 2) {
            // The data must be a String view id; the ids set in init decide which button check
            // runs.
            String editStr = (String)eventData.getData();
            if(editStr.equals("1"))
                requestBtnCheck();
            else if(editStr.equals("2"))
                authBtnCheck();

        }else if(eventData.getEvent() == 13){
            // Event 13 only shows a fixed notice and leaves the screen in its code stage, where
            // the re-request button is visible.
            Debug.showToast(baseActivity, "입력시간이 지났습니다.\n재발송을 누르고 다시 진행해주세요.");
        }
    }
}
