/*
 * Holds the one view with an id, a TextView, in the adapter_entertain_reason_item layout.
 * Inflation goes through ViewDataBinding.inflateInternal and wrapping an existing view goes
 * through ViewDataBinding.bind, both keyed by this layout id. Overloads without a component fill
 * in the default one.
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
 * Binding for layout adapter_entertain_reason_item: one final field per view with an id.
 */
public abstract class AdapterEntertainReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The class is abstract and the constructor protected, so only a subclass calls this; callers
   * get instances from inflate or bind.
   */
  protected AdapterEntertainReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Returns a new binding whose getRoot() is the inflated view. The adapters in this document keep
   * such a root as the row view and find the binding again with DataBindingUtil.getBinding.
   */
  @NonNull
  public static AdapterEntertainReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEntertainReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEntertainReasonItemBinding>inflateInternal(inflater, R.layout.adapter_entertain_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEntertainReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEntertainReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot false here, so the view is neither attached nor given layout
    // params from a parent.
    return ViewDataBinding.<AdapterEntertainReasonItemBinding>inflateInternal(inflater, R.layout.adapter_entertain_reason_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_entertain_reason_item layout.
   */
  public static AdapterEntertainReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and passed on unchanged.
   */
  @Deprecated
  public static AdapterEntertainReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterEntertainReasonItemBinding)bind(component, view, R.layout.adapter_entertain_reason_item);
  }
}
