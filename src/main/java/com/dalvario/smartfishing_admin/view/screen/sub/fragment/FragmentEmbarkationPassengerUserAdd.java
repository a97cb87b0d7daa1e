/*
 * Adds one passenger to the boarding list of the operation named by intentData.operation_id. The
 * name, birthday, gender, mobile, emergency mobile and address inputs gate the add button through
 * btnCheck, and a submit sends a boarding_add request as service 41. A captured fingerprint is
 * searched as service 46: a match fills the form and submits at once, and three misses in a row
 * fall back to a name search (service 49) whose hit is confirmed in a dialog before submitting.
 * Replies come back through onNetworkEnd keyed by service id, and EventBus events bring address
 * results, button rechecks, reloads and fingerprint data. A successful add clears the form, posts
 * event 36 and finishes the activity after 500 ms.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationPassengerUserAddBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FileUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgEmbarkationSailor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shares detailData, addressInfo, params and isAutoReg between the click handlers, the network
 * callbacks and the EventBus handler.
 */
public class FragmentEmbarkationPassengerUserAdd extends BaseFragment {

    private FragmentEmbarkationPassengerUserAddBinding binding;
    /**
     * Operation detail from the service 39 reply. Every boarding_add request built here takes its
     * operation_id, and uiRefresh reads the ship and schedule fields from it.
     */
    private NetworkData detailData;
    /**
     * Address for the passenger. While it is null, btnCheck keeps the add button disabled. It is
     * set from typed text, from event 30, from prefill, or from search results.
     */
    private NetworkData addressInfo;
    /**
     * Holds the most recent boarding_add request. Event 37 reuses this same object, so the
     * fingerprint registration carries the operation and passenger fields of the last add.
     */
    private NetworkData params;
    /**
     * Payload of event 37, read for fingerPrint and fingerNum.
     */
    NetworkData fingerPrintData;
    /**
     * The last captured bitmap encoded as a string by FileUtil.BitmapToString, and sent as the
     * fingerprint_search value.
     */
    String fingerPrint;

    /**
     * Read by init and dataUpdate while the view is being created. If it is still null at that
     * point, dataUpdate backs out of the screen.
     */
    private NetworkData intentData;
    /**
     * Counts service 46 replies with no data in a row. Replies to services 49 and 60 reset it, and
     * so does reaching 3.
     */
    private int searchFailCount = 0;
    private boolean isFirstFinger = true;
    /**
     * When true, uiRefresh clicks the add button on its own, and the service 41 reply clears the
     * flag before closing.
     */
    private boolean isAutoReg = false;
    /**
     * 코드에서 주소 텍스트를 세팅하는 동안 TextWatcher 가 addressInfo 를 덮어쓰지 않도록 막는 UI 플래그
     */
    private boolean applyingFromWidget = false;

    /**
     * Must run before onCreateView, because init and dataUpdate both read intentData from there.
     */
    public void setData(NetworkData data) {
        this.intentData = data;
    }

