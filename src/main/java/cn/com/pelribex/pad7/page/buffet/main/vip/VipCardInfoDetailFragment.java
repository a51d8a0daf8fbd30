/*
 * Shows a member's card detail as a web page loaded with the member id, card number and card id
 * passed to newInstance. initWebView picks the X5 web view or the plain one by SDK level and
 * settings, registers a JavaScript bridge named JsCRM7 and loads the built URL. The page calls
 * back through that bridge to open label editing, and refreshLabel asks the page to reload its
 * labels.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.utils.X5WebView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class VipCardInfoDetailFragment extends AbsVipChildFragment<VipCardInfoDetailPresenter> {
    private static final String MEMBER_ID = "member_id";
    private static final String CARD_NO = "card_no";
    private static final String CARD_ID = "card_id";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.x5_webview)
    X5WebView x5WebView;
    /**
     * Name the page's script uses to reach AndroidJavaScript.
     */
    private final static String JS_CARD_OBJECT = "JsCRM7";

    /**
     * Base page URL; getH5CardInfoUrl appends the query string to it.
     */
    private String H5CardInfoUrl = "http://cymobile.pad.example:81/#/memberDetail";

    /**
     * Stores the arguments that getCardNo, getMemberId and getCardId read back; an instance made
     * any other way has no arguments, and those getters then fail.
     */
    public static VipCardInfoDetailFragment newInstance(String memberId, String cardNu, String cardId) {
        VipCardInfoDetailFragment fragment = new VipCardInfoDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putString(MEMBER_ID, memberId);
        fragment.getArguments().putString(CARD_NO, cardNu);
        fragment.getArguments().putString(CARD_ID, cardId);
        return fragment;
    }

    private String getCardNo() {
        return getArguments().getString(CARD_NO);
    }

    private String getMemberId() {
        return getArguments().getString(MEMBER_ID);
    }

    private String getCardId() {
        return getArguments().getString(CARD_ID);
    }

    @Override
    protected VipCardInfoDetailPresenter createPresenter() {
        return new VipCardInfoDetailPresenter();
    }

    @Override
    protected void onInitView() {
        initWebView();
        initListener();
    }

    private void initListener() {
        imgBack.setOnClickListener(v -> getHolder().backToHome());
    }

    private void initWebView() {
        // Exactly one of the two web views is made visible; in this code only the X5 path
        // dismisses loading when its page finishes.
        if (isUseTencentX5()){
            x5WebView.setVisibility(View.VISIBLE);
            x5WebView.setX5WebViewListener(() -> {
                //X5 Webview完成加载后调用
                dismissLoading();
            });
            webview.setVisibility(View.GONE);
            x5WebView.addJavascriptInterface(new AndroidJavaScript(), JS_CARD_OBJECT);
            x5WebView.loadUrl(getH5CardInfoUrl());
        }else {
            webview.setVisibility(View.VISIBLE);
            x5WebView.setVisibility(View.GONE);
            //原生WebView
            processWebView();
        }
        DebugLog.e("loadUrl "+getH5CardInfoUrl());
        PadLogger.crmlog("CRM7_CardInfo--","loadUrl "+getH5CardInfoUrl());
    }

    private void processWebView(){
        // A wide viewport with overview mode fits the page to the screen width, and no cache makes
        // each load fetch fresh content.
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true); //必须，H5页面是JS的
        webview.addJavascriptInterface(new AndroidJavaScript(), JS_CARD_OBJECT);
        webview.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webview.loadUrl(getH5CardInfoUrl());
    }

    /**
     * Joins values without URL encoding. For example, memberId m1, card no c1, auth true and card
     * id k1 give ?memberId=m1&memberCardNo=c1&isHaveEditLabelAuth=true&memberCardId=k1&baseUrl=
     * followed by the full base URL; a missing argument appears as the text null.
     */
    private String getH5CardInfoUrl() {
        return H5CardInfoUrl + "?memberId=" + getMemberId() + "&memberCardNo=" + getCardNo() + "&isHaveEditLabelAuth=" + SettingPreference.isHaveEditLabelAuth() + "&memberCardId=" + getCardId()+ "&baseUrl=" + SettingPreference.getFullBaseUrl();
    }


    /**
     * 编辑标签后调用刷新H5页面标签
     */
    public void refreshLabel() {
        DebugLog.e("javascript:refreshLabel(true);");
        PadLogger.crmlog("CRM7--","javascript:refreshLabel(true);");
        loadCallbackUrl("javascript:refreshLabel(true);");
    }

    /**
     * Posts the load to the UI thread so callers on other threads can use it; the load goes to
     * webview, and getActivity must not be null.
     */
    private void loadCallbackUrl(final String url) {
        getActivity().runOnUiThread(() -> {
            webview.loadUrl(url);
        });
    }

    public class AndroidJavaScript {
        @JavascriptInterface
        public void editLabel() {
            DebugLog.e("jsCrm7------->editLabel");
            getHolder().showLabel();
        }
    }

    /**
     * True only below SDK 26 with X5 both initialised and enabled in settings; otherwise the plain
     * web view is used.
     */
    public Boolean isUseTencentX5(){
        if (Build.VERSION.SDK_INT<26 && SettingPreference.isInitX5() && SettingPreference.isEnableTxx5()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_vip_card_info_detail;
    }
}
