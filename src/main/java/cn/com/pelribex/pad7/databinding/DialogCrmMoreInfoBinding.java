/*
 * Declares the single final view reference of the dialog_crm_more_info layout, a FrameLayout named
 * flFt, with static factories that inflate the layout or bind a view already inflated from it.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.pelribex.pad7.R;

public abstract class DialogCrmMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFt;

  protected DialogCrmMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFt = flFt;
  }

  @NonNull
  public static DialogCrmMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCrmMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false the parent only contributes layout parameters, and the caller
    // adds the returned root.
    return ViewDataBinding.<DialogCrmMoreInfoBinding>inflateInternal(inflater, R.layout.dialog_crm_more_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCrmMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCrmMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<DialogCrmMoreInfoBinding>inflateInternal(inflater, R.layout.dialog_crm_more_info, null, false, bindingComponent);
  }

  public static DialogCrmMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCrmMoreInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the library create the matching binding for a view inflated from
    // dialog_crm_more_info.
    return (DialogCrmMoreInfoBinding)bind(bindingComponent, view, R.layout.dialog_crm_more_info);
  }
}
