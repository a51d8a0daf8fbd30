/*
 * Exposes the seven views of the adapter_side_dish_right layout as public final fields and offers
 * static ways to inflate that layout or attach to an already inflated view. Each overload without
 * a component fetches DataBindingUtil's default component and forwards to its deprecated twin. The
 * twin calls ViewDataBinding.inflateInternal or bind with R.layout.adapter_side_dish_right.
 * AdapterSideDishRightBindingImpl fills the fields through the protected constructor.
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
 * Binding for layout adapter_side_dish_right: one final field per view with an id.
 */
public abstract class AdapterSideDishRightBinding extends ViewDataBinding {
  /**
   * A FlowLayout from the app's own widget package, unlike the other six framework views.
   */
  @NonNull
  public final cn.com.pelribex.pad7.view.widget.flow.FlowLayout flowMethod;

  @NonNull
  public final android.widget.ImageView imgEdit;

  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvServeName;

  /**
   * Only subclasses can call this; they pass the views already cast and in this exact order.
   * _localFieldCount is the number of observable fields the subclass asks the base class to track.
   */
  protected AdapterSideDishRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.pelribex.pad7.view.widget.flow.FlowLayout flowMethod,
      android.widget.ImageView imgEdit,
      android.widget.ImageView ivMinus,
      android.widget.ImageView ivPlus,
      android.widget.TextView tvName,
      android.widget.TextView tvNum,
      android.widget.TextView tvServeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowMethod = flowMethod;
    this.imgEdit = imgEdit;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvServeName = tvServeName;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterSideDishRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating or binding without a component uses the default one, as fetched here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding share one ViewDataBinding helper keyed by the layout id, so the result
    // is the binding class the framework maps to that id, seen through this abstract type.
    return ViewDataBinding.<AdapterSideDishRightBinding>inflateInternal(inflater, R.layout.adapter_side_dish_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterSideDishRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false makes this the four-argument path fixed to no parent.
    return ViewDataBinding.<AdapterSideDishRightBinding>inflateInternal(inflater, R.layout.adapter_side_dish_right, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_side_dish_right layout.
   */
  public static AdapterSideDishRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSideDishRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework call returns a plain ViewDataBinding, so the result is narrowed to this
    // layout's class here.
    return (AdapterSideDishRightBinding)bind(component, view, R.layout.adapter_side_dish_right);
  }
}
