/*
 * Shows the terms and policies in one dialog, with four tabs above a shared WebView. The type
 * field records which tab is selected. Each tab's click handler sets type and calls tabRefresh,
 * which loads the matching RetrofitClient URL and marks only that tab as selected. init configures
 * the WebView once and then calls tabRefresh, so the dialog opens on tab 1. Both the close icon
 * and a tap on llBg dismiss the dialog.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgServiceRuleAllBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.network.RetrofitClient;

public class DlgServiceRuleAll extends BaseDlgFragment {

    private DlgServiceRuleAllBinding binding;
    public DialogListener dlgListener;
    /**
     * Holds the selected tab, from 1 to 4. Because it starts at 1, the first tabRefresh called
     * from init loads SERVICE_URL and highlights llTab1. Any value outside 1 to 4 would load an
     * empty URL and leave every tab unselected.
     */
    private int type = 1;

    public void setDialogSetting(DialogListener listener) {
        this.dlgListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads the style when it creates the dialog, so the style must be set here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.TransTheme);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DlgServiceRuleAllBinding.inflate(inflater, container, false);
        // The window resizes when the soft keyboard opens, so the content stays visible above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }


    @Override
    public void dataUpdate() {
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("약관 및 정책");

        /** 닫기 버튼 */
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // tabRefresh maps tab numbers to documents: 1 is the service terms, 2 the privacy policy,
        // 3 the location terms and 4 the KSPAY contract. Tapping the tab that is already selected
        // reloads its page.
        binding.llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                tabRefresh();
            }
        });

        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                tabRefresh();
            }
        });

        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                tabRefresh();
            }
        });

        binding.llTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 4;
                tabRefresh();
            }
        });


        // A tap on llBg closes the dialog in the same way as the close icon.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WebSettings webSettings = binding.web.getSettings();
        // JavaScript is enabled for script-driven pages. The wide viewport with overview mode fits
        // each page to the dialog's width, and zoom stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        // The WebViewClient keeps link navigation inside this WebView, and the WebChromeClient
        // handles browser UI callbacks such as JavaScript dialogs.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient());

        // This call comes after the WebView setup, so the first page loads with those settings and
        // with tab 1 selected.
        tabRefresh();
    }


    /**
     * Both the page and the tab highlight come from type alone, so this method can be called any
     * number of times. For example, with type 3 it loads LOCATION_URL and leaves only llTab3
     * selected.
     */
    private void tabRefresh() {
        String url = "";

        if (type == 1) {
            url = RetrofitClient.SERVICE_URL;
        } else if (type == 2) {
            url = RetrofitClient.PRIVACY_URL;
        } else if (type == 3) {
            url = RetrofitClient.LOCATION_URL;
        } else if (type == 4) {
            url = RetrofitClient.KSPAY_URL;
        }

        binding.web.loadUrl(url);

        // All four tabs are cleared before one is set, so at most one of tabs 1 to 4 shows as
        // selected.
        binding.llTab1.setSelected(false);
        binding.llTab2.setSelected(false);
        binding.llTab3.setSelected(false);
        binding.llTab4.setSelected(false);


        if (type == 1)
            binding.llTab1.setSelected(true);
        if (type == 2)
            binding.llTab2.setSelected(true);
        if (type == 3)
            binding.llTab3.setSelected(true);
        if (type == 4)
            binding.llTab4.setSelected(true);
    }

    @Override
    public void onNetworkStart(int msgWhat) {

    }

    @Override
    public void onNetworkEnd(int msgWhat, NetworkJson networkData) {

    }

    @Override
    public void onNetworkFail(int msgWhat, NetworkJson networkData) {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The open and close animation is set on the existing window attributes, using the same
        // DialogAnimation2 as the single-document dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;


    }
}
