/*
 * Runs a screen for adding one crew member or captain to a departure. It loads the departure
 * detail and the ship's existing people list. The user fills the form by hand, by picking a list
 * entry or by a phone-number lookup, then sends a boarding request. setData and setSubType must be
 * called before the view is created, because init reads subType and dataUpdate reads intentData.
 * Each callRetrofit request carries an integer type that onNetworkEnd matches to route its reply,
 * and every path that changes the form ends in btnCheck.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationPassengerSailorAddBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgEmbarkationSailor;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
    선원 추가 관리
 **/
public class FragmentEmbarkationPassengerSailorAdd extends BaseFragment {
    private FragmentEmbarkationPassengerSailorAddBinding binding;
    /**
     * True only while this code itself sets txtAddressSearch1, so the TextWatcher skips rebuilding
     * addressInfo from the raw text; without it a picked address record would be replaced by a
     * text-only copy with an empty postcode.
     */
    private boolean applyingFromWidget = false;

    /**
     * Must supply operation_id and ship_id; if it is still null when dataUpdate runs, the screen
     * backs out.
     */
    private NetworkData intentData;              // 이전 화면에서 넘겨줍니다

    /**
     * Null means no address yet, which keeps the submit button disabled; it is filled from typed
     * text, a picked list entry, a phone lookup or event 31.
     */
    private NetworkData addressInfo;            // 주소 정보
    /**
     * Stays null until the type 39 reply arrives; the detail dialog, uiRefresh and the submit
     * handler all read it.
     */
    private NetworkData detailData;             //출항 상세 정보 데이터

    /**
     * Compared with EMBARKATION_SAILOR_ADD for the labels, but with EMBARKATION_CAPTAIN_ADD for
     * the ship officer number rule and the boarding_type sent.
     */
    private int subType;                        // 선원/선장 추가 구분

    // 선원 변수
    private ArrayList<String> spinnerItems;         // 선원 또는 선장 스피너에 보여줄 이름들
    /**
     * Entry i is shown at spinner position i + 1, because position 0 holds the new-entry
     * placeholder.
     */
    private ArrayList<NetworkData> sailorList;        // 선원 또는 선장 리스트
    /**
     * Set only by a spinner pick and cleared by initForm; its sailor_id is added to the
     * registration request.
     */
    private NetworkData sailorInfo;                 // 선원 또는 선장 정보

    public void setData(NetworkData intentData) {
        this.intentData = intentData;
    }
    public void setSubType(int subType) {this.subType = subType;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onEvent, which uses binding, only
        // runs while the view exists.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentEmbarkationPassengerSailorAddBinding.inflate(inflater, container, false);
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
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // After this, nothing may touch binding until the next onCreateView.
        binding = null;
    }


    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        // Any subType other than the sailor one gets the captain labels and the extra ship officer
        // number row.
        if (subType == DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD) {
            binding.viewTitle.txtTitle.setText("선원추가");
            binding.viewName.setHintTitle("선원이름 입력");
            binding.txtAddSailor.setText("선원 등록 완료");
        } else {
            binding.llSailorShipOfficerNumber.setVisibility(View.VISIBLE);

            binding.viewTitle.txtTitle.setText("선장추가");
            binding.viewName.setHintTitle("선장이름 입력");
            binding.txtAddSailor.setText("선장 등록 완료");
        }

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtAddressSearch1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (applyingFromWidget) {
                    return;
                }

                // Non-blank typed text becomes an address record with address and roadAddress both
                // set to it and an empty postcode; blank text clears addressInfo.
                String text = s == null ? "" : s.toString().trim();

                if (TextUtil.isNull(text)) {
                    addressInfo = null;
                } else {
                    NetworkData data = new NetworkData();
                    data.address = text;
                    data.roadAddress = text;
                    data.postcode = "";
                    addressInfo = data;
                }

