/*
 * Binds the six views of one transfer-list row into ChangeItemAdapter.ItemHolder's fields, and
 * clears them again on unbind. It is reached through the ButterKnife.bind call in the holder's
 * constructor.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ChangeItemAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ChangeItemAdapter.ItemHolder target;

    /**
     * Every lookup is required, so a row layout that lacks any of these ids fails when the holder
     * is created, not later when the row is bound.
     */
    public ChangeItemAdapter$ItemHolder_ViewBinding(ChangeItemAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvAssistCount = Utils.findRequiredViewAsType(source, R.id.tv_assist_count, "field 'tvAssistCount'", TextView.class);
        target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeItemAdapter.ItemHolder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvMethod = null;
        target.tvTag = null;
        target.tvCount = null;
        target.tvAssistCount = null;
        target.ivOperation = null;
    }
}
