/*
 * Shows the boarding roster for one fishing operation and drives every roster action through one
 * request-and-reply cycle. The host passes an operation record through setData. Then init wires
 * the buttons and calls dataUpdate, which chains a detail fetch into a roster fetch. Each server
 * call goes through callRetrofit.boarding_master with an integer type code, and onNetworkEnd
 * branches on that same code to handle the reply. Adds, deletes and payment results post
 * EventData(36) on EventBus, which makes onEvent run dataUpdate again and reload the list. When
 * DefineUtil.IS_VISITATION is set, most actions first require confirming a DlgPwConfirm password
 * dialog.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationDetailBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationAllUserAdapter;
import com.dalvario.smartfishing_admin.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgEmbarkationSailor;
import com.dalvario.smartfishing_admin.view.dialog.DlgMobileSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgPwConfirm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * State lives in the fields below and is filled only by network replies. The type code passed to
 * boarding_master (39, 40, 41, 42, 49, 50, 53, 65, 66) selects the matching branch in
 * onNetworkEnd.
 */
public class FragmentEmbarkationDetailBackup extends BaseFragment {
    private FragmentEmbarkationDetailBinding binding;

    /**
     * Its operation_id keys the detail, roster and print requests. If it is still null when
     * dataUpdate runs, the screen backs out.
     */
    private NetworkData intentData;     // 전달받은 선박정보
    /**
     * Null means the detail reply (type 39) has not arrived yet, and dataUpdate uses that to
     * choose between fetching detail and fetching the roster. It is handed to the sailor, captain,
     * print and fingerprint flows, so those get null if tapped before type 39 returns.
     */
    private NetworkData detailData;     // 서버에서 받은 선박정보
    /**
     * Holds captains first, then sailors, then passengers, as built by the type 40 reply. Adapter
     * click positions index straight into this list.
     */
    private ArrayList<NetworkData> boardingList;    // 서버에서 받은 승선정보

    private EmbarkationAllUserAdapter embarkationAllUserAdapter;

