/*
 * Runs a form that registers one boarder: their fingerprint, personal details, an optional phone
 * code check and an optional ID check, all sent together as request 52. init reads two company
 * flags from FishingManager's user info into checkAuthYn and boardingMobileAuthYN, and the auth
 * method tiles set skipYn. privacyAuthCheckRefresh uses these flags to pick which fields are
 * shown, and btnCheck uses them to decide when the add button is enabled. Results come back
 * through the onNetworkEnd and onNetworkFail callbacks, keyed by request number, and through
 * EventBus events in onEvent. setData must be called before onCreateView so that init can prefill
 * the form.
 */
package com.dalvario.smartfishing_admin.view.screen.main.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentFingerprintManageBinding;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses baseActivity, callRetrofit and uiHandler from BaseFragment. Each request number passed to
 * callRetrofit here is the same number its reply is matched on in onNetworkEnd and onNetworkFail.
 */
public class FragmentFingerprintManage extends BaseFragment {

    /**
     * Non-null only from onCreateView until onDestroyView, where it is cleared.
     */
    private FragmentFingerprintManageBinding binding;

    /**
     * Maps a spinner position to a company code as PHONE_COMPANY[position - 1], because position 0
     * is the prompt label. For example, position 1 gives "1" and position 4 gives "5". The six
     * entries match the six carrier items added after the prompt.
     */
    private String[] PHONE_COMPANY = {"1", "2", "3", "5", "6", "7"};

    /**
     * Set only by the fingerprint events 37 and 43, and cleared by initForm. btnCheck requires it
     * before enabling the add button, and the add handler reads its fingerPrint and fingerNum.
     */
    private NetworkData fingerPrintData;
    /**
     * Holds the chosen address, either from event 30 or built from the prefill data. Its postcode
     * is sent on add only while it is non-null.
     */
    private NetworkData addressInfo;
    /**
     * Reply to request 70. The request_key it carries is required by check 71, so a check on the
     * identity route is refused while this is null.
     */
    private NetworkData mobileAuthRequestInfo;
    /**
     * Reply to check 71 or 11. While boardingMobileAuthYN is "Y", add is refused until this is
     * set, and its non-empty ci, di and phone_company are copied into the add request.
     */
    private NetworkData mobileAuthInfo;
    private ArrayList<String> spinnerItems;
    /**
     * Each flag holds "Y" or "N" and is compared with equals("Y") or equals("N"). The first and
     * last are replaced from company info in init, while skipYn changes with the auth method tile.
     */
    private String checkAuthYn = "N";
    private String skipYn = "N";
    private String boardingMobileAuthYN = "N";

    @Override
    public void uiRefresh() {

    }

