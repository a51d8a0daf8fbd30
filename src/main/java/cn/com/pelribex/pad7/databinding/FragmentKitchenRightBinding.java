/*
 * Exposes the RecyclerView of the fragment_kitchen_right layout as one final field. The inflate
 * overloads create a fresh tree through ViewDataBinding.inflateInternal, and the bind overloads
 * attach this type to a tree already inflated from the layout. The overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() on each call and delegate to their deprecated twins.
 * Only those deprecated twins call the base class.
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
 * Binding for layout fragment_kitchen_right: one final field per view with an id.
 */
public abstract class FragmentKitchenRightBinding extends ViewDataBinding {
  /**
   * This field uses the support-library RecyclerView from the android.support.v7 package.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvHistory;

  /**
   * Assigns the one view after super has stored the root and count.
   */
  protected FragmentKitchenRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static FragmentKitchenRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKitchenRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKitchenRightBinding>inflateInternal(inflater, R.layout.fragment_kitchen_right, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKitchenRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKitchenRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree without a parent, so no container's layout params apply until it is added to
    // one.
    return ViewDataBinding.<FragmentKitchenRightBinding>inflateInternal(inflater, R.layout.fragment_kitchen_right, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_kitchen_right layout.
   */
  public static FragmentKitchenRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKitchenRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first and the layout id last, matching the base class signature, and the
    // result is cast to this type.
    return (FragmentKitchenRightBinding)bind(component, view, R.layout.fragment_kitchen_right);
  }
}
