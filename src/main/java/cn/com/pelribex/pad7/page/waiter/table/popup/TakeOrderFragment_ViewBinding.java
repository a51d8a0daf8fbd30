/*
 * Connects a TakeOrderFragment to its layout. The constructor fills the etWaiter, keyboard and
 * tvWaiter fields from the source view and routes clicks on tv_ok to onViewClicked. unbind clears
 * those fields and the click listener. The findRequired calls throw an exception naming the field
 * or method when the id is missing from the layout.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class TakeOrderFragment_ViewBinding implements Unbinder {
    private TakeOrderFragment target;

    /**
     * Kept so that unbind can remove the tv_ok click listener.
     */
    private View view2131232013;

    public TakeOrderFragment_ViewBinding(final TakeOrderFragment target, View source) {
        this.target = target;

        View view;
        target.etWaiter = Utils.findRequiredViewAsType(source, R.id.et_waiter, "field 'etWaiter'", NumKeyDisplayView.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", NumKeyboardView.class);
        target.tvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_waiter, "field 'tvWaiter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view2131232013 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main loop has run
        // once after a handled click, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TakeOrderFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etWaiter = null;
        target.keyboard = null;
        target.tvWaiter = null;

        view2131232013.setOnClickListener(null);
        view2131232013 = null;
    }
}
