/*
 * Declares the view references of the part-refund layout and the static entry points that create a
 * binding for it or attach one to an existing view. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent(). It then forwards to its
 * deprecated twin, which hands the layout id to the base class. A concrete subclass supplies the
 * views through the protected constructor.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentPartRefundBinding extends ViewDataBinding {

    public final ConstraintLayout clAll;
    public final ConstraintLayout clLeft;
    public final ConstraintLayout clPart;
    public final NumKeyboardView keyboard;
    public final LinearLayout llMoney;
    public final TextView tvAll;
    public final NumKeyDisplayView tvMoney;
    public final TextView tvMoneyTitle;
    public final TextView tvOk;
    public final TextView tvRmb;
    public final View viewRight;

    /**
     * Receives views a subclass has already resolved; _localFieldCount tells the base class how
     * many observable fields it must track.
     */
    protected FragmentPartRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAll, ConstraintLayout clLeft, ConstraintLayout clPart,
        NumKeyboardView keyboard, LinearLayout llMoney, TextView tvAll, NumKeyDisplayView tvMoney,
        TextView tvMoneyTitle, TextView tvOk, TextView tvRmb, View viewRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAll = clAll;
        this.clLeft = clLeft;
        this.clPart = clPart;
        this.keyboard = keyboard;
        this.llMoney = llMoney;
        this.tvAll = tvAll;
        this.tvMoney = tvMoney;
        this.tvMoneyTitle = tvMoneyTitle;
        this.tvOk = tvOk;
        this.tvRmb = tvRmb;
        this.viewRight = viewRight;
    }

    
    
    /**
     * Forwards with the default binding component; attachToRoot decides whether the inflated
     * layout is added to root.
     */
    public static FragmentPartRefundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPartRefundBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (FragmentPartRefundBinding)ViewDataBinding.<FragmentPartRefundBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_part_refund, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view itself.
     */
    public static FragmentPartRefundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPartRefundBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentPartRefundBinding)ViewDataBinding.<FragmentPartRefundBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_part_refund, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPartRefundBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPartRefundBinding bind(View view, Object component) {
        // Casts the base-class result to this type; the layout id tells the base class which
        // binding to create.
        return (FragmentPartRefundBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_part_refund);
    }
}
