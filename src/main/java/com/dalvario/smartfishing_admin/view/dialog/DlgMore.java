/*
 * Shows a list of menu labels as a dialog and reports the tapped position back to the caller. The
 * caller must call setDialogSetting with a listener and the label array before the dialog is
 * shown. init, run from onCreateView, hands menuArr to a MoreMenuAdapter, and the item click calls
 * the listener directly. Tapping the background or an item closes the dialog. Only an item tap
 * sends a DlgData, carrying the item's position in dlgPos.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgMoreBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.view.adapter.MoreMenuAdapter;

public class DlgMore extends BaseDlgFragment
{
    private DlgMoreBinding binding;
    private DialogListener dlgListener;
    /**
     * Labels handed to the adapter in init; they are not read anywhere else in this class.
     */
    private String[] menuArr;
    private MoreMenuAdapter moreMenuAdapter;


    /**
     * Both values are read when the view is built, so they must be set before the dialog is shown.
     */
    public void setDialogSetting(DialogListener dlgListener, String[] menuArr)
    {
        this.dlgListener = dlgListener;
        this.menuArr = menuArr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgMoreBinding.inflate(inflater, container, false);
        // Adjust-resize lets the window shrink when a keyboard is shown.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Tapping the outer background closes the dialog without sending anything to the listener.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter gets the activity both as its context and through setParentAct, then
        // receives the labels before any click listener is attached.
        moreMenuAdapter = new MoreMenuAdapter(getActivity());
        moreMenuAdapter.setParentAct(baseActivity);
        moreMenuAdapter.setArrayList(menuArr);
        // Only the position-based click is acted on. The object callback and the long-click
        // callback are left empty, so long presses do nothing.
        moreMenuAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, Object adapterData) {

            }

            @Override
            public void onAdapterItemClick(View view, int pos) {
                // The dialog closes before the result is sent. The listener gets only dlgPos, so
                // it must map the position back to its own menu array.
                dismiss();
                DlgData dlgData = new DlgData();
                dlgData.dlgPos = pos;
                // There is no null check here, so setDialogSetting must have provided a listener
                // before any item is tapped.
                dlgListener.onSendDlgData(dlgData);
            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }
        });

        binding.listMoreMenu.setNestedScrollingEnabled(true);
        // LinearLayoutManager is vertical by default, so the items stack in a single column.
        binding.listMoreMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listMoreMenu.setAdapter(moreMenuAdapter);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Sets DialogAnimation2 as the window's animation style through the window attributes once
        // the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    /**
     * These base hooks and the network callbacks below have no body; the dialog only shows the
     * given labels.
     */
    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    //=============================================================================================
    //    NETWORK
    //=============================================================================================

    @Override
    public void onNetworkStart(int resultCode)
    {
    }

    @Override
    public void onNetworkEnd(int resultCode, @NonNull NetworkJson resultJson)
    {
    }

    @Override
    public void onNetworkFail(int resultCode, @NonNull NetworkJson resultJson)
    {
    }
}
