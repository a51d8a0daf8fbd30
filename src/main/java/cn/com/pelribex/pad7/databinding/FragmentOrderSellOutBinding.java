/*
 * Holds the Button, three TextViews and the divider View of the fragment_order_sell_out layout, so
 * a fragment can reach them without findViewById. Calls flow from the short inflate and bind
 * overloads, which add DataBindingUtil.getDefaultComponent(), to the deprecated overloads that
 * take a component. From there they go into ViewDataBinding with this layout's id. Because this
 * class is abstract, the returned object is an instance of a concrete subclass, and its fields are
 * final and set once in the constructor.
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
 * Binding for layout fragment_order_sell_out: one final field per view with an id.
 */
public abstract class FragmentOrderSellOutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.TextView tvNot;

  @NonNull
  public final android.widget.TextView tvToday;

  @NonNull
  public final android.widget.TextView tvTodayType;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View viewLine;

  protected FragmentOrderSellOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.TextView tvNot,
      android.widget.TextView tvToday,
      android.widget.TextView tvTodayType,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvNot = tvNot;
    this.tvToday = tvToday;
    this.tvTodayType = tvTodayType;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentOrderSellOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates so that the component-taking overload is the only place that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSellOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSellOutBinding>inflateInternal(inflater, R.layout.fragment_order_sell_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSellOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSellOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload with a root, except that root is null and attachToRoot is false, so the
    // caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentOrderSellOutBinding>inflateInternal(inflater, R.layout.fragment_order_sell_out, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_order_sell_out layout.
   */
  public static FragmentOrderSellOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSellOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderSellOutBinding)bind(component, view, R.layout.fragment_order_sell_out);
  }
}
