/*
 * Exposes the single FlowLayout of the dialog_item_tag_serve layout, plus static factories that
 * inflate that layout or bind to a view already inflated from it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class DialogItemTagServeBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowServe;
    /**
     * A concrete subclass passes the FlowLayout it located, and flowServe is assigned once.
     */
    protected DialogItemTagServeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout flowServe
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowServe = flowServe;
    }
    @NonNull
    public static DialogItemTagServeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagServeBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Passes null and false, so the returned root is detached and has no parent layout params.
        return (DialogItemTagServeBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_serve, null, false, bindingComponent);
    }
    @NonNull
    public static DialogItemTagServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogItemTagServeBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_serve, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogItemTagServeBinding bind(@NonNull View view) {
        // view is expected to be the root of a dialog_item_tag_serve inflation.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagServeBinding bind(@NonNull View view, Object bindingComponent) {
        return (DialogItemTagServeBinding) bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_item_tag_serve);
    }
}
