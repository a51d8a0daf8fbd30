/*
 * Holds typed references to the views of the stop-food item layout and offers static factories
 * that inflate or bind that layout. Subclasses pass the looked-up views to the protected
 * constructor, which stores them once in final fields. The inflate overloads without a component
 * forward to the ones with a component, using DataBindingUtil's default. All of them end in
 * inflateInternal with R.layout.adapter_stop_food_item, and bind goes through ViewDataBinding.bind
 * with the same layout id.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterStopFoodItemBinding extends ViewDataBinding {
  /**
   * Root container of the item, filled by the subclass from slot 0; like the other fields it is
   * set once and read directly by callers.
   */
  public final ConstraintLayout groupItem;

  public final ImageView ivCheck;

  public final ImageView ivOperation;

  public final LinearLayout llOperation;

  public final TextView tvCount;

  public final TextView tvName;

  public final TextView tvTime;

  protected AdapterStopFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout groupItem, ImageView ivCheck, ImageView ivOperation, LinearLayout llOperation,
      TextView tvCount, TextView tvName, TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItem = groupItem;
    this.ivCheck = ivCheck;
    this.ivOperation = ivOperation;
    this.llOperation = llOperation;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static AdapterStopFoodItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStopFoodItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<AdapterStopFoodItemBinding>inflateInternal(inflater, R.layout.adapter_stop_food_item, root, attachToRoot, component);
  }

  public static AdapterStopFoodItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStopFoodItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the view is returned detached and its root layout attributes
    // from XML are not applied.
    return ViewDataBinding.<AdapterStopFoodItemBinding>inflateInternal(inflater, R.layout.adapter_stop_food_item, null, false, component);
  }

  public static AdapterStopFoodItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterStopFoodItemBinding bind(View view, Object component) {
    // The view must be the root of an adapter_stop_food_item layout, otherwise the bind fails.
    return (AdapterStopFoodItemBinding)bind(component, view, R.layout.adapter_stop_food_item);
  }
}
