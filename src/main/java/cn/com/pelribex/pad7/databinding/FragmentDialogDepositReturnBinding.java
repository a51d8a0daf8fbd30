/*
 * Declares the view fields for the deposit return dialog layout and the factory methods that
 * produce them. keyboard and tvReturn use widget classes from the app's view.widget package, and
 * all other fields are TextViews. Every field is final and is set once by the protected
 * constructor. inflate builds a new tree from R.layout.fragment_dialog_deposit_return, and bind
 * wraps one that already exists.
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

public abstract class FragmentDialogDepositReturnBinding extends ViewDataBinding {
  /**
   * keyboard and tvReturn are the only fields not typed as TextView; tvReturn is a
   * NumKeyDisplayView despite its tv prefix.
   */
  @NonNull
  public final NumKeyboardView keyboard;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final NumKeyDisplayView tvReturn;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvSerialTitle;

  protected FragmentDialogDepositReturnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumKeyboardView keyboard, TextView tvBalance, TextView tvBalanceTitle,
      TextView tvConfirm, TextView tvMoney, TextView tvMoneyTitle, NumKeyDisplayView tvReturn,
      TextView tvReturnTitle, TextView tvSerial, TextView tvSerialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvReturn = tvReturn;
    this.tvReturnTitle = tvReturnTitle;
    this.tvSerial = tvSerial;
    this.tvSerialTitle = tvSerialTitle;
  }

  /**
   * Inflates under a parent using the default component.
   */
  @NonNull
  public static FragmentDialogDepositReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here, passing the layout id that ties this binding type to its
    // layout.
    return ViewDataBinding.<FragmentDialogDepositReturnBinding>inflateInternal(inflater, R.layout.fragment_dialog_deposit_return, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDepositReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentDialogDepositReturnBinding>inflateInternal(inflater, R.layout.fragment_dialog_deposit_return, null, false, component);
  }

  /**
   * Reuses an existing view tree and inflates nothing.
   */
  public static FragmentDialogDepositReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDepositReturnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogDepositReturnBinding)bind(component, view, R.layout.fragment_dialog_deposit_return);
  }
}
