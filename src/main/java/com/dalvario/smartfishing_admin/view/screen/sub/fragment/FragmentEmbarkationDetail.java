/*
 * Shows the boarding roster of one fishing operation and the admin actions on it. The operation
 * passed to setData must be set before the view is created, because init and dataUpdate read it.
 * dataUpdate first requests the operation detail (id 39). When that response stores detailData, it
 * calls dataUpdate again, which then requests the boarding list (id 40); that list is sorted into
 * display groups and handed to the adapter. Row taps, add buttons, printing and the QR panel send
 * more requests through callRetrofit. Their results come back by request id in onNetworkEnd, and
 * several of them post EventBus event 36, which onEvent turns into a reload of both detail and
 * list.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationDetailNewBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.network.RetrofitClient;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationAllUserNewAdapter;
import com.dalvario.smartfishing_admin.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgEmbarkationSailor;
import com.dalvario.smartfishing_admin.view.dialog.DlgPwConfirm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Relies on BaseFragment for baseActivity and callRetrofit; every server call here goes through
 * callRetrofit.boarding_master with a numeric id that onNetworkEnd and onNetworkFail later switch
 * on.
 */
public class FragmentEmbarkationDetail extends BaseFragment
{
    /**
     * Assigned in onCreateView before init runs; every listener in init and every onNetworkEnd
     * branch writes to these views.
     */
    private FragmentEmbarkationDetailNewBinding binding;
    /**
     * The exact list instance given to the adapter, so an adapter position indexes straight into
     * it in the row click handler; rebuilt on every id 40 response.
     */
    private ArrayList<NetworkData> boardingList;
    /**
     * Full roster from the print request (id 50), handed to the printer; cleared again after a
     * delete.
     */
    private ArrayList<NetworkData> boardingAllList;
    /**
     * Operation chosen by the caller; its operation_id keys the detail, list and print requests,
     * and a null value makes dataUpdate leave the screen.
     */
    private NetworkData intentData;
    /**
     * Null until the first id 39 response; that switch is what makes dataUpdate move from fetching
     * detail to fetching the list. Also carries fingerInfo for the fingerprint screens.
     */
    private NetworkData detailData;
    /**
     * Row last tapped, kept as a field because the id 66 response arrives later and reads it; a
     * second tap before that response changes which row is used.
     */
    private NetworkData selectBoardInfo;
    private EmbarkationAllUserNewAdapter embarkationAllUserAdapter;
    /**
     * Must be called before the fragment view is created, since onCreateView runs init, which
     * reads intentData.
     */
    public void setData(NetworkData data){ this.intentData = data;}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Guarded because onCreateView can run again for the same instance after onDestroyView;
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(FragmentEmbarkationDetail.this))
            EventBus.getDefault().register(FragmentEmbarkationDetail.this);

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentEmbarkationDetailNewBinding.inflate(inflater, container, false);

        // Runs after inflation because init wires listeners on binding views and starts the first
        // request.
        init();
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
    /**
     * Encodes the given text as a QR code and shows it both as a thumbnail and in the enlarged
     * overlay.
     */
    private void showQrCode(String url) {
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Requested at 700 by 700 pixels; width and height below are read back from the matrix
            // rather than assumed.
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 700, 700);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 suffices because only opaque black and white are written; at 700 by 700 the
            // nested loop makes 490000 setPixel calls.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            // 뷰에 넣어주기
            binding.imgQrCode.setImageBitmap(bmp);
            // The same bitmap object backs both image views.
            binding.imgQrCodeLarge.setImageBitmap(bmp);

        } catch (WriterException e) {
            // On an encoding failure neither image is updated, so both keep whatever they showed
            // before.
            e.printStackTrace();
        }
    }
    /**
     * QR 내보내기: 선장/선사 휴대폰 번호를 입력받아 승선 QR 링크 문자 발송을 서버에 요청한다.
     */
    private void showQrExportDialog() {
        // Captured once so the dialog, the worker thread and the UI callback all use the same
        // activity even if the fragment detaches meanwhile.
        final Activity act = getActivity();
        if (act == null) return;
        final EditText etPhone = new EditText(act);
        // Phone input type brings up the numeric keypad; the typed separators are removed later
        // anyway.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.setHint("선장·선사 휴대폰 번호");
        etPhone.setTextSize(22);
        new AlertDialog.Builder(act)
                .setTitle("QR 내보내기")
                .setMessage("배를 등록한 선장·선사 휴대폰 번호를 넣으면\n스티커·테이블 세움판·포스터로 인쇄할 수 있는\n승선 QR 링크를 문자로 보내 드립니다.")
                .setView(etPhone)
                .setNegativeButton("취소", null)
                .setPositiveButton("문자 받기", (d, w) -> {
                    // Every non-digit character is removed, so a number typed with dashes or
                    // spaces is judged by its digits only; fewer than 10 digits stops here with a
                    // toast, and the dialog has already closed.
                    String phone = etPhone.getText().toString().replaceAll("[^0-9]", "");
                    if (phone.length() < 10) {
                        Toast.makeText(act, "휴대폰 번호를 정확히 넣어 주세요", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request runs on a plain background thread because Android throws
                    // NetworkOnMainThreadException for network I/O on the main thread.
                    new Thread(() -> {
                        String result;
                        HttpURLConnection conn = null;
                        try {
                            conn = (HttpURLConnection) new URL(RetrofitClient.QR_EXPORT_URL).openConnection();
                            conn.setRequestMethod("POST");
                            // Connect waits up to 10 s and each read up to 15 s; hitting either
                            // lands in the catch below.
                            conn.setConnectTimeout(10000);
                            conn.setReadTimeout(15000);
                            conn.setDoOutput(true);
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                            // The phone value holds only digits after the filter above, so it can
                            // go into the form body without URL-encoding.
                            byte[] body = ("func=send&format=json&mobile=" + phone).getBytes("UTF-8");
                            conn.getOutputStream().write(body);
                            // Status 400 or higher reads the error stream instead, so a server
                            // message in an error response can still reach the user.
                            InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            byte[] buf = new byte[4096]; int k;
                            while ((k = is.read(buf)) > 0) baos.write(buf, 0, k);
                            JSONObject j = new JSONObject(baos.toString("UTF-8"));
                            // The server's "message" field is shown as-is; a JSON body without it
                            // shows the default text instead.
                            result = j.optString("message", "처리했습니다");
                        } catch (Exception e) {
                            // Any failure here, whether timeout, unreachable host, null stream or
                            // non-JSON body, collapses into one retry message.
                            result = "통신이 원활하지 않습니다. 잠시 후 다시 시도해 주세요.";
                        } finally {
                            // Runs on success and failure alike, so the connection is released
                            // even when parsing throws.
                            if (conn != null) conn.disconnect();
                        }
                        // No toast once the activity is finishing; the application context keeps
                        // the toast from depending on that activity's window.
                        if (!act.isFinishing()) {
                            final String msg = result;
                            act.runOnUiThread(() -> Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_LONG).show());
                        }
                    }).start();
                })
                .show();
    }

    /** 등록된 지문이 없는 승선자 — 승선 확인 방법(문자 확인 또는 지문 등록)을 고르게 한다. */
    private void askNoFingerBoarding(final NetworkData info) {
        // Offers a choice for a passenger without a registered fingerprint: send a confirmation
        // text or open fingerprint registration.
        if (info == null || getActivity() == null) return;
        // The name prefix is added only when a name is present, so the message reads correctly
        // without it.
        String who = TextUtil.isNull(info.name) ? "" : info.name + "님은 ";
        new AlertDialog.Builder(getActivity())
                .setTitle("승선 확인 방법")
                .setMessage(who + "등록된 지문이 없습니다.\n\n" +
                        "· 문자로 승선 확인: 손님 휴대폰으로 링크를 보내고, 손님이 [승선 확인]을 누르면 승선 완료\n" +
                        "· 지문 등록: 손님이 원할 때만(선택)")
                .setPositiveButton("문자로 승선 확인", (d, w) -> {
                    NetworkData param = new NetworkData();
                    param.func_type = "send_board_confirm";
                    param.boarding_id = info.boarding_id;
                    // Request 9161 carries only the boarding_id; the matching onNetworkEnd branch
                    // toasts any server error and announces the send by TTS.
                    callRetrofit.boarding_master(9161, param);
                })
                .setNeutralButton("지문 등록", (d, w) -> baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD, info, false))
                .setNegativeButton("취소", null)
                .show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView, so events stop reaching this instance while it
        // has no view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    @Override
    public void init() {

        // Tied to the view lifecycle owner below, so the callback is removed together with the
        // view and not stacked on each recreation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // ✅ QR 오버레이가 떠 있으면 먼저 닫히게
                if (binding.llQrCode.getVisibility() == View.VISIBLE) {
                    binding.llQrCode.setVisibility(View.GONE);
                } else {
                    baseActivity.finish();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike system back, this button finishes at once even while the QR overlay is
                // showing.
                baseActivity.finish();
            }
        });

        binding.llQrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llQrCode.setVisibility(View.GONE);
            }
        });

        binding.imgQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llQrCode.setVisibility(View.VISIBLE);
            }
        });

        binding.btnQrExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQrExportDialog();
            }
        });

        // Row clicks arrive as the tapped child view plus its position; the handler branches on
        // the view id.
        embarkationAllUserAdapter = new EmbarkationAllUserNewAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(DefineUtil.SUB_TYPE.EMBARKATION_DETAIL);
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener()
        {
            @Override
            public void onAdapterItemClick(View view, int position)
            {
                // Both read the same row: the field serves the later id 66 response, while the
                // final local is captured by the dialog callbacks below.
                selectBoardInfo = boardingList.get(position);
                final NetworkData boardingInfo = boardingList.get(position);

                if(view.getId() == R.id.txtDelete)
                {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]"+"승선 명부 삭제하기(1)");

                    // When IS_VISITATION is set, a password dialog comes first and only its button
                    // type 1 opens the delete confirmation; otherwise the confirmation appears
                    // directly.
                    if(DefineUtil.IS_VISITATION)
                    {

                        DlgPwConfirm dlg = new DlgPwConfirm();
                        dlg.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {

                                if(dlgData == null) return;

                                if(dlgData.dlgBtnType == 1)
                                {
                                    final String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData dlgData) {
                                            if(dlgData.dlgBtnType == 1)
                                            {
                                                NetworkData data = new NetworkData();
                                                data.func_type = "boarding_delete";
                                                data.boarding_id = boardingInfo.boarding_id;
                                                // Request 42 deletes by boarding_id; success posts
                                                // event 36 to reload, and failure toasts the
                                                // server's error message through onNetworkFail.
                                                callRetrofit.boarding_master(42, data);
                                            }
                                        }
                                    }, "아니오", "예", msg);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlg, "DLG_PW_CONFIRM");
                    }
                    else
                    {
                        Debug.showDebug("[" + getClass().getSimpleName() + "]"+"승선 명부 삭제하기(2)");
                        final String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if(dlgData.dlgBtnType == 1)
                                {
                                    NetworkData data = new NetworkData();
                                    data.func_type = "boarding_delete";
                                    data.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, data);
                                }
                            }
                        }, "아니오", "예", msg);
                    }
                }
                else if(view.getId() == R.id.txtBoardingPayLink)
                {
                    // nice_pay_yn of "N" offers to send a payment link (request 80); any other
                    // value offers a refund (request 81), whose response also reloads the list.
                    if(boardingInfo.nice_pay_yn.equals("N"))
                    {
                        baseActivity.showAlertSelect(new DialogListener()
                        {
                            @Override
                            public void onSendDlgData(DlgData dlgData)
                            {
                                if(dlgData == null) return;

                                if(dlgData.dlgBtnType == 1)
                                {
                                    NetworkData data = new NetworkData();
                                    data.func_type = "send_pay_link";
                                    data.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(80, data);
                                }
                            }
                        }, "아니오", "예", "결제 링크를 전송하시겠습니까?");
                    }
                    else
                    {
                        baseActivity.showAlertSelect(new DialogListener()
                        {
                            @Override
                            public void onSendDlgData(DlgData dlgData)
                            {
                                if(dlgData == null) return;

                                if(dlgData.dlgBtnType == 1)
                                {
                                    NetworkData data = new NetworkData();
                                    data.func_type = "cancel_pay";
                                    data.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(81, data);
                                }
                            }
                        }, "아니오", "예", "결제 환불을 진행하시겠습니까?");
                    }
                }
                else if(view.getId() == R.id.txtBoardingPay)
                {
                    // When direct_pay_yn is "N" or missing, a card approval starts with amount 0 and the
                    // amount and installments left editable. Otherwise the stored amount, approval
                    // number, and date are passed so that exact payment is revoked. In both cases
                    // boarding_id goes in inputTag1.
                    if(TextUtil.isNull(boardingInfo.direct_pay_yn) || boardingInfo.direct_pay_yn.equals("N"))
                    {
                        try {
                            // The boarding_id is appended unencoded as the last query value;
                            // request code 1000001 distinguishes this launch from the revoke
                            // launch below.
                            String scheme = "itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(scheme, 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The exception is rethrown unchecked, so a failure to launch the
                            // payment URI is not absorbed here.
                            throw new RuntimeException(e);
                        }
                    }
                    else
                    {
                        try {
                            String scheme = "itwellksnet://card-revoke?inputAmount=" + boardingInfo.pay_amount
                                    + "&inputApprovalNo=" + boardingInfo.pay_approval_no
                                    + "&inputApprovalDate=" + boardingInfo.pay_approval_date + "&runStrategy=";
                            // The revoke request reuses the stored amount, approval number and
                            // approval date of this row, with boarding_id again in inputTag1 and
                            // request code 1000002.
                            scheme += "&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(scheme, 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                }
                else if(view.getId() == R.id.llStatus)
                {
                    // 아직 승선하지 않은 승선자를 누르면 휴대폰 번호로 지문 정보를 조회한다.
                    if (boardingInfo.boarding_yn.equals("N"))
                    {
                        String mobile = boardingInfo.mobile;
                        NetworkData data = new NetworkData();
                        data.func_type = "mobile_search";
                        data.mobile = mobile;
                        // Request 66 looks up the passenger by mobile number; the response branch
                        // reads selectBoardInfo, set at the top of this handler.
                        callRetrofit.boarding_master(66, data);
                    }
                }
            }
            @Override
            public void onAdapterItemClick(View view, Object obj){}

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        // The list scrolls together with its parent; the adapter receives its items only when an
        // id 40 response arrives.
        binding.listEmbarkationUser.setNestedScrollingEnabled(true);
        binding.listEmbarkationUser.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listEmbarkationUser.setAdapter(embarkationAllUserAdapter);

        binding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same password-first pattern as delete; the report screen receives intentData,
                // the operation from the caller, not the fetched detail.
                if(DefineUtil.IS_VISITATION)
                {
                    DlgPwConfirm dlg = new DlgPwConfirm();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData)
                        {
                            if(dlgData == null) return;

                            if(dlgData.dlgBtnType == 1)
                            {
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_REPORT, intentData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_PW_CONFIRM");
                }
                else
                {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_REPORT, intentData, false);
                }

            }
        });

        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Shows the crew dialog from detailData; if tapped before the first id 39 response
                // it receives null. The listener ignores every result.
                DlgEmbarkationSailor dlgEmbarkationSailor = new DlgEmbarkationSailor();
                dlgEmbarkationSailor.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                }, detailData);
                baseActivity.dialogShow(dlgEmbarkationSailor, "DLG_EMBARKATION_SAILOR");

            }
        });

        // 지문 등록 화면으로 이동
        binding.llFingerAdd.setOnClickListener(view -> {
            // Opens a temporary fingerprint registration with no passenger data attached.
            baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD_TEMP, null, false);
        });

        binding.llPassengerAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {

                // Searches by name and mobile from the dialog's two option values; request 49's
                // response offers to add the match to the roster.
                DlgContactSearch dlgContactSearch = new DlgContactSearch();
                dlgContactSearch.setDialogSetting(new DialogListener()
                {
                    @Override
                    public void onSendDlgData(DlgData dlgData)
                    {
                        if(dlgData == null) return;

                        if(dlgData.dlgBtnType == 1)
                        {
                            String name = dlgData.dlgOption1Value;
                            String mobile = dlgData.dlgOption2Value;


                            NetworkData data = new NetworkData();
                            data.func_type = "contact_search";
                            data.name = name;
                            data.mobile = mobile;
                            callRetrofit.boarding_master(49, data);
                        }
                    }
                });
                baseActivity.dialogShow(dlgContactSearch, "DLG_CONTACT_SEARCH");


            }
        });

        binding.llSailorAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(DefineUtil.IS_VISITATION)
                {
                    DlgPwConfirm dlg = new DlgPwConfirm();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData)
                        {
                            if(dlgData == null) return;

                            if(dlgData.dlgBtnType == 1)
                            {
                                // The sailor-add screen gets detailData, so it depends on the
                                // detail response having arrived.
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_PW_CONFIRM");
                }
                else
                {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_SAILOR_ADD, detailData, false);
                }

            }
        });

        binding.llCaptainAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(DefineUtil.IS_VISITATION)
                {
                    DlgPwConfirm dlg = new DlgPwConfirm();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData)
                        {
                            if(dlgData == null) return;

                            if(dlgData.dlgBtnType == 1)
                            {
                                // Same flow as sailor add, opening the captain-add screen.
                                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_PW_CONFIRM");
                }
                else
                {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_CAPTAIN_ADD, detailData, false);
                }

            }
        });

        binding.llPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(DefineUtil.IS_VISITATION)
                {
                    DlgPwConfirm dlg = new DlgPwConfirm();
                    dlg.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {

                            if(dlgData == null) return;

                            if(dlgData.dlgBtnType == 1)
                            {
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData)
                                    {
                                        if(dlgData == null) return;

                                        if(dlgData.dlgBtnType == 1)
                                        {
                                            // Request 50 asks for the full roster of this
                                            // operation; its response sends that list with
                                            // detailData to the printer.
                                            NetworkData boarding_list = new NetworkData();
                                            boarding_list.func_type = "boarding_list";
                                            boarding_list.operation_id = intentData.operation_id;
                                            boarding_list.all_info_yn = "Y";
                                            callRetrofit.boarding_master(50, boarding_list);
                                        }
                                    }
                                }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");

                            }
                        }
                    });
                    baseActivity.dialogShow(dlg, "DLG_PW_CONFIRM");
                }
                else
                {
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData)
                        {
                            if(dlgData == null) return;

                            if(dlgData.dlgBtnType == 1)
                            {
                                NetworkData boarding_list = new NetworkData();
                                boarding_list.func_type = "boarding_list";
                                boarding_list.operation_id = intentData.operation_id;
                                boarding_list.all_info_yn = "Y";
                                callRetrofit.boarding_master(50, boarding_list);
                            }
                        }
                    }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");
                }

            }
        });

        binding.llContactSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Identical to the passenger-add button: same dialog, same request 49 and same
                // response handling.
                DlgContactSearch dlgContactSearch = new DlgContactSearch();
                dlgContactSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                        if(dlgData == null) return;

                        if(dlgData.dlgBtnType == 1)
                        {
                            String name = dlgData.dlgOption1Value;
                            String mobile = dlgData.dlgOption2Value;


                            NetworkData data = new NetworkData();
                            data.func_type = "contact_search";

                            data.name = name;
                            data.mobile = mobile;
                            callRetrofit.boarding_master(49, data);
                        }
                    }
                });
                baseActivity.dialogShow(dlgContactSearch, "DLG_CONTACT_SEARCH");
            }
        });

        // Starts the detail-then-list chain; with a null intentData it leaves the screen instead.
        dataUpdate();


        // Without an operation no QR is drawn; dataUpdate has already triggered back navigation in
        // that case.
        if (intentData == null) return;

        String operationId = intentData.operation_id;
        // The QR encodes a boarding registration link whose code parameter is this operation's id.
        String url = "https://qr-boarding.example/registration/boarding?code=" + intentData.operation_id;
        showQrCode(url);

    }

    /** 인코딩 용 클래스 */
    public class Base64encode
    {

        public String encode(String plain)
        {
            byte[] encodedBytes =  new byte[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encodedBytes = Base64.getEncoder().encode(plain.getBytes());
            }
            return new String(encodedBytes);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void dataUpdate()
    {
        // Each call makes exactly one request, chosen by whether detail has arrived yet.
        if(intentData == null)
        {
            Debug.showDebug("--------------------------------------------------- intentData NULL");
            // No operation means nothing to load, so the screen closes.
            baseActivity.onBackPressed();
        }
        else
        {
            // First pass requests detail (39); its response stores detailData and calls back here,
            // and that second pass requests the list (40). Later calls skip straight to the list.
            if(detailData == null)
            {
                NetworkData data = new NetworkData();
                data.func_type = "detail";
                data.operation_id = intentData.operation_id;
                callRetrofit.boarding_master(39, data);
            }
            else
            {
                NetworkData data = new NetworkData();
                data.func_type = "boarding_list";
                data.all_info_yn = "Y";
                // The list comes with all fields and in the basic order; onNetworkEnd re-sorts it
                // into display groups.
                data.order_by = "basic";
                data.operation_id = intentData.operation_id;
                callRetrofit.boarding_master(40, data);
            }
        }
    }

    /**
     * Always refetches detail regardless of detailData; because the id 39 response calls
     * dataUpdate, the list is reloaded after it as well.
     */
    private void refreshData()
    {
        NetworkData data = new NetworkData();
        data.func_type = "detail";
        data.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, data);
    }

    @Subscribe
    public void onEvent(EventData eventData)
    {
        // Event 36 is the reload signal posted after add, delete and payment results. dataUpdate
        // requests the list at once, and refreshData's detail response requests it again, so the
        // list can load twice.
        if(eventData.getEvent() == 36)
        {
            dataUpdate();
            refreshData();
        }
        else if(eventData.getEvent() == 40)
        {
            // Event 40 carries a String result that is forwarded unchanged as pay_result in
            // request 53; the response to that posts event 36.
            String payResult = (String)eventData.getData();
            Debug.showDebug(">>> PAY_CONNECT_RESULT :" + payResult);

            NetworkData sendPay = new NetworkData();
            sendPay.func_type = "pay_result";
            sendPay.pay_result = payResult;
            callRetrofit.boarding_master(53, sendPay);
        } else if(eventData.getEvent() == 431)
        {
            // Event 431 carries a person's data; it is stored as fingerInfo on detailData, which
            // must already be loaded, and then registered as a passenger.
            NetworkData data = (NetworkData)eventData.getData();
            detailData.fingerInfo = data;
            String name = data.name;
            if(!TextUtil.isNull(data.birthday))
            {
                // Dots and dashes are removed from the birthday, so a date written with either
                // separator is sent as digits only.
                data.birthday = data.birthday.replace(".", "");
                data.birthday = data.birthday.replace("-", "");
            }
            String birthday = data.birthday;
            String gender = data.gender;
            String mobile = data.mobile;
            String address = data.address;
            String address_detail = data.address_detail;
            String postcode = data.postcode;
            String emergency_mobile = data.emergency_mobile;

            // Registration stops with a toast when the contact number equals the emergency number;
            // nothing is sent.
            if(mobile.equals(emergency_mobile))
            {
                Debug.showToast(baseActivity, "연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
                return;
            }

            // Request 41 adds the person as a USER on this operation; the response toasts any
            // server message, speaks a confirmation and posts event 36.
            NetworkData boardingAdd = new NetworkData();
            boardingAdd.func_type = "boarding_add";
            boardingAdd.operation_id = detailData.operation_id;
            boardingAdd.boarding_type = "USER";
            boardingAdd.name = name;
            boardingAdd.birthday = birthday;
            boardingAdd.gender = gender;
            boardingAdd.mobile = mobile;
            boardingAdd.emergency_mobile = emergency_mobile;
            boardingAdd.address = address;
            boardingAdd.address_detail = address_detail;
            boardingAdd.postcode = postcode;
            callRetrofit.boarding_master(41, boardingAdd);
        }
    }

    @Override
    public void onNetworkFail(int id, NetworkJson result) {
        super.onNetworkFail(id, result);
        // Only add (41) and delete (42) failures show the server's error text; other failures get
        // only the base class handling.
        if(id == 41 || id == 42)
        {
            if(!TextUtil.isNull(result.error_message)) Debug.showToast(baseActivity, result.error_message);
        }
    }

    @Override
    public void onNetworkStart(int id) {
        super.onNetworkStart(id);
    }

    @Override
    public void onNetworkEnd(int id, NetworkJson resultData)
    {
        super.onNetworkEnd(id, resultData);

        // Stores the new detail, then dataUpdate, now seeing non-null detailData, requests the
        // boarding list.
        if(id == 39)
        {
            detailData = null;
            detailData = resultData.data;
            dataUpdate();
        }
        else if(id == 80)
        {
            if(!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);
        }
        else if(id == 81)
        {
            if(!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);
            // A refund changes payment state, so the list is reloaded after the message.
            dataUpdate();
        }
        else if(id == 40)
        {
            // A fresh list is built on every response; rows with no matching type or state never
            // reach it.
            boardingList = null;
            boardingList = new ArrayList<>();

            if(resultData.list != null && resultData.list.size() > 0)
            {
                // USER rows are numbered in server order before any filtering, so a passenger
                // keeps the same number after boarding.
                int userIndex = 1;
                for(NetworkData data : resultData.list)
                {
                    if(data.boarding_type.equals("USER"))
                    {
                        data.boarding_number = "" + userIndex;
                        userIndex++;
                    }
                }

                // Display order is waiting users, captains, sailors, then boarded users. For
                // example, server order USER(N), CAPTAIN, USER(Y), USER(N) numbers the three users
                // 1, 2 and 3 and is shown as user 1, user 3, captain, user 2.
                for(NetworkData data : resultData.list)
                {
                    if(data.boarding_type.equals("USER") && data.boarding_yn.equals("N"))
                    {
                        boardingList.add(data);
                    }
                }

                for(NetworkData data : resultData.list)
                {
                    if(data.boarding_type.equals("CAPTAIN"))
                        boardingList.add(data);
                }

                for(NetworkData data : resultData.list)
                {
                    if(data.boarding_type.equals("SAILOR"))
                        boardingList.add(data);
                }

                for(NetworkData data : resultData.list)
                {
                    if(data.boarding_type.equals("USER") && data.boarding_yn.equals("Y"))
                    {
                        boardingList.add(data);
                    }
                }
            }

            // The adapter receives the same instance as boardingList, keeping click positions in
            // step with it.
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
            // The empty label is hidden first and shown again only when nothing passed the filters
            // above.
            binding.txtEmptyUser.setVisibility(View.GONE);
            if(boardingList == null || boardingList.size() == 0)
            {
                binding.txtEmptyUser.setText("승선 대기자가 없습니다.");
                binding.txtEmptyUser.setVisibility(View.VISIBLE);
            }
        }
        else if(id == 50)
        {
            boardingAllList = null;
            boardingAllList = resultData.list;
            // Prints the full roster with the operation detail held at that moment.
            baseActivity.PrinterOutput(boardingAllList, detailData);
        }
        else if(id == 41)
        {
            if(!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);

            // The server's message is toasted if present, then the confirmation is spoken and
            // event 36 reloads the screen.
            baseActivity.playTTS("등록되었습니다.", null);
            EventBus.getDefault().post(new EventData(36));
        }
        else if(id == 49)
        {
            // A non-null data means the search matched. Confirming adds the match as a waiting
            // USER with its name, birthday, gender, mobile, emergency mobile and address through
            // request 41.
            if(resultData.data != null)
            {
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null) return;

                        if(dlgData.dlgBtnType == 1)
                        {
                            NetworkData data = new NetworkData();
                            data.func_type = "boarding_add";
                            data.operation_id = detailData.operation_id;
                            data.boarding_type = "USER";
                            data.boarding_yn = "N";
                            data.name = resultData.data.name;
                            data.birthday = resultData.data.birthday;
                            data.gender = resultData.data.gender;
                            data.mobile = resultData.data.mobile;
                            data.emergency_mobile = resultData.data.emergency_mobile;
                            data.address = resultData.data.address;
                            callRetrofit.boarding_master(41, data);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");
            }
            else
            {
                // No match: a single-button alert whose callback does nothing.
                baseActivity.showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                    }
                }, "확인", "검색된 정보가 존재하지 않습니다.", false);
            }

        }
        else if(id == 42)
        {
            if(!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);
            // 이벤트를 받아 dataUpdate()가 실행된다
            EventBus.getDefault().post(new EventData(36));
            // Cleared so the next print works from a newly fetched roster.
            boardingAllList = null;
        }
        else if(id == 53)
        {
            // The payment result has been recorded, so the screen reloads.
            EventBus.getDefault().post(new EventData(36));
        }
        else if(id == 65)
        {
            // Three outcomes: no match speaks and toasts a prompt to register; a match without
            // finger_number also opens the fingerprint-add screen; a match with one goes to the
            // fingerprint screen with the detail.
            NetworkData found = resultData.data;
            if (found == null) {
                baseActivity.playTTS("등록되지않은 정보입니다. 지문등록을 진행해주세요.", null);
                Debug.showToast(baseActivity, "등록되지않은 정보입니다. 지문등록을 진행해주세요.");
            } else if (TextUtil.isNull(found.finger_number)) {
                baseActivity.playTTS("지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.", null);
                Debug.showToast(baseActivity, "지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.");
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.FINGER_ADD3, found, false);
            } else {
                detailData.fingerInfo = found;
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, detailData, false);
            }
        }
        else if(id == 66)
        {
            // 휴대폰 번호 검색 결과.
            NetworkData found = resultData.data;
            // Treats a missing match and a match with no fingerprint number the same way.
            if (found == null || TextUtil.isNull(found.finger_number)) {
                // 등록된 지문이 없으면 승선 확인 방법을 고르게 한다.
                askNoFingerBoarding(selectBoardInfo);
            } else {
                // 지문이 등록되어 있으면 찾은 정보를 붙여 바로 다음 화면으로 간다.
                selectBoardInfo.fingerInfo = found;
                // The tapped row, now carrying the found data as fingerInfo, is passed on.
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.REPORT_FINGERPRINT, selectBoardInfo, false);
            }
        }
        else if(id == 9161)
        {
            // 승선확인 문자 발송 결과.
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
            // The confirmation is spoken even when an error message was just toasted.
            baseActivity.playTTS("승선 확인 문자를 보냈습니다", null);
        }
    }

    private void refreshScreen(){


    }
    @Override
    public void onBack() {

    }
    @Override
    public void uiRefresh() {

    }
}
