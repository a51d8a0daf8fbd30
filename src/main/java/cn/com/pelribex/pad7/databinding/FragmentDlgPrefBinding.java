/*
 * Exposes four views of the fragment_dlg_pref dialog layout: two RecyclerViews, a title TextView
 * and a divider typed as plain View. Static factories inflate the layout or bind an existing view
 * of it. Each convenience overload supplies DataBindingUtil's default component and forwards to a
 * deprecated overload that passes the layout id.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;

public abstract class FragmentDlgPrefBinding extends android.databinding.ViewDataBinding {

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    public final android.view.View divider;
    public final android.support.v7.widget.RecyclerView rvPref;
    public final android.support.v7.widget.RecyclerView rvSelected;
    public final android.widget.TextView tvSelectedTitle;
    /**
     * The subclass supplies all four views. The fields are final and are assigned once here.
     */
    protected FragmentDlgPrefBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.view.View divider, android.support.v7.widget.RecyclerView rvPref, android.support.v7.widget.RecyclerView rvSelected, android.widget.TextView tvSelectedTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.divider = divider;
        this.rvPref = rvPref;
        this.rvSelected = rvSelected;
        this.tvSelectedTitle = tvSelectedTitle;
    }

    public static FragmentDlgPrefBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgPrefBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDlgPrefBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dlg_pref, root, attachToRoot, bindingComponent);
    }
    public static FragmentDlgPrefBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgPrefBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the layout parameters of the root element are not applied until
        // the caller attaches the view.
        return (FragmentDlgPrefBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dlg_pref, null, false, bindingComponent);
    }
    public static FragmentDlgPrefBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgPrefBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentDlgPrefBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dlg_pref);
    }
}
