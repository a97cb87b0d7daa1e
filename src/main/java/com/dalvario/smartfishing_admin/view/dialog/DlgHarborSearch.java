/*
 * Searches harbors by keyword and posts the chosen harbor on the EventBus. The dialog registers on
 * the EventBus when its view is built. An event with code 2 reads the text from the search view
 * and either sends a harbor query through callRetrofit or clears the list when the text is empty.
 * onNetworkEnd handles replies under request id 34 and shows a result only if its echoed search
 * term equals the latest keyword. Tapping a row hides the keyboard, posts event 29 with that
 * harbor's data and dismisses the dialog.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgHarborSearchBinding;
import com.dalvario.smartfishing_admin.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.adapter.HarborAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 항구 검색
 */
public class DlgHarborSearch extends BaseDlgFragment {

    private DlgHarborSearchBinding binding;

    private DialogListener dlgListener;
    public void setDialogSetting(DialogListener dlgListener) {
        this.dlgListener = dlgListener;
    }

    private HarborAdapter harborAdapter;
    /**
     * This holds the list from the latest accepted search reply. Row clicks index into it, so it
     * must be the same list the adapter shows.
     */
    private ArrayList<NetworkData> haborList;
    /**
     * The most recent non-empty query sent; replies for any other term are ignored.
     */
    private String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DlgHarborSearchBinding.inflate(inflater, container, false);
        // Registration is guarded so a rebuilt view does not register twice; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.viewTitle.txtTitle.setText("항구 검색");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        binding.viewHarbor.setViewId("viewHarbor");

        harborAdapter = new HarborAdapter(getActivity());
        harborAdapter.setParentAct(baseActivity);
        harborAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int i) {

                binding.viewHarbor.hiddenKeyboard(baseActivity);
                // Position i indexes haborList, which was handed to the adapter from the same
                // accepted reply.
                NetworkData nd = haborList.get(i);
                // The picked harbor leaves the dialog only through event 29 on the EventBus, not
                // through dlgListener.
                EventBus.getDefault().post(new EventData(29, nd));
                dismiss();

            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int i) {

            }
        });
        binding.listHarbor.setNestedScrollingEnabled(true);
        binding.listHarbor.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listHarbor.setAdapter(harborAdapter);


        // The DONE action and an immediately shown keyboard let the user start typing as soon as
        // the dialog opens.
        binding.viewHarbor.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.viewHarbor.showKeyboard(baseActivity);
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

        if (requestId == 34) {
            // A reply is dropped when no keyword has been searched yet.
            if (TextUtil.isNull(searchKeyword)) return;

            if (networkJson.data != null && !TextUtil.isNull(networkJson.data.search)) {
                // Example: typing "ab" then "abc" sends two queries; if the "ab" reply arrives
                // last, its search value no longer equals searchKeyword "abc", so the list keeps
                // the "abc" results.
                if (searchKeyword.equals(networkJson.data.search)) {
                    haborList = null;
                    haborList = networkJson.list;
                    harborAdapter.setKeyword(searchKeyword);
                    harborAdapter.setArrayList(haborList);
                    harborAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onNetworkFail(int requestId, NetworkJson networkJson) {

    }

    @Subscribe
    public void onEvent(EventData eventData) {
        if(eventData.getEvent() == 2) {
            String textValue = binding.viewHarbor.getString();
            if (!TextUtil.isNull(textValue)) {
                searchKeyword = textValue;
                callRetrofit.habor("select", searchKeyword);
            } else {
                // Empty input clears the adapter without sending a query, and searchKeyword is
                // left unchanged.
                harborAdapter.setAdapterArrayListNull();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This undoes the guarded registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