    /**
     * Must be called before the view is created, because init calls dataUpdate right away and
     * dataUpdate reads intentData.
     */
    public void setData(NetworkData networkData) {
        intentData = networkData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard avoids a double registration if the view is created again on the same fragment
        // instance. The matching unregister is in onDestroyView, so events are received only while
        // a view exists.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // The binding must exist before init runs, since init sets up listeners on its views.
        binding = FragmentEmbarkationDetailBinding.inflate(inflater, container, false);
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
        // Pairs with the registration in onCreateView, so events are not delivered to a fragment
        // whose view is gone.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("승선명부");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        // The adapter is told it is in EMBARKATION_DETAIL mode. Row clicks come back here with the
        // tapped view and the row position.
        embarkationAllUserAdapter = new EmbarkationAllUserAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(DefineUtil.SUB_TYPE.EMBARKATION_DETAIL);
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // Stored in a field because the type 66 reply reads it later to forward the row to
                // a fingerprint screen. The final local copy below is what the nested dialog
                // listeners capture.
                selectBoardInfo = boardingList.get(position);
                final NetworkData boardingInfo = boardingList.get(position);
                // Dispatch on which view in the row was tapped: the delete label, the pay label,
                // or any other part of the row.
                if(v.getId() == R.id.txtDelete) {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(1)");
                    // 삭제하기
                    if(DefineUtil.IS_VISITATION) {
                        // 방문시 암호체크
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        // Only a confirmed password dialog (dlgBtnType 1) goes on to the yes/no
                        // delete alert. A null result or any other button stops the flow.
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if(dlgData == null) return;
                                if(dlgData.dlgBtnType == 1) {
                                    String alertMessage = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData dlgData) {
                                            if(dlgData.dlgBtnType == 1) {
                                                NetworkData networkData = new NetworkData();
                                                networkData.func_type = "boarding_delete";
                                                networkData.boarding_id = boardingInfo.boarding_id;
                                                // Type 42 deletes by boarding_id. Its reply toasts
                                                // any error_message and posts event 36, which
                                                // reloads the roster.
                                                callRetrofit.boarding_master(42, networkData);
                                            }
                                        }
                                    }, "아니오", "예", alertMessage);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    }else {
                        // 그냥 삭제
                        Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(2)");
                        String alertMessage = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if(dlgData.dlgBtnType == 1) {
                                    NetworkData networkData = new NetworkData();
                                    networkData.func_type = "boarding_delete";
                                    networkData.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, networkData);
                                }
                            }
                        }, "아니오", "예", alertMessage);
                    }
                }else if(v.getId() == R.id.txtBoardingPay) {
                    // "N" starts a card approval. Any other value starts a revoke that uses the
                    // row's stored pay_amount, pay_approval_no and pay_approval_date.
                    if(boardingInfo.direct_pay_yn.equals("N")) {
                        // 결제 시작하기
                        try{
                            String inputTag1 = boardingInfo.boarding_id;

                            // Amount 0 with an editable amount and installment month leaves the
                            // values to be entered on the payment side. inputTag1 carries this
                            // row's boarding_id.
                            String payUrl = "itwellksnet://card-approval" +
                                    "?inputAmount=0" +
                                    "&runStrategy=" +
                                    "&inputAmountEditable=true&inputMonthEditable=true" +
                                    "&inputTag1=" + inputTag1;
                            // Request code 1000001 marks an approval and 1000002 marks a revoke.
                            baseActivity.payRunUri(payUrl, 1000001);
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any failure building or launching the link is rethrown as an
                            // unchecked exception instead of being swallowed.
                            throw new RuntimeException(e);
                        }
                    }
                    else {
                        // 결제 취소하기
                        try{
                            // Sends the row's recorded approval number, date and amount so that
                            // exact payment can be revoked. The boarding_id is appended next as
                            // inputTag1, as in the approval link.
                            String payUrl = "itwellksnet://card-revoke" +
                                    "?inputAmount=" + boardingInfo.pay_amount +
                                    "&inputApprovalNo=" + boardingInfo.pay_approval_no +
                                    "&inputApprovalDate=" + boardingInfo.pay_approval_date +
                                    "&runStrategy=";
                            String inputTag1 = boardingInfo.boarding_id;
                            payUrl += "&inputTag1=" + inputTag1;

                            baseActivity.payRunUri(payUrl, 1000002);
                        }catch (Exception e){
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                }else if(boardingInfo.boarding_yn.equals("N")) {
                    String fingerMobile = boardingInfo.mobile;
                    NetworkData networkData = new NetworkData();
                    networkData.func_type = "mobile_search";
                    networkData.mobile = fingerMobile;
                    // 지문정보 조회
                    callRetrofit.boarding_master(66, networkData);
                }
            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }
        });

        // Nested scrolling is on so the list can scroll inside the layout.
        binding.listEmbarkationUser.setNestedScrollingEnabled(true);
        binding.listEmbarkationUser.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listEmbarkationUser.setAdapter(embarkationAllUserAdapter);

        binding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen receives intentData, not detailData, so it opens even before
                // the detail reply has arrived.
                if(DefineUtil.IS_VISITATION) {
                    // 방문시 암호체크
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) return;
                            if(dlgData.dlgBtnType == 1) {
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_REPORT, intentData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_REPORT, intentData, false);
                }
            }
        });

        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  상세보기
                DlgEmbarkationSailor dlgEmbarkationSailor = new DlgEmbarkationSailor();
                // The sailor detail dialog only displays detailData, so its listener is left
                // empty.
                dlgEmbarkationSailor.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                }, detailData);
                baseActivity.dialogShow(dlgEmbarkationSailor, "DLG_EMBARKATION_SAILOR");
            }
        });
        binding.llPassengerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 휴대전화번호로 조회하기
                DlgMobileSearch dlgMobileSearch = new DlgMobileSearch();
                // Type 65 uses the same mobile_search call as type 66. The difference is in the
                // reply: type 65 attaches the fingerprint record to detailData, while type 66
                // attaches it to the selected row.
                dlgMobileSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;
                        if(dlgData.dlgBtnType == 1) {
                            // The keyboard is hidden before the request because the dialog took
                            // typed input.
                            baseActivity.hiddenKeyboard();
                            String inputMobile = dlgData.dlgOptionValue;
                            NetworkData networkData = new NetworkData();
                            networkData.func_type = "mobile_search";
                            networkData.mobile = inputMobile;

                            callRetrofit.boarding_master(65, networkData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgMobileSearch, "DLG_MOBILE_SEARCH");
            }
        });
        binding.llSailorAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  등록하기
                if(DefineUtil.IS_VISITATION) {
                    // 방문시 암호체크
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) return;
                            if(dlgData.dlgBtnType == 1) {
                                // Both the visitation and plain paths open the sailor-add screen
                                // with detailData. Only the password step differs.
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD, detailData, false);
                }
            }
        });
        binding.llCaptainAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  등록하기
                if(DefineUtil.IS_VISITATION) {
                    // 방문시 암호체크
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) return;
                            if(dlgData.dlgBtnType == 1) {
                                // Same pattern as sailor add, but the sub type is
                                // EMBARKATION_CAPTAIN_ADD.
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD, detailData, false);
                }
            }
        });
        binding.llPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DefineUtil.IS_VISITATION) {
                    // 방문시 암호체크
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) return;
                            if(dlgData.dlgBtnType == 1) {
                                // Printing takes two confirmations in visitation mode: the
                                // password first, then the yes/no print alert.
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if(dlgData == null) return;
                                        if(dlgData.dlgBtnType == 1) {
                                            // Only the first print fetches the full list (type
                                            // 50), and that reply prints it. Later prints reuse
                                            // the cached boardingAllList until the roster list
                                            // reloads.
                                            if(boardingAllList == null) {
                                                // Unlike the type 40 roster request, this one sends
                                                // no order_by. Its reply is printed as received.
                                                NetworkData networkData = new NetworkData();
                                                networkData.func_type = "boarding_list";
                                                networkData.operation_id = intentData.operation_id;
                                                networkData.all_info_yn = "Y";
                                                callRetrofit.boarding_master(50, networkData);
                                            }else {
                                                // 출력처리
                                                baseActivity.PrinterOutput(boardingAllList, detailData);
                                            }
                                        }
                                    }
                                }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else {
                        baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) return;
                            if(dlgData.dlgBtnType == 1) {
                                // Non-visitation path with the same cache check as above. A null
                                // cache triggers the type 50 fetch, and a filled cache prints
                                // immediately.
                                if(boardingAllList == null) {
                                    NetworkData networkData = new NetworkData();
                                    networkData.func_type = "boarding_list";
                                    networkData.operation_id = intentData.operation_id;
                                    networkData.all_info_yn = "Y";
                                    callRetrofit.boarding_master(50, networkData);
                                }else {
                                    // 출력처리
                                    baseActivity.PrinterOutput(boardingAllList, detailData);
                                }
                            }
                        }
                            }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");

                }

            }
        });
        binding.llContactSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog returns a name and a mobile number in two option fields. Both go into
                // a contact_search request as type 49, whose reply offers to add the match as a
                // passenger.
                DlgContactSearch dlgContactSearch = new DlgContactSearch();
                dlgContactSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null) return;
                        if(dlgData.dlgBtnType == 1) {
                            // 연락처 검색하기
                            String inputName = dlgData.dlgOption1Value;
                            String inputMobile = dlgData.dlgOption2Value;

                            NetworkData networkData = new NetworkData();
                            networkData.func_type = "contact_search";
                            networkData.name = inputName;
                            networkData.mobile = inputMobile;

                            callRetrofit.boarding_master(49, networkData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgContactSearch, "DLG_CONTACT_SEARCH");
            }
        });

        // Runs last, so every listener is already in place before any reply can arrive.
        dataUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // Without an operation record there is nothing to request, so the screen closes instead of
        // sending a null operation_id.
        if(intentData == null) {
            Debug.showDebug("--------------------------------------------------- intentData NULL");
            baseActivity.onBackPressed();
            return;
        }
        // Two-step chain. On the first call detailData is null, so a type 39 request goes out; its
        // reply stores detailData and calls this again, which now sends a type 40 roster request.
        // Later reloads through event 36 skip straight to type 40, because detailData stays set.
        if(detailData == null) {
            // 서버에 정보 요청
            NetworkData networkData = new NetworkData();
            networkData.func_type = "detail";
            networkData.operation_id = intentData.operation_id;
            callRetrofit.boarding_master(39, networkData);
        }else {
            // 승선 리스트 가져오기
            NetworkData networkData = new NetworkData();
            networkData.func_type = "boarding_list";
            networkData.all_info_yn = "Y";
            networkData.order_by = "basic";
            networkData.operation_id = intentData.operation_id;
            callRetrofit.boarding_master(40, networkData);
        }
    }

    @Subscribe
    public void onEvent(EventData event){
        // Event 36 is posted by this fragment's own add, delete and pay replies, and it reloads
        // data. Event 40 carries a payment result string.
        if(event.getEvent() == 36){
            // 데이터 전부 업데이트
            dataUpdate();
        }else if(event.getEvent() == 40) {
            // The event payload is cast to String and sent unparsed as pay_result. The type 53
            // reply then posts event 36 to reload.
            String payResult = (String)event.getData();

            Debug.showDebug(">>> PAY_CONNECT_RESULT :" + payResult);
            // 승선정보 결제완료 처리
            NetworkData networkData = new NetworkData();
            networkData.func_type = "pay_result";
            networkData.pay_result = payResult;

            callRetrofit.boarding_master(53, networkData);
        }
    }

    /**
     * selectBoardInfo is set on each row click. boardingAllList is the print cache: it is filled
     * by type 50 and cleared by every type 40 roster reload.
     */
    private NetworkData selectBoardInfo;
    private ArrayList<NetworkData> boardingAllList;
    @Override
    public void onNetworkFail(int type, NetworkJson networkJson) {
        super.onNetworkFail(type, networkJson);
        // Only add (41) and delete (42) failures show the server message here. Other failures get
        // only the base class handling.
        if(type == 41 || type == 42) {
            if(!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }
        }
    }

    @Override
    public void onNetworkStart(int type) {
        super.onNetworkStart(type);
    }
    @Override
    public void onNetworkEnd(int type, NetworkJson data) {
        super.onNetworkEnd(type, data);
        if(type == 39) {
            // 조업정보 가져옴
            detailData = null;
            // Keeps the detail record that later sailor, captain, print and fingerprint actions
            // use, then continues the chain to the roster fetch.
            detailData = data.data;

            // 추가 정보 업데이트
            dataUpdate();
        }else if(type == 40) {
            // 승선 리스트 수신
            boardingList = null;
            // Rebuilt from scratch on every reload. The print cache is cleared along with it, so
            // the next print fetches fresh data.
            boardingList = new ArrayList<>();
            boardingAllList = null;

            if(data.list != null && data.list.size() > 0) {
                // Three passes force the order captains, then sailors, then passengers, whatever
                // order the server sent, and drop rows of any other boarding_type. For example,
                // [USER a, CAPTAIN b, USER c, SAILOR d] becomes [b, d, a, c].
                for(NetworkData captainData : data.list) {
                    if(captainData.boarding_type.equals("CAPTAIN")) {
                        // 선장 가져옴
                        boardingList.add(captainData);
                    }
                }
                for(NetworkData sailerData : data.list) {
                    if(sailerData.boarding_type.equals("SAILOR")) {
                        // 선원 가져옴
                        boardingList.add(sailerData);
                    }
                }
                // Only passengers are numbered, starting at 1 in server order. In the example
                // above, a gets boarding_number "1" and c gets "2".
                int userCount = 1;
                for(NetworkData passengerData : data.list) {
                    if(passengerData.boarding_type.equals("USER")) {
                        // 승선자 가져옴
                        passengerData.boarding_number = userCount+"";
                        boardingList.add(passengerData);
                        userCount++;
                    }
                }
            }
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();

            // The empty message is hidden first and shown again only when the rebuilt list has no
            // rows.
            binding.txtEmptyUser.setVisibility(View.GONE);

            if(boardingList == null || boardingList.size() == 0) {
                binding.txtEmptyUser.setText("승선 대기자가 없습니다.");
                binding.txtEmptyUser.setVisibility(View.VISIBLE);
            }
        }else if(type == 50) {
            // 전체정보 받아옴
            boardingAllList = null;
            // Caches the full list for later prints and prints it right away, so the first print
            // needs no second tap.
            boardingAllList = data.list;

            baseActivity.PrinterOutput(boardingAllList, detailData);

        }else if(type == 41) {
            // 승선 명부 추가하기
            if(!TextUtil.isNull(data.error_message)) {
                Debug.showToast(baseActivity, data.error_message);
            }
            // Posting 36 reaches this fragment's onEvent, which calls dataUpdate. Since detailData
            // is set by now, only the roster is refetched.
            EventBus.getDefault().post(new EventData(36));
        }else if(type == 42) {
            // 승선 명부 삭제하기
            if(!TextUtil.isNull(data.error_message)) {
                Debug.showToast(baseActivity, data.error_message);
            }
            EventBus.getDefault().post(new EventData(36));
        }else if(type == 53) {
            // A stored payment result only triggers a roster reload, whose rows show the updated
            // pay state.
            EventBus.getDefault().post(new EventData(36));
        }else if(type == 65) {
            // 휴대전화번호 조회 결과
            if(data.data == null) {
                // With no match, the prompt to register a fingerprint is both spoken and shown as
                // a toast.
                baseActivity.playTTS("등록되지않은 정보입니다. 지문등록을 진행해주세요.", null);
                Debug.showToast(baseActivity, "등록되지않은 정보입니다. 지문등록을 진행해주세요.");
            }else if(detailData != null) {
                // 등록하기
                detailData.fingerInfo = data.data;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, detailData, false);
            }
        }else if(type == 66) {
            // 휴대전화번호로 조회하기
            if(data.data == null || TextUtil.isNull(data.data.finger_number)) {
                // 지문 정보가없음
                Debug.showToast(baseActivity, "지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.");

                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD, selectBoardInfo, false);
            }else {
                selectBoardInfo.fingerInfo = data.data;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, selectBoardInfo, false);
            }
        }else if(type == 49) {
            // 연락처로 조회하기
            if(data.data != null) {
                // 연락처 정보가 있음
                baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null) return;
                        if(dlgData.dlgBtnType == 1) {
                            // 승선 명부에 등록
                            NetworkData networkData = new NetworkData();
                            networkData.func_type = "boarding_add";
                            // Copies the matched person's details into a boarding_add request
                            // under the current operation. boarding_yn "N" adds them as a
                            // passenger who has not yet boarded, and the type 41 reply toasts any
                            // message and reloads.
                            networkData.operation_id = detailData.operation_id;
                            networkData.boarding_type = "USER";
                            networkData.boarding_yn = "N";
                            networkData.name = data.data.name;
                            networkData.birthday = data.data.birthday;
                            networkData.gender = data.data.gender;
                            networkData.mobile = data.data.mobile;
                            networkData.emergency_mobile = data.data.emergency_mobile;
                            networkData.address = data.data.address;
                            callRetrofit.boarding_master(41, networkData);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");
            }else {
                // 유저정보가 없음
                baseActivity.showAlert(new DialogListener() {
                    // The information alert needs no follow-up, so its listener is empty.
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                }, "확인","검색된 정보가 존재하지 않습니다.",false);
            }
        }
    }

    /**
     * Back presses need no extra handling here.
     */
    @Override
    public void onBack() {
    }

    /**
     * Nothing to refresh, because the UI is rebuilt from network replies instead.
     */
    @Override
    public void uiRefresh() {
    }
}
