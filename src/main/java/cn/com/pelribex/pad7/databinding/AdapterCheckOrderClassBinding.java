/*
 * Binds the adapter_check_order_class layout to a typed object that exposes its one TextView,
 * tvTitle. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Each overload that
 * takes no component passes DataBindingUtil.getDefaultComponent() on to its component-taking
 * version.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterCheckOrderClassBinding extends ViewDataBinding {
  public final TextView tvTitle;

  /**
   * Subclasses pass the TextView they found in the inflated tree. The reference is set here and
   * never reassigned.
   */
  protected AdapterCheckOrderClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public static AdapterCheckOrderClassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderClassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterCheckOrderClassBinding>inflateInternal(inflater, R.layout.adapter_check_order_class, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false, so the returned root is not added to any
   * ViewGroup and the caller must attach it.
   */
  public static AdapterCheckOrderClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderClassBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdapterCheckOrderClassBinding>inflateInternal(inflater, R.layout.adapter_check_order_class, null, false, component);
  }

  public static AdapterCheckOrderClassBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckOrderClassBinding bind(View view, Object component) {
    return (AdapterCheckOrderClassBinding)bind(component, view, R.layout.adapter_check_order_class);
  }
}
