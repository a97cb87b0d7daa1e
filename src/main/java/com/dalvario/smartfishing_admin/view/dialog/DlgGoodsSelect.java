/*
 * Lists goods from a caller-supplied list in a RecyclerView and, after a yes/no confirmation,
 * reports the chosen row position back to the caller. setCallback must run before the view is
 * created, because init hands the stored list to the GoodsAdapter once, while the view is being
 * built. Tapping a row opens the activity's selection alert. Only the answer reported as button
 * type 1 sends a DlgData carrying the row position, and then this dialog closes.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgGoodsSelectBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.view.adapter.GoodsAdapter;

import java.util.ArrayList;

/**
 * 상품 선택
 */
public class DlgGoodsSelect extends BaseDlgFragment {

    private DlgGoodsSelectBinding binding; //뷰바인딩 선언
    private View view;

    private DialogListener dialogListener;
    /**
     * This reference is captured in onCreate and used to show the confirmation alert for a tapped
     * row.
     */
    private BaseActivity baseActivity;

    private GoodsAdapter goodsAdapter;
    private ArrayList<NetworkData> list;

    /**
     * Call this before showing the dialog: both values are read during onCreateView.
     */
    public void setCallback(DialogListener callback, ArrayList<NetworkData> list) {
        this.dialogListener = callback;
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);

        // getActivity is cast directly, so the host activity must be a BaseActivity.
        baseActivity = (BaseActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgGoodsSelectBinding.inflate(inflater, container, false); //뷰바인딩 inflate
        view = binding.getRoot();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();
        dataUpdate();

        return view;
    }

    @Override
    public void init() {

        // The close control and the background both dismiss without notifying the caller.
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goodsAdapter = new GoodsAdapter(getActivity());
        goodsAdapter.setParentAct((BaseActivity)getActivity());
        goodsAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int i) {

                // The row index i is captured here and returned as dlgPos only if the user
                // confirms; any other answer leaves this dialog open.
                baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // A null result from the alert is ignored.
                            if (dlgData == null) return;

                            if (dlgData.dlgBtnType == 1) {
                                DlgData data = new DlgData();
                                data.dlgPos = i;
                                data.dlgBtnType = 1;
                                // Here the caller is notified first and the dialog is dismissed
                                // afterwards.
                                if (dialogListener != null) dialogListener.onSendDlgData(data);

                                dismiss();
                            }
                        }
                    }, "아니오", "예", "해당 선박의 상품을 추가하시겠습니까?");

            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int i) {

            }
        });



        binding.listGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listGoods.setAdapter(goodsAdapter);
        // The adapter receives the same list object given to setCallback; nothing else ever fills
        // it.
        goodsAdapter.setArrayList(list);
        goodsAdapter.notifyDataSetChanged();

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Override
    public void onNetworkStart(int requestId) {

    }

    @Override
    public void onNetworkEnd(int requestId, NetworkJson networkJson) {

    }

    @Override
    public void onNetworkFail(int requestId, NetworkJson networkJson) {

    }


}
