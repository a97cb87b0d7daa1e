/*
 * Shows a web page inside a fragment, titles the screen from the page URL, and sends an address
 * picked on the page back through the event bus. The caller must call settingData before the view
 * is created, because onCreateView runs init right away and init reads the URL. A script on the
 * page calls getAddressInfo on the object registered as "Android". That JSON is parsed on the UI
 * thread and posted as an event whose code depends on subType, and then the hosting activity
 * finishes.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentWebBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;

import org.greenrobot.eventbus.EventBus;

/** 웹뷰 프레그먼트 */
public class FragmentWebview extends BaseFragment {
    private FragmentWebBinding binding;
    View view = null;
    private NetworkData receiveData;

    /** 수신 데이터 설정 */
    public void settingData(NetworkData data) {
        // Keeps the reference that init reads for the title and URL, and that the JavaScript
        // callback reads later to pick the event code.
        receiveData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // init runs first so the WebView is set up and loading before the two hooks that follow,
        // which are empty here.
        init();
        dataUpdate();
        uiRefresh();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference, since the fragment can outlive its view.
        binding = null;
    }

    /** 초기화 */
    @Override
    public void init() {
        // 제목 설정
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        // These checks have no else, so when several match, the last match sets the title. A URL
        // that matches none keeps the layout's default text. The address page is matched by exact
        // equality, while the policy pages are matched by substring.
        if (receiveData.url.equals("https://address-search.example/registration/address_search.html"))
            binding.viewTitle.txtTitle.setText("주소검색");
        if (receiveData.url.contains("cssetpolicyterms"))
            binding.viewTitle.txtTitle.setText("이용약관");
        if (receiveData.url.contains("cssetpolicyprivacy"))
            binding.viewTitle.txtTitle.setText("개인정보처리방침");
        if (receiveData.url.contains("cssetpolicycancel"))
            binding.viewTitle.txtTitle.setText("취소 및 환불 규정");
        if (receiveData.url.contains("cssetpolicylbs"))
            binding.viewTitle.txtTitle.setText("위치기반 서비스 이용약관");
        if (receiveData.url.contains("cssetpolicyagree"))
            binding.viewTitle.txtTitle.setText("개인정보 제 3자 제공 동의");

        // 뒤로가기 버튼 설정
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the activity's own back handling, not to this fragment's onBack,
                // which is empty.
                getActivity().onBackPressed();
            }
        });

        // 웹뷰 설정
        binding.web.clearCache(true);
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); /** 웹뷰 캐싱 적용 */
        webSettings.setJavaScriptEnabled(true); /** 자바스크립트 허용 */
        webSettings.setUseWideViewPort(true); /** 넓은 뷰 사용 설정 */
        webSettings.setLoadWithOverviewMode(true); /** 콘텐츠 사이즈 맞추기 */
        webSettings.setSupportZoom(false); /** 줌 지원 사용 안함 */
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.web.setWebViewClient(new WebViewClient()); /** 웹뷰 클라이언트 등록 */
        binding.web.setWebChromeClient(new WebChromeClient()); /** 웹뷰 크롬클라이언트 등록 */
        // Page scripts reach this object by its registered name, for example
        // window.Android.getAddressInfo(json).
        binding.web.addJavascriptInterface(new WebViewInterface(getActivity()), "Android"); /** 웹뷰 자바스크립트 인터페이스 등록 */
        // The page loads only after the settings and bridge are registered, so the first page
        // already has JavaScript and the "Android" object.
        binding.web.loadUrl(receiveData.url);
    }

    /** 자바스크립트 인터페이스 정의 클래스 */
    private class WebViewInterface {
        Activity activity;
        Handler uiHandler;

        public WebViewInterface(Activity a) {
            activity = a;
            // A Handler built without a looper binds to the current thread, which is the main
            // thread when init runs from onCreateView.
            uiHandler = new Handler();
        }

        /** 주소 정보 콜백 */
        @JavascriptInterface
        public void getAddressInfo(String json) {
            // WebView calls JavascriptInterface methods on a background thread, so the parsing and
            // event posting are moved to the UI thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    NetworkJson obj = new Gson().fromJson(json, NetworkJson.class); // 역직렬화
                    // Only the two webview subtypes post an event. For any other subType nothing
                    // is posted, but the activity still finishes.
                    if (receiveData.subType == DefineUtil.SUB_TYPE.COMMON_WEBVIEW) {
                        EventBus.getDefault().post(new EventData(30, obj.ADDRESS_DATA));
                    } else if (receiveData.subType == DefineUtil.SUB_TYPE.COMMON_WEBVIEW2) {
                        EventBus.getDefault().post(new EventData(31, obj.ADDRESS_DATA));
                    }

                    activity.finish(); // 액티비티 종료
                }
            });
        }
    }

    /**
     * None of the remaining BaseFragment hooks does anything here, and nothing in this fragment
     * starts a network request.
     */
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkStart(int requestType) {

    }

    @Override
    public void onNetworkEnd(int requestType, NetworkJson json) {

    }

    @Override
    public void onNetworkFail(int requestType, NetworkJson json) {

    }
}
