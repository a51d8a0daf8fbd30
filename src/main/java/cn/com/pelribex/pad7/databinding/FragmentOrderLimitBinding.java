/*
 * Holds typed references to the views of fragment_order_limit, along with the static helpers that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding's bind, each given R.layout.fragment_order_limit; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). FragmentOrderLimitBindingImpl
 * casts each view out of its mapped array and hands it to the protected constructor, which stores
 * it in a final field.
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
 * Binding for layout fragment_order_limit: one final field per view with an id.
 */
public abstract class FragmentOrderLimitBinding extends ViewDataBinding {
  /**
   * Each field is set once from a fixed slot of the Impl's bindings array: btnCancel from slot 14
   * and btnConfirm from slot 15.
   */
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  /**
   * ivMinus comes from slot 2, ivPlus from 4, ivResetMinus from 11 and ivResetPlus from 13.
   */
  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.ImageView ivResetMinus;

  @NonNull
  public final android.widget.ImageView ivResetPlus;

  /**
   * Typed as android.widget.Switch and taken from slot 5.
   */
  @NonNull
  public final android.widget.Switch swReset;

  /**
   * The text fields come from slots 3 (tvNum), 10 (tvResetCount), 12 (tvResetNum), 1
   * (tvTextLimit), 7 (tvToday) and 8 (tvTodayType).
   */
  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvResetCount;

  @NonNull
  public final android.widget.TextView tvResetNum;

  @NonNull
  public final android.widget.TextView tvTextLimit;

  @NonNull
  public final android.widget.TextView tvToday;

  @NonNull
  public final android.widget.TextView tvTodayType;

  /**
   * view2 and view3, from slots 6 and 9, are typed as plain View, so widget methods need a cast.
   */
  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.view.View view3;

  /**
   * Parameters come in field-name order, not slot order, so the Impl reorders its casts to match;
   * it passes 0 for _localFieldCount because nothing is observed.
   */
  protected FragmentOrderLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnConfirm,
      android.widget.ImageView ivMinus,
      android.widget.ImageView ivPlus,
      android.widget.ImageView ivResetMinus,
      android.widget.ImageView ivResetPlus,
      android.widget.Switch swReset,
      android.widget.TextView tvNum,
      android.widget.TextView tvResetCount,
      android.widget.TextView tvResetNum,
      android.widget.TextView tvTextLimit,
      android.widget.TextView tvToday,
      android.widget.TextView tvTodayType,
      android.view.View view2,
      android.view.View view3) {
    // Runs before the field writes; the base constructor keeps _root as the view that getRoot()
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivResetMinus = ivResetMinus;
    this.ivResetPlus = ivResetPlus;
    this.swReset = swReset;
    this.tvNum = tvNum;
    this.tvResetCount = tvResetCount;
    this.tvResetNum = tvResetNum;
    this.tvTextLimit = tvTextLimit;
    this.tvToday = tvToday;
    this.tvTodayType = tvTodayType;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentOrderLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only types the return value; the layout id decides what is
    // inflated.
    return ViewDataBinding.<FragmentOrderLimitBinding>inflateInternal(inflater, R.layout.fragment_order_limit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentOrderLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderLimitBinding>inflateInternal(inflater, R.layout.fragment_order_limit, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_order_limit layout.
   */
  public static FragmentOrderLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type; the cast relies on R.layout.fragment_order_limit
    // yielding a FragmentOrderLimitBinding.
    return (FragmentOrderLimitBinding)bind(component, view, R.layout.fragment_order_limit);
  }
}
