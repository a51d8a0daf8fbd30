/*
 * Holds typed references to the views of the fragment_dialog_entertain layout and provides static
 * factories that either inflate that layout or attach to an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in the base bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are filled once by the
 * constructor, so a subclass must supply each view when it is built. The layout declares no
 * bindable variables, so the class has no setters.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentDialogEntertainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final NumKeyboardView keyboard;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final NumKeyDisplayView tvPay;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPayTitle;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track. The
   * views are stored exactly as passed, with no null checks.
   */
  protected FragmentDialogEntertainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft, ConstraintLayout clRight, EditText etRemark, NumKeyboardView keyboard,
      RecyclerView rvReasons, TextView tvConfirm, NumKeyDisplayView tvPay, TextView tvPayTitle,
      TextView tvReasonTitle, TextView tvRemarkTitle, TextView tvToPay, TextView tvToPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.etRemark = etRemark;
    this.keyboard = keyboard;
    this.rvReasons = rvReasons;
    this.tvConfirm = tvConfirm;
    this.tvPay = tvPay;
    this.tvPayTitle = tvPayTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvToPay = tvToPay;
    this.tvToPayTitle = tvToPayTitle;
  }

  @NonNull
  public static FragmentDialogEntertainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component registered through
    // DataBindingUtil.setDefaultComponent is applied here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEntertainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. The cast relies on this layout
    // id resolving to a FragmentDialogEntertainBinding subclass.
    return (FragmentDialogEntertainBinding)ViewDataBinding.<FragmentDialogEntertainBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_entertain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEntertainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEntertainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // hierarchy itself.
    return (FragmentDialogEntertainBinding)ViewDataBinding.<FragmentDialogEntertainBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_entertain, null, false, component);
  }

  public static FragmentDialogEntertainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogEntertainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_dialog_entertain layout, because the base
    // binds against that layout id.
    return (FragmentDialogEntertainBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_entertain);
  }
}
