/*
 * Lists the captain and crew boarded on one operation and lets the admin remove one of them. Each
 * onStart calls dataUpdate, which requests the boarding list (code 40) for the operation_id of the
 * NetworkData passed to setDialogSetting. onNetworkEnd then hands that list to the adapter.
 * Tapping a row's delete view asks for confirmation, removes the row locally and sends a
 * boarding_delete request (code 42). The delete result posts an event and reloads the list when
 * the server reports an error.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgEmbarkationSailorBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationSailorAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DlgEmbarkationSailor extends BaseDlgFragment {
	private DlgEmbarkationSailorBinding binding;

    /**
     * Replaced by each code 40 result. The delete handler removes entries from it before the
     * server answers.
     */
    private ArrayList<NetworkData> boardinSailorList;
    private EmbarkationSailorAdapter embarkationSailorAdapter;
    private NetworkData boardingInfo;

    private DialogListener dlgListener;

    /**
     * Must be called before the dialog starts, because dataUpdate reads boardingInfo.operation_id
     * in onStart.
     */
    public void setDialogSetting(DialogListener _dlgListener, NetworkData _boardingInfo) {
        dlgListener = _dlgListener;
        boardingInfo = _boardingInfo;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.TransTheme);		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	binding = DlgEmbarkationSailorBinding.inflate(inflater, container, false);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


         init();

        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("선장, 선원 정보");
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        embarkationSailorAdapter = new EmbarkationSailorAdapter(getActivity());
        embarkationSailorAdapter.setParentAct(baseActivity);
        embarkationSailorAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                NetworkData sailorInfo = boardinSailorList.get(position);
                // Only a tap on the delete view acts. Other clicks reported for the row do
                // nothing.
                if(view.getId() == R.id.imgDelete) {
                    String message = sailorInfo.name+"을 승선자에서 삭제하시겠습니까?";
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // Only button type 1 from the confirm dialog goes on with the delete.
                            if(dlgData.dlgBtnType == 1) {
                                // The row is removed locally before the server answers. If the
                                // delete fails, the reload in onNetworkEnd or onNetworkFail brings
                                // it back.
                                boardinSailorList.remove(sailorInfo);
                                embarkationSailorAdapter.notifyDataSetChanged();

                                // . 서버 삭제
                                NetworkData networkData = new NetworkData();
                                networkData.func_type = "boarding_delete";
                                networkData.boarding_id = sailorInfo.boarding_id;
                                // Sends the removed row's boarding_id. The code 42 reply is
                                // handled in onNetworkEnd.
                                callRetrofit.boarding_master(42, networkData);
                            }
                        }
                    }, "아니오", "예", message);
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object item) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        binding.listSailor.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listSailor.setAdapter(embarkationSailorAdapter);
        binding.listSailor.setNestedScrollingEnabled(false);

    }

    /**
     * The list is reloaded each time the dialog starts, not only the first time.
     */
    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        NetworkData networkData = new NetworkData();
        networkData.func_type = "boarding_list";
        networkData.sailor_info_yn = "Y";
        networkData.operation_id = boardingInfo.operation_id;
        callRetrofit.boarding_master(40, networkData);
    }

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
	}
    @Override
    public void uiRefresh() {

    }
    @Override
    public void onNetworkStart(int ret) {

    }
    @Override
    public void onNetworkEnd(int ret, NetworkJson data) {
        // A code 40 result replaces the local list as a whole. The adapter is given the new list
        // and redrawn.
        if(ret == 40) {
            boardinSailorList = null;
            boardinSailorList = data.list;
            embarkationSailorAdapter.setArrayList(boardinSailorList);
            embarkationSailorAdapter.notifyDataSetChanged();
        } else if(ret == 42) {
            if(!TextUtil.isNull(data.error_message)) {
                Debug.showToast(baseActivity, data.error_message);
                // The delete did not happen, so the shown list is reloaded from the server.
                dataUpdate();
            }

            // EventData(36) is posted after every code 42 result, whether or not it carries an
            // error_message.
            EventBus.getDefault().post(new EventData(36));

            // The dialog closes once a delete succeeds and no one is left in the list.
            if(TextUtil.isNull(data.error_message) && (boardinSailorList == null || boardinSailorList.size() == 0)) {
                dismiss();
            }
        }
    }
    @Override
    public void onNetworkFail(int ret, NetworkJson data) {
        // A delete whose request fails also reloads, so a row that was already removed locally
        // shows again.
        if(ret == 42) {
            dataUpdate();
        }
    }

}
