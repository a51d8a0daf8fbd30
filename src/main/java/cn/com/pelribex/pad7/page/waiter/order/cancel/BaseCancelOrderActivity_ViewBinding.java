/*
 * Binds BaseCancelOrderActivity's views and its back and confirm clicks from the layout. Both
 * clicks are routed to onViewClicked. unbind nulls every field and detaches both click listeners.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class BaseCancelOrderActivity_ViewBinding implements Unbinder {
    private BaseCancelOrderActivity target;

    private View backView;
    private View confirmView;

    @UiThread
    public BaseCancelOrderActivity_ViewBinding(BaseCancelOrderActivity target) {
        // With no source given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCancelOrderActivity_ViewBinding(final BaseCancelOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has an unexpected type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.groupSelectAll = Utils.findRequiredViewAsType(source, R.id.group_select_all, "field 'groupSelectAll'", ViewGroup.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.etAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'etAuth'", EditText.class);
        target.rvReasons = Utils.findRequiredViewAsType(source, R.id.rv_reasons, "field 'rvReasons'", RecyclerView.class);
        target.tvTitleMax = Utils.findRequiredViewAsType(source, R.id.tv_title_max, "field 'tvTitleMax'", TextView.class);
        target.tvTitleCancel = Utils.findRequiredViewAsType(source, R.id.tv_title_cancel, "field 'tvTitleCancel'", TextView.class);

        View view;
        // The description string is used in the error message if the view is not found.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The view is kept so that unbind can remove its listener later.
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks that follow too closely, so a double tap
        // does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The confirm button shares onViewClicked with back; the handler tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCancelOrderActivity target = this.target;
        // Unbinding twice throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.groupSelectAll = null;
        target.ivSelectAll = null;
        target.rvItems = null;
        target.tvRightTitle = null;
        target.etAuth = null;
        target.rvReasons = null;
        target.tvTitleMax = null;
        target.tvTitleCancel = null;

        // Clearing the listeners drops the anonymous classes that hold the target activity.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
