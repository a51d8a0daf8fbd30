/*
 * Holds typed references to three views of the adapter_dlg_dark_item_method_group layout: a
 * ConstraintLayout named group, a plain View named indicator, and the tvName text. Static
 * factories inflate that layout or attach to an existing view. Factories without a component
 * argument supply DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads
 * pass the layout resource to ViewDataBinding and cast the binding it builds to this type. The
 * constructor only stores the views a subclass has found.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public abstract class AdapterDlgDarkItemMethodGroupBinding extends android.databinding.ViewDataBinding {
    /**
     * Typed as ConstraintLayout, so it can hold child views, unlike indicator.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout group;
    /**
     * Held as a plain View, so only View methods such as visibility or background changes are
     * available without a cast.
     */
    @NonNull
    public final android.view.View indicator;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Assigns the views in parameter order: group, indicator, then tvName.
     */
    protected AdapterDlgDarkItemMethodGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout group
        , android.view.View indicator
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.indicator = indicator;
        this.tvName = tvName;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters; when true, the inflated
     * item is also added to root.
     */
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed method group layout and casts the binding that inflateInternal
        // returns.
        return (AdapterDlgDarkItemMethodGroupBinding) android.databinding.ViewDataBinding.<AdapterDlgDarkItemMethodGroupBinding>inflateInternal(inflater, R.layout.adapter_dlg_dark_item_method_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the item is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Delegates with root null and attachToRoot false.
        return (AdapterDlgDarkItemMethodGroupBinding) android.databinding.ViewDataBinding.<AdapterDlgDarkItemMethodGroupBinding>inflateInternal(inflater, R.layout.adapter_dlg_dark_item_method_group, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDlgDarkItemMethodGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Lookup is by the method group layout id, so the view must have been inflated from that
        // layout.
        return (AdapterDlgDarkItemMethodGroupBinding)bind(bindingComponent, view, R.layout.adapter_dlg_dark_item_method_group);
    }
}
