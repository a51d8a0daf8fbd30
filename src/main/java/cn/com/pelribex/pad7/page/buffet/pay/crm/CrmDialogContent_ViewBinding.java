/*
 * Wires the two web views from the dialog layout into CrmDialogContent fields when the view is
 * created, and nulls them again on unbind. findRequiredViewAsType fails if either id is missing or
 * has another type.
 */
package cn.com.pelribex.pad7.page.buffet.pay.crm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.X5WebView;

import com.tencent.smtt.sdk.WebView;

public class CrmDialogContent_ViewBinding implements Unbinder {
    private CrmDialogContent target;

    public CrmDialogContent_ViewBinding(CrmDialogContent target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5WebView'", X5WebView.class);
    }

    @Override
    public void unbind() {
        CrmDialogContent target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.x5WebView = null;
    }
}
