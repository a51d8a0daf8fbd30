/*
 * Holds typed references to the two text views of the adapter_pause_time_item layout and gives
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, so the
 * data binding runtime picks the concrete subclass, and the result is then cast to this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterPauseTimeItemBinding extends ViewDataBinding {
    public final TextView tvEndTime;
    public final TextView tvStartTime;

    /**
     * Both view fields are final and set only here, so the subclass has to resolve the views
     * before calling this constructor.
     */
    protected AdapterPauseTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEndTime,
            TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    public static AdapterPauseTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPauseTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (AdapterPauseTimeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pause_time_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterPauseTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPauseTimeItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdapterPauseTimeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pause_time_item, null, false, bindingComponent);
    }

    /**
     * The view should come from adapter_pause_time_item, because that layout id decides which
     * binding class the runtime returns for the cast.
     */
    public static AdapterPauseTimeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPauseTimeItemBinding bind(View view, Object bindingComponent) {
        return (AdapterPauseTimeItemBinding)bind(bindingComponent, view, R.layout.adapter_pause_time_item);
    }
}
