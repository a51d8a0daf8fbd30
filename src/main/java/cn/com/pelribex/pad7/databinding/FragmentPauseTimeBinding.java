/*
 * Exposes the single recycler view of the pause-time layout and the factory methods that inflate
 * or bind that layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * defer to the deprecated versions, which call into the base class with the layout id.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPauseTimeBinding extends ViewDataBinding {

    public final RecyclerView rvShow;

    /**
     * A subclass sets the only view reference once, here; the base class receives the root and the
     * observable-field count.
     */
    protected FragmentPauseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShow = rvShow;
    }

    
    
    public static FragmentPauseTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (FragmentPauseTimeBinding)ViewDataBinding.<FragmentPauseTimeBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_pause_time, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false.
     */
    public static FragmentPauseTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentPauseTimeBinding)ViewDataBinding.<FragmentPauseTimeBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_pause_time, null, false, component);
    }

    public static FragmentPauseTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeBinding bind(View view, Object component) {
        // Returns the binding for an existing view rather than inflating one; the cast needs the
        // base class to return this layout's type.
        return (FragmentPauseTimeBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_pause_time);
    }
}
