/*
 * Keeps typed references to five views of the adapter_side_dish_left layout: a ConstraintLayout,
 * two ImageViews and two TextViews. Bindings come only from the static factories, since the class
 * is abstract and its constructor is protected. The inflate overloads create a new view tree for
 * the layout id, and the bind overloads attach to a tree inflated earlier. Each overload without a
 * component reads DataBindingUtil.getDefaultComponent() and delegates.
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
 * Binding for layout adapter_side_dish_left: one final field per view with an id.
 */
public abstract class AdapterSideDishLeftBinding extends ViewDataBinding {
  /**
   * This field is a ConstraintLayout from the support constraint library, unlike the
   * android.widget fields below.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout groupLimit;

  @NonNull
  public final android.widget.ImageView imgForm;

  @NonNull
  public final android.widget.ImageView imgSellOut;

  @NonNull
  public final android.widget.TextView tvLimit;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The argument order must match the fields each argument is assigned to. Swapping the two
   * ImageViews or the two TextViews would still compile, because each pair shares a type.
   */
  protected AdapterSideDishLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout groupLimit,
      android.widget.ImageView imgForm,
      android.widget.ImageView imgSellOut,
      android.widget.TextView tvLimit,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLimit = groupLimit;
    this.imgForm = imgForm;
    this.imgSellOut = imgSellOut;
    this.tvLimit = tvLimit;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterSideDishLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id and the caller's root,
    // attach flag and component.
    return ViewDataBinding.<AdapterSideDishLeftBinding>inflateInternal(inflater, R.layout.adapter_side_dish_left, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSideDishLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterSideDishLeftBinding>inflateInternal(inflater, R.layout.adapter_side_dish_left, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_side_dish_left layout.
   */
  public static AdapterSideDishLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSideDishLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses ViewDataBinding's bind with the layout id. The cast assumes the view was inflated
    // from adapter_side_dish_left.
    return (AdapterSideDishLeftBinding)bind(component, view, R.layout.adapter_side_dish_left);
  }
}
