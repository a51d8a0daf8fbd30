/*
 * Binds the dialog_modify_disc layout and exposes its views as final fields: a Button, a
 * RecyclerView, a TextView and two widgets from the app's own view.widget package. Callers either
 * inflate a new tree through ViewDataBinding.inflateInternal or bind one inflated earlier. Every
 * path passes R.layout.dialog_modify_disc. The overloads that omit a component fetch
 * DataBindingUtil.getDefaultComponent() on each call and hand it to the deprecated overloads,
 * which are the only ones that call the base class.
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
 * Binding for layout dialog_modify_disc: one final field per view with an id.
 */
public abstract class DialogModifyDiscBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  /**
   * Declared with the app's NumKeyDisplayView type, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscount;

  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShow;

  @NonNull
  public final android.widget.TextView tvWarn;

  /**
   * Receives the five views in field order and assigns each one once to a final field. The count
   * goes to ViewDataBinding untouched.
   */
  protected DialogModifyDiscBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscount,
      cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard,
      android.support.v7.widget.RecyclerView rvShow,
      android.widget.TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etDiscount = etDiscount;
    this.keyboard = keyboard;
    this.rvShow = rvShow;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static DialogModifyDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModifyDiscBinding>inflateInternal(inflater, R.layout.dialog_modify_disc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attach false, the dialog tree comes back detached, and the caller decides
    // where to place it.
    return ViewDataBinding.<DialogModifyDiscBinding>inflateInternal(inflater, R.layout.dialog_modify_disc, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_modify_disc layout.
   */
  public static DialogModifyDiscBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModifyDiscBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first and the layout id last to the base class bind, then narrows the
    // result to this type.
    return (DialogModifyDiscBinding)bind(component, view, R.layout.dialog_modify_disc);
  }
}
