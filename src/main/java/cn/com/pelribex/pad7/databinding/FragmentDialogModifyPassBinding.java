/*
 * Holds typed references to the nine id-bearing views of the fragment_dialog_modify_pass layout.
 * It also offers static factories that either inflate that layout or attach to a view that is
 * already inflated. Each overload without a component argument forwards to its component-taking
 * twin, passing DataBindingUtil's default component. The component-taking inflate overloads call
 * ViewDataBinding.inflateInternal with the layout resource, and bind goes through
 * ViewDataBinding.bind. FragmentDialogModifyPassBindingImpl supplies the views through the
 * protected constructor, so each field is set once and then never changes.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stores views only; dirty tracking and executeBindings are left to
 * FragmentDialogModifyPassBindingImpl.
 */
public abstract class FragmentDialogModifyPassBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so reading any widget-specific state from it needs a cast.
     */
    @NonNull
    public final android.view.View swShow;
    @NonNull
    public final android.widget.EditText tvConfirm;
    @NonNull
    public final android.widget.TextView tvConfirmTitle;
    @NonNull
    public final android.widget.EditText tvNew;
    @NonNull
    public final android.widget.TextView tvNewTitle;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.EditText tvOrigin;
    @NonNull
    public final android.widget.TextView tvOriginTitle;
    @NonNull
    public final android.widget.TextView tvShowTitle;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the subclass
     * passes 0. Arguments must come in exactly this order. Several share the type TextView or
     * EditText, so a swapped caller would still compile but bind the wrong view.
     */
    protected FragmentDialogModifyPassBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View swShow
        , android.widget.EditText tvConfirm
        , android.widget.TextView tvConfirmTitle
        , android.widget.EditText tvNew
        , android.widget.TextView tvNewTitle
        , android.widget.TextView tvOk
        , android.widget.EditText tvOrigin
        , android.widget.TextView tvOriginTitle
        , android.widget.TextView tvShowTitle
    ) {
        // The base constructor must run before the fields are assigned. After that, each reference
        // is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.swShow = swShow;
        this.tvConfirm = tvConfirm;
        this.tvConfirmTitle = tvConfirmTitle;
        this.tvNew = tvNew;
        this.tvNewTitle = tvNewTitle;
        this.tvOk = tvOk;
        this.tvOrigin = tvOrigin;
        this.tvOriginTitle = tvOriginTitle;
        this.tvShowTitle = tvShowTitle;
    }

    @NonNull
    public static FragmentDialogModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding built for it. The cast
        // relies on this layout resolving to a subclass of this type.
        return (FragmentDialogModifyPassBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_modify_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false mean the returned root is detached, so the caller
        // must add it to a container.
        return (FragmentDialogModifyPassBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_modify_pass, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDialogModifyPassBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_dialog_modify_pass; uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogModifyPassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so that ViewDataBinding.bind resolves the binding for this layout;
        // the result is cast to this type.
        return (FragmentDialogModifyPassBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_modify_pass);
    }
}