                btnCheck();
            }
        });

        binding.txtAddressSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        binding.txtMobileSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed number is required; the lookup reply is handled in onNetworkEnd as type
                // 65.
                String mobile = binding.viewMobile.getString();
                if(TextUtil.isNull(mobile)) {
                    Debug.showToast(baseActivity, "휴대폰 번호를 입력한 뒤 조회하세요");
                    return;
                }

                baseActivity.hiddenKeyboard();

                NetworkData info = new NetworkData();
                info.func_type = "mobile_search";
                info.mobile = mobile;
                callRetrofit.boarding_master(65, info);
            }
        });

        // 약관동의 선택
        binding.llAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's selected state is the agreement flag that btnCheck reads, so each tap
                // toggles it and rechecks the button.
                v.setSelected(!v.isSelected());

                btnCheck();
            }
        });

        // 출항 상세정보 보기
        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows detailData, and its listener ignores whatever it sends back.
                DlgEmbarkationSailor dialog = new DlgEmbarkationSailor();
                dialog.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                    }
                }, detailData);
                baseActivity.dialogShow(dialog, "DLG_EMBARKATION_SAILOR");
            }
        });

        // 선원/선장 리스트 선택 이벤트
        binding.spinnerSailor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Position 0 is the placeholder, so choosing it clears the form and forgets any
                // picked person.
                if(position == 0)   initForm();
                else {
                    // With three people, positions 1 to 3 map to indices 0 to 2; a position past
                    // the end of the list is ignored.
                    if(sailorList == null || sailorList.size() <= position - 1)    return;
                    NetworkData item = sailorList.get(position - 1);
                    sailorInfo = item;

                    // 폼 세팅
                    binding.viewName.setString(item.name);
                    binding.viewSailorResidentRegistrationNumber.setString(item.resident_registration_number);
                    binding.viewMobile.setString(item.mobile);
                    binding.viewEmergencyPhone.setString(item.emergency_mobile);

                    applyingFromWidget = true;
                    binding.txtAddressSearch1.setText(item.address);
                    applyingFromWidget = false;

                    binding.viewAddressDetail.setString(item.address_detail);
                    binding.viewSailorShipOfficerNumber.setString(item.ship_officer_number);

                    // addressInfo is rebuilt after the guarded setText, so it keeps the entry's
                    // postcode and detail.
                    addressInfo = new NetworkData();
                    addressInfo.address = item.address;
                    addressInfo.address_detail = item.address_detail;
                    addressInfo.postcode = item.postcode;

                    btnCheck();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });

        // 선원/선장 등록
        binding.txtAddSailor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.viewName.getString();
                String resi_reg_num = binding.viewSailorResidentRegistrationNumber.getString();
                String mobile = binding.viewMobile.getString();
                String emg_mobile = binding.viewEmergencyPhone.getString();
                // The button is only enabled when addressInfo is non-null, so this read relies on
                // btnCheck having passed.
                String address = addressInfo.address;
                String address_detail = binding.viewAddressDetail.getString();
                String postcode = addressInfo.postcode;

                String ship_off_num = binding.viewSailorShipOfficerNumber.getString();

                // 연락처와 비상연락처 중복 검사
                if(mobile.equals(emg_mobile)) {
                    Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                    return;
                }

                NetworkData item = new NetworkData();

                item.func_type = "boarding_add";
                item.operation_id = detailData.operation_id;
                // Only the captain case sends the ship officer number; any other subType is sent
                // as a sailor.
                if(subType == DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD) {
                    item.boarding_type = "CAPTAIN";
                    item.ship_officer_number = ship_off_num;
                } else  item.boarding_type = "SAILOR";

                item.name = name;
                item.resident_registration_number = resi_reg_num;
                item.mobile = mobile;
                item.address = address;
                item.address_detail = address_detail;
                item.postcode = postcode;

                item.emergency_mobile = emg_mobile;

                // Present only when the form came from a list pick; manual and phone-lookup
                // entries send no sailor_id.
                if (sailorInfo != null) {
                    item.sailor_id = sailorInfo.sailor_id;
                }
                // 선원/선장 등록
                callRetrofit.boarding_master(41, item);
            }
        });

        binding.viewName.setViewId("viewName");
        binding.viewSailorResidentRegistrationNumber.setViewId("viewSailorResidentRegistrationNumber");
        binding.viewMobile.setViewId("viewMobile");
        binding.viewEmergencyPhone.setViewId("viewEmergencyPhone");
        binding.viewSailorShipOfficerNumber.setViewId("viewSailorShipOfficerNumber");

        // Requests data first, then sets the button state for the still empty form.
        dataUpdate();
        btnCheck();
    }

    private void searchAddress() {
        NetworkData data = new NetworkData();
        data.url = "https://fishing-admin.example/registration/address_search.html";
        baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.COMMON_WEBVIEW2, data, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // 인텐트 데이터 확인
        if(intentData == null) {
            baseActivity.onBackPressed();
            return;
        }
        // 출항 상세정보 불러오기
        NetworkData item = new NetworkData();
        item.func_type = "detail";
        item.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, item);

        NetworkData item2 = new NetworkData();
        item2.ship_id = intentData.ship_id;
        // 선원 or 선장 리스트 가져오기
        if(subType == DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD) {
            item2.func_type = "captain_list";
            callRetrofit.ship_master(2741, item2);
        } else {
            item2.func_type = "sailor_list";
            callRetrofit.ship_master(274, item2);
        }
    }

    @Override
    public void uiRefresh() {
        // Both texts are cleared first so stale values do not remain when detailData is null.
        binding.txtProductInfo.setText(null);
        binding.txtShipName.setText(null);
        if(detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);

            // First line is the date reformatted with its weekday plus start and end times; second
            // line is 갯바위 for ROCKS_ON_THE_SEASHORE or 선상 otherwise, joined to the species text.
            String productInfo = TimeUtil.dateToString(TimeUtil.stringTodate(detailData.date, "yyyy-MM-dd"), "yyyy년 MM월 dd일 (E)")+" "+detailData.sailing_start_time+"~"+detailData.sailing_end_time+"\n"+(detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE") ? "갯바위" : "선상")+"・"+
                    FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(productInfo);
        }
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson data) {
        super.onNetworkEnd(type, data);

        // Replaces the detail and redraws the header from it.
        if(type == 39) { //출항 상세 정보 불러오기
            detailData = null;
            detailData = data.data;
            uiRefresh();
        } else if (type == 274 || type == 2741) {   //선원 또는 선장 리스트 값 가져오기
            sailorList = null;
            sailorList = data.list;

            spinnerItems = null;
            // The adapter wraps this same list, so names added after it is created still appear
            // once it is attached.
            spinnerItems = new ArrayList<>();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_simple_spinner, spinnerItems);
            adapter.setDropDownViewResource(R.layout.item_simple_spinner);

            // The placeholder goes first and names follow in list order, which the position - 1
            // mapping in the spinner listener depends on.
            spinnerItems.add("신규등록");
            if(sailorList != null && sailorList.size() > 0) {
                for(NetworkData item : sailorList)  { spinnerItems.add(item.name);}
            }

            binding.spinnerSailor.setAdapter(adapter);
        } else if (type == 65) {    //휴대폰 검색 후 값 가져오기
            NetworkData item = data.data;
            // A null result leaves the form untouched and asks for manual entry.
            if(item == null)    Debug.showToast(baseActivity, "등록된 정보가 없습니다. 직접 입력해주세요.");
            else {
                // Only non-empty fields overwrite the form; phone numbers lose hyphens, so "12-34"
                // becomes "1234".
                if (!TextUtil.isNull(item.name))      binding.viewName.setString(item.name);
                if (!TextUtil.isNull(item.resident_registration_number)) binding.viewSailorResidentRegistrationNumber.setString(item.resident_registration_number);
                if (!TextUtil.isNull(item.mobile)) binding.viewMobile.setString(item.mobile.replace("-", ""));
                if (!TextUtil.isNull(item.emergency_mobile))     binding.viewEmergencyPhone.setString(item.emergency_mobile.replace("-", ""));

                // The address is applied only when present, with the guard around setText so the
                // record built below keeps its postcode.
                if (!TextUtil.isNull(item.address)) {
                    applyingFromWidget = true;
                    binding.txtAddressSearch1.setText(item.address);
                    applyingFromWidget = false;
                    binding.viewAddressDetail.setString(item.address_detail);

                    addressInfo = new NetworkData();
                    addressInfo.address = item.address;
                    addressInfo.address_detail = item.address_detail;
                    addressInfo.postcode = item.postcode;
                }

                Debug.showToast(baseActivity, "정보를 불러왔습니다.");
                btnCheck();
            }
        } else if (type == 41) {    //선원 등록 완료
            // Any error_message is shown, then event 36 is posted; with EventBus's default posting
            // mode this screen's own onEvent reloads detail and list before the form is cleared.
            if(!TextUtil.isNull(data.error_message))    Debug.showToast(baseActivity, data.error_message);
            EventBus.getDefault().post(new EventData(36));
            initForm();
        }
    }

    private void initForm() {
        binding.viewName.setString(null);
        binding.viewSailorResidentRegistrationNumber.setString(null);
        binding.viewMobile.setString(null);
        applyingFromWidget = true;
        binding.txtAddressSearch1.setText(null);
        applyingFromWidget = false;
        binding.viewAddressDetail.setString(null);
        binding.viewEmergencyPhone.setString(null);
        binding.viewSailorShipOfficerNumber.setString(null);
        binding.llAgreeTerm.setSelected(false);

        // Clearing both records keeps the button disabled and stops a later submit from reusing a
        // previous person's sailor_id.
        addressInfo = null;
        sailorInfo = null;
        btnCheck();
    }

    @Override
    public void onNetworkStart(int type) {
        super.onNetworkStart(type);
    }

    @Override
    public void onNetworkFail(int type, NetworkJson data) {
        super.onNetworkFail(type, data);
        // Only failures of the registration request show the server message here.
        if(type == 41) {
            if(!TextUtil.isNull(data.error_message))    Debug.showToast(baseActivity, data.error_message);
        }
    }

    @Subscribe
    public void onEvent(EventData event) {
        // Event 31 carries an address record; it is stored before the guarded setText so the
        // watcher cannot replace it, and the field shows its roadAddress.
        if(event.getEvent() == 31) {
            addressInfo = null;
            addressInfo = ((NetworkData)event.getData());
            applyingFromWidget = true;
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            applyingFromWidget = false;

            btnCheck();
        } else if (event.getEvent() == 2) {
            btnCheck();
        } else if (event.getEvent() == 36) {
            dataUpdate();
        }
    }

    private void btnCheck() {
        // Starts disabled and is turned on only when every check passes, so any missing value
        // leaves it off.
        binding.txtAddSailor.setEnabled(false);
        String name = binding.viewName.getString();
        String resi_reg_num = binding.viewSailorResidentRegistrationNumber.getString();
        String mobile = binding.viewMobile.getString();
        String emg_mobile = binding.viewEmergencyPhone.getString();
        String ship_off_num = binding.viewSailorShipOfficerNumber.getString();

        // Requires name, registration number, both phone numbers, an address record and the
        // agreement flag.
        if (!TextUtil.isNull(name) && !TextUtil.isNull(resi_reg_num) && !TextUtil.isNull(mobile) && !TextUtil.isNull(emg_mobile) && addressInfo != null && binding.llAgreeTerm.isSelected()) {
            // Captain mode also needs a ship officer number.
            if(subType == DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD) {
                if (!TextUtil.isNull(ship_off_num))
                    binding.txtAddSailor.setEnabled(true);
            } else  binding.txtAddSailor.setEnabled(true);
        }
    }

    @Override
    public void onBack() {

    }
}
