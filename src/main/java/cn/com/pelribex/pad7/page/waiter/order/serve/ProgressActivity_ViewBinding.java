/*
 * Binds the views of a ProgressActivity layout onto the activity's fields and later releases them,
 * acting as a ButterKnife Unbinder. The constructor looks up each id under the source view and
 * stores the typed view on the target, and unbind nulls the same fields. Binding must run before
 * the activity touches these fields, and unbind can succeed only once per binding.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ProgressActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value afterwards marks the binding as spent.
     */
    private ProgressActivity target;

    public ProgressActivity_ViewBinding(ProgressActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view has a
        // different class; the quoted field name is used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'",
                ImageView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'",
                RecyclerView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'",
                RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                EditText.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'",
                ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'",
                TextView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'",
                CheckBox.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'",
                TextView.class);
        target.tvAllStart = Utils.findRequiredViewAsType(source, R.id.tv_all_start, "field 'tvAllStart'",
                TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProgressActivity target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the guard above trips on any later call
        // even if nulling the fields is interrupted.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.ivRefresh = null;
        target.rvClass = null;
        target.rvItems = null;
        target.etSearch = null;
        target.imgClear = null;
        target.tvTips = null;
        target.cbAll = null;
        target.tvStart = null;
        target.tvAllStart = null;
        target.llBottom = null;
    }
}
