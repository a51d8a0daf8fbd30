/*
 * Holds direct references to the two ImageViews and two TextViews of the adapter_self_order_item
 * layout, so callers can reach them without looking views up. Every factory ends in one of two
 * ViewDataBinding calls. inflateInternal builds a new view tree from the layout id, and bind wraps
 * a tree that was already inflated. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent() and forward its result, so that process-wide default is
 * read on each call.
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
 * Binding for layout adapter_self_order_item: one final field per view with an id.
 */
public abstract class AdapterSelfOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  /**
   * The constructor is protected because the class is abstract. The four views arrive already
   * resolved and are stored once in final fields, so they stay the same for the life of the
   * binding.
   */
  protected AdapterSelfOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivMinus,
      android.widget.ImageView ivPlus,
      android.widget.TextView tvName,
      android.widget.TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static AdapterSelfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated component overload. When root is null, LayoutInflater ignores the
    // attachToRoot flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSelfOrderItemBinding>inflateInternal(inflater, R.layout.adapter_self_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSelfOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelfOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is passed as null and attach as false, so the new tree has no parent. Layout params on
    // its root element are not applied until a caller adds it to a container.
    return ViewDataBinding.<AdapterSelfOrderItemBinding>inflateInternal(inflater, R.layout.adapter_self_order_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_self_order_item layout.
   */
  public static AdapterSelfOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelfOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class return the binding for this layout, and the cast then
    // narrows that result to this type.
    return (AdapterSelfOrderItemBinding)bind(component, view, R.layout.adapter_self_order_item);
  }
}
