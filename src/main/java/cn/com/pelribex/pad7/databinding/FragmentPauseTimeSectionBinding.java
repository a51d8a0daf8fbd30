/*
 * Holds the confirm button and recycler view of the pause-time section layout. Static methods
 * create a binding either by inflating that layout or by wrapping a view already built from it.
 * Overloads lacking a component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated forms, which pass the layout id to the base class.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public abstract class FragmentPauseTimeSectionBinding extends ViewDataBinding {

    public final Button btnConfirm;
    public final RecyclerView rvShow;

    /**
     * A subclass resolves both views before calling this; the fields are final, so each binding
     * keeps the same views for its whole lifetime.
     */
    protected FragmentPauseTimeSectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnConfirm, RecyclerView rvShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.rvShow = rvShow;
    }

    
    
    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static FragmentPauseTimeSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (FragmentPauseTimeSectionBinding)ViewDataBinding.<FragmentPauseTimeSectionBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_pause_time_section, root, attachToRoot, component);
    }

    public static FragmentPauseTimeSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeSectionBinding inflate(LayoutInflater inflater,
        Object component) {
        return (FragmentPauseTimeSectionBinding)ViewDataBinding.<FragmentPauseTimeSectionBinding>inflateInternal(inflater,
            cn.com.pelribex.pad7.R.layout.fragment_pause_time_section, null, false, component);
    }

    public static FragmentPauseTimeSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPauseTimeSectionBinding bind(View view, Object component) {
        // The layout id passed here is what the base class uses to pick the binding type.
        return (FragmentPauseTimeSectionBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_pause_time_section);
    }
}
