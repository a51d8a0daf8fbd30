/*
 * Exposes the fragment_dialog_mt layout as typed fields, along with a bindable MtViewModel held in
 * mModel. The fields are plain views, an included AdapterMtCouponTicketBinding, and two
 * ViewStubProxy wrappers for stubs that inflate later. The protected constructor receives every
 * reference from FragmentDialogMtBindingImpl and registers the included binding as a child.
 * setModel is left abstract so that the subclass can set dirty flags and request a rebind. The
 * static inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with the layout
 * id, substituting DataBindingUtil's default component when the caller gives none.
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

public abstract class FragmentDialogMtBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setModel and read by its executeBindings. It may be
     * null, in which case the bound views get default values.
     */
    @Bindable
    protected MtViewModel mModel;
    @NonNull
    public final android.view.View bgTitle;
    @NonNull
    public final android.widget.EditText etNo;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupCoupon;
    /**
     * This is a nested binding, not a view. Its root sits inside groupCoupon, and it is executed
     * on every pass of this binding.
     */
    @NonNull
    public final cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding groupTicket;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupTopBar;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.ImageView ivSearch;
    /**
     * Wraps a ViewStub. The proxy's binding stays null until the stub is inflated, so callers must
     * check it before use.
     */
    @NonNull
    public final android.databinding.ViewStubProxy stubCash;
    @NonNull
    public final android.databinding.ViewStubProxy stubItem;
    @NonNull
    public final android.widget.TextView tvCheck;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerified;
    @NonNull
    public final android.widget.TextView tvVerify;
    @NonNull
    public final android.view.View viewMargin;

    /**
     * Arguments must arrive in this order. Several share a type, so a misordered caller would
     * still compile but bind the wrong view.
     */
    protected FragmentDialogMtBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View bgTitle
        , android.widget.EditText etNo
        , android.support.constraint.ConstraintLayout groupCoupon
        , cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding groupTicket
        , android.support.constraint.ConstraintLayout groupTopBar
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivScan
        , android.widget.ImageView ivSearch
        , android.databinding.ViewStubProxy stubCash
        , android.databinding.ViewStubProxy stubItem
        , android.widget.TextView tvCheck
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVerified
        , android.widget.TextView tvVerify
        , android.view.View viewMargin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTitle = bgTitle;
        this.etNo = etNo;
        this.groupCoupon = groupCoupon;
        this.groupTicket = groupTicket;
        // Makes this binding the parent of groupTicket, so rebind requests from the child are
        // routed here. It must run after the field is assigned.
        setContainedBinding(this.groupTicket);
        this.groupTopBar = groupTopBar;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivScan = ivScan;
        this.ivSearch = ivSearch;
        this.stubCash = stubCash;
        this.stubItem = stubItem;
        this.tvCheck = tvCheck;
        this.tvTitle = tvTitle;
        this.tvVerified = tvVerified;
        this.tvVerify = tvVerify;
        this.viewMargin = viewMargin;
    }
    /**
     * The subclass stores the model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setModel(@Nullable cn.com.pelribex.pad7.page.waiter.pay.MtViewModel Model);
    @Nullable
    public cn.com.pelribex.pad7.page.waiter.pay.MtViewModel getModel() {
        // Returns the value setModel last stored, which may be null.
        return mModel;
    }

    @NonNull
    public static FragmentDialogMtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on fragment_dialog_mt resolving to a subclass of this type.
        return (FragmentDialogMtBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogMtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the returned root detached for the caller to
        // place.
        return (FragmentDialogMtBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDialogMtBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_dialog_mt.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogMtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id to ViewDataBinding.bind and casts the result.
        return (FragmentDialogMtBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_mt);
    }
}
