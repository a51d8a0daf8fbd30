/*
 * Uses ButterKnife to look up the activity's views by id, either in the window decor view or in a
 * given root. It stores them in the activity's fields and attaches click listeners to back and
 * confirm that forward to onViewClicked. unbind reverses all of this, and it may run only once.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class ChangeItemActivity_ViewBinding implements Unbinder {
    private ChangeItemActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners.
     */
    private View view2131231216;
    private View view2131232013;

    public ChangeItemActivity_ViewBinding(ChangeItemActivity target) {
        // The decor view serves as the search root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeItemActivity_ViewBinding(final ChangeItemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.rvItemsFrom = Utils.findRequiredViewAsType(source, R.id.rv_items_from, "field 'rvItemsFrom'", RecyclerView.class);
        target.rvItemsTo = Utils.findRequiredViewAsType(source, R.id.rv_items_to, "field 'rvItemsTo'", RecyclerView.class);
        target.tvAssist = Utils.findRequiredViewAsType(source, R.id.tv_assist, "field 'tvAssist'", TextView.class);
        target.tvToAssist = Utils.findRequiredViewAsType(source, R.id.tv_to_assist, "field 'tvToAssist'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131231216 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap on confirm
        // from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131232013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeItemActivity target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // touching views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvClass = null;
        target.rvItemsFrom = null;
        target.rvItemsTo = null;
        target.tvAssist = null;
        target.tvToAssist = null;

        view2131231216.setOnClickListener(null);
        view2131231216 = null;
        view2131232013.setOnClickListener(null);
        view2131232013 = null;
    }
}