    /**
     * Optional prefill for the form. It is read only in init, which runs from onCreateView.
     */
    private NetworkData fingerInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setData(NetworkData fingerInfo){
        // Only stores the value, so a call made after the view exists has no effect until the view
        // is created again.
        this.fingerInfo = fingerInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard stops a second register call when onCreateView runs again for the same
        // instance. onDestroyView undoes it.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding = FragmentFingerprintManageBinding.inflate(inflater, container, false);

        // The voice prompt plays each time the view is created, not only once per fragment.
        baseActivity.playTTS("지문인식을 눌러서 등록하세요", null);

        // init must run after the binding is inflated because every step in it goes through
        // binding.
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
        // Unregisters before binding is cleared, so events stop arriving before the views are
        // released.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void init() {
        // These two reads replace the "N" defaults, so the company settings decide the routes used
        // in every later handler.
        NetworkData company_info = FishingManager.getUserInfo().company_info;
        checkAuthYn = company_info.boarding_identification_auth_yn;
        boardingMobileAuthYN = company_info.boarding_mobile_auth_yn;

        binding.llFingerPrintGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture screen opened depends on the host activity type. onEvent likewise
                // accepts event 37 only under MainActivity and event 43 only under SubActivity.
                if(baseActivity instanceof SubActivity){
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD2, null, false);
                } else {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD, null, false);
                }
            }
        });

        // 우편번호 검색
        binding.txtAddressSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        // 우편번호 검색
        binding.txtAddressSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        binding.llAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agreement. btnCheck requires it to be selected on every route.
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });

        binding.txtTabMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two gender tabs are kept mutually exclusive by hand. Selecting one clears
                // the other, and btnCheck accepts either one.
                v.setSelected(true);
                binding.txtTabWoman.setSelected(false);
                btnCheck();
            }
        });

        binding.txtTabWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtTabMan.setSelected(false);
                btnCheck();
            }
        });

        binding.txtRequestMobileAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.viewName.getString();
                String birthDay = binding.viewBirthday.getString();
                String mobile = binding.viewMobile.getString();

                String resident = binding.viewResidentRegistrationNumber.getString();

                // Only the phone number is required to ask for a code. Name and birthday are sent
                // only on the identity route, without being checked here.
                if(TextUtil.isNull(mobile)){
                    Debug.showToast(baseActivity, "휴대폰번호를 입력해주세요.");
                    return;
                }

                // Drops any earlier code and hides the check row. The row reappears when the
                // type-10 (or 70) response arrives.
                binding.viewMobileAuthNumber.setString(null);
                binding.llMobileAuthCheck.setVisibility(View.GONE);
                binding.llMobileAuthCheckTitle.setVisibility(View.GONE);

                // The identity route asks with request 70, whose reply keeps the request_key that
                // check 71 sends back.
                if(checkAuthYn.equals("Y") && skipYn.equals("N")){
                    // Request 70 sends the name, birthday and phone number for identity-linked
                    // verification.
                    NetworkData data = new NetworkData();
                    data.func_type = "auth_request";
                    data.name = name;
                    data.birthday = birthDay;
                    data.mobile = mobile;
                    callRetrofit.mobile(70, data);
                }else{
                    // The plain SMS route sends only the phone number. Its reply, request 10,
                    // keeps no data, so check 11 sends the phone number again.
                    callRetrofit.mobile(10, "request", mobile, null);
                }
            }
        });

        binding.txtRequestMobileAuthCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = binding.viewMobile.getString();
                String number = binding.viewMobileAuthNumber.getString();

                if(TextUtil.isNull(number)){
                    Debug.showToast(baseActivity, "인증번호를 입력해주세요.");
                    return;
                }

                // The route is chosen by the same test used when the code was requested. The check
                // therefore goes with how the code was asked for, provided the auth tile has not
                // changed in between.
                if(checkAuthYn.equals("Y") && skipYn.equals("N")){
                    if(mobileAuthRequestInfo == null){
                        Debug.showToast(baseActivity, "인증번호를 먼저 요청해주세요.");
                        return;
                    }
                    NetworkData data = new NetworkData();
                    data.func_type = "auth_check";
                    data.auth_number = number;
                    data.request_key = mobileAuthRequestInfo.request_key;
                    callRetrofit.mobile(71, data);
                }else{
                    // Check 11 sends the phone number and the code together. Its reply data
                    // becomes mobileAuthInfo.
                    callRetrofit.mobile(11, "check", mobile, number);
                }

            }
        });

        binding.txtAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone verification is enforced here at click time rather than in btnCheck, so
                // the button can be enabled while this check still refuses.
                if(boardingMobileAuthYN.equals("Y") == true && mobileAuthInfo == null){
                    Debug.showToast(baseActivity, "휴대폰 문자인증을 진행해주세요.");
                    return;
                }

                String name = binding.viewName.getString();
                String birthDay = binding.viewBirthday.getString();
                String gender = binding.txtTabMan.isSelected() ? "M" : "F";
                String mobile = binding.viewMobile.getString();
                String address = binding.viewAddress.getString();
                String addressDetail = binding.viewAddressDetail.getString();
                String emergencyMobile = binding.viewEmergencyPhone.getString();

                String resident = binding.viewResidentRegistrationNumber.getString();
                String issue_date = binding.viewIssueDate.getString();
                String drive_number = binding.viewDriveNumber.getString();

                // 연락처와 비상연락처가 같은지 확인
                if( mobile.equals(emergencyMobile) ){
                    Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                    return;
                }

                NetworkData data = new NetworkData();
                data.func_type = "fingerprint_one_add_v2";
                data.name = name;
                data.birthday = birthDay;
                data.gender = gender;
                data.mobile = mobile;
                data.emergency_mobile = emergencyMobile;
                data.address = address;
                data.address_detail = addressDetail;
                // A typed address with no search or prefill carries no postcode.
                if(addressInfo != null) data.postcode = addressInfo.postcode;
                // btnCheck enables this button only when fingerPrintData is set, and initForm
                // clears it together with a fresh btnCheck.
                data.fingerprint = fingerPrintData.fingerPrint;
                data.fingerNum = fingerPrintData.fingerNum;

                // Only non-empty values are copied, so empty values from the verification reply
                // leave those request fields unset.
                if(mobileAuthInfo != null){
                    if(!TextUtil.isNull(mobileAuthInfo.ci)){
                        data.ci = mobileAuthInfo.ci;
                    }

                    if(!TextUtil.isNull(mobileAuthInfo.di)){
                        data.di = mobileAuthInfo.di;
                    }

                    if(!TextUtil.isNull(mobileAuthInfo.phone_company)){
                        data.phone_company = mobileAuthInfo.phone_company;
                    }
                }

                // ID details are sent only on the identity route. Tile 1 maps to "identification",
                // and any other selected tile maps to "driverslicense".
                if(checkAuthYn.equals("Y") && skipYn.equals("N")){
                    data.resident_registration_number = resident;
                    data.issue_date = issue_date;
                    data.drive_number = drive_number;
                    data.certification_type = binding.llAuthFunc1.isSelected() ? "identification" : "driverslicense";
                }

                // The reply is handled in onNetworkEnd or onNetworkFail under request type 52.
                callRetrofit.boarding_master(52, data);
            }
        });

        spinnerItems = null;
        spinnerItems = new ArrayList<>();

        // The adapter is built over the same list that is filled below. Items added before
        // setAdapter therefore show up in the spinner.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_simple_spinner, spinnerItems);

        adapter.setDropDownViewResource(R.layout.item_simple_spinner);

        // Position 0 is a prompt label. The 71 handler ignores it and sets phone_company only for
        // positions above 0.
        spinnerItems.add("통신사 선택");
        spinnerItems.add("SKT");
        spinnerItems.add("KT");
        spinnerItems.add("LGU+");
        spinnerItems.add("알뜰폰(SKT)");
        spinnerItems.add("알뜰폰(KT)");
        spinnerItems.add("알뜰폰(LGU+)");

        binding.spinnerCompany.setAdapter(adapter);

        binding.viewName.setViewId("viewName");
        binding.viewMobile.setViewId("viewMobile");
        binding.viewEmergencyPhone.setViewId("viewEmergencyPhone");
        binding.viewDriveNumber.setViewId("viewDriveNumber");
        binding.viewIssueDate.setViewId("viewIssueDate");
        binding.viewResidentRegistrationNumber.setViewId("viewResidentRegistrationNumber");
        binding.viewAddress.setViewId("viewAddress");

        // 인증 방법 선택
        binding.llAuthFunc1.setSelected(true);
        binding.llAuthFunc2.setSelected(false);
        binding.llAuthFunc3.setSelected(false);
        binding.llAuthFunc4.setSelected(false);

        // Tiles 1 and 2 keep the ID check (skipYn "N"), while tiles 3 and 4 skip it (skipYn "Y").
        // Each tile click refreshes which fields are visible.
        binding.llAuthFunc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipYn = "N";

                v.setSelected(true);

                binding.llAuthFunc2.setSelected(false);
                binding.llAuthFunc3.setSelected(false);
                binding.llAuthFunc4.setSelected(false);

                privacyAuthCheckRefresh();
            }
        });

        binding.llAuthFunc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipYn = "N";

                v.setSelected(true);

                binding.llAuthFunc1.setSelected(false);
                binding.llAuthFunc3.setSelected(false);
                binding.llAuthFunc4.setSelected(false);

                privacyAuthCheckRefresh();
            }
        });

        binding.llAuthFunc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing tile 3 or 4 makes btnCheck, the code request and the add request take
                // the non-identity route, even when checkAuthYn is "Y".
                skipYn = "Y";

                v.setSelected(true);

                binding.llAuthFunc1.setSelected(false);
                binding.llAuthFunc2.setSelected(false);
                binding.llAuthFunc4.setSelected(false);

                privacyAuthCheckRefresh();
            }
        });

        binding.llAuthFunc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipYn = "Y";

                v.setSelected(true);

                binding.llAuthFunc1.setSelected(false);
                binding.llAuthFunc2.setSelected(false);
                binding.llAuthFunc3.setSelected(false);

                privacyAuthCheckRefresh();
            }
        });

        String str = binding.txtAgreeTermComment.getText().toString();
        SpannableString spannableString = new SpannableString(str);

        // Each phrase must appear in the label text, because indexOf returns -1 when it is absent
        // and that would not form a valid span range. The end index is the start plus the phrase
        // length. For example, a 6-character phrase found at index 10 gives the span 10 to 16, end
        // excluded.
        final int termSitePos = str.indexOf("서비스 이용");
        final int termSiteEnd = termSitePos + "서비스 이용".length();
        final int termSiteUsePos = str.indexOf("개인정보 수집 및 이용");
        final int termSiteUseEnd = termSiteUsePos + "개인정보 수집 및 이용".length();
        final int termSiteGpsPos = str.indexOf("위치정보 이용");
        final int termSiteGpsEnd = termSiteGpsPos + "위치정보 이용".length();

        spannableString.setSpan(new UnderlineSpan(), termSitePos, termSiteEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), termSiteUsePos, termSiteUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), termSiteGpsPos, termSiteGpsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Clickable spans over the same three ranges open the matching rule screen through
        // baseActivity.showRule.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(DefineUtil.RULE_TYPE.USE_TERM);
            }
        }, termSitePos, termSiteEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(DefineUtil.RULE_TYPE.PRIVACY);
            }
        }, termSiteUsePos, termSiteUseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                baseActivity.showRule(DefineUtil.RULE_TYPE.LOCATION_TERM);
            }
        }, termSiteGpsPos, termSiteGpsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans, and the spanned text
        // replaces the plain label.
        binding.txtAgreeTermComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeTermComment.setText(spannableString);

        // Visibility is set first, then the button state is computed from the current flags and
        // fields.
        privacyAuthCheckRefresh();
        btnCheck();

        if (fingerInfo != null){
            if (!TextUtil.isNull(fingerInfo.birthday)){
                // Dots and dashes are removed from the prefilled birthday. For example,
                // "1990.01.02" and "1990-01-02" both become "19900102".
                fingerInfo.birthday = fingerInfo.birthday.replace(".","");
                fingerInfo.birthday = fingerInfo.birthday.replace("-","");
            }
            binding.viewName.setString(fingerInfo.name);
            binding.viewMobile.setString(fingerInfo.mobile);
            binding.viewBirthday.setString(fingerInfo.birthday);
            binding.viewAddress.setString(fingerInfo.address);
            binding.viewEmergencyPhone.setString(fingerInfo.emergency_mobile);
            binding.viewAddressDetail.setString(fingerInfo.address_detail);
            // Building addressInfo from the prefill lets the add request send its postcode without
            // a new address search.
            addressInfo = new NetworkData();
            addressInfo.address = fingerInfo.address;
            addressInfo.postcode = fingerInfo.postcode;

            // Only "M" or "F" selects a tab. Any other value leaves both tabs unselected, and
            // btnCheck then keeps the button disabled on routes that need a gender.
            if (fingerInfo.gender.equals("M")){
                binding.txtTabMan.setSelected(true);
            }
            if (fingerInfo.gender.equals("F")){
                binding.txtTabWoman.setSelected(true);
            }
        }
    }

    /**
     * Hides every optional field first, then shows a set chosen by the flags. checkAuthYn "N"
     * shows birthday and gender. "Y" also shows the method selector, plus resident number and
     * issue date for tile 1, drive number, birthday and gender for tile 2, and birthday and gender
     * when skipped.
     */
    private void privacyAuthCheckRefresh(){
        binding.viewResidentRegistrationNumber.setVisibility(View.GONE);
        binding.llResidentRegistrationNumber.setVisibility(View.GONE);

        binding.viewIssueDate.setVisibility(View.GONE);
        binding.llIssueDate.setVisibility(View.GONE);

        binding.viewDriveNumber.setVisibility(View.GONE);
        binding.llDriveNumber.setVisibility(View.GONE);

        binding.viewBirthday.setVisibility(View.GONE);
        binding.llBirthday.setVisibility(View.GONE);

        binding.llGenderSelect.setVisibility(View.GONE);
        binding.llGender.setVisibility(View.GONE);

        binding.llCheckAuthSelect.setVisibility(View.GONE);
        binding.llCheckAuthSelect2.setVisibility(View.GONE);

        binding.llCheckAuthSelectTitle.setVisibility(View.GONE);

        binding.llSpinnerCompanyTitle.setVisibility(View.GONE);
        binding.llSpinnerCompany.setVisibility(View.GONE);

        binding.txtRequestMobileAuth.setVisibility(View.GONE);

        // The code request button appears only when the company requires phone verification. The
        // carrier spinner stays hidden here on every route.
        if(boardingMobileAuthYN.equals("Y")){
            binding.txtRequestMobileAuth.setVisibility(View.VISIBLE);
        }

        if(checkAuthYn.equals("Y")){
            binding.llCheckAuthSelect.setVisibility(View.VISIBLE);
            binding.llCheckAuthSelect2.setVisibility(View.VISIBLE);
            binding.llCheckAuthSelectTitle.setVisibility(View.VISIBLE);

            if(skipYn.equals("N")){
                if(binding.llAuthFunc1.isSelected()){
                    binding.viewResidentRegistrationNumber.setVisibility(View.VISIBLE);
                    binding.llResidentRegistrationNumber.setVisibility(View.VISIBLE);

                    binding.viewIssueDate.setVisibility(View.VISIBLE);
                    binding.llIssueDate.setVisibility(View.VISIBLE);
                }else if(binding.llAuthFunc2.isSelected()){
                    binding.viewDriveNumber.setVisibility(View.VISIBLE);
                    binding.llDriveNumber.setVisibility(View.VISIBLE);

                    binding.viewBirthday.setVisibility(View.VISIBLE);
                    binding.llBirthday.setVisibility(View.VISIBLE);

                    binding.llGenderSelect.setVisibility(View.VISIBLE);
                    binding.llGender.setVisibility(View.VISIBLE);

                }
            }else{
                binding.viewBirthday.setVisibility(View.VISIBLE);
                binding.llBirthday.setVisibility(View.VISIBLE);

                binding.llGenderSelect.setVisibility(View.VISIBLE);
                binding.llGender.setVisibility(View.VISIBLE);
            }
        }else{
            binding.viewBirthday.setVisibility(View.VISIBLE);
            binding.llBirthday.setVisibility(View.VISIBLE);

            binding.llGenderSelect.setVisibility(View.VISIBLE);
            binding.llGender.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the button first and re-enables it only when the rule set for the current route
     * passes. The rules follow the visible fields: tile 1 needs neither birthday nor gender, and
     * tile 2 adds the drive number. Address detail and phone verification are never required here.
     */
    private void btnCheck() {
        binding.txtAddUser.setEnabled(false);

        String name = binding.viewName.getString();
        String birthDay = binding.viewBirthday.getString();
        String mobile = binding.viewMobile.getString();
        String emergencyMobile = binding.viewEmergencyPhone.getString();

        String resident = binding.viewResidentRegistrationNumber.getString();
        String issue_date = binding.viewIssueDate.getString();
        String drive_number = binding.viewDriveNumber.getString();

        String address = binding.viewAddress.getString();

        if(checkAuthYn.equals("Y") && skipYn.equals("N")){
            if(binding.llAuthFunc1.isSelected()){
                if(!TextUtil.isNull(name)
                        && !TextUtil.isNull(resident)
                        && !TextUtil.isNull(issue_date)
                        && !TextUtil.isNull(mobile)
                        && !TextUtil.isNull(emergencyMobile)
                        && !TextUtil.isNull(address)
                        && fingerPrintData != null
                        && binding.llAgreeTerm.isSelected()){

                    binding.txtAddUser.setEnabled(true);
                }
            }else{
                if(!TextUtil.isNull(name)
                        && !TextUtil.isNull(birthDay)
                        && !TextUtil.isNull(drive_number)

                        && !TextUtil.isNull(mobile)
                        && !TextUtil.isNull(emergencyMobile)

                        && (binding.txtTabMan.isSelected() || binding.txtTabWoman.isSelected())
                        && !TextUtil.isNull(address)
                        && fingerPrintData != null
                        && binding.llAgreeTerm.isSelected()){

                    binding.txtAddUser.setEnabled(true);
                }
            }
        }else{
            if(!TextUtil.isNull(name)
                    && !TextUtil.isNull(birthDay)
                    && !TextUtil.isNull(mobile)
                    && !TextUtil.isNull(emergencyMobile)

                    && (binding.txtTabMan.isSelected() || binding.txtTabWoman.isSelected())
                    && !TextUtil.isNull(address)
                    && fingerPrintData != null
                    && binding.llAgreeTerm.isSelected()){

                binding.txtAddUser.setEnabled(true);
            }
        }
    }

    private void searchAddress(){
        // Opens the common webview sub-screen on a fixed address-search page. This fragment reads
        // a chosen address only through onEvent.
        NetworkData data = new NetworkData();
        data.url = "https://address.example/registration/address_search.html";

        baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.COMMON_WEBVIEW, data, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNetworkEnd(int requestType, NetworkJson networkJson) {
        super.onNetworkEnd(requestType, networkJson);

        // A successful add resets the form before anything else. Under SubActivity the activity is
        // then finished, and the reply data is still posted as event 431, because finish does not
        // stop this method.
        if(requestType == 52){
            baseActivity.playTTS("등록이 완료 되었습니다", null);

            initForm();

            if(baseActivity instanceof SubActivity){
                baseActivity.finish();
            }

            NetworkData data = networkJson.data;
            EventBus.getDefault().post(new EventData(431, data));
        }else if(requestType == 70){
            // The toast shows the server's error_message field even on success. The reply is kept
            // for its request_key, and the code entry row is shown.
            Debug.showToast(baseActivity, networkJson.error_message);
            mobileAuthRequestInfo = networkJson.data;

            binding.llMobileAuthCheck.setVisibility(View.VISIBLE);
            binding.llMobileAuthCheckTitle.setVisibility(View.VISIBLE);
        }else if(requestType == 71){
            Debug.showToast(baseActivity, networkJson.error_message);
            mobileAuthInfo = networkJson.data;
            // A chosen carrier overrides any phone_company in the reply. For example, "KT" at
            // position 2 gives PHONE_COMPANY[1], which is "2".
            if(binding.spinnerCompany.getSelectedItemPosition() > 0){
                mobileAuthInfo.phone_company = PHONE_COMPANY[binding.spinnerCompany.getSelectedItemPosition()-1];
            }
            // The code row hides once verification succeeds. A new request clears the entered code
            // and hides the row again until the next reply.
            binding.llMobileAuthCheck.setVisibility(View.GONE);
            binding.llMobileAuthCheckTitle.setVisibility(View.GONE);
        }else if(requestType == 10){
            // Only the code entry row is shown, because reply 10 keeps no data.
            Debug.showToast(baseActivity, networkJson.error_message);

            binding.llMobileAuthCheck.setVisibility(View.VISIBLE);
            binding.llMobileAuthCheckTitle.setVisibility(View.VISIBLE);
        }else if(requestType == 11){
            // mobileAuthInfo is set on this route without a carrier code from the spinner.
            Debug.showToast(baseActivity, networkJson.error_message);
            mobileAuthInfo = networkJson.data;

            binding.llMobileAuthCheck.setVisibility(View.GONE);
            binding.llMobileAuthCheckTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkStart(int requestType) {
        super.onNetworkStart(requestType);
    }

    @Override
    public void onNetworkFail(int requestType, NetworkJson networkJson) {
        super.onNetworkFail(requestType, networkJson);

        // Shows the server message for add, 70 and 71 failures, but only when it is non-empty.
        // Failures of 10 and 11 go only to the base handler.
        if(requestType == 52){
            if(!TextUtil.isNull(networkJson.error_message)){
                Debug.showToast(baseActivity, networkJson.error_message);
            }
        }else if(requestType == 70){
            if(!TextUtil.isNull(networkJson.error_message)){
                Debug.showToast(baseActivity, networkJson.error_message);
            }
        }else if(requestType == 71){
            if(!TextUtil.isNull(networkJson.error_message)){
                Debug.showToast(baseActivity, networkJson.error_message);
            }
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData eventData) {
        if(eventData.getEvent() == 30){
            addressInfo = null;
            // The picked address is kept in addressInfo (its postcode is sent on add). The label
            // and the address field show its roadAddress.
            addressInfo = (NetworkData)eventData.getData();

            // Both the search label and the address field show the road address, so btnCheck sees
            // a non-empty address afterwards.
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            binding.viewAddress.setString(addressInfo.roadAddress);

            btnCheck();

        }else if(eventData.getEvent() == 2){
            // The event's data is ignored, and only the button state is recomputed.
            btnCheck();

        }else if(eventData.getEvent() == 37){
            // The event is taken only under MainActivity. Event 43 below is its counterpart under
            // SubActivity.
            if(baseActivity instanceof MainActivity){
                fingerPrintData = null;
                fingerPrintData = (NetworkData)eventData.getData();

                // The runnable reads fingerPrintData when it runs after 300 ms. A second event
                // within that window therefore displays the newer fingerprint.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.playTTS("지문이 등록 되었습니다 .내용을 입력후 확인을 눌러주세요", null);

                        binding.imgFingerPrint.setImageBitmap(fingerPrintData.fingerBm);
                        binding.imgFingerPrint.setVisibility(View.VISIBLE);
                        btnCheck();
                    }
                }, 300);
            }
        }else if(eventData.getEvent() == 43){
            if(baseActivity instanceof SubActivity){
                fingerPrintData = null;
                fingerPrintData = (NetworkData)eventData.getData();

                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.playTTS("지문이 등록 되었습니다 .내용을 입력후 확인을 눌러주세요", null);

                        binding.imgFingerPrint.setImageBitmap(fingerPrintData.fingerBm);
                        binding.imgFingerPrint.setVisibility(View.VISIBLE);
                        btnCheck();
                    }
                }, 300);
            }
        }
    }

    /**
     * Resets the form fields, the fingerprint, the address and the phone check, so the next
     * boarder is checked on their own. The chosen auth method is kept.
     */
    private void initForm() {
        binding.viewName.setString(null);
        binding.viewBirthday.setString(null);
        binding.txtTabWoman.setSelected(false);
        binding.txtTabMan.setSelected(false);
        binding.viewMobile.setString(null);
        binding.txtAddressSearch1.setText(null);
        binding.viewAddress.setString(null);
        binding.viewAddressDetail.setString(null);
        binding.viewEmergencyPhone.setString(null);
        binding.llAgreeTerm.setSelected(false);
        binding.viewResidentRegistrationNumber.setString(null);
        binding.viewDriveNumber.setString(null);
        binding.viewIssueDate.setString(null);
        binding.viewMobileAuthNumber.setString(null);

        binding.llMobileAuthCheckTitle.setVisibility(View.GONE);
        binding.llMobileAuthCheck.setVisibility(View.GONE);

        // Clearing the phone verification state means that, with boardingMobileAuthYN "Y", the
        // next add needs a fresh code check.
        fingerPrintData = null;
        addressInfo = null;
        mobileAuthInfo = null;
        mobileAuthRequestInfo = null;
        binding.imgFingerPrint.setVisibility(View.GONE);
        // Restores field visibility for the kept auth tile, then btnCheck disables the add button
        // because the fingerprint is gone.
        privacyAuthCheckRefresh();

        btnCheck();
    }
}
