/*
 * Shows a single terms or policy document in a dialog that holds a WebView. The caller chooses the
 * document with setDialogSetting before the dialog is shown. onCreateView calls init, which maps
 * that choice to a Korean title and a RetrofitClient URL, wires the close icon to dismiss,
 * configures the WebView and starts loading the page. The network and refresh hooks that
 * BaseDlgFragment requires are left empty.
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
import com.dalvario.smartfishing_admin.databinding.DlgServiceRuleBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.network.RetrofitClient;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;

public class DlgServiceRule extends BaseDlgFragment {

    private DlgServiceRuleBinding binding;
    /**
     * Holds one of the DefineUtil.RULE_TYPE constants. It must be set before the view is created,
     * because init reads it only once, from onCreateView. Like the listener, it lives only in this
     * field and is not restored if the fragment is recreated.
     */
    private int type;
    public DialogListener dlgListener;

    public void setDialogSetting(DialogListener listener, int type) {
        this.dlgListener = listener;
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before DialogFragment builds its dialog, which is why it is set in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DlgServiceRuleBinding.inflate(inflater, container, false);
        // The window resizes when the soft keyboard opens, so the content is not hidden behind the
        // keyboard.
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
        // The url starts empty. If type matches none of the branches below, the title keeps its
        // layout text and loadUrl receives this empty string.
        String url = "";

        // Each RULE_TYPE value picks exactly one title and one URL. For example, PRIVACY sets the
        // privacy-policy title and loads PRIVACY_URL.
        if (type == DefineUtil.RULE_TYPE.USE_TERM) {
            binding.viewTitle.txtTitle.setText("서비스 이용약관");
            url = RetrofitClient.SERVICE_URL;
        } else if (type == DefineUtil.RULE_TYPE.PRIVACY) {
            binding.viewTitle.txtTitle.setText("개인정보 처리방침");
            url = RetrofitClient.PRIVACY_URL;
        } else if (type == DefineUtil.RULE_TYPE.LOCATION_TERM) {
            binding.viewTitle.txtTitle.setText("위치기반서비스 이용약관");
            url = RetrofitClient.LOCATION_URL;
        } else if (type == DefineUtil.RULE_TYPE.MARKETING_AGREE) {
            binding.viewTitle.txtTitle.setText("마케팅 정보 수신동의");
            url = RetrofitClient.MARKETING_URL;
        } else if (type == DefineUtil.RULE_TYPE.KGPAY) {
            binding.viewTitle.txtTitle.setText("KSPAY 전자지불대행서비스 표준계약서");
            url = RetrofitClient.KSPAY_URL;
        } else if (type == DefineUtil.RULE_TYPE.SERVICE_REQUEST) {
            binding.viewTitle.txtTitle.setText("스마트승선 서비스 이용약관");
            url = RetrofitClient.SMART_BOARDING_SERVIER_URL;
        } else if (type == DefineUtil.RULE_TYPE.PRIVACY_AGREE) {
            binding.viewTitle.txtTitle.setText("개인정보의 제3자 제공 동의");
            url = RetrofitClient.INFO3_OFFER_URL;
        }

        Debug.showDebug(">>>>>>>>>>> URL : " + url);

        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WebSettings webSettings = binding.web.getSettings();
        // JavaScript is enabled so that script-driven pages render. The wide viewport with
        // overview mode scales each page to the dialog's width, and zoom is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        // With a WebViewClient set, link navigation stays inside this WebView and does not open an
        // external browser. The WebChromeClient handles browser UI callbacks such as JavaScript
        // dialogs.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient());
        binding.web.loadUrl(url);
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
        // This dialog uses DialogAnimation2 as its window animation, while the password dialog
        // uses DialogAnimation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
