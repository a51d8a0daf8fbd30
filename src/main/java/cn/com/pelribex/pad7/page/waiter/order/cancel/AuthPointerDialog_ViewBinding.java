/*
 * Fills AuthPointerDialog's two view fields from the inflated layout and clears them again on
 * unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class AuthPointerDialog_ViewBinding implements Unbinder {
    private AuthPointerDialog target;

    @UiThread
    public AuthPointerDialog_ViewBinding(AuthPointerDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout
        // change fails here rather than later.
        target.groupDialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'groupDialog'", RelativeLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthPointerDialog target = this.target;
        // A second unbind throws, because the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupDialog = null;
        target.tvMsg = null;
    }
}
