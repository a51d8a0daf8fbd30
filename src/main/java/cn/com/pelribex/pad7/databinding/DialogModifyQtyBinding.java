/*
 * Exposes the seven views of the dialog_modify_qty layout as public final fields: two Buttons, two
 * ImageViews, the app's NumKeyboardView and NumKeyDisplayView, and a TextView. Static inflate and
 * bind overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_modify_qty. A subclass fills the fields through the protected constructor.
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
 * Binding for layout dialog_modify_qty: one final field per view with an id.
 */
public abstract class DialogModifyQtyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard;

  /**
   * Despite the tv prefix, this is a NumKeyDisplayView, not a TextView.
   */
  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView tvNum;

  @NonNull
  public final android.widget.TextView tvTable;

  /**
   * Views must arrive cast and in this order. Swapping the two Buttons or the two ImageViews still
   * compiles but puts each view in the other's field.
   */
  protected DialogModifyQtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnConfirm,
      android.widget.ImageView ivMinus,
      android.widget.ImageView ivPlus,
      cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard,
      cn.com.pelribex.pad7.view.widget.NumKeyDisplayView tvNum,
      android.widget.TextView tvTable) {
    // _localFieldCount is the number of observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.keyboard = keyboard;
    this.tvNum = tvNum;
    this.tvTable = tvTable;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogModifyQtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component once and reuses the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyQtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding share one ViewDataBinding helper keyed by the layout id, and its
    // result is cast to this abstract type.
    return ViewDataBinding.<DialogModifyQtyBinding>inflateInternal(inflater, R.layout.dialog_modify_qty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static DialogModifyQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyQtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed to a null root and no attachment, the detached case of the overload above.
    return ViewDataBinding.<DialogModifyQtyBinding>inflateInternal(inflater, R.layout.dialog_modify_qty, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_modify_qty layout.
   */
  public static DialogModifyQtyBinding bind(@NonNull View view) {
    // Default-component form of the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyQtyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the framework's plain ViewDataBinding result to this layout's class.
    return (DialogModifyQtyBinding)bind(component, view, R.layout.dialog_modify_qty);
  }
}
