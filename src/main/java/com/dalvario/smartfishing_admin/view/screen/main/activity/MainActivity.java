/*
 * Hosts the main screen, where a bottom bar of three tabs swaps a new fragment into R.id.container
 * according to mainType, which can be 1, 11 or 5. mainType comes from the launching intent (1 if
 * absent), from tab taps or from EventBus event 27, and each change is followed by uiRefresh to
 * redraw the tabs and content. When DefineUtil.IS_VISITATION is set, tabs 1 and 5 ask for a
 * password through DlgPwConfirm, and tabs 1 and 11 show a notice alert before switching. Pressing
 * back twice within two seconds closes the activity.
 */
package com.dalvario.smartfishing_admin.view.screen.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.ActivityMainBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentEmbarkationManage;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentFingerprintManage;
import com.dalvario.smartfishing_admin.view.screen.main.fragment.FragmentMy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    /**
     * The window, in milliseconds, in which a second back press closes the activity.
     */
    private final long FINISH_INTERNAL_TIME = 2000;

    /**
     * The time of the last back press that did not close the activity; starting at 0 means the
     * first press only shows the notice.
     */
    private long backPressedTime = 0;

    /**
     * Selects the tab and fragment in uiRefresh: 1, 11 or 5. Any other value selects no tab and
     * leaves the container unchanged.
     */
    private int mainType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // Registered for the whole life of the activity and removed in onDestroy; the check avoids
        // EventBus's exception on a second register.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setContentView(binding.getRoot());

        // init must come first because it reads mainType from the intent; with the field still 0,
        // uiRefresh would show no tab.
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

    /**
     * super is not called, so back never runs the default handling, and only a second press within
     * FINISH_INTERNAL_TIME calls finish.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;

        // Example: a press at 10,000 ms stores that time. A press at 11,500 gives 1,500 and
        // finishes, while one at 12,500 gives 2,500, resets the stored time and shows the notice
        // again. A negative interval, from a clock set back, counts as a first press.
        if (FINISH_INTERNAL_TIME >= intervalTime && 0 <= intervalTime) {
            finish();
        } else {
            backPressedTime = tempTime;
            Debug.showSnackbar(binding.getRoot(), "한번 더 누르면 앱이 종료됩니다.");
        }
    }

    @Override
    public void uiRefresh() {
        // Requires saved user info with company_info set, because the log line reads through both.
        Debug.showDebug("------------------------------------>>" + FishingManager.getUserInfo().company_info.device_ship_id);
        // All three tabs are cleared so that only the one chosen below ends up selected.
        binding.viewBottom.llHomeTab1.setSelected(false);
        binding.viewBottom.llHomeTab11.setSelected(false);
        binding.viewBottom.llHomeTab5.setSelected(false);

        switch (mainType) {
            case 1:
                updateStatusBarColor("#4B8BFB");
                binding.viewBottom.llHomeTab1.setSelected(true);
                // Each case passes a new fragment instance to switchContent, so every change of
                // mainType rebuilds the content.
                switchContent(new FragmentEmbarkationManage(), R.id.container, false, false);
                break;
            case 11:
                updateStatusBarColor("#4B8BFB");
                binding.viewBottom.llHomeTab11.setSelected(true);
                switchContent(new FragmentFingerprintManage(), R.id.container, false, false);
                break;
            case 5:
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab5.setSelected(true);
                switchContent(new FragmentMy(), R.id.container, false, false);
                break;
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void init() {
        // Defaults to tab 1 when the launching intent has no mainType extra.
        mainType = getIntent().getIntExtra("mainType",1);

        binding.viewBottom.llHomeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the current tab does nothing, which also keeps its fragment from being
                // rebuilt.
                if (mainType != 1) {
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                // A null result from the password dialog is ignored, and only
                                // button type 1 goes on to the notice.
                                if (dlgData == null)
                                    return;

                                if (dlgData.dlgBtnType == 1) {
                                    // The switch happens in the alert's callback whatever DlgData
                                    // it receives, so tab 1 needs both the password step and the
                                    // notice.
                                    showAlert(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData dlgData) {
                                            mainType = 1;
                                            uiRefresh();
                                        }
                                    }
                                            , "확인"
                                            , "처음(최초1회)으로 스마트승선시\n(지문 등록 및 지문터치에 의한\n자동승선신고) 선장님의 책임하에\n반드시 신분증(주민등록증\n,운전면허증,가족관계증명서류)을\n통하여낚시객 본인임을 확인하시기\n바랍니다.",
                                            true);
                                }
                            }
                        });
                        dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");

                    } else {
                        mainType = 1;
                        uiRefresh();
                    }
                }
            }
        });
        binding.viewBottom.llHomeTab11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainType != 11) {
                    if (DefineUtil.IS_VISITATION) {
                        // Tab 11 skips the password step and only needs the notice to be closed.
                        showAlert(new DialogListener() {
                                      @Override
                                      public void onSendDlgData(DlgData dlgData) {
                                          mainType = 11;
                                          uiRefresh();
                                      }
                                  }
                                , "확인"
                                , "처음(최초1회)으로 스마트승선시\n(지문 등록 및 지문터치에 의한\n자동승선신고) 선장님의 책임하에\n반드시 신분증(주민등록증\n,운전면허증,가족관계증명서류)을\n통하여낚시객 본인임을 확인하시기\n바랍니다.",
                                true);
                    } else {
                        mainType = 11;
                        uiRefresh();
                    }
                }

            }
        });
        binding.viewBottom.llHomeTab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainType != 5) {
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData == null)
                                    return;

                                // Tab 5 switches right after a type 1 password result, with no
                                // notice.
                                if (dlgData.dlgBtnType == 1) {
                                    mainType = 5;
                                    uiRefresh();
                                }
                            }
                        });
                        dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    } else {
                        mainType = 5;
                        uiRefresh();
                    }
                }
            }
        });
    }

    /**
     * None of the network callbacks adds anything to BaseActivity's behaviour.
     */
    @Override
    public void onNetworkEnd(int type, NetworkJson networkJson) {
        super.onNetworkEnd(type, networkJson);
    }

    @Override
    public void onNetworkStart(int type) {
        super.onNetworkStart(type);
    }

    @Override
    public void onNetworkFail(int type, NetworkJson networkJson) {
        super.onNetworkFail(type, networkJson);
    }

    @Subscribe
    public void onEvent(EventData eventData){
        if(eventData.getEvent() == 27){
            // Event 27 data must be an Integer. It is unboxed into mainType and shown at once, so
            // a sender can pick a tab by its number.
            mainType = (int) eventData.getData();
            uiRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
