/*
 * Gives typed access to the views of the layout_waiter_popup layout: a bubble-shaped background,
 * ten text views and eight plain views. Instances come from the static inflate overloads, which
 * inflate the layout and bind it together, or from bind, which wraps a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil's default component to
 * the overload that takes one. That overload asks ViewDataBinding to create the binding for
 * layout_waiter_popup and casts the result to this type.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout;

@SuppressWarnings("deprecation")
abstract public class LayoutWaiterPopupBinding extends ViewDataBinding {

    /**
     * The subclass supplies all nineteen views already cast to their types, and each goes into a
     * final field, so callers can use the fields straight after construction without lookups.
     */
    protected LayoutWaiterPopupBinding(Object $component, View $root, int $localFieldCount, BubbleLayout blBg, TextView tvArrange, TextView tvCount, TextView tvCrm, TextView tvDeposit, TextView tvLimit, TextView tvOnline, TextView tvPassword, TextView tvSellOut, TextView tvServe, TextView tvTeamOpen, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        super($component, $root, $localFieldCount);
        this.blBg = blBg;
        this.tvArrange = tvArrange;
        this.tvCount = tvCount;
        this.tvCrm = tvCrm;
        this.tvDeposit = tvDeposit;
        this.tvLimit = tvLimit;
        this.tvOnline = tvOnline;
        this.tvPassword = tvPassword;
        this.tvSellOut = tvSellOut;
        this.tvServe = tvServe;
        this.tvTeamOpen = tvTeamOpen;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    @NonNull
    public final BubbleLayout blBg;

    @NonNull
    public final TextView tvArrange;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCrm;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvSellOut;

    @NonNull
    public final TextView tvServe;

    @NonNull
    public final TextView tvTeamOpen;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    @NonNull
    public final View view8;

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static LayoutWaiterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutWaiterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree becomes a child of root; with false, root only
        // provides layout parameters and may be null.
        return (LayoutWaiterPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_waiter_popup, root, attachToRoot, component);
    }

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static LayoutWaiterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutWaiterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (LayoutWaiterPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_waiter_popup, null, false, component);
    }

    /**
     * Binds the layout.
     */
    @NonNull
    public static LayoutWaiterPopupBinding bind(@NonNull View view) {
        // Uses the default component so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutWaiterPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id selects the binding class for the view, so the view must come
        // from layout_waiter_popup for the cast to succeed.
        return (LayoutWaiterPopupBinding)bind(component, view, R.layout.layout_waiter_popup);
    }
}
