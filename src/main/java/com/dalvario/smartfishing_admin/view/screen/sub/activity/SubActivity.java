/*
 * Hosts a single fragment chosen by the "SUB_TYPE" int extra and passes it the Serializable "DATA"
 * extra. onCreate reads both extras, then init installs the matching fragment into R.id.container.
 * dataUpdate, uiRefresh and the three network callbacks have empty bodies, so this activity does
 * no work beyond picking and setting up the fragment.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.activity;

import android.os.Bundle;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.ActivitySubBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentFigerOtherAdd;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentFingerprintManage;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationDetail;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationInfo;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationPassengerSailorAdd;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationPassengerUserAdd;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationReport;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentProfileEdit;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentReportFingerPrint;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentSetting;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentSystemPasswordSetting;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentWebview;

public class SubActivity extends BaseActivity {

    private ActivitySubBinding binding;

    /**
     * Holds -1 when the intent has no "SUB_TYPE" extra.
     */
    private int subType;
    /**
     * Null when the intent carries no "DATA" extra.
     */
    private NetworkData intentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        subType = getIntent().getIntExtra("SUB_TYPE", -1);
        intentData = (NetworkData) getIntent().getSerializableExtra("DATA");

        init();
        dataUpdate();
        uiRefresh();
    }

    @Override
    public void init() {
        // finish() only schedules the close and does not return, so execution still reaches the
        // switch below.
        if (subType == -1) {
            finish();
        }

        // A subType that matches no case adds no fragment and leaves the container empty.
        switch (subType) {
            case DefineUtil.SUB_TYPE.SETTING: {
                switchContent(new FragmentSetting(), R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.PROFILE_EDIT: {
                switchContent(new FragmentProfileEdit(), R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.COMMON_WEBVIEW:
            case DefineUtil.SUB_TYPE.COMMON_WEBVIEW2: {
                // Both webview types write subType into intentData, so the fragment receives which
                // of the two was requested. This dereferences intentData, so these types need a
                // "DATA" extra.
                intentData.subType = subType;
                FragmentWebview fragment = new FragmentWebview();
                fragment.settingData(intentData);
                switchContent(fragment, R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.EMBARKATION_DETAIL: {
                FragmentEmbarkationDetail fragment = new FragmentEmbarkationDetail();
                // Reads the "DATA" extra again from the intent rather than using intentData;
                // several cases below do the same.
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragment, R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.EMBARKATION_PASSENGER_ADD: {
                FragmentEmbarkationPassengerUserAdd fragment = new FragmentEmbarkationPassengerUserAdd();
                fragment.setData(intentData);
                switchContent(fragment, R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD:
            case DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD: {
                // Sailor and captain adds share one fragment, which gets subType through
                // setSubType.
                FragmentEmbarkationPassengerSailorAdd fragment = new FragmentEmbarkationPassengerSailorAdd();
                fragment.setData(intentData);
                fragment.setSubType(subType);
                switchContent(fragment, R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.EMBARKATION_REPORT: {
                FragmentEmbarkationReport fragment = new FragmentEmbarkationReport();
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragment, R.id.container, false, false);
                break;
            }
            case DefineUtil.SUB_TYPE.REPORT_FINGERPRINT: {
                FragmentReportFingerPrint fragment = new FragmentReportFingerPrint();
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragment, R.id.container, false, false);
                break;
            }

            case DefineUtil.SUB_TYPE.FINGER_ADD_TEMP: {
                // This type reuses the fingerprint management fragment from the main screen
                // package.
                FragmentFingerprintManage fragment = new FragmentFingerprintManage();
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragment, R.id.container, false, false);
                break;
            }

            case DefineUtil.SUB_TYPE.EMBARKATION_INFO: {
                FragmentEmbarkationInfo fragment = new FragmentEmbarkationInfo();
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                switchContent(fragment, R.id.container, false, false);
                break;
            }

            case DefineUtil.SUB_TYPE.FINGER_ADD:
            case DefineUtil.SUB_TYPE.FINGER_ADD2:
            case DefineUtil.SUB_TYPE.FINGER_ADD3: {
                // The three finger-add types share one fragment; the status bar color is set first
                // and the type is passed through setType.
                updateStatusBarColor("#3b5cdf");
                FragmentFigerOtherAdd fragment = new FragmentFigerOtherAdd();
                fragment.setData((NetworkData) getIntent().getSerializableExtra("DATA"));
                fragment.setType(subType);
                switchContent(fragment, R.id.container, false, false);
                break;
            }

            // This case has no braces because it declares no local variable.
            case DefineUtil.SUB_TYPE.SYSTEM_PASSWORD_SETTING:
                switchContent(new FragmentSystemPasswordSetting(), R.id.container, false, false);
                break;
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    /**
     * All three network callbacks are empty, so request results are not handled at this activity
     * level.
     */
    @Override
    public void onNetworkStart(int type) {

    }

    @Override
    public void onNetworkEnd(int type, NetworkJson data) {

    }

    @Override
    public void onNetworkFail(int type, NetworkJson data) {

    }
}
