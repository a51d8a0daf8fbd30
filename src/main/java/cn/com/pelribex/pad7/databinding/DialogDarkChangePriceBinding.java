/*
 * Declares handles for the dialog_dark_change_price layout, which are a NumKeyDisplayView, a
 * NumKeyboardView and two TextViews, plus static factories that inflate or bind that layout. Every
 * inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, both keyed by R.layout.dialog_dark_change_price. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class DialogDarkChangePriceBinding extends ViewDataBinding {

    @NonNull
    public final NumKeyDisplayView etPrice;

    @NonNull
    public final NumKeyboardView keyboard;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPriceTitle;

    /**
     * Each field is set once here; DialogDarkChangePriceBindingImpl passes 0 as _localFieldCount
     * and feeds etPrice from slot 2, keyboard from 3, tvOk from 4 and tvPriceTitle from 1.
     */
    protected DialogDarkChangePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NumKeyDisplayView etPrice, NumKeyboardView keyboard, TextView tvOk, TextView tvPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.keyboard = keyboard;
        this.tvOk = tvOk;
        this.tvPriceTitle = tvPriceTitle;
    }

    @NonNull
    public static DialogDarkChangePriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree under root; false only borrows root's layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkChangePriceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkChangePriceBinding>inflateInternal(inflater, R.layout.dialog_dark_change_price, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDarkChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkChangePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkChangePriceBinding>inflateInternal(inflater, R.layout.dialog_dark_change_price, null, false, component);
    }

    public static DialogDarkChangePriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDarkChangePriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.dialog_dark_change_price selecting this binding's subclass,
        // so the view must come from that layout.
        return (DialogDarkChangePriceBinding)bind(component, view, R.layout.dialog_dark_change_price);
    }
}
