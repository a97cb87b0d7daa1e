/*
 * Lets the logged-in user edit their profile photo, nickname and company details and send them to
 * the server. init fills the form from the saved user info and wires the photo menu, city list and
 * save button, while btnCheck enables saving only when all seven fields are non-empty. Field edits
 * arrive as EventBus events, which trigger local email format checks and server duplicate checks
 * whose replies come back through onNetworkEnd by request type. The photo picker, the delete menu
 * item and the save reply all share the profile and profileDeleteYn state.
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

public class FragmentProfileEdit extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the handlers for events 2 and 14 return
     * early when it is null, because the bus registration outlives the view.
     */
    private FragmentProfileEditBinding binding;

    /**
     * The newly picked photo to upload with the next save; null means no new photo.
     */
    private File profile;
    /**
     * Set to "Y" when delete is chosen in the image menu; picking a new photo or a successful save
     * sets it back to empty.
     */
    private String profileDeleteYn = "";
    /**
     * Null until a phone verification event (14) supplies it; it is sent unchanged with the update
     * request.
     */
    private String mobileAuthId; // 핸드폰 인증받은값

    public FragmentProfileEdit() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on this instance when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentProfileEditBinding.inflate(inflater, container, false);
        // init reads and writes binding views, so it must run after inflate.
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
        // Drops view references because the fragment instance can outlive its view.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here, not in onDestroyView, so events can still arrive after the
        // view is gone.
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

        // 사진 받고
        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {
            }

            @Override
            public void takePicture(Bitmap bm, String path) {
                // The picked file replaces any earlier one and is previewed cropped to a circle;
                // clearing the delete flag means a new photo cancels an earlier delete choice.
                profile = null;
                profile = new File(path);
                Picasso.get().load(profile).transform(new CircleTransform()).into(binding.imgProfile);

                profileDeleteYn = "";
            }

            @Override
            public void takeFile(Bitmap bm, String path, String fileName) {
            }
        });

        // The photo and its edit icon open the same menu.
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

        binding.txtProfileUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the form values at click time rather than values cached by btnCheck.
                NetworkData networkData = new NetworkData();

                String nickname = binding.viewNickname.getString(); // 닉네임
                String email = binding.viewEmail.getString(); // 이메일
                String mobile = binding.viewMobile.getString();
                String company_name = binding.viewCompanyName.getString(); // 회사 명
                String region = binding.viewRegion.getString(); // 지역
                String representative_name = binding.viewRepresentativeName.getString(); // 대표명
                String city = binding.txtCityName.getText().toString(); // 도시

                // 필요한 파라미터 셋
                networkData.func_type = "update";
                networkData.company_name = company_name;
                networkData.region = region;
                networkData.representative_name = representative_name;
                networkData.city = city;
                networkData.nickname = nickname;
                networkData.email = email;
                networkData.mobile = mobile;
                networkData.mobile_auth_id = mobileAuthId; // auth아이디

                // A null file with an empty flag keeps the current photo, and a null file with "Y"
                // asks for removal.
                networkData.file = profile;
                networkData.profile_delete_yn = profileDeleteYn;

                // Request type 5 is the one matched in onNetworkStart and onNetworkEnd to handle
                // the save reply.
                callRetrofit.profile(5, networkData);
            }
        });

        binding.llCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 지역 목록을 받아서 쉼표로 나누기
                String contsValue = FishingManager.getContsValue("location");
                // The selected dialog position indexes back into this same array; for a list
                // "A,B,C", choosing position 1 sets the city to "B".
                final String[] soaringCount = contsValue.split(",");
                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {
                        if (data == null) return;

                        // A negative position leaves the city unchanged.
                        if (data.dlgPos >= 0) {
                            binding.txtCityName.setText(soaringCount[data.dlgPos]);
                            // The city text is set here in code, so the save button state has to
                            // be rechecked right after it.
                            btnCheck();
                        }
                    }
                }, soaringCount);
            }
        });

        // 저장된값 셋팅
        NetworkData networkData = FishingManager.getUserInfo();
        NetworkData companyInfo = networkData.company_info;
        // Clears any old bitmap so nothing stale shows when the saved image path is empty.
        binding.imgProfile.setImageBitmap(null);
        binding.viewNickname.setString(networkData.nickname);
        binding.viewMobile.setString(networkData.mobile);

        binding.txtEmailWarningCommenr.setVisibility(View.GONE);
        binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
        // These ids come back as the data of event 2, where "1" starts the nickname check and "2"
        // the email check; ids "3" to "5" cause only a btnCheck.
        binding.viewNickname.setViewId("1");
        binding.viewEmail.setViewId("2");
        // The mobile number changes only through the verification flow that delivers event 14.
        binding.viewMobile.setEnable(false); // 모빌 수정 X
        binding.viewEmail.setEnable(false);  // 이메일 수정 X
        binding.viewEmail.setString(networkData.email);
        binding.viewEmail.setTextColor("#999999");

        if(!TextUtil.isNull(networkData.profile_image_path)){
            Picasso.get().load(networkData.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        }

        // Company fields come from the nested company_info object, not the top-level user info.
        binding.viewCompanyName.setString(companyInfo.company_name);
        binding.txtCityName.setText(companyInfo.city);
        binding.viewRegion.setString(companyInfo.region);
        binding.viewRepresentativeName.setString(companyInfo.representative_name);
        binding.viewCompanyName.setViewId("3");
        binding.viewRegion.setViewId("4");
        binding.viewRepresentativeName.setViewId("5");

        // Sets the initial save button state from the filled-in values.
        btnCheck();
    }

    // 이미지 메뉴
    private void openImageMenu() {
        DlgMore dlgMore = new DlgMore();
        dlgMore.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {
                if (data == null) return;
                // Position 0 opens the album, whose result returns through the take-picture
                // listener; position 1 clears the preview and marks the photo for deletion; other
                // positions do nothing.
                if (data.dlgPos == 0) {
                    // 앨범
                    baseActivity.album();
                } else if (data.dlgPos == 1) {
                    // 삭제
                    binding.imgProfile.setImageBitmap(null);
                    profile = null;
                    profileDeleteYn = "Y";
                }
            }
        }, DefineUtil.MENU_PICTURE_ARR);

        baseActivity.dialogShow(dlgMore, "DLG_MORE");
    }

    private void btnCheck() {
        // Disabled first so the button stays off unless every value passes; an empty region alone,
        // for example, keeps it disabled.
        binding.txtProfileUpdate.setEnabled(false);

        String nickname = binding.viewNickname.getString(); // 닉네임
        String email = binding.viewEmail.getString(); // 이메일
        String mobile = binding.viewMobile.getString();
        String company_name = binding.viewCompanyName.getString(); // 회사 명
        String region = binding.viewRegion.getString(); // 지역
        String representative_name = binding.viewRepresentativeName.getString(); // 대표명
        String city = binding.txtCityName.getText().toString(); // 도시


        if (!TextUtil.isNull(nickname) && !TextUtil.isNull(email) && !TextUtil.isNull(mobile) &&
                !TextUtil.isNull(company_name) && !TextUtil.isNull(region) && !TextUtil.isNull(representative_name) && !TextUtil.isNull(city)) {
            binding.txtProfileUpdate.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void uiRefresh() {

    }


    @Override
    public void onNetworkFail(int type, NetworkJson json) {
        super.onNetworkFail(type, json);
    }

    @Override
    public void onNetworkStart(int type) {
        // Only the save request reaches the base start handling; duplicate checks 18 and 19 skip
        // it.
        if (type == 5) {
            super.onNetworkStart(type);
        }
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson json) {
        // The base end handling runs for every type, before the null checks.
        super.onNetworkEnd(type, json);
        if (json == null) return;
        if (json.data == null) return;

        // Each duplicate reply clears the old warning first, then shows it again only when
        // exist_yn is exactly "Y"; null or any other value counts as available.
        if (type == 18) { // 이메일 중복체크
            binding.txtEmailWarningCommenr.setVisibility(View.GONE);
            binding.viewEmail.setErrorBg(false);

            String exist_yn = json.data.exist_yn;

            if (!TextUtil.isNull(exist_yn) && exist_yn.equals("Y")) {
                binding.txtEmailWarningCommenr.setText("이미 사용 중인 이메일입니다");
                binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewEmail.setErrorBg(true);
            }

        } else if (type == 19) { // 닉네임 중복체크
            binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
            binding.viewNickname.setErrorBg(false);

            String exist_yn = json.data.exist_yn;

            if (!TextUtil.isNull(exist_yn) && exist_yn.equals("Y")) {
                binding.txtNicknameWarningCommenr.setText("이미 사용 중인 닉네임입니다");
                binding.txtNicknameWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewNickname.setErrorBg(true);
            }
        } else if (type == 5) {
            // The server message is shown if present, and the user info is saved whether or not
            // there is a message.
            if(!TextUtil.isNull(json.error_message)){
                Debug.showToast(baseActivity, json.error_message);
            }

            FishingManager.saveNetworkUserInfo(json);

            // Resetting the photo state stops the next save from uploading the same file again or
            // repeating a delete.
            profile = null;
            profileDeleteYn = "";
            // Tells other subscribers that the profile was saved, using event 39.
            EventBus.getDefault().post(new EventData(39));
        }
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 7 closes the hosting activity.
        if (data.getEvent() == 7) {
            baseActivity.finish();
        }else if(data.getEvent() == 2){ // 닉네임, 이메일 중복 체크
            if (binding == null) return;
            // The button state is rechecked on every field-change event, whatever the view id.
            btnCheck();
            String viewId = (String)data.getData();

            // The email must pass the local format check before any server request is made; an
            // empty email only clears the warning.
            if(viewId.equals("2")){
                binding.txtEmailWarningCommenr.setVisibility(View.GONE);
                binding.viewEmail.setErrorBg(false);
                String email = binding.viewEmail.getString(); // 이메일

                if(!TextUtil.isNull(email)){
                    if(!TextUtil.isEmailCheck(email)){
                        binding.txtEmailWarningCommenr.setText("이메일 형식에 맞게 입력해 주세요.");
                        binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                        binding.viewEmail.setErrorBg(true);
                    }else{
                        // 이메일 체크
                        callRetrofit.duplicate(18, "EMAIL", email);
                    }
                }
            }else if(viewId.equals("1")){
                binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
                binding.viewNickname.setErrorBg(false);

                String nickname = binding.viewNickname.getString(); // 닉네임

                // Nicknames have no local format check; any non-empty value goes straight to the
                // server duplicate check.
                if(!TextUtil.isNull(nickname)){
                    // 닉네임 체크
                    callRetrofit.duplicate(19, "NICKNAME", nickname);
                }
            }
        } else if(data.getEvent() == 10) {
            String pasingIntro = (String)data.getData();

            // The mobile verification login flow starts only when the event data equals this exact
            // string.
            if(pasingIntro.equals("변경")) {
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.MOBILE_AUTH_BY_PROFILE_UPDATE, false);
            }
        } else if(data.getEvent() == 14){
            // 핸드폰 인증 후
            if (binding == null) return;
            // The verified number replaces the shown mobile, and its auth id is kept for the next
            // save request.
            NetworkData networkData = (NetworkData)data.getData();
            binding.viewMobile.setString(networkData.mobile);
            mobileAuthId = networkData.mobile_auth_id;
        }
    }
}
