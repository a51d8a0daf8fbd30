/*
 * Wraps the temp-history method item layout, whose only exposed view is a TagTextView, and offers
 * static factories to inflate or bind it. The protected constructor stores that view once.
 * Overloads without a component use DataBindingUtil's default and forward to deprecated variants,
 * which call inflateInternal or bind with R.layout.adapter_temp_history_method.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public abstract class AdapterTempHistoryMethodBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and then used directly by callers.
   */
  public final TagTextView tvName;

  protected AdapterTempHistoryMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagTextView tvName) {
    // The local field count from the subclass tells the base class how many observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static AdapterTempHistoryMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTempHistoryMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the item is added to root as well; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AdapterTempHistoryMethodBinding>inflateInternal(inflater, R.layout.adapter_temp_history_method, root, attachToRoot, component);
  }

  public static AdapterTempHistoryMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTempHistoryMethodBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the item is returned detached.
    return ViewDataBinding.<AdapterTempHistoryMethodBinding>inflateInternal(inflater, R.layout.adapter_temp_history_method, null, false, component);
  }

  public static AdapterTempHistoryMethodBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTempHistoryMethodBinding bind(View view,
      Object component) {
    // Fails unless the view was inflated from adapter_temp_history_method.
    return (AdapterTempHistoryMethodBinding)bind(component, view, R.layout.adapter_temp_history_method);
  }
}
