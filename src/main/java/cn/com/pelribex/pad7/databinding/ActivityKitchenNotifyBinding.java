/*
 * Exposes five views of the activity_kitchen_notify layout as public final fields and offers
 * static factories that inflate that layout or bind an existing view of it. Each overload without
 * a component argument fetches DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one, and those overloads hand R.layout.activity_kitchen_notify to
 * ViewDataBinding. The constructor is protected, so instances come from a subclass such as
 * ActivityKitchenNotifyBindingImpl, which finds the views and passes them in.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class ActivityKitchenNotifyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flLeft;
    @NonNull
    public final FrameLayout flRight;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the views it is given; each is assigned once here and never changes, and
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityKitchenNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flLeft, FrameLayout flRight, ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityKitchenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKitchenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKitchenNotifyBinding>inflateInternal(inflater, R.layout.activity_kitchen_notify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKitchenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityKitchenNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and attachToRoot false, so the returned binding's root is not added to
        // any ViewGroup.
        return ViewDataBinding.<ActivityKitchenNotifyBinding>inflateInternal(inflater, R.layout.activity_kitchen_notify, null, false, component);
    }

    public static ActivityKitchenNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKitchenNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding that ViewDataBinding returns for view to be of this type;
        // a binding of another type fails here with ClassCastException.
        return (ActivityKitchenNotifyBinding)bind(component, view, R.layout.activity_kitchen_notify);
    }
}
