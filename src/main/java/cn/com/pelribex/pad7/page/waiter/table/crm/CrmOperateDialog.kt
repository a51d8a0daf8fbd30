/*
 * Shows a CRM web page in a dialog and lets the page call back into the app. newInstance stores
 * the page address, and initView sets up the web view, registers two JavaScript bridges and loads
 * the page. The zxing bridge opens ScanActivity, and onActivityResult hands the scanned text back
 * to the page's getQRCodeValue function. JsPrintBridge forwards print data to CrmOperateViewModel
 * or closes the dialog. mModel is created in initView before the page loads, so bridge calls can
 * reach print.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseDialogFragmentKt
import cn.com.pelribex.pad7.databinding.DialogCrmOperateBinding
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.PadLogger

import com.tencent.smtt.sdk.WebSettings

import org.json.JSONObject

class CrmOperateDialog : BaseDialogFragmentKt<DialogCrmOperateBinding>() {

    override fun onResume() {
        super.onResume()
        dialog.window.setLayout(
                activity!!.resources.getDimensionPixelOffset(R.dimen.dlg_crm_operate_width),
                WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun getBinding(inflater: LayoutInflater): DialogCrmOperateBinding {
        return DialogCrmOperateBinding.inflate(inflater)
    }

    private fun getUrl(): String {
        return arguments!!.getString("operate_url", "")
    }

    private lateinit var url: String
    private lateinit var mModel: CrmOperateViewModel;

    /**
     * Bridge calls arrive on a WebView thread, so each method moves its work to the UI thread.
     * When the fragment is detached, activity is null and the call is dropped.
     */
    private fun JsScan(): Any = object {
        @JavascriptInterface
        fun scan() {
            activity?.runOnUiThread {
                DebugLog.e("[JS-CrmOperateDialog]--scan")
                // onActivityResult matches request code 222 to recognise the scan result.
                startActivityForResult(Intent(activity, ScanActivity::class.java), 222)
            };
        }
    };

    private fun JsPrint(): Any = object {
        @JavascriptInterface
        fun printPage(jsonStr: String) {
            activity?.runOnUiThread {
                DebugLog.e("[JS-CrmOperateDialog]--printPage1")
            };
        }

        @JavascriptInterface
        fun printPage(jsonStr: String, data: String) {
            activity?.runOnUiThread {
                DebugLog.e("[JS-CrmOperateDialog]--printPage2")
                // The data string goes to print only when ProtocalVersion.isBeyond22() returns
                // true; otherwise the call just logs.
                if (ProtocalVersion.isBeyond22())
                    mModel.print(data)
            };
        }


        @JavascriptInterface
        fun close() {
            activity?.runOnUiThread {
                DebugLog.e("[JS-CrmOperateDialog]--close")
                dismissAllowingStateLoss()
            };
        }
    };

    override fun initView(view: View) {
        url = getUrl()
        mModel = generateViewModel(CrmOperateViewModel::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false)
        }
        val settings = mBinding.webview.settings
        // JavaScript must be on for the page to reach the bridges registered below.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The cache is bypassed, so every load fetches the page again.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The second argument is the global name the page calls through, for example zxing.scan()
        // or JsPrintBridge.close().
        mBinding.webview.addJavascriptInterface(JsScan(), "zxing");
        mBinding.webview.addJavascriptInterface(JsPrint(), "JsPrintBridge");
        DebugLog.e("[JS-QueryCrmInfo-url]-$url")
        PadLogger.crmlog("[JS-QueryCrmInfo-url]", url)
        mBinding.webview.loadUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled scans, other request codes and a missing result Intent are ignored.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK && data != null) {
            // scanned text is passed as an escaped JS string literal
            val s = "javascript:getQRCodeValue(" + JSONObject.quote(data.getStringExtra("scan_code").toString()) + ");"
            // A missing scan_code extra becomes the text null. For scan text ab"c, the script run
            // is javascript:getQRCodeValue("ab\"c");
            mBinding.webview.loadUrl(s)
        }
    }

    companion object {
        fun newInstance(url: String): CrmOperateDialog {
            val fragment = CrmOperateDialog()
            val bundle = Bundle()
            bundle.putString("operate_url", url)
            fragment.arguments = bundle
            return fragment
        }
    }
}
