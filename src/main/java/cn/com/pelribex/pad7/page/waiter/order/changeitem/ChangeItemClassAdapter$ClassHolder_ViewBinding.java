/*
 * Binds the name text and the underline view of one class tab into
 * ChangeItemClassAdapter.ClassHolder, and clears them on unbind.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ChangeItemClassAdapter$ClassHolder_ViewBinding implements Unbinder {
    private ChangeItemClassAdapter.ClassHolder target;

    public ChangeItemClassAdapter$ClassHolder_ViewBinding(ChangeItemClassAdapter.ClassHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // tv_line is looked up as a plain View because only its visibility is changed.
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    }

    @Override
    public void unbind() {
        ChangeItemClassAdapter.ClassHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvLine = null;
    }
}
