/*
 * Exposes the name, number and sum text views of the adapter_online_right_group layout through
 * final fields, along with static factories that create the binding by inflating the layout or by
 * attaching to its existing root. Each overload without a component argument uses
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes the layout id to the data binding library.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

/**
 * Binding for layout adapter_online_right_group: one final field per view with an id.
 */
public abstract class AdapterOnlineRightGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvSum;

  /**
   * All three view parameters are TextViews, so the compiler does not catch a reordering of name,
   * number and sum; each must reach its matching field.
   */
  protected AdapterOnlineRightGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber,
      android.widget.TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSum = tvSum;
  }

  @NonNull
  public static AdapterOnlineRightGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineRightGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than a view; getRoot on it gives the inflated layout's root view.
    return ViewDataBinding.<AdapterOnlineRightGroupBinding>inflateInternal(inflater, R.layout.adapter_online_right_group, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOnlineRightGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineRightGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterOnlineRightGroupBinding>inflateInternal(inflater, R.layout.adapter_online_right_group, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_online_right_group layout.
   */
  public static AdapterOnlineRightGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOnlineRightGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Overload resolution picks ViewDataBinding's static bind(Object, View, int), since the first
    // argument is the component.
    return (AdapterOnlineRightGroupBinding)bind(component, view, R.layout.adapter_online_right_group);
  }
}
