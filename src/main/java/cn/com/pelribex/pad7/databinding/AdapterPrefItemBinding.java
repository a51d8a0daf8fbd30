/*
 * Exposes the select icon and name text of the adapter_pref_item layout as final fields. Static
 * factories inflate that layout or bind an existing view, and each one ends in the data binding
 * runtime with this layout id. The runtime chooses the concrete subclass, and its result is cast
 * here. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterPrefItemBinding extends ViewDataBinding {
    public final ImageView ivSelect;
    public final TextView tvName;

    /**
     * Both fields are assigned only here, so the views have to be located before this constructor
     * runs.
     */
    protected AdapterPrefItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, root only provides layout parameters, and the caller still adds the
     * view.
     */
    public static AdapterPrefItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (AdapterPrefItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pref_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterPrefItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdapterPrefItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pref_item, null, false, bindingComponent);
    }

    /**
     * Pass a view inflated from adapter_pref_item, because that id decides which binding is
     * returned for the cast.
     */
    public static AdapterPrefItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefItemBinding bind(View view, Object bindingComponent) {
        return (AdapterPrefItemBinding)bind(bindingComponent, view, R.layout.adapter_pref_item);
    }
}
