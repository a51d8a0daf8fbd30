/*
 * Declares the one final view reference of the dialog_crm_operate layout, an X5WebView named
 * webview, with static factories that inflate the layout or bind a view already inflated from it.
 * Overloads lacking a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which pass the layout id to ViewDataBinding.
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
import cn.com.pelribex.pad7.utils.X5WebView;

public abstract class DialogCrmOperateBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webview;

  /**
   * A subclass passes the webview found in the inflated layout; the field is never reassigned.
   */
  protected DialogCrmOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static DialogCrmOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCrmOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller attaches
    // the root.
    return ViewDataBinding.<DialogCrmOperateBinding>inflateInternal(inflater, R.layout.dialog_crm_operate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCrmOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCrmOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<DialogCrmOperateBinding>inflateInternal(inflater, R.layout.dialog_crm_operate, null, false, bindingComponent);
  }

  public static DialogCrmOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCrmOperateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to create for a view inflated from
    // dialog_crm_operate.
    return (DialogCrmOperateBinding)bind(bindingComponent, view, R.layout.dialog_crm_operate);
  }
}
