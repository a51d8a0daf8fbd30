/*
 * Gives typed access to the views of the layout_shop_cart_popup layout: a bubble-shaped
 * background, three text views and two plain views. Callers get an instance from an inflate
 * overload, which inflates the layout and binds it in one step, or from bind, which attaches to a
 * view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component. The overloads that take one cast the ViewDataBinding
 * helper's result to this type.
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
abstract public class LayoutShopCartPopupBinding extends ViewDataBinding {

    /**
     * Each view is stored once in a final field, so a binding always points at the same view
     * objects for its lifetime; $localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected LayoutShopCartPopupBinding(Object $component, View $root, int $localFieldCount, BubbleLayout blBg, TextView tvBatch, TextView tvChange, TextView tvFormFeast, View view1, View view2) {
        super($component, $root, $localFieldCount);
        this.blBg = blBg;
        this.tvBatch = tvBatch;
        this.tvChange = tvChange;
        this.tvFormFeast = tvFormFeast;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public final BubbleLayout blBg;

    @NonNull
    public final TextView tvBatch;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvFormFeast;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static LayoutShopCartPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutShopCartPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @NonNull boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return (LayoutShopCartPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shop_cart_popup, root, attachToRoot, component);
    }

    /**
     * Inflates the view and binds the layout.
     */
    @NonNull
    public static LayoutShopCartPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutShopCartPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attachment, so the root view gets no container layout parameters
        // until the caller adds it somewhere.
        return (LayoutShopCartPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shop_cart_popup, null, false, component);
    }

    /**
     * Binds the layout.
     */
    @NonNull
    public static LayoutShopCartPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the layout.
     */
    @Deprecated
    @NonNull
    public static LayoutShopCartPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id decides which binding class is built for the view, so the view
        // must come from layout_shop_cart_popup for the cast to hold.
        return (LayoutShopCartPopupBinding)bind(component, view, R.layout.layout_shop_cart_popup);
    }
}
