/*
 * Binds SortSelectActivity's select button, status groups and waiter group from the layout, on top
 * of the TableActivity bindings. It routes clicks on rl_back to onClickBack. In unbind it clears
 * those fields and the listener before the base bindings are released.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity_ViewBinding;

public class SortSelectActivity_ViewBinding extends TableActivity_ViewBinding {
    private SortSelectActivity target;

    private View rlBackView;
    
    public SortSelectActivity_ViewBinding(SortSelectActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public SortSelectActivity_ViewBinding(SortSelectActivity target, View source) {
        // The base constructor binds TableActivity's own fields first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type; the quoted string
        // names the field in that error.
        target.tvSelectOk = Utils.findRequiredViewAsType(source, R.id.tv_select_ok, "field 'tvSelectOk'", TextView.class);
        target.groupStatusPrePay = Utils.findRequiredViewAsType(source, R.id.group_status_pre_pay, "field 'groupStatusPrePay'", LinearLayout.class);
        target.groupStatusPartPay = Utils.findRequiredViewAsType(source, R.id.group_status_part_pay, "field 'groupStatusPartPay'", LinearLayout.class);
        target.groupStatusAllPay = Utils.findRequiredViewAsType(source, R.id.group_status_all_pay, "field 'groupStatusAllPay'", LinearLayout.class);
        target.groupStatusClean = Utils.findRequiredViewAsType(source, R.id.group_status_clean, "field 'groupStatusClean'", LinearLayout.class);
        target.groupStatusLock = Utils.findRequiredViewAsType(source, R.id.group_status_lock, "field 'groupStatusLock'", LinearLayout.class);
        target.groupStatusToPay = Utils.findRequiredViewAsType(source, R.id.group_status_to_pay, "field 'groupStatusToPay'", LinearLayout.class);
        target.groupWaiter = Utils.findRequiredViewAsType(source, R.id.ll_waiter, "field 'groupWaiter'", ViewGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        // Kept so unbind can remove the click listener later.
        rlBackView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SortSelectActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectOk = null;
        target.groupStatusPrePay = null;
        target.groupStatusPartPay = null;
        target.groupStatusAllPay = null;
        target.groupStatusClean = null;
        target.groupStatusLock = null;
        target.groupStatusToPay = null;
        target.groupWaiter = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;

        // Subclass fields are cleared before the base class clears its own.
        super.unbind();
    }
}
