/*
 * Exposes the two NumberPickers and two TextViews of the dialog_time_serving_picker layout as
 * final fields, fixed once the binding is built. Instances come only from the static factories.
 * inflate builds a new tree via ViewDataBinding.inflateInternal with
 * R.layout.dialog_time_serving_picker, and bind wraps an existing tree of that layout. Overloads
 * without a component read DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions.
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
 * Binding for layout dialog_time_serving_picker: one final field per view with an id.
 */
public abstract class DialogTimeServingPickerBinding extends ViewDataBinding {
  /**
   * This is a framework NumberPicker whose range and values are not set in this class, so callers
   * configure it after inflation.
   */
  @NonNull
  public final android.widget.NumberPicker numberHour;

  @NonNull
  public final android.widget.NumberPicker numberMinute;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvToday;

  /**
   * The two NumberPickers and the two TextViews share types in pairs, so the argument order alone
   * decides which view lands in which field.
   */
  protected DialogTimeServingPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.NumberPicker numberHour,
      android.widget.NumberPicker numberMinute,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberHour = numberHour;
    this.numberMinute = numberMinute;
    this.tvConfirm = tvConfirm;
    this.tvToday = tvToday;
  }

  @NonNull
  public static DialogTimeServingPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeServingPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimeServingPickerBinding>inflateInternal(inflater, R.layout.dialog_time_serving_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeServingPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimeServingPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attach false, the returned tree has no parent until the caller gives it
    // one.
    return ViewDataBinding.<DialogTimeServingPickerBinding>inflateInternal(inflater, R.layout.dialog_time_serving_picker, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_time_serving_picker layout.
   */
  public static DialogTimeServingPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeServingPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create, and the cast then narrows the
    // result.
    return (DialogTimeServingPickerBinding)bind(component, view, R.layout.dialog_time_serving_picker);
  }
}
