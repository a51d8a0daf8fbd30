/*
 * Binds the adapter_check_order_item layout to an object holding three TextViews: tvCount, tvName
 * and tvSub. Inflation goes through ViewDataBinding.inflateInternal with the layout's resource id,
 * and binding an existing view goes through the inherited bind. Each overload that lacks a
 * component supplies DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterCheckOrderItemBinding extends ViewDataBinding {
  public final TextView tvCount;

  public final TextView tvName;

  public final TextView tvSub;

  /**
   * The three views arrive in the order count, name, sub. A subclass must keep that order, because
   * all three share the TextView type and a swap would still compile.
   */
  protected AdapterCheckOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCount, TextView tvName, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  public static AdapterCheckOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterCheckOrderItemBinding>inflateInternal(inflater, R.layout.adapter_check_order_item, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root is inflated detached, with a null parent and attachToRoot
   * false.
   */
  public static AdapterCheckOrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdapterCheckOrderItemBinding>inflateInternal(inflater, R.layout.adapter_check_order_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_check_order_item instead of creating a new one.
   */
  public static AdapterCheckOrderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderItemBinding bind(View view, Object component) {
    return (AdapterCheckOrderItemBinding)bind(component, view, R.layout.adapter_check_order_item);
  }
}
