/*
 * Gives public final access to the views of the fragment_dialog_deposit_more layout and creates
 * bindings from it. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind with that layout id. The library then constructs a concrete
 * subclass, which must pass the found views to the protected constructor. Overloads without a
 * component argument take it from DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class FragmentDialogDepositMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDate;

  /**
   * Fields and constructor parameters run in alphabetical order of name, which is why
   * datePickerEnd comes before datePickerStart.
   */
  @NonNull
  public final CalendarView datePickerEnd;

  @NonNull
  public final CalendarView datePickerStart;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAllConfiscate;

  @NonNull
  public final TextView tvAllReturn;

  @NonNull
  public final TextView tvAllUse;

  @NonNull
  public final TextView tvBillAll;

  @NonNull
  public final TextView tvBillConfiscate;

  @NonNull
  public final TextView tvBillLabelTitle;

  @NonNull
  public final TextView tvBillRegister;

  @NonNull
  public final TextView tvBillReturn;

  @NonNull
  public final TextView tvBillTypeTitle;

  @NonNull
  public final TextView tvBillUse;

  @NonNull
  public final TextView tvDepositAll;

  @NonNull
  public final TextView tvDepositReserve;

  @NonNull
  public final TextView tvDepositShop;

  @NonNull
  public final TextView tvDepositTypeTitle;

  @NonNull
  public final TextView tvLabelAll;

  @NonNull
  public final TextView tvPartConfiscate;

  @NonNull
  public final TextView tvPartReturn;

  @NonNull
  public final TextView tvPartUse;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTimeBetween;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Takes 29 views, 24 of them TextView, and assigns each once in parameter order. Neighbours
   * often share a type: the two CalendarView, the two ImageView and the long TextView run. A
   * caller that shifts one argument still compiles but fills the wrong fields.
   */
  protected FragmentDialogDepositMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDate, CalendarView datePickerEnd,
      CalendarView datePickerStart, ImageView imgDate, ImageView ivBack, TextView tvAllConfiscate,
      TextView tvAllReturn, TextView tvAllUse, TextView tvBillAll, TextView tvBillConfiscate,
      TextView tvBillLabelTitle, TextView tvBillRegister, TextView tvBillReturn,
      TextView tvBillTypeTitle, TextView tvBillUse, TextView tvDepositAll,
      TextView tvDepositReserve, TextView tvDepositShop, TextView tvDepositTypeTitle,
      TextView tvLabelAll, TextView tvPartConfiscate, TextView tvPartReturn, TextView tvPartUse,
      TextView tvQuery, TextView tvReset, TextView tvTimeBetween, TextView tvTimeEnd,
      TextView tvTimeStart, TextView tvTimeTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.imgDate = imgDate;
    this.ivBack = ivBack;
    this.tvAllConfiscate = tvAllConfiscate;
    this.tvAllReturn = tvAllReturn;
    this.tvAllUse = tvAllUse;
    this.tvBillAll = tvBillAll;
    this.tvBillConfiscate = tvBillConfiscate;
    this.tvBillLabelTitle = tvBillLabelTitle;
    this.tvBillRegister = tvBillRegister;
    this.tvBillReturn = tvBillReturn;
    this.tvBillTypeTitle = tvBillTypeTitle;
    this.tvBillUse = tvBillUse;
    this.tvDepositAll = tvDepositAll;
    this.tvDepositReserve = tvDepositReserve;
    this.tvDepositShop = tvDepositShop;
    this.tvDepositTypeTitle = tvDepositTypeTitle;
    this.tvLabelAll = tvLabelAll;
    this.tvPartConfiscate = tvPartConfiscate;
    this.tvPartReturn = tvPartReturn;
    this.tvPartUse = tvPartUse;
    this.tvQuery = tvQuery;
    this.tvReset = tvReset;
    this.tvTimeBetween = tvTimeBetween;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeTitle = tvTimeTitle;
  }

  @NonNull
  public static FragmentDialogDepositMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), the component set process-wide through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view. attachToRoot true also adds the view
    // to root; false leaves adding it to the caller.
    return ViewDataBinding.<FragmentDialogDepositMoreBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_deposit_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDepositMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view; it forwards to the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so layout params on the layout's root element are dropped.
    return ViewDataBinding.<FragmentDialogDepositMoreBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_deposit_more, null, false, component);
  }

  public static FragmentDialogDepositMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDepositMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view already inflated from fragment_dialog_deposit_more and narrows
    // it to this type.
    return (FragmentDialogDepositMoreBinding)bind(component, view, R.layout.fragment_dialog_deposit_more);
  }
}
