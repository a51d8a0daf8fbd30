/*
 * Connects one ProgressAdapter row holder to its seven child views and lets them be released
 * again. The constructor resolves each id under the row's root view and writes it into the
 * holder's fields. unbind drops the target reference and then clears those fields, so a second
 * call throws.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ProgressAdapter$ItemHolder_ViewBinding implements Unbinder {

    private ProgressAdapter.ItemHolder target;

    /**
     * source is the row view that ItemHolder passes to ButterKnife.bind together with itself.
     */
    public ProgressAdapter$ItemHolder_ViewBinding(ProgressAdapter.ItemHolder target, View source) {
        this.target = target;

        // An id missing from the row layout, or bound to a view of another class, makes this throw
        // while the holder is being created.
        target.groupItem = Utils.findRequiredViewAsType(source, R.id.group_item, "field 'groupItem'",
                ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'",
                TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'",
                ImageView.class);
        target.ivOperation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'ivOperation'",
                ImageView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'",
                LinearLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        ProgressAdapter.ItemHolder target = this.target;
        // Guards against unbinding twice; the target is dropped before the fields are nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.groupItem = null;
        target.tvName = null;
        target.tvCount = null;
        target.ivEdit = null;
        target.ivOperation = null;
        target.llProgress = null;
        target.ivCheck = null;
    }
}
