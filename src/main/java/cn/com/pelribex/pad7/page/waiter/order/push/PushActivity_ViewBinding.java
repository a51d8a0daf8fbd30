/*
 * Binds PushActivity's view fields and click handlers from a view hierarchy using ButterKnife
 * helpers, and undoes both in unbind. The constructor looks up each view by id, and the required
 * lookups throw if an id is absent. Three clickable views forward to the activity's onViewClicked
 * through debouncing listeners. Their references are kept here so unbind can detach the listeners
 * later.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class PushActivity_ViewBinding implements Unbinder {

    private PushActivity target;

    private View tvTableHurryView;
    private View backView;
    private View pushView;

    public PushActivity_ViewBinding(PushActivity activity) {
        // The decor view is used as the search root, so the content layout must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public PushActivity_ViewBinding(final PushActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        target.groupSelectAll = Utils.findRequiredViewAsType(source, R.id.group_select_all, "field 'groupSelectAll'", LinearLayout.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);

        // This view is both a field and a click target, so it is looked up as a plain View and
        // then cast.
        View view2 = Utils.findRequiredView(source, R.id.tv_table_hurry, "field 'tvTableHurry' and method 'onViewClicked'");
        target.tvTableHurry = Utils.castView(view2, R.id.tv_table_hurry, "field 'tvTableHurry'", TextView.class);
        tvTableHurryView = view2;
        // The debouncing listener suppresses rapid repeated clicks, so one tap cannot trigger two
        // pushes.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View backViewInject = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = backViewInject;
        backViewInject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View pushViewInject = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
        pushView = pushViewInject;
        pushViewInject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PushActivity target = this.target;
        // A second unbind call fails here, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        target.ivSelectAll = null;
        target.groupSelectAll = null;
        target.rvItems = null;
        target.tvTableHurry = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        tvTableHurryView.setOnClickListener(null);
        tvTableHurryView = null;

        backView.setOnClickListener(null);
        backView = null;

        pushView.setOnClickListener(null);
        pushView = null;
    }
}
