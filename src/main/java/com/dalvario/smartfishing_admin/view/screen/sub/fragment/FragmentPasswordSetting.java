/*
 * Shows and edits the signed-in user's profile and company details (nickname, email, mobile,
 * company name, region, representative name, city and profile image). init fills the views from
 * the stored user info and wires the click handlers. btnCheck enables the update button only while
 * all seven text values are non-empty. Field changes arrive as EventBus event 2 and start
 * duplicate checks (request codes 18 for email, 19 for nickname), which onNetworkEnd turns into
 * warnings. Image choices set profile and profileDeleteYn, which the update request (code 5) sends
 * and which are reset once it succeeds.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentProfileEditBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.listener.TakePictureListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.image.CircleTransform;
import com.dalvario.smartfishing_admin.view.dialog.DlgMore;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPasswordSetting extends BaseFragment {

    private FragmentProfileEditBinding binding;

    /**
     * Image file picked through the album callback; null means no new image to upload, because
     * none was picked, it was removed, or the last update succeeded.
     */
    private File profile;
    /**
     * Becomes "Y" when the user removes the image from the menu, and goes back to empty when a new
     * image is picked or an update succeeds; it is sent as profile_delete_yn.
     */
    private String profileDeleteYn = "";
    /**
     * Set only by event 14 after mobile authentication, so it stays null until then and is sent as
     * null in that case.
     */
    private String mobileAuthId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check prevents a second registration, because onCreateView can run again for the
        // same instance while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentProfileEditBinding.inflate(inflater, container, false);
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
        // Between here and onDestroy the fragment is still registered, which is why the event 2
        // and 14 branches of onEvent return early when binding is null.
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
    public void init() {

        binding.viewTitle.txtTitle.setText("프로필 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // Only the variant with a file path does anything: it replaces profile, shows it
        // circle-cropped and clears a pending delete, so the next update uploads the new file
        // instead of deleting the image.
        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bitmap) {
            }

            @Override
            public void takePicture(Bitmap bitmap, String imageFilePath) {
                profile = null;
                profile = new File(imageFilePath);
                Picasso.get().load(profile).transform(new CircleTransform()).into(binding.imgProfile);
                profileDeleteYn = "";
            }

            @Override
            public void takeFile(Bitmap Bitmap, String originFileName, String encodeFileUrl) {

            }
        });

        binding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageMenu();
            }
        });

        binding.imgProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageMenu();
            }
        });

        // Sends request code 5 with func_type "update" and the current view values, plus any
        // pending image file, delete flag and mobile auth id.
        binding.txtProfileUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkData networkData = new NetworkData();

                String nickname = binding.viewNickname.getString();
                String email = binding.viewEmail.getString();
                String mobile = binding.viewMobile.getString();

                String companyName = binding.viewCompanyName.getString();
                String region = binding.viewRegion.getString();
                String representativeName = binding.viewRepresentativeName.getString(); //대표자명
                String city = binding.txtCityName.getText().toString();

                networkData.func_type = "update";
                networkData.company_name = companyName;
                networkData.region = region;
                networkData.representative_name = representativeName;
                networkData.city = city;
                networkData.nickname = nickname;
                networkData.email = email;
                networkData.mobile = mobile;
                networkData.mobile_auth_id = mobileAuthId;
                networkData.file = profile;
                networkData.profile_delete_yn = profileDeleteYn;

                callRetrofit.profile(5, networkData);
            }
        });

        binding.llCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options come from the comma-separated "location" value, and the dialog's
                // dlgPos indexes that same array: for "A,B,C" with dlgPos 1 the city becomes "B".
                // A negative position leaves the city unchanged.
                String[] options = FishingManager.getContsValue("location").split(",");

                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        int position = dlgData.dlgPos;
                        if (position >= 0) {
                            binding.txtCityName.setText(options[position]);
                            // City is one of the required values, so the button state has to be
                            // checked again.
                            btnCheck();
                        }
                    }
                }, options);
            }
        });

        // company_info must be non-null here, because its fields are read below without a check.
        NetworkData networkData = FishingManager.getUserInfo();
        NetworkData companyNetworkData = networkData.company_info;

        // Clearing first means the placeholder stays unless the stored user info has a profile
        // image path to load.
        binding.imgProfile.setImageBitmap(null);
        binding.viewNickname.setString(networkData.nickname);
        binding.viewMobile.setString(networkData.mobile);
        binding.txtEmailWarningCommenr.setVisibility(View.GONE);
        binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
        // These ids come back as the data of event 2, so onEvent can tell which field changed: "1"
        // is nickname and "2" is email, while "3" to "5" only refresh the button.
        binding.viewNickname.setViewId("1");
        binding.viewEmail.setViewId("2");
        // Mobile and email cannot be edited here; mobile changes only through event 14 after
        // authentication.
        binding.viewMobile.setEnable(false);

        binding.viewEmail.setEnable(false);
        binding.viewEmail.setString(networkData.email);
        binding.viewEmail.setTextColor("#999999");

        if (!TextUtil.isNull(networkData.profile_image_path)) {
            Picasso.get().load(networkData.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        }

        binding.viewCompanyName.setString(companyNetworkData.company_name);
        binding.txtCityName.setText(companyNetworkData.city);
        binding.viewRegion.setString(companyNetworkData.region);
        binding.viewRepresentativeName.setString(companyNetworkData.representative_name);

        binding.viewCompanyName.setViewId("3");
        binding.viewRegion.setViewId("4");
        binding.viewRepresentativeName.setViewId("5");

        // Sets the initial button state from the prefilled values.
        btnCheck();
    }

    /**
     * Menu position 0 opens the album, and its result comes back through the TakePictureListener
     * set in init. Position 1 clears the image and marks it for deletion on the next update. Any
     * other position does nothing.
     */
    private void openImageMenu() {
        DlgMore dlgMore = new DlgMore();

        DialogListener dialogListener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) {
                    return;
                }
                if (dlgData.dlgPos == 0) {
                    baseActivity.album();
                } else if (dlgData.dlgPos == 1) {
                    binding.imgProfile.setImageBitmap(null);
                    profile = null;
                    profileDeleteYn = "Y";
                }
            }
        };

        dlgMore.setDialogSetting(dialogListener, DefineUtil.MENU_PICTURE_ARR);
        baseActivity.dialogShow(dlgMore, "DLG_MORE");
    }

    /**
     * The button is disabled first and re-enabled only when none of the seven values is null or
     * empty according to TextUtil.isNull, so a single blank field keeps it off.
     */
    private void btnCheck() {
        binding.txtProfileUpdate.setEnabled(false);

        String nickname = binding.viewNickname.getString();
        String email = binding.viewEmail.getString();
        String mobile = binding.viewMobile.getString();

        String companyName = binding.viewCompanyName.getString();
        String region = binding.viewRegion.getString();
        String representativeName = binding.viewRepresentativeName.getString(); //대표자명
        String city = binding.txtCityName.getText().toString();

        if (TextUtil.isNull(nickname) == true || TextUtil.isNull(email) == true || TextUtil.isNull(mobile) == true
                || TextUtil.isNull(companyName) == true || TextUtil.isNull(region) == true || TextUtil.isNull(representativeName) == true
                || TextUtil.isNull(city) == true) {
            return;
        } else {
            binding.txtProfileUpdate.setEnabled(true);
        }
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Handles events by code: 7 finishes the activity, 2 reacts to a field change, 10 starts
     * mobile re-authentication when its data matches the expected label, and 14 applies the
     * authenticated mobile number and auth id.
     */
    @Subscribe
    public void onEvent(EventData eventData) {
        if (eventData.getEvent() == 7) {
            baseActivity.finish();
        } else if (eventData.getEvent() == 2) {
            if (binding == null) {
                return;
            }
            btnCheck();
            // Data is the view id string assigned in init; ids other than "1" and "2" only cause
            // the btnCheck call above.
            String type = (String) (eventData.getData());
            if (type.equals("2") == true) {
                binding.txtEmailWarningCommenr.setVisibility(View.GONE);
                binding.viewEmail.setErrorBg(false);

                String email = binding.viewEmail.getString();

                // An empty email sends no request. A malformed one is flagged locally without a
                // server call. Only a well-formed email is sent to the code 18 duplicate check.
                if (!TextUtil.isNull(email) == true) {
                    if (TextUtil.isEmailCheck(email) == false) {
                        binding.txtEmailWarningCommenr.setText("이메일 형식에 맞게 입력해 주세요.");
                        binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                        binding.viewEmail.setErrorBg(true);
                    } else {
                        callRetrofit.duplicate(18, "EMAIL", email);
                    }
                }
            } else if (type.equals("1") == true) {
                binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
                binding.viewNickname.setErrorBg(false);
                String nickname = binding.viewNickname.getString();
                // The nickname has no local format rule, so any non-empty value goes straight to
                // the code 19 duplicate check.
                if (!TextUtil.isNull(nickname) == true) {
                    callRetrofit.duplicate(19, "NICKNAME", nickname);
                }
            }
        } else if (eventData.getEvent() == 10) {
            String str = (String) eventData.getData();
            if (str.equals("변경")) {
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.MOBILE_AUTH_BY_PROFILE_UPDATE, false);
            }
        } else if (eventData.getEvent() == 14) {
            if (binding == null) {
                return;
            }
            NetworkData networkData = (NetworkData) (eventData.getData());
            binding.viewMobile.setString(networkData.mobile);
            mobileAuthId = networkData.mobile_auth_id;
        }
    }

    @Override
    public void onNetworkFail(int code, NetworkJson networkJson) {
        super.onNetworkFail(code, networkJson);
    }

    @Override
    public void onNetworkStart(int code) {
        // Only the update request goes through the base start handling; duplicate checks 18 and 19
        // skip it.
        if (code == 5) {
            super.onNetworkStart(code);
        }
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson networkJson) {
        // The base handling runs for every code before the null checks, and a missing response or
        // data ends the method with no view changes.
        super.onNetworkEnd(code, networkJson);
        if (networkJson == null) {
            return;
        }

        if (networkJson.data == null) {
            return;
        }

        if (code == 18) {
            // The old warning is cleared first so it does not stay visible once the email is free;
            // exist_yn "Y" means the email is already taken.
            binding.txtEmailWarningCommenr.setVisibility(View.GONE);
            binding.viewEmail.setErrorBg(false);

            String exist_yn = networkJson.data.exist_yn;

            if (!TextUtil.isNull(exist_yn) == true && exist_yn.equals("Y") == true) {
                binding.txtEmailWarningCommenr.setText("이미 사용 중인 이메일입니다");
                binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewEmail.setErrorBg(true);
            }
        } else if (code == 19) {
            // Same pattern as the email branch: the warning is cleared and shown again only when
            // exist_yn is "Y".
            binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
            binding.viewNickname.setErrorBg(false);

            String exist_yn = networkJson.data.exist_yn;
            if (!TextUtil.isNull(exist_yn) == true && exist_yn.equals("Y") == true) {
                binding.txtNicknameWarningCommenr.setText("이미 사용 중인 닉네임입니다");
                binding.txtNicknameWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewNickname.setErrorBg(true);
            }
        } else if (code == 5) {
            // A non-empty error_message is shown as a toast, but the response is still saved as
            // the new user info.
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }
            FishingManager.saveNetworkUserInfo(networkJson);
            // Resetting the pending image state means a later update does not upload the same file
            // again or repeat the delete.
            profile = null;
            profileDeleteYn = "";
            EventBus.getDefault().post(new EventData(39));
        }
    }
}
