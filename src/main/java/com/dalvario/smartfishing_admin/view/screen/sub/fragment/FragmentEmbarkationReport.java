/*
 * Shows one fishing operation's details and boarding list, and sends the boarding report for it.
 * The operator can also edit the harbors, sailing times, fishing place and price. The caller must
 * pass the operation through setData before the view exists, because init ends by calling
 * dataUpdate, which requests the detail (39) and the full boarding list (40). onNetworkEnd routes
 * each reply by request code: 39 fills detailData and redraws the header through uiRefresh, 40
 * feeds the adapter, and most edit replies post event 36 and reload both. Harbor picks come back
 * as EventBus event 29, with selectTextView recording which field they are for. The police phone
 * number is kept between reports under key "phone" in the "MyPrefs" preferences.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationReportBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationAllUserNewAdapter;
import com.dalvario.smartfishing_admin.view.dialog.DlgDateSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_admin.view.dialog.DlgTimePicker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationReport extends BaseFragment {
    /**
     * Operation passed in by the caller; only its operation_id is read. When it is null,
     * dataUpdate leaves the screen instead of loading.
     */
    private NetworkData intentData;
    /**
     * Must run before onCreateView, since init calls dataUpdate right away and reads this field.
     */
    public void setData(NetworkData networkData) {
        this.intentData = networkData;
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; init, uiRefresh and every listener read
     * it, so they assume a live view.
     */
    private FragmentEmbarkationReportBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard matters because EventBus throws if a subscriber already registered is
        // registered again, which a recreated view would otherwise do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Not attached to the container here; the root is returned and the fragment host attaches
        // it.
        binding = FragmentEmbarkationReportBinding.inflate(inflater, container, false);

        // init wires every listener and also sends the first detail and list requests, so it runs
        // before the view is returned.
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView가 완전히 완료된 후 데이터 설정
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to an empty field when no report has been sent yet. uiRefresh later overwrites
        // this once reply 39 arrives, preferring the server's police_mobile.
        String savedPhone = sharedPreferences.getString("phone", "");

        binding.editReportShareUserPhone.setText(savedPhone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released before unregistering, so an event 29 handled between these lines would have no
        // binding to write into.
        binding = null;
        // Pairs with the registration in onCreateView, so harbor events stop arriving once the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.editReportShareUserPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The watcher inserts separators as digits are typed. These formatted characters stay in
        // the text that txtSendReport sends and saves.
        binding.editReportShareUserPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // Created once per view with no rows; rows arrive only when reply 40 calls setArrayList.
        embarkationAllUserAdapter = new EmbarkationAllUserNewAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(DefineUtil.SUB_TYPE.EMBARKATION_REPORT);
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Kept in a field because the reply to request 66 reads the tapped row from it
                // later. The local copy is what the nested dialog listeners capture.
                selectBoardInfo = boardingList.get(position);
                NetworkData boardingInfo = boardingList.get(position);

                // The tapped child view decides the action: txtDelete removes the row,
                // txtBoardingPay starts or revokes payment, and any other view checks whether the
                // row still needs boarding confirmation.
                if (view.getId() == R.id.txtDelete) {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]" + "승선 명부 삭제하기(1)");

                    // With IS_VISITATION set, the password dialog must come back with button type
                    // 1 before the same delete confirmation is shown. Otherwise the confirmation
                    // appears directly.
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data == null) {
                                    return;
                                }

                                if (data.dlgBtnType == 1) {
                                    String message = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";

                                    // Arguments are the two button labels and then the message.
                                    // Only button type 1 sends the delete; any other button does
                                    // nothing.
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData data) {
                                            if (data.dlgBtnType == 1) {
                                                NetworkData jsonData3 = new NetworkData();
                                                jsonData3.func_type = "boarding_delete";
                                                jsonData3.boarding_id = boardingInfo.boarding_id;
                                                // Reply 42 shows any server error_message, posts
                                                // event 36 and reloads both the detail and the list.
                                                callRetrofit.boarding_master(42, jsonData3);
                                            }
                                        }
                                    }, "아니오", "예", message);
                                }
                            }
                        });
                        // The string is the tag dialogShow registers the dialog under.
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    } else {
                        Debug.showDebug("[" + getClass().getSimpleName() + "]" + "승선 명부 삭제하기(2)");
                        String message = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";

                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data.dlgBtnType == 1) {
                                    NetworkData jsonData3 = new NetworkData();
                                    jsonData3.func_type = "boarding_delete";
                                    jsonData3.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, jsonData3);
                                }
                            }
                        }, "아니오", "예", message);
                    }
                }
                else if (view.getId() == R.id.txtBoardingPay) {
                    // Rows with direct_pay_yn "N" or missing start a card approval with amount 0 that can be
                    // edited. Other rows revoke the stored approval using its amount, number and
                    // date. Both tag the request with boarding_id, and codes 1000001 and 1000002
                    // tell the two results apart.
                    if(TextUtil.isNull(boardingInfo.direct_pay_yn) || boardingInfo.direct_pay_yn.equals("N")) {
                        //결제처리 1000001

                        try {
                            // boarding_id is joined to the query as it stands, so the row can be
                            // matched when the approval result returns under code 1000001.
                            String uri = "itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(uri, 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure here is rethrown unchecked from the click handler
                            // instead of being ignored.
                            throw new RuntimeException(e);
                        }
                    } else {
                        //취소 1000002

                        try {
                            // Each stored value is joined as it stands. A null field becomes the
                            // text "null" in the query, because of Java string concatenation.
                            String uri = "itwellksnet://card-revoke?inputAmount=" + boardingInfo.pay_amount + "&inputApprovalNo=" + boardingInfo.pay_approval_no + "&inputApprovalDate=" + boardingInfo.pay_approval_date + "&runStrategy=";
                            uri = uri + "&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(uri, 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }

                }
                else {
                    // Only rows whose boarding_yn is "N" act on a plain tap. Their mobile is
                    // looked up with request 66, and the reply picks the fingerprint screen or the
                    // SMS and registration dialog. Rows that are already boarded ignore the tap.
                    if(boardingInfo.boarding_yn.equals("N")) {
                        String mobile = boardingInfo.mobile;
                        NetworkData jsonObject = new NetworkData();
                        jsonObject.func_type = "mobile_search";
                        jsonObject.mobile = mobile;
                        callRetrofit.boarding_master(66, jsonObject);
                    }
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        binding.listReportPassenger.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReportPassenger.setAdapter(embarkationAllUserAdapter);
        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // scrolling on its own.
        binding.listReportPassenger.setNestedScrollingEnabled(false);

        binding.txtDepartHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which field the next event 29 should fill. onEvent also uses it to
                // choose harbor_type DEPART or ENTER.
                selectTextView = binding.txtDepartHarbor;
                searchHarbor();
            }
        });
        binding.txtEnterHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView = binding.txtEnterHarbor;
                searchHarbor();

            }
        });
        binding.txtSailingStartTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until reply 39 has filled detailData.
                if(detailData == null)
                    return;
                // An edited time (time2) wins over the original, the same preference uiRefresh
                // uses when it draws the departure.
                String value = !TextUtil.isNull(detailData.sailing_start_time2)?detailData.sailing_start_time2:detailData.sailing_start_time;

                DlgTimePicker dlg = new DlgTimePicker();
                dlg.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {
                        if(data == null) {
                            return;
                        }

                        if(data.dlgBtnType == 1) {
                            //출항 시간 변경
                            modifyDate(data.time, "START");
                        }
                    }
                }, "출항시각 변경", value);
                baseActivity.dialogShow(dlg, "DLG_TIME_PICKER");
            }
        });

        binding.txtSailingEndTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailData == null)
                    return;
                // With no stored end date, the picker opens on the operation date, since the
                // voyage is assumed to end on the day it starts.
                String dd = TextUtil.isNull(detailData.sailing_end_date) ? detailData.date : detailData.sailing_end_date;
                DlgDateSelect dlg = new DlgDateSelect();
                dlg.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {
                        if(data == null) {
                            return;
                        }

                        if(data.dlgBtnType == 1){
                            Debug.showDebug("---->>" + data.dlgData.date);
                            // Only a confirmed date is kept. It stays pending in salingEndDate
                            // until the next END time update sends it.
                            salingEndDate = data.dlgData.date;
                        }
                        // The time picker opens after any non-null date result, confirmed or not.
                        // A cancelled date leaves salingEndDate as it was.
                        String value = !TextUtil.isNull(detailData.sailing_end_time2)?detailData.sailing_end_time2:detailData.sailing_end_time;
                        Debug.showDebug("--------------------->>" + value);
                        DlgTimePicker dlgTimePicker = new DlgTimePicker();
                        dlgTimePicker.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if(data == null) {
                                    return;
                                }

                                if(data.dlgBtnType == 1) {
                                    //입항 시간 변경
                                    modifyDate(data.time, "END");
                                }
                            }
                        }, "입항시각 변경", value);
                        baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
                    }
                }, dd);
                // Example: confirm date D, then time T. modifyDate(T, "END") then sends time_value
                // T together with sailing_end_date D, and clears the pending date.
                baseActivity.dialogShow(dlg, "DLG_DATE_SELECT");
            }
        });

        binding.txtSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailData == null)
                    return;
                NetworkData jsonObject = new NetworkData();
                jsonObject.func_type = "send_report";
                jsonObject.operation_id = detailData.operation_id;

                // The entered number goes out as police_mobile and is also saved, even when it is
                // empty, so the next report opens prefilled with whatever was last sent.
                if (binding.editReportShareUserPhone.getText() != null) {
                    String phone = binding.editReportShareUserPhone.getText().toString();
                    jsonObject.police_mobile = phone;

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("phone", phone);
                    editor.apply();
                }
                // Reply 47 on success posts event 36, speaks a message and finishes the host
                // activity when the alert is closed. On failure, onNetworkFail offers the direct
                // SMS to the police instead.
                callRetrofit.boarding_master(47, jsonObject);
            }
        });

        binding.txtFishingPlaceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty place only shows a toast and sends nothing. Reply 451 reloads the
                // detail and posts event 36.
                if(TextUtil.isNull(binding.editFishingPlace.getText().toString())) {
                    Debug.showToast(baseActivity, "낚시 장소를 입력해주세요.");
                } else {
                    NetworkData jsonData3 = new NetworkData();
                    jsonData3.func_type = "fishing_place_update";
                    jsonData3.fishing_plcae = binding.editFishingPlace.getText().toString();
                    jsonData3.operation_id = detailData.operation_id;
                    callRetrofit.boarding_master(451, jsonData3);
                }
            }
        });

        binding.editPrice.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote, so its own setText is seen as unchanged and
            // not formatted again.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    // Removed around setText so the change this watcher makes does not call back
                    // into it. It is re-added in every path, including after a parse failure.
                    binding.editPrice.removeTextChangedListener(this);
                    String cleanString = s.toString().replaceAll("[,]", "");
                    try {
                        // Example: typing "12345" cleans to "12345" and parses, then formats with
                        // Korean grouping to "12,345". Empty text, non-digits or values past the
                        // long range throw NumberFormatException, which leaves the text as typed
                        // and current unchanged.
                        long parsed = Long.parseLong(cleanString);
                        String formatted = NumberFormat.getNumberInstance(Locale.KOREA).format(parsed);
                        current = formatted;
                        binding.editPrice.setText(current);
                        // setText moves the caret to the start, so it is put back at the end for
                        // further typing.
                        binding.editPrice.setSelection(current.length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    binding.editPrice.addTextChangedListener(this);
                }
            }
        });

        binding.txtFishingPriceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price sends nothing. Otherwise the grouping commas added by the watcher
                // are stripped, so "12,345" goes out as "12345" on product_master request 143, and
                // the reply reloads the screen.
                String price = binding.editPrice.getText().toString();
                if(!TextUtil.isNull(price)) {
                    NetworkData jsonData3 = new NetworkData();
                    jsonData3.func_type = "product_update";
                    jsonData3.product_id = detailData.product_id;
                    jsonData3.price = price.replaceAll(",", "");
                    callRetrofit.product_master(143, jsonData3);
                }
            }
        });

        dataUpdate();
    }

    /**
     * Builds the time_update request for either end of the voyage. Reply 74 shows any error, posts
     * event 36 and reloads, and the new time then comes back as time2.
     */
    private void modifyDate(String time_value, String time_type){

        Debug.showDebug("-------------------------------------- 변경할 시각 "  + time_value);

        NetworkData networkData = new NetworkData();
        networkData.func_type = "time_update";
        networkData.operation_id = detailData.operation_id; // time_type 넣어줘 시작, 끝 구분해
        networkData.time_type = time_type;
        networkData.time_value = time_value;
        // The end date goes out only once, with the next END time update, and is then cleared. A
        // START update never carries it.
        if("END".equals(time_type) && !TextUtil.isNull(salingEndDate)) {
            networkData.sailing_end_date = salingEndDate;
            salingEndDate = null;
        }
        callRetrofit.boarding_master(74, networkData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * detailData is the latest reply 39, read by nearly every click handler. selectBoardInfo is
     * the last tapped row, read by the reply to request 66 and by its dialog buttons.
     */
    private NetworkData detailData, selectBoardInfo;
    private ArrayList<NetworkData> boardingList;
    private EmbarkationAllUserNewAdapter embarkationAllUserAdapter;
    /**
     * An end date picked in the date dialog and waiting for the next END time update. modifyDate
     * clears it once it has been sent.
     */
    private String salingEndDate;

    @Override
    public void dataUpdate() {
        if (intentData == null) {
            // Without an operation there is nothing to load, so the screen is closed.
            baseActivity.onBackPressed();
            return;
        } else {
            NetworkData jsonData = new NetworkData();
            jsonData.func_type = "detail";
            jsonData.operation_id = intentData.operation_id;
            // The detail and the list are separate requests. Their replies are handled
            // independently by code, so neither waits for the other.
            callRetrofit.boarding_master(39, jsonData);

            NetworkData jsonData2 = new NetworkData();
            jsonData2.func_type = "boarding_list";
            jsonData2.operation_id = intentData.operation_id;
            jsonData2.all_info_yn = "Y";
            callRetrofit.boarding_master(40, jsonData2);
        }
    }

    @Override
    public void uiRefresh() {
        // Every field is cleared first, so a null detailData leaves a blank screen instead of
        // values left over from before.
        binding.txtShipName.setText(null);
        binding.txtBoardingTotalCount.setText(null);
        binding.txtOperationDepartDate.setText(null);
        binding.txtOperationEnterDate.setText(null);
        binding.txtDepartHarbor.setText(null);
        binding.txtEnterHarbor.setText(null);
        binding.txtProductInfo.setText(null);
        binding.editFishingPlace.setText(null);
        binding.editPrice.setText(null);
        binding.editReportShareUserPhone.setText(null);

        if (detailData != null) {
            // The raw price is set here, and the editPrice watcher then reformats it with grouping
            // commas.
            binding.editPrice.setText(detailData.price);
            binding.editFishingPlace.setText(detailData.fishing_plcae);
            if(!TextUtil.isNull(detailData.fishing_plcae)) {
                binding.editFishingPlace.setSelection(detailData.fishing_plcae.length());
            }
            binding.txtShipName.setText(detailData.ship_name);

            // Example: total 10, captain 1, sailor 2 and customer 7 give "10명" on one line and
            // "(선장 1, 선원 2, 고객 7)" on the next.
            String tCount = detailData.boarding_total_count + "명" +
                    "\n(선장 " + detailData.boarding_captain_count +
                    ", 선원 " + detailData.boarding_sailor_count +
                    ", 고객 " + detailData.boarding_count + ")";
            binding.txtBoardingTotalCount.setText(tCount);

            if(!TextUtil.isNull(detailData.sailing_start_time2)) {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time2);
            } else {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time);
            }

            if(!TextUtil.isNull(detailData.sailing_end_time2)) {
                // The end date, falling back to the operation date, is used only with an edited
                // end time. The original end time is always shown with the operation date.
                String date = TextUtil.isNull(detailData.sailing_end_date) ? detailData.date : detailData.sailing_end_date;

                binding.txtOperationEnterDate.setText(date + " " + detailData.sailing_end_time2);
            } else {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time);
            }

            binding.txtDepartHarbor.setText(detailData.departure_harbor_name);
            binding.txtEnterHarbor.setText(detailData.enter_harbor_name);

            // Only the type "ROCKS_ON_THE_SEASHORE" is labelled 갯바위; every other type is labelled
            // 선상. The label is joined to the species text built by FishingManager.
            String proInfo = (detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE") ? "갯바위" : "선상") + "・" +
                    FishingManager.getFishSpecies(detailData.fish_species,detailData.fish_species_direct,-1);
            binding.txtProductInfo.setText(proInfo);

            // A police number stored on the server wins. Without one, the number saved by the last
            // report is shown.
            if(!TextUtil.isNull(detailData.police_mobile)) {
                binding.editReportShareUserPhone.setText(detailData.police_mobile);
            } else {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String savedPhone = sharedPreferences.getString("phone", "");
                binding.editReportShareUserPhone.setText(savedPhone);
            }
        }
    }

    @Override
    public void onNetworkEnd(int reqCode, NetworkJson networkJson) {
        super.onNetworkEnd(reqCode, networkJson);

        // Replies are matched by request code. Codes 143, 451, 45, 42 and 74 share one pattern:
        // show any error, post event 36 and reload.
        if(reqCode == 39) {
            detailData = null;
            detailData = networkJson.data;
            uiRefresh();
        } else if(reqCode == 143) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            dataUpdate();
        } else if (reqCode == 40) {
            boardingList = null;
            // The list is replaced whole and the adapter redraws every row.
            boardingList = networkJson.list;
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
        } else if (reqCode == 451) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if (reqCode == 45) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if(reqCode == 83) {
            // Reply 83 is the direct police SMS sent from the failure dialog. Closing its alert
            // finishes the host activity, like a successful report.
            baseActivity.playTTS("담당 해양경찰에게 출항 문자를 전송하였습니다.", null);
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData data) {
                    baseActivity.finish();
                }
            }, "확인", "담당 해양경찰에게 출항 문자를 전송하였습니다.", true);
        } else if(reqCode == 47) {
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("출항신고가 되었습니다 .안전운항 하십시요", null);
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData data) {
                    baseActivity.finish();
                }
            }, "확인", "명부 전송이 완료되었습니다.", true);
        } else if(reqCode == 42) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if(reqCode == 66) {
            // A missing reply or an empty finger_number means the passenger has no fingerprint on
            // record. In that case a dialog offers SMS confirmation or optional fingerprint
            // registration; otherwise the fingerprint data is attached to the row and the
            // fingerprint screen opens.
            NetworkData fingerInfo = networkJson.data;

            if (fingerInfo == null || TextUtil.isNull(fingerInfo.finger_number)) {
                String guestName = selectBoardInfo.name;

                String msg = guestName;
                // Without a name, the message begins directly with the no-fingerprint sentence
                // instead of "name님은".
                if (TextUtil.isNull(msg)) {
                    msg = "";
                } else {
                    msg += "님은 ";
                }
                msg += "등록된 지문이 없습니다.";

                msg += "\n\n· 문자로 승선 확인: 손님 휴대폰으로 링크를 보내고, 손님이 [승선 확인]을 누르면 승선 완료";
                msg += "\n· 지문 등록: 손님이 원할 때만(선택)";

                new AlertDialog.Builder(getActivity())
                        .setTitle("승선 확인 방법")
                        .setMessage(msg)
                        .setPositiveButton("문자로 승선 확인", (dialogInterface, i) -> {
                            NetworkData jsonData = new NetworkData();
                            jsonData.func_type = "send_board_confirm";
                            jsonData.boarding_id = selectBoardInfo.boarding_id;
                            // Reply 9161 shows any server error_message and speaks a confirmation.
                            // This reply does not reload the list.
                            callRetrofit.boarding_master(9161, jsonData);
                        })
                        .setNeutralButton("지문 등록", (dialogInterface, i) -> {
                            baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD, selectBoardInfo, false);
                        })
                        .setNegativeButton("취소", null)
                        .show();
            } else {
                selectBoardInfo.fingerInfo = fingerInfo;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, selectBoardInfo, false);
            }
        } else if(reqCode == 9161) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            baseActivity.playTTS("승선 확인 문자를 보냈습니다", null);
        } else if(reqCode == 74) {
            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        }

    }

    @Override
    public void onNetworkStart(int reqCode) {
        super.onNetworkStart(reqCode);
    }

    @Override
    public void onNetworkFail(int reqCode, NetworkJson networkJson) {
        super.onNetworkFail(reqCode, networkJson);

        // Only a failed report (47) is handled here. The alert shows the server's error and offers
        // to send the departure SMS straight to the police number in the field.
        if(reqCode == 47) {
            baseActivity.showAlertSelect(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData data) {
                    if(data == null) {
                        return;
                    }

                    if (data.dlgBtnType == 1) {
                        String phone = binding.editReportShareUserPhone.getText().toString();
                        // An empty number stops here with a toast, and nothing is sent.
                        if (TextUtil.isNull(phone)) {
                            Debug.showToast(baseActivity, "담당 해양경찰 전화번호를 입력해주세요.");
                            return;
                        }

                        NetworkData jsonData3 = new NetworkData();
                        jsonData3.func_type = "police_send_sms";
                        jsonData3.operation_id = detailData.operation_id;
                        jsonData3.police_mobile = phone;
                        callRetrofit.boarding_master(83, jsonData3);
                    }
                }
            }, "확인", "출항문자전송" + "\n(담당해경)", networkJson.error_message + "\n(관리자에게 문의)");
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * The listener given to the dialog ignores its result. The chosen harbor is applied in onEvent
     * when an event 29 carrying a NetworkData arrives.
     */
    private void searchHarbor() {
        DlgHarborSearch dlgHarborSelect = new DlgHarborSearch();
        dlgHarborSelect.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {
            }
        });
        baseActivity.dialogShow(dlgHarborSelect, "DLG_HARBOR_SEARCH");
    }

    private TextView selectTextView;
    /**
     * Handles event 29 only, and only after detailData has loaded. The chosen name is shown at
     * once, then harbor_update request 45 is sent, and its reply reloads the detail that redraws
     * both harbor fields.
     */
    @Subscribe
    public void onEvent(EventData data) {
        if (data.getEvent() == 29) {
            if(detailData == null)
                return;
            NetworkData harborInfo = (NetworkData) data.getData();
            selectTextView.setText(harborInfo.name);

            NetworkData jsonData3 = new NetworkData();
            jsonData3.func_type = "harbor_update";
            jsonData3.harbor_id = harborInfo.harbor_id;
            jsonData3.operation_id = detailData.operation_id;

            // Compares by identity against the departure field stored by its click listener.
            // Anything else, including the arrival field, is sent as ENTER.
            if (selectTextView == binding.txtDepartHarbor) {
                jsonData3.harbor_type = "DEPART";
            } else {
                jsonData3.harbor_type = "ENTER";
            }
            callRetrofit.boarding_master(45, jsonData3);
        }
    }
}
