/*
 * Runs the email/password login form. init wires the buttons, hides the warning and, in visitation
 * mode, shows the device id and refills the fields from the SAVED_ID and SAVED_PW preferences.
 * btnCheck enables the login button only when both fields are non-empty and is re-run on EventBus
 * event 2. A tap calls callRetrofit.login; the result comes back through onNetworkEnd with code 3,
 * or through onNetworkFail, which shows error_message under the form. On success it stores user
 * info, posts event 6, saves the typed values and navigates according to the returned ship and
 * product lists.
 */
package com.dalvario.smartfishing_admin.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentLoginBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.InfoOfDeviceUtil;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// com.dalvario.smartfishing_admin.view.screen.login.fragment.FragmentLogin
public class FragmentLogin extends BaseFragment {

    private FragmentLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {

        // Hidden at start; only onNetworkFail makes it visible.
        binding.txtLoginWarningComment.setVisibility(View.GONE);

        binding.txtCompanyRegGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.JOIN, false);
            }
        });

        binding.txtIdOrPwFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.MOBILE_AUTH, false);
            }
        });

        binding.txtLoginGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.viewEmail.getString();
                String pw = binding.viewPassword.getString();
                // Empty fields send no request, although btnCheck normally keeps the button
                // disabled in that case anyway.
                if (TextUtil.isNull(email) || TextUtil.isNull(pw)) {
                    return;
                }
                // The response arrives later through onNetworkEnd or onNetworkFail.
                callRetrofit.login(email, pw);
            }
        });

        // Defaults: the device id and registration link are hidden, and the find link is invisible
        // but keeps its space; visitation mode below shows the device id.
        binding.txtDeviceId.setVisibility(View.GONE);

        binding.txtCompanyRegGo.setVisibility(View.GONE);
        binding.txtIdOrPwFind.setVisibility(View.INVISIBLE);

        if (DefineUtil.IS_VISITATION) {
            binding.txtIdOrPwFind.setVisibility(View.INVISIBLE);
            binding.txtDeviceId.setVisibility(View.VISIBLE);
            binding.txtDeviceId.setText(InfoOfDeviceUtil.getDeviceId(baseActivity));

        }

        binding.txtLoginErrorInquiryPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                }, "확인", "로그인 오류는 support@company.example 으로 문의해주세요.", true);
            }
        });

        binding.viewEmail.setViewId("1");
        binding.viewPassword.setViewId("2");


        if (DefineUtil.IS_VISITATION) {
            // Prefills only in visitation mode, and each field only when a non-empty value was
            // saved by an earlier successful login.
            String id = PrefUtil.getInstance().getStringPreference("SAVED_ID");
            String pw = PrefUtil.getInstance().getStringPreference("SAVED_PW");
            if (!TextUtil.isNull(id)) {
                binding.viewEmail.setString(id);
            }
            if (!TextUtil.isNull(pw)) {
                binding.viewPassword.setString(pw);
            }
        }


        // Runs last so the button state reflects any prefilled values.
        btnCheck();
    }

    private void btnCheck() {
        // Re-checking the fields also clears any earlier login error.
        if (binding.txtLoginWarningComment.getVisibility() == View.VISIBLE) {
            binding.txtLoginWarningComment.setVisibility(View.GONE);
        }
        // Disabled first and re-enabled only when both fields have text; for example, a filled
        // email with an empty password leaves it disabled.
        binding.txtLoginGo.setEnabled(false);
        String email = binding.viewEmail.getString();
        String pw = binding.viewPassword.getString();
        if (TextUtil.isNull(email) || TextUtil.isNull(pw))
            return;
        binding.txtLoginGo.setEnabled(true);
    }

    @Override
    public void onNetworkFail(int htf, NetworkJson json) {
        super.onNetworkFail(htf, json);
        // Reset before checking, so an empty error_message leaves the warning hidden instead of
        // showing a stale one.
        binding.txtLoginWarningComment.setVisibility(View.GONE);
        if (!TextUtil.isNull(json.error_message)) {
            binding.txtLoginWarningComment.setVisibility(View.VISIBLE);
            binding.txtLoginWarningComment.setText(json.error_message);
        }
    }

    @Override
    public void onNetworkStart(int htf) {
        super.onNetworkStart(htf);
    }

    @Override
    public void onNetworkEnd(int htf, NetworkJson json) {
        super.onNetworkEnd(htf, json);
        if (htf == 3) {
            // Hides the keyboard for both fields before the screen may be left.
            binding.viewPassword.hiddenKeyboard(baseActivity);
            binding.viewEmail.hiddenKeyboard(baseActivity);
            if (!TextUtil.isNull(json.error_message)) {
                Debug.showToast(baseActivity, json.error_message);
            }
            // User info is stored before event 6 is posted and before any navigation below.
            FishingManager.saveNetworkUserInfo(json);
            EventBus.getDefault().post(new EventData(6));
            String email = binding.viewEmail.getString();
            String pw = binding.viewPassword.getString();
            // The values are read from the fields when the response arrives and are reused by the
            // visitation prefill in init.
            PrefUtil.getInstance().putPreference("SAVED_ID", email);
            PrefUtil.getInstance().putPreference("SAVED_PW", pw);
            if (DefineUtil.IS_VISITATION) {
                // In visitation mode, at least one ship leads to the main screen; an empty or null
                // ship_list opens ship management instead.
                if (json.data.ship_list != null && json.data.ship_list.size() > 0) {
                    baseActivity.goMain();
                } else {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.SHIP_MANAGE, null, true);
                }
            } else {
                // Otherwise both lists must be non-empty; if either is null or empty, no
                // navigation happens and the form stays on screen.
                if (json.data.ship_list != null && json.data.ship_list.size() > 0
                        && json.data.product_list != null && json.data.product_list.size() > 0) {
                    baseActivity.goMain();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 2 re-runs btnCheck so the button follows the field contents.
        if (data.getEvent() == 2) {
            btnCheck();
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }
}
