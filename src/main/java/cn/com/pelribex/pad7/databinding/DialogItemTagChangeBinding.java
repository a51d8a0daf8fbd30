/*
 * Holds the three views of the dialog_item_tag_change layout: a NumKeyDisplayView, a
 * NumKeyboardView and a TextView. It offers the same inflate and bind entry points as the other
 * bindings, each fixed to the dialog_item_tag_change resource.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class DialogItemTagChangeBinding extends android.databinding.ViewDataBinding {

    public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etPrice;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard;
    @NonNull
    public final android.widget.TextView tvPriceTitle;

    /**
     * A subclass must pass the three views in this order; etPrice and keyboard use the app's own
     * widget types.
     */
    protected DialogItemTagChangeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etPrice
        , cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard
        , android.widget.TextView tvPriceTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.keyboard = keyboard;
        this.tvPriceTitle = tvPriceTitle;
    }

    @NonNull
    public static DialogItemTagChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot behave as they do for LayoutInflater, and DataBindingUtil's
        // default component is supplied.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogItemTagChangeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_change, root, attachToRoot, component);
    }
    @NonNull
    public static DialogItemTagChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view anywhere.
        return (DialogItemTagChangeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_change, null, false, component);
    }
    @NonNull
    public static DialogItemTagChangeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagChangeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects which binding is produced for view, and the result is cast to this
        // type.
        return (DialogItemTagChangeBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.dialog_item_tag_change);
    }
}
