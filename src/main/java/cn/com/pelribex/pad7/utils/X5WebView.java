/*
 * Wraps the X5 engine's WebView with fixed settings and a client that keeps each navigation inside
 * this view and reports when the loading indicator can close. The constructor installs the client,
 * a default chrome client and the settings. The client then calls processStopAndDismiss when a
 * page finishes, on HTTP 404 or 500, and on three connection error codes. That call forwards to an
 * optional X5WebViewListener set by the host.
 */
package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {

    /**
     * Optional; when it is null, the finish and error callbacks only log and change nothing else.
     */
    private X5WebViewListener x5WebViewListener;

    public void setX5WebViewListener(X5WebViewListener x5WebViewListener) {
        this.x5WebViewListener = x5WebViewListener;
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebView webView = this;
        // client is set by an instance field initializer, which runs after super(...) returns, so
        // it is already non-null here.
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient());
        initWebViewSettings();
        getView().setClickable(true);
        webView.setVerticalScrollBarEnabled(false); //去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 初始化X5WebView属性设置
     */
    private void initWebViewSettings() {
        // Applied once from the constructor. Wide viewport with overview mode fits the page width
        // to the view, and zoom stays available by gesture because the zoom buttons are hidden.
        WebSettings webSetting = getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);

        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");

        webSetting.setJavaScriptEnabled(true); //设置js可用
        webSetting.setMixedContentMode(0); //允许混合内容加载
    }

    //WebViewClient帮助WebView去处理一些页面控制和请求通知
    private WebViewClient client = new WebViewClient() {

        // Loads each requested URL in this same view and returns true, telling the engine that the
        // load was handled here.
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String s) {
            view.loadUrl(s);
            return true;
        }

        // The listener can be called more than once for a load, here and again from the error
        // callbacks, so it must tolerate repeated calls.
        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            processStopAndDismiss();
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int code = errorResponse.getStatusCode();
            PadLogger.log("[JS]", "onReceivedHttpError " + code);
            DebugLog.e("statusCode " + code);
            // Only 404 and 500 close the indicator. A 403, for example, is logged and the
            // indicator stays until onPageFinished.
            if (404 == code || 500 == code) {
                processStopAndDismiss();
            }
        }

        //超时(-8)、连接失败(-6)、域名解析失败(-2)时关闭加载框
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            int code = error.getErrorCode();
            PadLogger.log("[JS]", "onReceivedError " + code);
            DebugLog.e("errorCode " + code);
            if (code == -8 || code == -6 || code == -2) {
                processStopAndDismiss();
            }
        }

        // Older callback that carries a plain error code; it applies the same three codes as the
        // request-based overload but does no logging.
        @Override
        public void onReceivedError(WebView view, int code, String description, String failingUrl) {
            super.onReceivedError(view, code, description, failingUrl);
            if (code == -8 || code == -6 || code == -2) {
                processStopAndDismiss();
            }
        }


    };

    /**
     * Null-safe bridge that all the client callbacks share.
     */
    private void processStopAndDismiss() {
        if (null != x5WebViewListener) {
            x5WebViewListener.stopLoadingTimerAndDismissLoading();
        }
    }

    public interface X5WebViewListener {
        void stopLoadingTimerAndDismissLoading();
    }
}
