/*
 * Shows one fishing operation's departure report to an admin. It loads the operation's details and
 * passenger list, lets staff change harbors and sailing times, delete a passenger or board them,
 * start a card payment or revocation per passenger, and submit the report. Every server call goes
 * through callRetrofit.boarding_master with a numeric request id and a func_type, and onNetworkEnd
 * dispatches on that id. Edits do not patch the screen locally; their responses call dataUpdate to
 * reload both the detail and the list. A harbor choice comes back as an EventBus event handled in
 * onEvent, not through the dialog's listener.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationReportBackupBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationAllUserAdapter;
import com.dalvario.smartfishing_admin.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_admin.view.dialog.DlgTimePicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationReportBackup extends BaseFragment {
    private FragmentEmbarkationReportBackupBinding binding;

    /**
     * Operation passed in by setData; only its operation_id is read, and a null value makes
     * dataUpdate leave the screen.
     */
    private NetworkData intentData;
    /**
     * Filled only by the request 39 response, so every handler that needs operation_id or times
     * returns early while it is still null.
     */
    private NetworkData detailData;
    /**
     * Replaced whole by each request 40 response; adapter click positions index into this same
     * list.
     */
    private ArrayList<NetworkData> boardingList;
    private EmbarkationAllUserAdapter embarkationAllUserAdapter;

    /**
     * Which harbor label the next event 29 writes to, set by the depart or enter edit button just
     * before the search dialog opens.
     */
    private TextView selectTextView;

    /**
     * Row kept for the request 66 response, which attaches fingerprint data to it and passes it to
     * the next screen.
     */
    private NetworkData selectBoardInfo;


    /**
     * Must be called before the view is created, because init runs dataUpdate from onCreateView
     * and reads this value at once.
     */
    public void setData(NetworkData intentData) {
        this.intentData = intentData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is guarded because onCreateView can run again for the same fragment
        // instance, and EventBus rejects a second register of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
        binding = FragmentEmbarkationReportBackupBinding.inflate(inflater, container, false);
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
        // Unregistering right after binding is cleared keeps onEvent, which writes to binding
        // views, from running on a destroyed view.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().unregister(this); }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("출항신고서");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // The adapter gets the activity and the EMBARKATION_REPORT sub type before its list
        // arrives; rows appear only after the request 40 response calls setArrayList.
        embarkationAllUserAdapter = new EmbarkationAllUserAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(DefineUtil.SUB_TYPE.EMBARKATION_REPORT);
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Stored before any branch, so the request 66 response later knows which passenger
                // it belongs to.
                selectBoardInfo = boardingList.get(position);
                NetworkData boardingInfo = boardingList.get(position);
                if(view.getId() == R.id.txtDelete) {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(1)");
                    // With IS_VISITATION set, a password dialog must return dlgBtnType 1 before
                    // the same delete confirmation as the other branch is shown.
                    if(DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData sendData) {
                                if(sendData == null)
                                    return;
                                if(sendData.dlgBtnType == 1) {
                                    String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData sendData) {
                                            if (sendData.dlgBtnType == 1) {
                                                NetworkData netData = new NetworkData();
                                                netData.func_type = "boarding_delete";
                                                netData.boarding_id = boardingInfo.boarding_id;
                                                // Request 42 sends boarding_delete; its response
                                                // shows any error message, posts event 36 and
                                                // reloads the screen.
                                                callRetrofit.boarding_master(42, netData);
                                            }
                                        }
                                    }, "아니오", "예", msg);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    } else {
                        Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(2)");
                        String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData sendData) {
                                if(sendData.dlgBtnType == 1) {
                                    NetworkData netData = new NetworkData();
                                    netData.func_type = "boarding_delete";
                                    netData.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, netData);
                                }
                            }
                        }, "아니오", "예", msg);
                    }
                } else if(view.getId() == R.id.txtBoardingPay) {
                    // direct_pay_yn "N" opens the card-approval deep link; any other value opens
                    // the card-revoke link built from this row's stored payment fields.
                    if(boardingInfo.direct_pay_yn.equals("N")) {
                        //결제하기
                        try {
                            String payment_unique_key = boardingInfo.boarding_id;
                            // Approval starts at amount 0 with amount and installment months
                            // editable, and carries boarding_id as inputTag1; 1000001 is the
                            // request code passed to payRunUri.
                            String deeplinkURL = "itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true&inputTag1="
                                    + payment_unique_key;
                            baseActivity.payRunUri(deeplinkURL, 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while building or launching the link is rethrown
                            // unchecked, so it is not silently ignored.
                            throw new RuntimeException(e);
                        }
                    } else {
                        //결제취소
                        try {
                            String payment_unique_key = boardingInfo.boarding_id;
                            // Revocation sends the stored pay_amount, pay_approval_no and
                            // pay_approval_date, plus boarding_id as inputTag1, with request code
                            // 1000002.
                            String deeplinkURL = "itwellksnet://card-revoke?inputAmount=" + boardingInfo.pay_amount
                                    + "&inputApprovalNo=" + boardingInfo.pay_approval_no
                                    + "&inputApprovalDate=" + boardingInfo.pay_approval_date + "&runStrategy=";
                            deeplinkURL += "&inputTag1=" + payment_unique_key;
                            baseActivity.payRunUri(deeplinkURL, 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    // A click anywhere else on the row acts only for a passenger whose boarding_yn
                    // is "N"; rows with any other value do nothing.
                    if(boardingInfo.boarding_yn.equals("N")) {
                        //승선
                        String fingerInfo = boardingInfo.mobile;
                        NetworkData netData = new NetworkData();
                        netData.func_type = "mobile_search";
                        netData.mobile = fingerInfo;
                        // Request 66 looks the passenger up by mobile number; the response decides
                        // between the fingerprint report screen and fingerprint registration.
                        callRetrofit.boarding_master(66, netData);
                    }
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object itemModel) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        binding.listReportPassenger.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReportPassenger.setAdapter(embarkationAllUserAdapter);
        binding.listReportPassenger.setNestedScrollingEnabled(false);


        binding.txtDepartHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target label is set before the dialog opens because the chosen harbor
                // arrives later through onEvent, which reads selectTextView.
                selectTextView = binding.txtDepartHarbor;
                searchHarbor();
            }
        });
        binding.txtEnterHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextView = binding.txtEnterHarbor;
                searchHarbor();
            }
        });

        binding.txtSailingStartTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailData == null)
                    return;
                // The picker opens on the changed time sailing_start_time2 when it is set, else on
                // the planned sailing_start_time, matching what uiRefresh shows.
                String selectedData = TextUtil.isNull(detailData.sailing_start_time2) ?  detailData.sailing_start_time : detailData.sailing_start_time2;

                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData sendData) {
                        if(sendData == null)
                            return;
                        if(sendData.dlgBtnType == 1) {
                            // Only dlgBtnType 1 sends the change; the "START" tag tells the server
                            // which of the two times to update.
                            modifyDate(sendData.time, "START");
                        }
                    }
                }, "출항시각 변경", selectedData);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });
        binding.txtSailingEndTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailData == null)
                    return;
                // Same choice as for the start time: the changed end time wins over the planned
                // one when present.
                String selectedData = TextUtil.isNull(detailData.sailing_end_time2) ? detailData.sailing_end_time : detailData.sailing_end_time2;

                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData sendData) {
                        if(sendData == null)
                            return;
                        if(sendData.dlgBtnType == 1) {
                            modifyDate(sendData.time, "END");
                        }
                    }
                }, "입항시각 변경", selectedData);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });

        // Request 47 submits the report; success closes the whole activity and failure only shows
        // the server's error message.
        binding.txtSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(detailData == null)
                    return;
                NetworkData netData = new NetworkData();
                netData.func_type = "send_report";
                netData.operation_id = detailData.operation_id;
                callRetrofit.boarding_master(47, netData);
            }
        });
        dataUpdate();
    }

    /**
     * Callers open the time picker only after checking detailData, which this method reads without
     * a null check; the request 74 response reloads the screen.
     */
    private void modifyDate(String time, String time_type) {
        Debug.showDebug("-------------------------------------- 변경할 시각 " + time);
        NetworkData netData = new NetworkData();
        netData.func_type = "time_update";
        netData.operation_id = detailData.operation_id;
        netData.time_type = time_type;
        netData.time_value = time;
        callRetrofit.boarding_master(74, netData);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBack() {

    }

    @Override
    public void dataUpdate() {
        // With no operation to load the fragment backs out at once, and no request is sent.
        if(intentData == null) {
            baseActivity.onBackPressed();
            return;
        }

        // Detail and passenger list are two independent requests, 39 and 40, whose responses may
        // arrive in either order; each updates only its own part of the screen.
        NetworkData netData = new NetworkData();
        netData.func_type = "detail";
        netData.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, netData);

        NetworkData netData2 = new NetworkData();
        netData2.func_type = "boarding_list";
        netData2.operation_id = intentData.operation_id;
        netData2.all_info_yn="Y";
        callRetrofit.boarding_master(40, netData2);
    }

    @Override
    public void uiRefresh() {
        // Every field is blanked first, so if detailData is null the screen shows empty values
        // rather than those of an earlier load.
        binding.txtShipName.setText(null);
        binding.txtBoardingTotalCount.setText(null);
        binding.txtOperationDepartDate.setText(null);
        binding.txtOperationEnterDate.setText(null);
        binding.txtDepartHarbor.setText(null);
        binding.txtEnterHarbor.setText(null);
        binding.txtProductInfo.setText(null);

        if(detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);
            // Builds a two-line count: with total 10, captain 1, sailors 2 and customers 7 it
            // reads "10명" then "(선장 1, 선원 2, 고객 7)".
            String boardingCount = detailData.boarding_total_count + "명" + "\n" + "(선장 " + detailData.boarding_captain_count + ", 선원 " + detailData.boarding_sailor_count + ", 고객 " + detailData.boarding_count + ")";
            binding.txtBoardingTotalCount.setText(boardingCount);

            // The changed time ...time2 replaces the planned time when not empty; either way it is
            // prefixed with the operation date and a space.
            if(!TextUtil.isNull(detailData.sailing_start_time2)) {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time2);
            } else {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time);
            }

            if(!TextUtil.isNull(detailData.sailing_end_time2)) {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time2);
            } else {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time);
            }

            binding.txtDepartHarbor.setText(detailData.departure_harbor_name);
            binding.txtEnterHarbor.setText(detailData.enter_harbor_name);

            // Only fishing_type "ROCKS_ON_THE_SEASHORE" gets the first label; any other value gets
            // "선상". A middle dot joins it to the species text from FishingManager.
            String fishingType = (detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE") ? "갯바위" : "선상") + "・";
            String fishSpecies = FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            String productInfo = fishingType + fishSpecies;
            binding.txtProductInfo.setText(productInfo);
        }
    }

    @Override
    public void onNetworkStart(int id) {
        super.onNetworkStart(id);
    }

    @Override
    public void onNetworkEnd(int id, NetworkJson jsonData) {
        super.onNetworkEnd(id, jsonData);
        if(id == 39) {
            detailData = null;
            // Replacing detailData before uiRefresh also makes the edit buttons usable, since they
            // return early while it is null.
            detailData = jsonData.data;
            uiRefresh();
        } else if (id == 40) {
            boardingList = null;
            boardingList = jsonData.list;
            // The adapter receives the new list reference, so the click handler's positions stay
            // aligned with boardingList.
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
        } else if(id == 45) {
            if(!TextUtil.isNull(jsonData.error_message)) {
                Debug.showToast(baseActivity, jsonData.error_message);
            }
            // Request 45 is the harbor_update response; the server's message is shown when
            // present, then both detail and list reload.
            dataUpdate();
        } else if(id == 47) {
            // After a successful submit, event 36 is posted to other subscribers, a spoken notice
            // plays, and confirming the alert finishes the activity rather than only this
            // fragment.
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("출항신고가 되었습니다 .안전운항 하십시요", null);
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData sendData) {
                    baseActivity.finish();
                }
            }, "확인", "출항신고서 전송이 완료되었습니다.", true);
        } else if(id == 42) {
            if(!TextUtil.isNull(jsonData.error_message)) {
                Debug.showToast(baseActivity, jsonData.error_message);
            }
            // A delete posts event 36 like a submit does, then reloads the list so the removed row
            // disappears.
            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if(id == 66) {
            // A non-empty finger_number means a fingerprint is on file; it is attached to the
            // stored row, which goes to the REPORT_FINGERPRINT screen.
            if(jsonData.data != null && !TextUtil.isNull(jsonData.data.finger_number)) {
                selectBoardInfo.fingerInfo = jsonData.data;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, selectBoardInfo, false);
            } else {
                // Without a fingerprint the same row is sent to FINGER_ADD after a toast asking
                // the user to register one.
                Debug.showToast(baseActivity, "지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.");
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD, selectBoardInfo, false);
            }
        } else if(id == 74) {
            if(!TextUtil.isNull(jsonData.error_message)) {
                Debug.showToast(baseActivity, jsonData.error_message);
            }
            dataUpdate();
        }
    }

    @Override
    public void onNetworkFail(int id, NetworkJson jsonData) {
        super.onNetworkFail(id, jsonData);
        // Only a failed report submit shows its error here; other failures get only what the base
        // class does.
        if(id == 47) {
            if(!TextUtil.isNull(jsonData.error_message)) {
                Debug.showToast(baseActivity, jsonData.error_message);
            }
        }
    }

    /**
     * The dialog's own listener does nothing; the selected harbor reaches this fragment as event
     * 29 in onEvent.
     */
    private void searchHarbor() {
        DlgHarborSearch dlgHarborSearch = new DlgHarborSearch();
        dlgHarborSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData sendData) { }
        });
        baseActivity.dialogShow(dlgHarborSearch, "DLG_HARBOR_SEARCH");
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        int eventType = eventData.getEvent();
        // Event 29 is taken to carry a NetworkData with the chosen harbor's name and harbor_id; it
        // is ignored until detailData has loaded.
        if(eventType == 29) {
            if(detailData == null)
                return;
            NetworkData updateData = (NetworkData) eventData.getData();
            // The label changes at once, before the server confirms; the request 45 response then
            // reloads, replacing it with the server's value.
            selectTextView.setText(updateData.name);

            NetworkData netData = new NetworkData();
            netData.func_type = "harbor_update";
            netData.harbor_id = updateData.harbor_id;
            netData.operation_id = detailData.operation_id;
            // The type is chosen by which label was selected: the depart label sends "DEPART", and
            // any other sends "ENTER".
            if(selectTextView == binding.txtDepartHarbor) {
                netData.harbor_type = "DEPART";
            } else {
                netData.harbor_type = "ENTER";
            }
            callRetrofit.boarding_master(45, netData);
        }
    }
}