    public FragmentEmbarkationPassengerUserAdd() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check keeps a view that is created again from registering the same subscriber twice.
        // The matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflated before init, since init reaches every view through binding.
        binding = FragmentEmbarkationPassengerUserAddBinding.inflate(inflater, container, false);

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
        // Stops events from reaching this fragment once its views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wires the listeners and prefills from intentData.fingerInfo, then runs btnCheck and
     * dataUpdate. The operation details are therefore requested each time the view is built.
     */
    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("승선자추가");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
        // 주소 텍스트가 바뀌면 addressInfo 를 텍스트 기준으로 갱신
        binding.txtAddressSearch1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Code that sets this text raises applyingFromWidget around setText, so an
                // addressInfo it has already built stays as it is. Without this, an event 30
                // address with a real postcode would be replaced by one whose postcode is "".
                if (applyingFromWidget) {
                    return;
                }
                // Null or whitespace-only text clears addressInfo, and that disables the add
                // button.
                String t = (s == null) ? "" : s.toString().trim();
                if (TextUtil.isNull(t)) {
                    addressInfo = null;
                } else {
                    NetworkData d = new NetworkData();
                    // 표시 텍스트를 그대로 주소로 사용
                    d.address = t;
                    d.roadAddress = t;
                    // Typed text has no postcode, so it is left blank, and roadAddress mirrors the
                    // text as well.
                    d.postcode = "";
                    addressInfo = d;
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

        binding.llAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the agreement row. btnCheck does not read this state.
                v.setSelected(!v.isSelected());
                btnCheck();
            }
        });
        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sailor dialog gets the current detailData, and its callback does nothing
                // with the result.
                DlgEmbarkationSailor dlg = new DlgEmbarkationSailor();
                dlg.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {

                    }
                }, detailData);
                baseActivity.dialogShow(dlg, "DLG_EMBARKATION_SAILOR");

            }
        });
        binding.txtTabMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting one gender tab deselects the other. btnCheck needs exactly one of them
                // to be on.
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
        binding.llFingerPrintGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Debug.showToast(baseActivity, "램프에 붉은등이 들어와있는 동안 인식해주세요");
                // Passes this fragment to the capture call. The toast tells the user to scan while
                // the lamp is red.
                baseActivity.startCapture(FragmentEmbarkationPassengerUserAdd.this);
            }
        });
        binding.txtAddUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.viewName.getString();
                String birthday = binding.viewBirthday.getString();
                // Any state other than the man tab being selected is sent as "F".
                String gender = binding.txtTabMan.isSelected() ? "M" : "F";
                String mobile = binding.viewMobile.getString();
                String address = addressInfo.address;
                String addressDetail = binding.viewAddressDetail.getString();
                String postcode = addressInfo.postcode;
                String emergencyMobile = binding.viewEmergencyPhone.getString();

                // Plain string equality, so "01012345678" and "010-1234-5678" count as different
                // numbers and pass this check.
                if (mobile.equals(emergencyMobile)) {
                    Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                    return;
                }

                // Kept in the field so that a later event 37 can reuse this request.
                params = new NetworkData();
                params.func_type = "boarding_add";
                params.operation_id = detailData.operation_id;
                params.boarding_type = "USER";
                params.name = name;
                params.birthday = birthday;
                params.gender = gender;
                params.mobile = mobile;
                params.emergency_mobile = emergencyMobile;
                params.address = address;
                params.address_detail = addressDetail;
                params.postcode = postcode;
                // The reply is handled in onNetworkEnd under service 41.
                callRetrofit.boarding_master(41, params);
            }
        });
        if (intentData != null && intentData.fingerInfo != null) {
            if (!TextUtil.isNull(intentData.fingerInfo.finger_number)) {
                // A finger_number in the prefill makes uiRefresh submit on its own once the
                // details arrive.
                isAutoReg = true;
            }
            NetworkData d = intentData.fingerInfo;
            if (!TextUtil.isNull(d.birthday)) {
                // Strips separators, so "1990.01.02" and "1990-01-02" both become "19900102".
                d.birthday = d.birthday.replace(".", "");
                d.birthday = d.birthday.replace("-", "");
            }
            binding.viewName.setString(d.name);
            binding.viewMobile.setString(d.mobile);
            binding.viewBirthday.setString(d.birthday);
            // The guard stops the text watcher from replacing the addressInfo built just below,
            // which keeps the prefilled postcode.
            applyingFromWidget = true;
            binding.txtAddressSearch1.setText(d.address);
            applyingFromWidget = false;
            binding.viewEmergencyPhone.setString(d.emergency_mobile);
            binding.viewAddressDetail.setString(d.address_detail);
            // Built even when d.address is empty, so the address condition in btnCheck passes for
            // any prefill.
            addressInfo = new NetworkData();
            addressInfo.address = d.address;
            addressInfo.postcode = d.postcode;
            // Only "M" or "F" selects a tab. Any other value leaves both off, so the add button
            // stays disabled.
            if (d.gender.equals("M")) {
                binding.txtTabMan.setSelected(true);
            }
            if (d.gender.equals("F")) {
                binding.txtTabWoman.setSelected(true);
            }
        }
        binding.viewName.setViewId("viewName");
        binding.viewMobile.setViewId("viewMobile");
        binding.viewEmergencyPhone.setViewId("viewEmergencyPhone");
        // btnCheck runs on the prefilled values first, and dataUpdate then requests the operation
        // details.
        btnCheck();
        dataUpdate();
    }

    private void searchAddress() {
        NetworkData d = new NetworkData();
        // Opens the address page in the common web view sub-screen.
        d.url = "https://app.example/registration/address_search.html";
        baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.COMMON_WEBVIEW, d, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Without intentData there is no operation to load, so the screen goes back. Otherwise it
     * requests the detail as service 39.
     */
    @Override
    public void dataUpdate() {
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }
        // A local variable that hides the params field, so the last add request is left untouched.
        NetworkData params = new NetworkData();
        params.func_type = "detail";
        params.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, params);
    }

    @Override
    public void uiRefresh() {
        // Cleared first so that a null detailData leaves both labels empty rather than stale.
        binding.txtProductInfo.setText(null);
        binding.txtShipName.setText(null);

        if (detailData == null) {

        } else {
            binding.txtShipName.setText(detailData.ship_name);
            // Formats the yyyy-MM-dd date in the Korean long form with the weekday, then start~end
            // time, a newline, the first label for ROCKS_ON_THE_SEASHORE or the second for any
            // other type, a dot and the species text.
            String infoString = TimeUtil.dateToString(TimeUtil.stringTodate(detailData.date, "yyyy-MM-dd"), "yyyy년 MM월 dd일 (E)")
                    + " " + detailData.sailing_start_time + "~" + detailData.sailing_end_time + "\n"
                    + (detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE") ? "갯바위" : "선상") + "・"
                    + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(infoString);
        }

        // The click comes 500 ms after the details arrive, so detailData is set by the time the
        // add handler reads operation_id.
        if (isAutoReg) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.txtAddUser.performClick();
                }
            }, 500);
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * Services 39, 49, 60 and 41 form one else-if chain. Services 52 and 46 are checked separately
     * after it.
     */
    @Override
    public void onNetworkEnd(int curServiceId, NetworkJson data) {
        super.onNetworkEnd(curServiceId, data);

        if (curServiceId == 39) {
            // Stores the new detail and redraws the header, which may also start the auto-submit.
            detailData = null;
            detailData = data.data;
            uiRefresh();
        } else if (curServiceId == 49) {
            // Any reply to the name search resets the fingerprint failure count, whether or not it
            // found anyone.
            searchFailCount = 0;
            if (data.data != null) {
                // Asks for confirmation first. Only dlgBtnType 1 submits; a null result or any
                // other button does nothing.
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            // Copies the found record into a new add request, using the field
                            // names gender, mobile, emergency_mobile and postcode.
                            params = new NetworkData();
                            params.func_type = "boarding_add";
                            params.operation_id = detailData.operation_id;
                            params.boarding_type = "USER";
                            params.name = data.data.name;
                            params.birthday = data.data.birthday;
                            params.gender = data.data.gender;
                            params.mobile = data.data.mobile;
                            params.emergency_mobile = data.data.emergency_mobile;
                            params.address = data.data.address;
                            params.address_detail = data.data.address_detail;
                            params.postcode = data.data.postcode;

                            // addressInfo is updated as well, so the form state matches the record
                            // that was submitted.
                            addressInfo = new NetworkData();
                            addressInfo.address = data.data.address;
                            addressInfo.address_detail = data.data.address_detail;
                            addressInfo.postcode = data.data.postcode;

                            callRetrofit.boarding_master(41, params);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");
            } else {
                // No match: the same message is shown as a toast and spoken aloud.
                Debug.showToast(baseActivity, "지문이 등록되지 않았으니 지문 등록 하십시오");
                baseActivity.playTTS("지문이 등록되지 않았으니 지문 등록 하십시오", null);
            }
        } else if (curServiceId == 60) {
            // This reply uses the field names sex, phone_number, emergency_phone and
            // residence_addr. No postcode or address detail is sent.
            searchFailCount = 0;
            if (data.data != null) {
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            params = new NetworkData();
                            params.func_type = "boarding_add";
                            params.operation_id = detailData.operation_id;
                            params.boarding_type = "USER";
                            params.name = data.data.name;
                            params.birthday = data.data.birthday;
                            params.gender = data.data.sex;
                            params.mobile = data.data.phone_number;
                            params.emergency_mobile = data.data.emergency_phone;
                            params.address = data.data.residence_addr;

                            callRetrofit.boarding_master(41, params);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");
            } else {
                Debug.showToast(baseActivity, "검색된 정보가 존재하지 않습니다. 수동으로 등록해주세요.");
            }
        } else if (curServiceId == 41) {//승선명부등록
            // Event 36 also reaches this fragment's own onEvent, which reloads the details through
            // dataUpdate.
            EventBus.getDefault().post(new EventData(36));
            // Clears every input and addressInfo before the screen closes.
            initForm();
            // Both branches finish the activity after 500 ms. They differ only in clearing
            // isAutoReg and in the wording of the spoken and toast messages.
            if (isAutoReg) {
                isAutoReg = false;
                Debug.showToast(baseActivity, "승선등록이 되었습니다.");
                baseActivity.playTTS("승선되었습니다", null);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.finish();
                    }
                }, 500);
            } else {
                baseActivity.playTTS("승선등록이 되었습니다.", null);
                Debug.showToast(baseActivity, "승선되었습니다");
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        baseActivity.finish();
                    }
                }, 500);

            }
            NetworkData d = data.data;
        }

        // Fingerprint registration reply: speak, then finish after 500 ms. The return skips the
        // service 46 block.
        if (curServiceId == 52) {//지문등록
            baseActivity.playTTS("등록이 완료 되었습니다", null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseActivity.finish();
                }
            }, 500);
            return;
        }

        // Fingerprint search reply: a hit fills the form and submits straight away, and a miss
        // counts toward the fallback.
        if (curServiceId == 46) {
            NetworkData d = data.data;

            if (d != null) {
                binding.viewName.setString(d.name);
                if (!TextUtil.isNull(d.birthday)) {
                    String birthday = d.birthday.replace("-", "");
                    binding.viewBirthday.setString(birthday);
                }
                // Both tabs are cleared first, so a missing or unknown sex leaves none selected,
                // and gender is then sent as "F".
                binding.txtTabMan.setSelected(false);
                binding.txtTabWoman.setSelected(false);
                if (!TextUtil.isNull(d.sex) && d.sex.equals("M")) {
                    binding.txtTabMan.setSelected(true);
                }
                if (!TextUtil.isNull(d.sex) && d.sex.equals("F")) {
                    binding.txtTabWoman.setSelected(true);
                }
                if (!TextUtil.isNull(d.phone_number)) {
                    // Dashes are removed, so "010-1234-5678" becomes "01012345678".
                    binding.viewMobile.setString(d.phone_number.replace("-", ""));
                }
                if (!TextUtil.isNull(d.emergency_phone)) {
                    binding.viewEmergencyPhone.setString(d.emergency_phone.replace("-", ""));
                }

                applyingFromWidget = true;
                binding.txtAddressSearch1.setText(d.residence_addr);
                applyingFromWidget = false;

                // addressInfo is replaced only when residence_addr has text. Otherwise the earlier
                // addressInfo stays; if it is null, residence_addr itself is sent below.
                if (!TextUtil.isNull(d.residence_addr)) {
                    addressInfo = new NetworkData();
                    addressInfo.address = d.residence_addr;
                }

                // The values are read back from the views, so the request matches what the form
                // shows, including an address detail typed earlier.
                String name = binding.viewName.getString();
                String birthday = binding.viewBirthday.getString();
                String gender = binding.txtTabMan.isSelected() ? "M" : "F";
                String mobile = binding.viewMobile.getString();
                String address = addressInfo != null ? addressInfo.address : d.residence_addr;
                String addressDetail = binding.viewAddressDetail.getString();
                String postcode = addressInfo != null ? addressInfo.postcode : null;
                String emergencyMobile = binding.viewEmergencyPhone.getString();

                // Makes the service 41 reply take the automatic-registration branch.
                isAutoReg = true;
                params = new NetworkData();
                params.func_type = "boarding_add";
                params.operation_id = detailData.operation_id;
                params.boarding_type = "USER";
                params.name = name;
                params.birthday = birthday;
                params.gender = gender;
                params.mobile = mobile;
                params.emergency_mobile = emergencyMobile;
                params.address = address;
                params.address_detail = addressDetail;
                params.postcode = postcode;
                callRetrofit.boarding_master(41, params);
            } else {
                // Trace: the first and second misses speak the retry prompt. The third resets the
                // count to 0 and offers the name search.
                searchFailCount++;
                if (searchFailCount >= 3) {
                    searchFailCount = 0;
                    baseActivity.playTTS("실패하였습니다.정보를 입력하세요", null);
                    searchPassengerByInfo();
                } else {
                    baseActivity.playTTS("실패하였습니다 .지문인식을 누른후 다시 하십시오", null);
                }
            }
        }

    }

    /**
     * A yes/no prompt leads to the contact search dialog. Its two option values are sent as a
     * contact_search request under service 49.
     */
    private void searchPassengerByInfo() {
        baseActivity.showAlertSelect(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {
                if (data.dlgBtnType == 1) {
                    DlgContactSearch dlg = new DlgContactSearch();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData data) {
                            if (data == null) {
                                return;
                            }
                            if (data.dlgBtnType == 1) {
                                String name = data.dlgOption1Value;
                                String birthday = data.dlgOption2Value;
                                // A local request, so the params field that holds the last add
                                // stays intact.
                                NetworkData params = new NetworkData();
                                params.func_type = "contact_search";
                                params.name = name;
                                params.mobile = birthday;
                                callRetrofit.boarding_master(49, params);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_CONTACT_SEARCH");
                }
            }
        }, "아니오", "예", "3회 검색 실패하여 승선자 명과 생년월일 정보로 검색을 시작합니다. 검색하시겠습니까?");
    }

    @Override
    public void onNetworkStart(int curServiceId) {
        super.onNetworkStart(curServiceId);

    }

    /**
     * Resets every input, the agreement row and the fingerprint preview, and nulls addressInfo, so
     * btnCheck leaves the add button disabled.
     */
    private void initForm() {
        binding.viewName.setString(null);
        binding.viewBirthday.setString(null);
        binding.txtTabWoman.setSelected(false);
        binding.txtTabMan.setSelected(false);
        binding.viewMobile.setString(null);
        applyingFromWidget = true;
        binding.txtAddressSearch1.setText(null);
        applyingFromWidget = false;
        binding.viewAddressDetail.setString(null);
        binding.viewEmergencyPhone.setString(null);
        binding.llAgreeTerm.setSelected(false);
        binding.imgFingerPrint.setImageBitmap(null);
        binding.imgFingerPrint.setVisibility(View.GONE);
        addressInfo = null;
        btnCheck();
    }

    @Override
    public void onNetworkFail(int curServiceId, NetworkJson data) {
        super.onNetworkFail(curServiceId, data);

        // Only add failures surface the server's error_message, and only when it is non-empty.
        if (curServiceId == 41) {
            if (!TextUtil.isNull(data.error_message)) {
                Debug.showToast(getActivity(), data.error_message);
            }
        }

    }

    @Subscribe
    public void onEvent(EventData obj) {

        // The address object from the search goes straight into addressInfo, postcode included.
        // Its roadAddress is shown under the guard, so the text watcher does not overwrite the
        // object.
        if (obj.getEvent() == 30) {
            addressInfo = null;
            addressInfo = (NetworkData) obj.getData();
            applyingFromWidget = true;
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            applyingFromWidget = false;
            btnCheck(); // 주소검색시 버튼활성화
        } else if (obj.getEvent() == 2) {
            // Re-evaluates the add button only.
            btnCheck();
        } else if (obj.getEvent() == 36) {
            // Reloads the operation details, for example after the add reply posts event 36.
            dataUpdate();
        } else if (obj.getEvent() == 37) {
            // Turns the last add request into fingerprint_one_add with the fingerprint and
            // fingerNum, then sends it as service 52 after 300 ms. The passenger fields from that
            // add stay in the request.
            fingerPrintData = null;
            fingerPrintData = (NetworkData) obj.getData();

            params.func_type = "fingerprint_one_add";
            params.fingerprint = fingerPrintData.fingerPrint;
            params.fingerNum = fingerPrintData.fingerNum;

            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callRetrofit.boarding_master(52, params);
                }
            }, 300);
        }
    }

    private void btnCheck() {

        // Disabled first, so any failing condition leaves the button off.
        binding.txtAddUser.setEnabled(false);
        String name = binding.viewName.getString();
        String birthday = binding.viewBirthday.getString();
        String mobile =  binding.viewMobile.getString();
        String emergencyMobile = binding.viewEmergencyPhone.getString();

        // Requires name, birthday, both phone numbers, one gender tab and a non-null addressInfo.
        // Address detail and agreement are not checked. For example, a fully filled form with
        // neither gender tab on stays disabled.
        if (TextUtil.isNull(name) || TextUtil.isNull(birthday)|| TextUtil.isNull(mobile)
        || TextUtil.isNull(emergencyMobile) || (!binding.txtTabMan.isSelected() && !binding.txtTabWoman.isSelected()) || addressInfo == null) {

        } else {
            binding.txtAddUser.setEnabled(true);
        }
    }

    /**
     * Encodes the bitmap, shows the preview (made visible again if initForm hid it) and sends it
     * as a fingerprint_search under service 46.
     */
    public void resultCaptureImage(Bitmap bitmap) {
        fingerPrint = FileUtil.BitmapToString(bitmap);
        binding.imgFingerPrint.setImageBitmap(bitmap);
        if (binding.imgFingerPrint.getVisibility() == View.GONE) {
            binding.imgFingerPrint.setVisibility(View.VISIBLE);
        }
        NetworkData params = new NetworkData();
        params.func_type = "fingerprint_search";
        params.fingerprint = fingerPrint;
        callRetrofit.boarding_master(46, params);
    }

}
