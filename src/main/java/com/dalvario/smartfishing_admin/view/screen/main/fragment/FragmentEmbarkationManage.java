/*
 * Shows the boarding operations for one selected day and lets the user change the day, act on each
 * operation and add a direct product. Every date change goes through dateSetting, which stores the
 * day as a "yyyy-MM-dd" string in boardingDate, updates the header and calls dataUpdate to request
 * the list; onNetworkEnd then fills the adapter. Row actions, deletions and product additions each
 * send a request whose response handler calls dataUpdate, so the list is reloaded from the server
 * after each of these changes. EventBus event 36 triggers the same reload, and the fingerprint
 * screen posts it after completing a boarding check.
 */
package com.dalvario.smartfishing_admin.view.screen.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationManageBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.TimeUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationNewAdapter;
import com.dalvario.smartfishing_admin.view.dialog.DlgDirectOpertaionAdd;
import com.dalvario.smartfishing_admin.view.dialog.DlgEmbarkationDateSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgGoodsSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationManage extends BaseFragment {
    private FragmentEmbarkationManageBinding binding;
    private EmbarkationNewAdapter embarkationNewAdapter;
    /**
     * Last list received for request 37; row clicks index into it by adapter position, so it must
     * be the same list that was handed to the adapter.
     */
    private ArrayList<NetworkData> boardingList;
    /**
     * Ship list kept from the request 27 response so the goods dialog callback can look up the
     * chosen entry by dlgPos.
     */
    private ArrayList<NetworkData> selectShipList;
    /**
     * Day currently shown, as "yyyy-MM-dd"; sent as boarding_date in list requests and as date in
     * product additions, and passed to both dialogs as their starting value.
     */
    private String boardingDate = "";
    /**
     * Created lazily by the first dateSetting call, then shifted in place by the arrow buttons and
     * the date dialog.
     */
    private Calendar selectCal;
    private boolean isIncludeNow;

    public FragmentEmbarkationManage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice, which matters when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding = FragmentEmbarkationManageBinding.inflate(inflater, container, false);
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
        // Unregistering here pairs with the registration in onCreateView, so events stop arriving
        // once the binding's views are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        embarkationNewAdapter = new EmbarkationNewAdapter(baseActivity);
        embarkationNewAdapter.setParentAct(baseActivity);

        embarkationNewAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Declared final so the delete dialog callback can still use it after this click
                // handler has returned.
                final NetworkData embarkationInfo = boardingList.get(position);
                if (view.getId() == R.id.txtEmbarkationDetailGo) {
                    baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_DETAIL, embarkationInfo, false);
                } else if (view.getId() == R.id.txtEmbarkationReportGo) {
                    // The report button's action depends on status: "0" opens the report screen;
                    // "1" or "2" sends update_report with status "5"; "5" sends status "3"; any
                    // other value sends update_report without a status. Every update uses request
                    // code 48, whose response triggers a reload.
                    if (embarkationInfo.status.equals("0")) {
                        baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.EMBARKATION_REPORT, embarkationInfo, false);
                    } else if (embarkationInfo.status.equals("1") || embarkationInfo.status.equals("2")) {
                        NetworkData d = new NetworkData();
                        d.func_type = "update_report";
                        d.operation_id = embarkationInfo.operation_id;
                        d.status = "5";
                        callRetrofit.boarding_master(48, d);
                    } else if (embarkationInfo.status.equals("5")) {
                        NetworkData d = new NetworkData();
                        d.func_type = "update_report";
                        d.operation_id = embarkationInfo.operation_id;
                        d.status = "3";
                        callRetrofit.boarding_master(48, d);
                    } else {
                        NetworkData d = new NetworkData();
                        d.func_type = "update_report";
                        d.operation_id = embarkationInfo.operation_id;
                        callRetrofit.boarding_master(48, d);
                    }
                } else if (view.getId() == R.id.txtDelete) {
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // Only button type 1 sends the deletion as request 64; any other
                            // button just closes the dialog.
                            if (dlgData.dlgBtnType == 1) {
                                NetworkData d = new NetworkData();
                                d.func_type = "boarding_operation_delete";
                                d.operation_id = embarkationInfo.operation_id;
                                callRetrofit.boarding_master(64, d);
                            }
                        }
                    }, "아니오", "예", "삭제하시겠습니까?");
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        binding.listEmbarkation.setNestedScrollingEnabled(false);
        binding.listEmbarkation.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listEmbarkation.setAdapter(embarkationNewAdapter);

        binding.txtEmbarkation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgEmbarkationDateSelect dlgEmbarkationDateSelect = new DlgEmbarkationDateSelect();
                dlgEmbarkationDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // Both null checks let a dismissed dialog, or one with no chosen date,
                        // return without changing the current day.
                        if (dlgData == null)
                            return;
                        if (dlgData.dlgData == null)
                            return;
                        // Parses the chosen "yyyy-MM-dd" string into selectCal; this relies on
                        // selectCal already existing from the dateSetting call made in onStart.
                        Date d = TimeUtil.stringTodate(dlgData.dlgData.date, "yyyy-MM-dd");
                        selectCal.setTime(d);
                        dateSetting();
                    }
                }, boardingDate);
                baseActivity.dialogShow(dlgEmbarkationDateSelect, "DLG_DATE_SELECT");
            }
        });
        binding.imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls over month and year boundaries, so stepping back from the
                // first of a month lands on the last day of the previous month.
                selectCal.add(Calendar.DATE, -1);
                dateSetting();
            }
        });
        binding.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCal.add(Calendar.DATE, 1);
                dateSetting();
            }
        });
        binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgDirectOpertaionAdd dlgDirectOpertaionAdd = new DlgDirectOpertaionAdd();
                dlgDirectOpertaionAdd.setCallback(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null)
                            return;
                        // A product is added only for button type 1 with dialog data present; the
                        // ship comes from the logged-in user's company info, not from the dialog,
                        // and the day is boardingDate.
                        if (dlgData.dlgBtnType == 1) {
                            if (dlgData.dlgData == null)
                                return;
                            NetworkData info = FishingManager.getUserInfo();
                            NetworkData itemInfo = new NetworkData();
                            itemInfo.sailing_start_time = dlgData.dlgData.sailing_start_time;
                            itemInfo.sailing_end_time = dlgData.dlgData.sailing_end_time;
                            itemInfo.sailing_end_date = dlgData.dlgData.sailing_end_date;
                            itemInfo.ship_id = info.company_info.device_ship_id;
                            itemInfo.func_type = "direct_product_add";
                            itemInfo.price = dlgData.dlgData.price;
                            itemInfo.date = boardingDate;
                            callRetrofit.product_master(61, itemInfo);
                        }
                    }
                }, boardingDate);
                baseActivity.dialogShow(dlgDirectOpertaionAdd, "DLG_OPERATION_ADD");
            }
        });
    }

    /**
     * Encodes code as a 200x200 QR matrix and copies it pixel by pixel into an RGB_565 bitmap,
     * black for set modules and white otherwise; on a WriterException it prints the stack trace
     * and leaves imgQrCode unchanged.
     */
    private void showQrCode(String code) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            int size = 200;
            BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, size, size);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            binding.imgQrCode.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the first start creates selectCal for today and later starts
        // reload the list for the day already selected.
        dateSetting();
    }

    @Override
    public void dataUpdate() {
        // Requests the list for the day in boardingDate as request 37; the response is handled in
        // onNetworkEnd.
        NetworkData nd = new NetworkData();
        nd.func_type = "select";
        nd.boarding_date = boardingDate;
        callRetrofit.boarding_master(37, nd);
    }

    private void dateSetting() {
        if (selectCal == null)
            selectCal = Calendar.getInstance();
        // The header is formatted from the same day string that dataUpdate sends, so the label and
        // the request always refer to the same day; the (E) pattern adds the weekday name.
        boardingDate = TimeUtil.calToDateString(selectCal, "yyyy-MM-dd");
        Date curDate = TimeUtil.stringTodate(boardingDate, "yyyy-MM-dd");
        String curDateStr = TimeUtil.dateToString(curDate, "yyyy년MM월dd일 (E)");
        binding.txtEmbarkation.setText(curDateStr);
        dataUpdate();
    }

    @Override
    public void onNetworkEnd(final int reqCode, final NetworkJson nj) {
        super.onNetworkEnd(reqCode, nj);
        if (reqCode == 37) {
            boardingList = null;
            boardingList = nj.list;
            // Both views are hidden first, and afterwards exactly one is made visible: the empty
            // layout for a null or empty list, the list otherwise.
            binding.listEmbarkation.setVisibility(View.GONE);
            binding.llEmbarkationEmpty.setVisibility(View.GONE);
            embarkationNewAdapter.setArrayList(boardingList);
            embarkationNewAdapter.notifyDataSetChanged();
            if (boardingList == null || boardingList.size() == 0)
                binding.llEmbarkationEmpty.setVisibility(View.VISIBLE);
            else
                binding.listEmbarkation.setVisibility(View.VISIBLE);
            TimeUtil.calToDateString(Calendar.getInstance(), "HH:mm");
        } else if (reqCode == 48) {
            // Any non-empty server message is toasted; only one exact message text also triggers
            // the spoken announcement, and the list reloads in either case.
            if (!TextUtil.isNull(nj.error_message))
                Debug.showToast(baseActivity, nj.error_message);
            if (!TextUtil.isNull(nj.error_message) && nj.error_message.equals("상태가 입항으로 변경되었습니다.")) {
                baseActivity.playTTS("입항 신고가 되었습니다. 수고 하셧습니다", null);
            }
            dataUpdate();
        } else if (reqCode == 64) {
            if (!TextUtil.isNull(nj.error_message))
                Debug.showToast(baseActivity, nj.error_message);
            dataUpdate();
        } else if (reqCode == 27) {
            // Stores the list so the dialog callback can resolve dlgPos into a ship_id and send
            // request 61 for that ship on boardingDate.
            selectShipList = nj.list;
            DlgGoodsSelect dlgGoodsSelect = new DlgGoodsSelect();
            dlgGoodsSelect.setCallback(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData == null)
                        return;
                    if (dlgData.dlgBtnType == 1) {
                        NetworkData ni = selectShipList.get(dlgData.dlgPos);
                        NetworkData itemInfo = new NetworkData();
                        itemInfo.date = boardingDate;
                        itemInfo.ship_id = ni.ship_id;
                        itemInfo.func_type = "direct_product_add";
                        callRetrofit.product_master(61, itemInfo);
                    }
                }
            }, selectShipList);
            baseActivity.dialogShow(dlgGoodsSelect, "DLG_GOODS_SELECT");
        } else if (reqCode == 61) {
            // The response message is toasted unconditionally, then the list reloads so that an
            // added product appears.
            Debug.showToast(baseActivity, nj.error_message);
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(final int reqCode) {
        super.onNetworkStart(reqCode);
    }

    @Override
    public void onNetworkFail(final int reqCode, final NetworkJson nj) {
        super.onNetworkFail(reqCode, nj);
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 36 reloads the list for the current day; FragmentFigerOtherAdd posts it after a
        // boarding check completes.
        if (data.getEvent() == 36) {
            dataUpdate();
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void uiRefresh() {

    }
}
