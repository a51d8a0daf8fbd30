/*
 * Hosts a CRM H5 page inside a payment dialog and bridges it to native checkout code. onInitView
 * hands the bill ids to the presenter and then loads the page, either in the Tencent X5 view or in
 * the standard WebView. The page calls the AndroidJavaScript methods, and replies go back to it as
 * javascript: URLs loaded on the UI thread. When the page reports a finished consume,
 * handleConsume records the CRM payment in SettleManager. It then either notifies a listener,
 * hands off the remaining amount, or settles the bill. On close, SettleManager is asked to remove
 * its CRM payment if it reports none.
 */
package cn.com.pelribex.pad7.page.buffet.pay.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.bean.crm7.ConsumeBean;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pad7.utils.X5WebView;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class CrmDialogContent extends CommonDialogFragment.ContentFragment<CrmPresenter> implements CrmView {

    /**
     * Name under which the bridge object is exposed to page script, so the page calls it as
     * JsCRM7.getData() and so on.
     */
    private static final String JS_OBJECT = "JsCRM7";

    WebView webview;
    X5WebView x5WebView;

    /**
     * Computed once when the fragment is constructed, so the build level and the X5 preference are
     * read at that moment, not when the view is created.
     */
    private String H5CSNewmUrl = getH5Url();

    private OnCrmListener onCrmListener;
    private OnAddCrmListener onAddCrmListener;

    /**
     * mBsId, pointId and isMultiPay are pushed into the presenter only in initWebView, so their
     * setters must run before the view is initialised.
     */
    private long mBsId;
    private long pointId;
    /**
     * Read lazily when the page calls getData, so it may be set at any time before then.
     */
    private String mCardNo;
    private boolean isComplexPay;//结算系列第一，没有此项可单独结算，否则只能添加常规结算方式
    private boolean isMultiPay;//逐单结算

    public void setOnCrmListener(OnCrmListener onCrmListener) {
        this.onCrmListener = onCrmListener;
    }

    public void setOnAddCrmListener(OnAddCrmListener onAddCrmListener) {
        this.onAddCrmListener = onAddCrmListener;
    }

    public void setComplexPay(boolean complexPay) {
        isComplexPay = complexPay;
    }

    public void setMultiPay(boolean multiPay) {
        isMultiPay = multiPay;
    }

    @Override
    protected CrmPresenter createPresenter() {
        return new CrmPresenter();
    }

    @Override
    protected void onInitView() {
        initWebView();
    }

    /**
     * Exactly one of the two views is made visible and loaded; the X5 branch registers its own
     * bridge and loads the bare URL without the compageVersion query.
     */
    private void initWebView() {
        presenter.setBsId(mBsId);
        presenter.setPointId(pointId);
        presenter.setMultiPay(isMultiPay);
        if (isUseTencentX5()) {
            x5WebView.setVisibility(View.VISIBLE);
            // Loading is dismissed by the X5 view's listener; the standard branch has no such hook
            // here.
            x5WebView.setX5WebViewListener(this::dismissLoading);
            webview.setVisibility(View.GONE);
            x5WebView.addJavascriptInterface(new AndroidJavaScript(), JS_OBJECT);
            x5WebView.loadUrl(H5CSNewmUrl);
        } else {
            webview.setVisibility(View.VISIBLE);
            x5WebView.setVisibility(View.GONE);
            processWebView();
        }
        DebugLog.e("loadUrl " + H5CSNewmUrl);
        PadLogger.crmlog("CRM7--", "loadUrl " + H5CSNewmUrl);
    }

    /**
     * Configures and loads the standard WebView; it runs only when X5 is not in use.
     */
    private void processWebView() {
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        WebSettings settings = this.webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//设置是否使用预览模式加载界面
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);// 隐藏缩放控件

        if (Build.VERSION.SDK_INT >= 21) {
            // 0: always allow mixed content
            settings.setMixedContentMode(0);
        }
        // With LOAD_NO_CACHE the page is fetched from the network on every load, including the
        // reload that getCompageVersion triggers.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        // The bridge is added before loadUrl so the page script can reach JsCRM7 from its first
        // load.
        this.webview.addJavascriptInterface(new AndroidJavaScript(), JS_OBJECT);

        this.webview.setVerticalScrollBarEnabled(false);
        this.webview.setHorizontalScrollBarEnabled(false);

        loadUrl();
    }

    /**
     * HTTPS is chosen whenever X5 is in use or the device is at API 26 or higher; for example, API
     * 24 with X5 turned off gets the plain-HTTP address.
     */
    private String getH5Url() {
        return (isUseTencentX5() || Build.VERSION.SDK_INT >= 26) ?
                "https://h5new.crm.example/#/compage"
                : "http://h5.crm.example:81/#/compage";
    }

    /**
     * X5 is used only below API 26 and only when the preference enables it, so API 26 and higher
     * devices always get the standard WebView.
     */
    public Boolean isUseTencentX5() {
        return Build.VERSION.SDK_INT < 26 && SettingPreference.isEnableTxx5();
    }

    public void setBsId(long bsId) {
        mBsId = bsId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setCardNo(String cardNo) {
        mCardNo = cardNo;
    }

    /**
     * A stored version of 3 produces the base URL followed by ?compageVersion=3; with no stored
     * version, the bare URL is loaded.
     */
    private void loadUrl() {
        String newUrl;
        if (TextUtils.isEmpty(SettingPreference.getCompageVersion())) {
            newUrl = H5CSNewmUrl;
        }else {
            newUrl = H5CSNewmUrl +"?compageVersion="+SettingPreference.getCompageVersion();
        }
        DebugLog.e("newUrl-->"+newUrl);
        PadLogger.crmlog("newUrl-->",newUrl);
        this.webview.loadUrl(newUrl);
    }

    /**
     * callbackStr is inserted verbatim as the JavaScript argument, so it must already be a valid
     * JS expression, such as a JSON object.
     */
    @Override
    public void sendDiscountData(final String callbackStr) {
        String callback = "javascript:setPrice(" + callbackStr + ");";
        DebugLog.e(callback);
        PadLogger.crmlog("CRM7--sendDiscountData",callback);
        loadCallbackUrl(callback);
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, while WebView calls must run
     * on the UI thread, so callbacks are posted through runOnUiThread; they always target the
     * standard webview.
     */
    private void loadCallbackUrl(String url) {
        getActivity().runOnUiThread(() -> webview.loadUrl(url));
    }

    /**
     * Runs on the UI thread after consumeScc. In complex pay the CRM amount is added as one
     * settlement line among others. Otherwise the CRM payment is applied alone and the remainder
     * decides whether to settle now.
     */
    private void handleConsume(ConsumeBean data) {
        if (isComplexPay) {
            // Newer protocols add the CRM payment as a multi line, split over the bill's items,
            // item classes and card kind.
            if (ProtocalVersion.isBeyond6()) {
                SelectPayWayBean.CrmInfo crmInfo = SettleManager.get().setMultiCrmPay(data,
                        PointBillInstance.getInstance().getItemList(),
                        PointBillInstance.getInstance().getItemClassList(),
                        PointBillInstance.getInstance().getCardKindTypeId(), isMultiPay);
                if (onAddCrmListener != null) {
                    // The card's total money is passed as both totalMoney and payMoney.
                    onAddCrmListener.onCrmMultiAdded(data.getCardAllMoney(), data.getCardAllMoney(), crmInfo);
                }
            } else {
                // On overpayment a confirm is shown and the method returns before dismissing, so
                // the dialog stays open.
                if (presenter.isTotalOverPayed()) {
                    showConfirm("一卡通优惠导致已付金额大于实收金额，请使用会员卡作为首选结算方式。");
                    return;
                }
                SettleManager.get().setCrmPay(data);
                if (onAddCrmListener != null) {
                    onAddCrmListener.onCrmAdded();
                }
            }
            // Both complex branches that reach here close the dialog after notifying
            // onAddCrmListener.
            dismissAllowingStateLoss();
        } else {
            SettleManager.get().setCrmPay(data);
            // With a 100 bill and 80 consumed by card, 20 remains. Without pay way 4 or 5 the user
            // sees the insufficient-balance confirm; with either, onPayLeft hands the 20 to the
            // caller. With 0 left, the bill settles directly.
            if (SettleManager.get().getMoneyToPay() > 0) {
                if (!presenter.hasPayWay(4)
                        && !presenter.hasPayWay(5)) {
                    showConfirm("会员卡余额不足以支付账单", () -> dismissAllowingStateLoss());
                } else {
                    if (getActivity()!=null) {
                        getActivity().runOnUiThread(() -> {
                            onCrmListener.onPayLeft();
                            dismissAllowingStateLoss();
                        });
                    }
                }
            } else {
                // settle is expected to end in settleSuccess, which reports to onCrmListener and
                // closes the dialog.
                getActivity().runOnUiThread(() -> presenter.settle());
            }
        }
    }

    /**
     * 4.5.7之前的结算方法
     */
    @Deprecated
    private void handleConsumeBefore4_5_7(ConsumeBean data) {
        // Same flow as handleConsume, except that the multi-pay path is taken when isMultiPay is
        // set or the protocol is beyond 33.
        if (isComplexPay) {
            if (isMultiPay || ProtocalVersion.isBeyond33()) {
                SelectPayWayBean.CrmInfo crmInfo = SettleManager.get().setMultiCrmPay(data,
                        PointBillInstance.getInstance().getItemList(),
                        PointBillInstance.getInstance().getItemClassList(),
                        PointBillInstance.getInstance().getCardKindTypeId(), isMultiPay);
                if (onAddCrmListener != null) {
                    onAddCrmListener.onCrmMultiAdded(data.getCardAllMoney(), data.getCardAllMoney(), crmInfo);
                }
            } else {
                if (presenter.isTotalOverPayed()) {
                    showConfirm("一卡通优惠导致已付金额大于实收金额，请使用会员卡作为首选结算方式。");
                    return;
                }
                SettleManager.get().setCrmPay(data);
                if (onAddCrmListener != null) {
                    onAddCrmListener.onCrmAdded();
                }
            }
            dismissAllowingStateLoss();
        } else {
            SettleManager.get().setCrmPay(data);
            if (SettleManager.get().getMoneyToPay() > 0) {
                if (!presenter.hasPayWay(4)
                        && !presenter.hasPayWay(5)) {
                    showConfirm("会员卡余额不足以支付账单", () -> dismissAllowingStateLoss());
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            onCrmListener.onPayLeft();
                            dismissAllowingStateLoss();
                        });
                    }
                }
            } else {
                getActivity().runOnUiThread(() -> presenter.settle());
            }
        }
    }

    /**
     * Forwards success to onCrmListener and closes; onCrmListener must be set before a settle can
     * complete.
     */
    @Override
    public void settleSuccess() {
        onCrmListener.settleSuccess();
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    /**
     * Returning true reports the close as handled.
     */
    @Override
    public boolean onClose() {
        // With a CRM payment recorded, the dialog just closes. Otherwise removal is requested, and
        // the dialog closes only in onRemoved, after the bill reload is asked for; onFailed keeps
        // it open and shows the message.
        if (SettleManager.get().hasCrmPay()) {
            dismissAllowingStateLoss();
        } else {
            showLoading();
            SettleManager.get().removeCrmPay(new SettleManager.RemoveCrmPayCallback() {
                @Override
                public void onRemoved() {
                    dismissLoading();

                    if (onAddCrmListener != null) {
                        onAddCrmListener.onReloadBill();
                    }

                    dismissAllowingStateLoss();
                }

                @Override
                public void onFailed(String message) {
                    dismissLoading();
                    showMessage(message);
                }
            });
        }
        // Called straight away, without waiting for the removal callback.
        if (onCrmListener != null) {
            onCrmListener.onClose();
        }
        return true;
    }

    /**
     * Methods callable from page script through JS_OBJECT; each one runs off the UI thread, so any
     * UI or WebView work is posted to it.
     */
    public class AndroidJavaScript {

        @JavascriptInterface
        public void getData() {
            // The presenter builds the JSON for the current card number, which is passed back
            // through setData.
            String callbackStr = presenter.getCrmSetting(mCardNo);
            String callback = "javascript:setData(" + callbackStr + ");";
            DebugLog.e(callback);
            PadLogger.crmlog("CRM7--getData",callback);
            loadCallbackUrl(callback);
        }

        @JavascriptInterface
        public void calcPrice(String cardNo, String cardType) {
            DebugLog.e("javascript:calcPrice cardNo=" + cardNo + ", cardType=" + cardType);
            PadLogger.crmlog("CRM7--calcPrice","cardNo=" + cardNo + ", cardType=" + cardType);
            // calcPrice passes true, while cancelCardInfo passes blank card values with false; the
            // presenter replies through sendDiscountData.
            presenter.memberPrice(cardNo, cardType, true);
        }

        @JavascriptInterface
        public void getIsHaveCrmMemberDiscAuth() {
            int isHave;
            // Without a system auth the page is told 0.
            if (SettingPreference.getSystemAuth() == null) {
                isHave = 0;
            } else {
                isHave = SettingPreference.getSystemAuth().getIsHaveCrmMemberDiscAuth();
            }
            String callback = "javascript:setIsHaveCrmMemberDiscAuth(" + isHave + ");";
            PadLogger.crmlog("CRM7--getIsHaveCrmMemberDiscAuth",callback);
            DebugLog.e("getIsHaveCrmMemberDiscAuth--callbackStr=" + callback);
            loadCallbackUrl(callback);
        }

        @JavascriptInterface
        public void getHasCrmDisc() {
            // The boolean is written as the literal true or false inside the JS call.
            String callback = "javascript:setHasCrmDisc(" + PointBillInstance.getInstance().getBill().isHasCrmDisc() + ");";
            PadLogger.crmlog("CRM7--getHasCrmDisc",callback);
            DebugLog.e("getHasCrmDisc--callbackStr=" + callback);
            loadCallbackUrl(callback);
        }

        @JavascriptInterface
        public void cancelCardInfo() {
            DebugLog.e("javascript:cancelCardInfo");
            PadLogger.crmlog("CRM7--cancelCardInfo","");
            // Asks the presenter for prices with no card, using the same entry point as calcPrice.
            presenter.memberPrice("", "",  false);
        }

        @JavascriptInterface
        public void swipeCard() {
            DebugLog.e("");
        }

        @JavascriptInterface
        public void scan() {
            // startActivityForResult is called on the UI thread, and the result returns to
            // onActivityResult under request code 1.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    startActivityForResult(intent, 1);
                }
            });
        }

        @JavascriptInterface
        public void consumeScc(String data) {
            DebugLog.e(data);
            PadLogger.crmlog("javascript:CRM7--consumeScc",data);
            Gson gson = new Gson();
            // Parsed on the bridge thread; only the handling is moved to the UI thread.
            ConsumeBean consumeBean = gson.fromJson(data, ConsumeBean.class);

            getActivity().runOnUiThread(() -> handleConsume(consumeBean));
        }

        @JavascriptInterface
        public void notifyError(String msg) {
            DebugLog.e(msg);
            PadLogger.crmlog("CRM7--notifyError",msg);
            // postMessage takes the raw page text, with no formatting here.
            postMessage(msg);
        }

        @JavascriptInterface
        public void getCompageVersion(String compageVersion) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DebugLog.e("javascript:getCompageVersion: "+compageVersion);
                    // When the page reports version 4 and 3 is stored, 4 is saved and the page
                    // reloads with ?compageVersion=4; the next report of 4 matches, so the reload
                    // happens only once.
                    if (!SettingPreference.getCompageVersion().equals(compageVersion)) {
                        PadLogger.crmlog("javascript:getCompageVersion",compageVersion);
                        SettingPreference.setCompageVersion(compageVersion);

                        // loadUrl always targets the standard webview.
                        loadUrl();
                    }

                }
            });

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.e(requestCode + "," + resultCode);
        // 1 matches the request code used in scan.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // the scanned text is quoted as a JS string literal so it cannot inject script
                String scanCode = String.valueOf(data.getStringExtra("scan_code"));
                String code = "javascript:setCardNo(" + JSONObject.quote(scanCode) + ");";
                webview.loadUrl(code);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Which view is destroyed is decided by reading the X5 check again at destroy time.
        if (isUseTencentX5()) {
            if (x5WebView != null) {
                x5WebView.destroy();
            }
        }else {
            if (webview != null) {
                webview.destroy();
            }
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_crm;
    }

    /**
     * Callbacks for the standalone CRM flow: settlement finished, dialog closed, or a remainder
     * left for other pay ways.
     */
    public interface OnCrmListener {
        void settleSuccess();

        void onClose();

        void onPayLeft();
    }

    /**
     * Callbacks for complex pay, where the CRM payment is added next to other methods, plus a
     * request to reload the bill after a CRM payment is removed.
     */
    public interface OnAddCrmListener {
        void onCrmAdded();

        void onCrmMultiAdded(double totalMoney, double payMoney, SelectPayWayBean.CrmInfo crmInfo);

        void onReloadBill();

    }

}
