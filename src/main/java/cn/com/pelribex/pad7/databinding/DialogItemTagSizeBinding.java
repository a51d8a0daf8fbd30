/*
 * Exposes the single FlowLayout of the dialog_item_tag_size layout, plus static factories to
 * inflate that layout or bind a view already inflated from it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which call ViewDataBinding with the layout id.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class DialogItemTagSizeBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout flowSize;
    /**
     * A concrete subclass passes the FlowLayout it found, and flowSize is assigned once.
     */
    protected DialogItemTagSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout flowSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowSize = flowSize;
    }
    @NonNull
    public static DialogItemTagSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagSizeBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Passes null and false, so the new root stays detached.
        return (DialogItemTagSizeBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_size, null, false, bindingComponent);
    }
    @NonNull
    public static DialogItemTagSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogItemTagSizeBinding) ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_tag_size, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogItemTagSizeBinding bind(@NonNull View view) {
        // view is expected to be the root of a dialog_item_tag_size inflation.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemTagSizeBinding bind(@NonNull View view, Object bindingComponent) {
        return (DialogItemTagSizeBinding) bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_item_tag_size);
    }
}
