/*
 * Holds typed references to the views of the serve-fee-modify fragment layout, and offers static
 * factories that either inflate that layout or wrap a view that was already inflated from it. Each
 * factory without a component parameter fetches the default binding component and forwards to the
 * overload that takes one. That overload passes the layout id to the binding library and casts the
 * returned binding to this type. The view fields are set once by the protected constructor and
 * never change afterwards.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentServeFeeModifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView authText;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final NumKeyDisplayView etAuth;
    @NonNull
    public final NumKeyDisplayView etModifyFee;
    @NonNull
    public final NumKeyboardView keyboard;
    @NonNull
    public final TextView tvCurrentFee;
    @NonNull
    public final TextView tvCurrentFeeText;
    @NonNull
    public final TextView tvModifyFeeText;
    @NonNull
    public final TextView tvTips;

    /**
     * Stores each view reference in the field of the same name, matching by position. Five
     * parameters are TextView and two are NumKeyDisplayView, so swapping two of them still
     * compiles but points a field at the wrong view.
     */
    protected FragmentServeFeeModifyBinding(Object _bindingComponent,
                                            @NonNull View _root, int _localFieldCount, TextView authText, Button btnConfirm,
                                            NumKeyDisplayView etAuth, NumKeyDisplayView etModifyFee, NumKeyboardView keyboard,
                                            TextView tvCurrentFee, TextView tvCurrentFeeText, TextView tvModifyFeeText,
                                            TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authText = authText;
        this.btnConfirm = btnConfirm;
        this.etAuth = etAuth;
        this.etModifyFee = etModifyFee;
        this.keyboard = keyboard;
        this.tvCurrentFee = tvCurrentFee;
        this.tvCurrentFeeText = tvCurrentFeeText;
        this.tvModifyFeeText = tvModifyFeeText;
        this.tvTips = tvTips;
    }

    /**
     * Uses the default component. root supplies layout parameters, and it also becomes the parent
     * of the inflated view when attachToRoot is true.
     */
    public static FragmentServeFeeModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component. The cast assumes the binding created for
     * fragment_serve_fee_modify is of this type.
     */
    @Deprecated
    public static FragmentServeFeeModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentServeFeeModifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serve_fee_modify, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so the returned root view has no parent and
     * gets no layout parameters from one.
     */
    public static FragmentServeFeeModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServeFeeModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return (FragmentServeFeeModifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_serve_fee_modify, null, false, component);
    }

    /**
     * Wraps a view that was already inflated instead of inflating a new one. The cast only holds
     * if the view came from fragment_serve_fee_modify.
     */
    public static FragmentServeFeeModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServeFeeModifyBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        return (FragmentServeFeeModifyBinding)bind(component, view, R.layout.fragment_serve_fee_modify);
    }
}
