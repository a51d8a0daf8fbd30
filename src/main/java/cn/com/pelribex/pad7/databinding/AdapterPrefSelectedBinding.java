/*
 * Exposes four views of the adapter_pref_selected layout: a tag container, a remove icon, a name
 * text and a price text. Static factories either inflate the layout or bind a view that already
 * exists. Each factory passes this layout id to the data binding runtime and casts what the
 * runtime returns. The forms without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(), and the forms that take a component are marked
 * deprecated.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterPrefSelectedBinding extends ViewDataBinding {
    public final LinearLayout clTag;
    public final ImageView ivRemove;
    public final TextView tvName;
    public final TextView tvPrice;

    /**
     * All four fields are final and set once here, in the parameter order clTag, ivRemove, tvName,
     * tvPrice, which subclasses must follow.
     */
    protected AdapterPrefSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clTag,
            ImageView ivRemove, TextView tvName, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTag = clTag;
        this.ivRemove = ivRemove;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    /**
     * If attachToRoot is false, root is used only for layout parameters and the caller attaches
     * the view.
     */
    public static AdapterPrefSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (AdapterPrefSelectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pref_selected, root, attachToRoot, bindingComponent);
    }

    public static AdapterPrefSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefSelectedBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdapterPrefSelectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pref_selected, null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from adapter_pref_selected, since this layout id selects
     * the binding class that is cast.
     */
    public static AdapterPrefSelectedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPrefSelectedBinding bind(View view, Object bindingComponent) {
        return (AdapterPrefSelectedBinding)bind(bindingComponent, view, R.layout.adapter_pref_selected);
    }
}
