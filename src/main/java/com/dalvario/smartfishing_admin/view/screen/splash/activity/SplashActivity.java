/*
 * Drives app startup from the splash screen. On create it sends the filter and calendar requests,
 * then after a delay fetches the FCM token and requests version info. The type 1 result goes to
 * versionCheck, which sets the visitation flag and then either blocks for maintenance, forces or
 * offers an update, or continues to permissionCheck. permissionCheck may show a permission dialog
 * and ends in permissionNextStep, which starts the GPS service and either requests a token or
 * opens login. Network results are dispatched by numeric request type; type 20 decides between
 * main, ship management and login.
 */
package com.dalvario.smartfishing_admin.view.screen.splash.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.ActivitySplashBinding;
import com.dalvario.smartfishing_admin.gps.GPSService;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_admin.utils.PrefUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgAppPermission;

import java.util.List;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    /**
     * Kept in a field because the update dialog listeners read it after versionCheck has returned.
     */
    private String installUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        // Sent right away, so their results (such as type 58, saved in onNetworkEnd) can arrive
        // while the splash delay is running.
        callRetrofit.filter();
        callRetrofit.calendar();

        // The no-arg Handler posts to the main looper, since onCreate runs there. The token
        // lookup, and with it the version request, starts 2000 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkFcmToken();
            }
        }, 2000);
    }

    /**
     * 화면이 포커스를 얻었을때 호출
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
    }

    @Override
    public void dataUpdate() {
    }

    @Override
    public void uiRefresh() {
    }

    private void checkFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // When the token fetch fails, no token is stored, but the version request
                        // is still sent, so startup continues either way.
                        if (!task.isSuccessful()) {
                            callRetrofit.version();
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        Debug.showDebug(">>> token >>> " + token);
                        // The token is stored under "PUSH_TOKEN" before the version request is
                        // sent.
                        PrefUtil.getInstance().putPreference("PUSH_TOKEN", token);
                        callRetrofit.version();
                    }
                });
    }

    private void permissionCheck() {
        // When isVisitationCheck is true, the permission dialog and its stored flag are skipped
        // entirely.
        if (FishingManager.isVisitationCheck() == true) {
            permissionNextStep();
            return;
        }

        // "PERMISSION" becomes true only in onPermissionGranted. After a denial the flag stays
        // false and the dialog appears again on the next launch.
        if (PrefUtil.getInstance().getBooleanPreference("PERMISSION") == false) {

            DlgAppPermission dlg = new DlgAppPermission();
            dlg.setDialogSetting(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    // Button type 1 starts the system permission request through TedPermission.
                    if (dlgData.dlgBtnType == 1) {
                        // API 33 and above asks for media-specific read permissions and
                        // notifications. Older versions ask for external storage and phone state
                        // instead. Both sets include camera, both location permissions and audio
                        // recording.
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            TedPermission.with(SplashActivity.this)
                                    .setPermissionListener(new PermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            PrefUtil.getInstance().putPreference("PERMISSION", true);
                                            permissionNextStep();
                                        }

                                        @Override
                                        public void onPermissionDenied(List<String> deniedPermissions) {
                                            // Denial still moves startup forward, but without
                                            // setting "PERMISSION".
                                            permissionNextStep();
                                        }
                                    }).setDeniedMessage("접근권한 미동의 시 일부 기능이 작동하지 않을 수 있습니다.")
                                    .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                                            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                                    .check();
                        } else {
                            TedPermission.with(SplashActivity.this)
                                    .setPermissionListener(new PermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            PrefUtil.getInstance().putPreference("PERMISSION", true);
                                            permissionNextStep();
                                        }

                                        @Override
                                        public void onPermissionDenied(List<String> deniedPermissions) {
                                            // Same as the API 33 branch: denial continues startup
                                            // but leaves "PERMISSION" unset.
                                            permissionNextStep();
                                        }
                                    }).setDeniedMessage("접근권한 미동의 시 일부 기능이 작동하지 않을 수 있습니다.")
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                                    .check();
                        }
                    }
                }
            });
            dialogShow(dlg, "DLG_APP_PERMISSION");
        } else {
            permissionNextStep();
        }
    }

    private void permissionNextStep() {
        // The GPS service is started before the login branch, so it runs on both paths.
        startService(new Intent(this, GPSService.class));
        if (FishingManager.isLogin() == true) {
            callRetrofit.token();
        } else {
            goLoginAct(DefineUtil.LOGIN_TYPE.LOGIN, true, null);
        }
    }

    private void versionCheck(NetworkData data) {

        // Visitation defaults to true. Only an exact "N" turns it off; a null value or any other
        // value leaves it true.
        DefineUtil.IS_VISITATION = true;

        if (!TextUtil.isNull(data.visitation_yn)) {
            switch (data.visitation_yn) {
                case "N":
                    DefineUtil.IS_VISITATION = false;
                    break;
            }
        }

        // Integer.parseInt throws NumberFormatException if either version field is null or not
        // numeric.
        int min = Integer.parseInt(data.min_version);
        int current = Integer.parseInt(data.current_version);

        installUrl = data.donwload_url;
        // A fixed market URL is used when the server sends no download URL.
        if (TextUtil.isNull(installUrl)) {
            installUrl = "market://details?id=com.dalvario.smartfishing_master";
        }

        if (!TextUtil.isNull(data.check_yn)) {
            // Maintenance mode is triggered only by lowercase "y", since equals is case-sensitive.
            // Confirming closes the activity, and the return skips the version comparison.
            if (data.check_yn.equals("y")) {
                String message = "서비스 점검중입니다. 불편을 끼쳐드려 죄송합니다.";
                if (!TextUtil.isNull(data.check_comment)) {
                    message = data.check_comment;
                }
                showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData.dlgBtnType == 1) {
                            finish();
                        }
                    }
                }, "확인", message, true);
                return;
            }
        }

        // With an installed version code of 5: min 6 gives the forced dialog; min 4 with current 6
        // gives the optional dialog; min 4 with current 5 goes straight to permissionCheck.
        if (InfoOfAppUtil.getVersionCode(this) < min) {
            showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    // A null result is ignored, so the forced-update dialog leaves startup stopped
                    // until button type 1 opens the store URL and finishes.
                    if (dlgData == null) {
                        return;
                    }

                    if (dlgData.dlgBtnType == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(installUrl));
                        startActivity(intent);
                        finish();
                    }
                }
            }, "확인", "새로운 버전이 있습니다.(업데이트 후 서비스 이용가능)\n업데이트 하시겠습니까?", true);
        } else if (InfoOfAppUtil.getVersionCode(this) < current) {
            // Any button other than type 1 continues to permissionCheck, so the user can skip an
            // optional update.
            showAlertSelect(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData.dlgBtnType == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(installUrl));
                        startActivity(intent);
                        finish();
                    } else {
                        permissionCheck();
                    }
                }
            }, "취소", "업데이트", "새로운 버전이 있습니다.\n업데이트 하시겠습니까?");
        } else {
            permissionCheck();
        }
    }

    @Override
    public void onNetworkStart(int type) {
        // Type 21 requests run without the loading indicator.
        if (type != 21) {
            showLoading();
        }
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson data) {
        // Loading is hidden for every type, including 21, which never showed it.
        hideLoading();
        NetworkData getData;
        if (type == 1) {
            // The service info is saved before versionCheck reads data.data, so it is already
            // stored if versionCheck stops on maintenance or an update.
            FishingManager.saveServiceInfo(data);
            getData = data.data;
            versionCheck(getData);
        } else if (type == 58) {
            FishingManager.saveCalendarInfo(data);
        } else if (type == 20) {
            FishingManager.saveNetworkUserInfo(data);
            getData = data.data;
            // With visitation on, an empty or missing ship list sends the user to ship management
            // instead of main.
            if (DefineUtil.IS_VISITATION == true) {
                if (getData.ship_list == null || getData.ship_list.size() <= 0) {
                    goSubTypeAct(DefineUtil.SUB_TYPE.SHIP_MANAGE, null, true);
                } else {
                    goMain();
                }
            } else {
                // With visitation off, main opens only when both the ship list and the product
                // list are non-empty. Otherwise the login screen opens.
                if (getData.ship_list != null && getData.ship_list.size() > 0 && getData.product_list != null && getData.product_list.size() > 0) {
                    goMain();
                } else {
                    goLoginAct(DefineUtil.LOGIN_TYPE.LOGIN, true, null);
                }
            }
        } else if (type == 21) {
            // Type 21 only stores values and does not navigate.
            FishingManager.setContsValue(data);
        }
    }

    @Override
    public void onNetworkFail(int type, NetworkJson data) {
        hideLoading();
        // When type 20 fails, the saved user info is cleared and login opens. When type 1 fails,
        // an alert is shown that finishes the activity on confirm. Other types only hide loading.
        if (type == 20) {
            FishingManager.removeUserInfo();
            goLoginAct(DefineUtil.LOGIN_TYPE.LOGIN, true, null);
        } else if (type == 1) {
            showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData != null && dlgData.dlgBtnType == 1) {
                        finish();
                    }
                }
            }, "확인", "서버에 연결할 수 없습니다.\n잠시 후 다시 시도해주세요.", true);
        }
    }
}
