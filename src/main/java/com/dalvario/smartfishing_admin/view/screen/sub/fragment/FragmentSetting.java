/*
 * Shows the settings screen. init wires the back button, profile edit link, alarm toggle, logout,
 * withdrawal prompt and version row. onStart calls dataUpdate, which requests the profile.
 * onNetworkEnd stores service 4 results through FishingManager and calls uiRefresh, which shows
 * the nickname, a circular profile image and the alarm state from that stored info. The alarm
 * toggle sends service 5, whose response is stored but not redrawn, because the view was already
 * flipped on click. The version row shows the latest state by default and becomes an update link
 * when the cached service info reports a higher version code.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentSettingBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.image.CircleTransform;

public class FragmentSetting extends BaseFragment {
    private FragmentSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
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
        // After this the fragment holds no views, so nothing may touch binding until onCreateView
        // runs again.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("설정");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.PROFILE_EDIT, null, false);

            }
        });

        binding.imgAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The value sent is the opposite of the current state: an unselected toggle sends
                // "Y". The view flips before the request goes out.
                String _alarm = "N";
                if (!v.isSelected()) {
                    _alarm = "Y";
                }
                v.setSelected(!v.isSelected());

                NetworkData sendData = new NetworkData();
                sendData.alarm_yn = _alarm;
                sendData.func_type = "update";
                callRetrofit.profile(5, sendData);
            }
        });

        binding.llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout clears the stored user info, closes all activities and then opens the
                // login screen.
                FishingManager.removeUserInfo();
                BaseActivity.allActivityClose();
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.LOGIN, true, null);
            }
        });

        binding.txtCurrentVersionState.setText("최신버전");
        binding.txtCurrentVersionState.setTextColor(Color.parseColor("#999999"));
        // ANDing with the complement of UNDERLINE_TEXT_FLAG removes only the underline and keeps
        // the other paint flags; this is the default "latest" look.
        binding.txtCurrentVersionState.setPaintFlags(binding.txtCurrentVersionState.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));
        binding.txtCurrentVersionState.setTypeface(null);
        binding.txtCurrentVersion.setText(InfoOfAppUtil.getVersionName(baseActivity));

        TextUtil.textviewUnderLine(binding.txtWithdrawal, binding.txtWithdrawal.getText().toString());
        binding.txtWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData rtnData) {
                        int dlgResult = rtnData.dlgBtnType;
                    }
                }, "계속 이용", "회원탈퇴", "  탈퇴하시면\n등록하신 모든 내용과 어복황제의 예약내역이 삭제됩니다.\n\n회원에서 탈퇴하시겠습니까?");
            }
        });

        // Cached service info; if it or its data is null, the row stays in its default state.
        NetworkJson mApkData = FishingManager.getServiceInfo();

        if (mApkData != null && mApkData.data != null) {
            NetworkData rtnData = mApkData.data;
            int appversion = InfoOfAppUtil.getVersionCode(baseActivity);

            // current_version must be an integer string, or parseInt throws.
            int currentVersion = Integer.parseInt(rtnData.current_version);
            installUrl = rtnData.donwload_url;

            // Compares integer version codes; for example, app 12 against server 13 switches the
            // row to an update link.
            if (appversion < currentVersion) {
                //업데이트 다운 보여주기
                binding.txtCurrentVersionState.setText("업데이트 받기");
                binding.txtCurrentVersionState.setTextColor(Color.parseColor("#1e76db"));
                TextUtil.textviewUnderLine(binding.txtCurrentVersionState, binding.txtCurrentVersionState.getText().toString());

                binding.txtCurrentVersionState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blank check runs at click time, and a blank download URL falls back
                        // to the store page.
                        if (TextUtil.isNull(installUrl)) {
                            installUrl = "market://details?id=com.dalvario.smartfishing_master";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(installUrl));
                        startActivity(intent);
                    }
                });

            }
        }

    }

    /**
     * Set in init from the service info and read by the update link's click handler.
     */
    private String installUrl;

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        callRetrofit.profile("select", null);
    }

    @Override
    public void uiRefresh() {

        // Reads the stored user info instead of the response, so that info must be non-null by the
        // time this runs.
        NetworkData rtnData = FishingManager.getUserInfo();

        binding.txtNickname.setText(rtnData.nickname);
        binding.imgProfile.setImageBitmap(null);
        if (!TextUtil.isNull(rtnData.profile_image_path)) {
            Picasso.get()
                    .load(rtnData.profile_image_path)
                    .transform(new CircleTransform())
                    .into(binding.imgProfile);
        }

        // Resets the toggle first and then selects it only for an alarm_yn of exactly "Y".
        binding.imgAlarm.setSelected(false);
        if (!TextUtil.isNull(rtnData.alarm_yn) && rtnData.alarm_yn.equals("Y")) {
            binding.imgAlarm.setSelected(true);
        }

    }

    @Override
    public void onNetworkEnd(int serviceNumber, NetworkJson resultData) {
        super.onNetworkEnd(serviceNumber, resultData);
        if (serviceNumber == 4) {
            FishingManager.saveNetworkUserInfo(resultData);
            uiRefresh();

        } else if (serviceNumber == 5) {
            FishingManager.saveNetworkUserInfo(resultData);

        }
    }

    @Override
    public void onNetworkStart(int serviceNumber) {
        // The alarm toggle's request (5) skips the base start handling; every other request goes
        // through it.
        if (serviceNumber != 5) {
            super.onNetworkStart(serviceNumber);
        }
    }

    @Override
    public void onNetworkFail(int serviceNumber, NetworkJson resultData) {
        super.onNetworkFail(serviceNumber, resultData);
    }

    @Override
    public void onBack() {

    }
}
