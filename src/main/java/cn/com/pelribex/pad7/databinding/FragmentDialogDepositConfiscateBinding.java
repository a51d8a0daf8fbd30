/*
 * Holds the views of the deposit confiscate dialog layout as public final fields and creates
 * bindings for that layout. Inflate overloads call ViewDataBinding.inflateInternal and bind
 * overloads call ViewDataBinding.bind, each with R.layout.fragment_dialog_deposit_confiscate. A
 * subclass such as FragmentDialogDepositConfiscateBindingImpl then supplies the found views to the
 * protected constructor. Calls without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentDialogDepositConfiscateBinding extends ViewDataBinding {
  @NonNull
  public final NumKeyboardView keyboard;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The only NumKeyDisplayView here; every other value and title field is a TextView.
   */
  @NonNull
  public final NumKeyDisplayView tvConfiscate;

  @NonNull
  public final TextView tvConfiscateTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSerialTitle;

  /**
   * Assigns the twelve views once each. Ten of them are TextView, so the argument order must match
   * this parameter list, or views land in the wrong fields without a compile error.
   * _localFieldCount is passed to ViewDataBinding as the count of observed fields.
   */
  protected FragmentDialogDepositConfiscateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumKeyboardView keyboard, TextView tvBalance, TextView tvBalanceTitle,
      TextView tvConfirm, NumKeyDisplayView tvConfiscate, TextView tvConfiscateTitle,
      TextView tvMoney, TextView tvMoneyTitle, TextView tvReturn, TextView tvReturnTitle,
      TextView tvSerial, TextView tvSerialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvConfirm = tvConfirm;
    this.tvConfiscate = tvConfiscate;
    this.tvConfiscateTitle = tvConfiscateTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvReturn = tvReturn;
    this.tvReturnTitle = tvReturnTitle;
    this.tvSerial = tvSerial;
    this.tvSerialTitle = tvSerialTitle;
  }

  @NonNull
  public static FragmentDialogDepositConfiscateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositConfiscateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentDialogDepositConfiscateBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_deposit_confiscate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDepositConfiscateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositConfiscateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so layout params on the layout's root element are not applied.
    return ViewDataBinding.<FragmentDialogDepositConfiscateBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_deposit_confiscate, null, false, component);
  }

  public static FragmentDialogDepositConfiscateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDepositConfiscateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and narrows it to this type.
    return (FragmentDialogDepositConfiscateBinding)bind(component, view, R.layout.fragment_dialog_deposit_confiscate);
  }
}
