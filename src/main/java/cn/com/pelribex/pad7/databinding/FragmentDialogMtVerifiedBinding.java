/*
 * Gives typed access to the RecyclerView in fragment_dialog_mt_verified and holds a bindable
 * MtViewModel. Static factories inflate the layout or bind a view that is already inflated.
 * Overloads without a component forward with DataBindingUtil's default component, and the others
 * reach ViewDataBinding.inflateInternal or bind using the layout id.
 * FragmentDialogMtVerifiedBindingImpl supplies the view through the protected constructor and
 * implements setModel.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.page.waiter.pay.MtViewModel;

public abstract class FragmentDialogMtVerifiedBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setModel. Its executeBindings reads nothing, so changing the model
     * alters no view.
     */
    @Bindable
    protected MtViewModel mModel;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCoupons;

    protected FragmentDialogMtVerifiedBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvCoupons
    ) {
        // The subclass passes 0 here because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCoupons = rvCoupons;
    }
    /**
     * In FragmentDialogMtVerifiedBindingImpl this only stores the value.
     */
    public abstract void setModel(@Nullable cn.com.pelribex.pad7.page.waiter.pay.MtViewModel Model);
    @Nullable
    public cn.com.pelribex.pad7.page.waiter.pay.MtViewModel getModel() {
        // Null if setModel was never called.
        return mModel;
    }

    @NonNull
    public static FragmentDialogMtVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding that inflateInternal builds for this layout id.
        return (FragmentDialogMtVerifiedBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt_verified, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogMtVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtVerifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller places the returned root.
        return (FragmentDialogMtVerifiedBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt_verified, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDialogMtVerifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtVerifiedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // For a view already inflated from fragment_dialog_mt_verified.
        return (FragmentDialogMtVerifiedBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt_verified);
    }
}
