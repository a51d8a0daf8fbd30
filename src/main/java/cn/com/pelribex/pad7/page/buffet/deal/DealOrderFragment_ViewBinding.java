/*
 * Connects DealOrderFragment to its inflated layout. Each widget field is looked up in source by
 * id, and six views get DebouncingOnClickListener instances that all forward to onViewClicked,
 * which tells them apart by id. The clickable views are also kept in this class's view fields so
 * that unbind can later detach their listeners. unbind clears every widget field on the fragment
 * and every stored view, and it may be called only once.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.pad7.R;

public class DealOrderFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private DealOrderFragment target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners; exit and
     * confirm are stored too, though the fragment has no field for them.
     */
    private View view2131231799;
    private View view2131231255;
    private View view2131231262;
    private View view2131231268;
    private View view2131231773;
    private View view2131232013;

    public DealOrderFragment_ViewBinding(final DealOrderFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain all of these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
        target.tvAddPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tvAddPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // For views that are both fields and click targets, the view is looked up once, cast into
        // the field, stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view2131231799 = view;
        // Clicks pass through butterknife's DebouncingOnClickListener before reaching
        // onViewClicked, which applies its own ClickUtil check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kitchen, "field 'ivKitchen' and method 'onViewClicked'");
        target.ivKitchen = Utils.castView(view, R.id.iv_kitchen, "field 'ivKitchen'", ImageView.class);
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKitchen = Utils.findRequiredViewAsType(source, R.id.tv_kitchen, "field 'tvKitchen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        view2131231268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        // exit and confirm only receive listeners, because no fragment field holds them.
        view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
        view2131231773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view2131232013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DealOrderFragment target = this.target;
        // A second call finds target already null and fails instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no widgets, so any fragment method that touches them would
        // throw NullPointerException.
        target.tvTitle = null;
        target.rvItems = null;
        target.tvSinglePrice = null;
        target.tvAddPrice = null;
        target.tvCount = null;
        target.tvTotalPrice = null;
        target.tvClear = null;
        target.ivKitchen = null;
        target.tvKitchen = null;
        target.ivMinus = null;
        target.ivPlus = null;
        target.groupParent = null;
        target.llTitle = null;
        target.llNum = null;

        // Each stored view is detached from its listener before the reference is dropped, so the
        // views no longer call back into the fragment.
        view2131231799.setOnClickListener(null);
        view2131231799 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131231268.setOnClickListener(null);
        view2131231268 = null;
        view2131231773.setOnClickListener(null);
        view2131231773 = null;
        view2131232013.setOnClickListener(null);
        view2131232013 = null;
    }
}
