/*
 * Holds typed references to fourteen views of fragment_dialog_cheque, including a NumKeyboardView
 * and two NumKeyDisplayView fields. It offers static factories that inflate that layout or bind an
 * existing view of it. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_dialog_cheque. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class FragmentDialogChequeBinding extends ViewDataBinding {
  public final ConstraintLayout clLeft;

  public final ConstraintLayout clRight;

  public final EditText etRemark;

  /**
   * keyboard, tvCheque and tvPay are typed as widgets from cn.com.pelribex.pad7.view.widget. The
   * matching layout elements must be those classes or subclasses of them for the binding to be
   * built.
   */
  public final NumKeyboardView keyboard;

  public final RecyclerView rvReasons;

  public final NumKeyDisplayView tvCheque;

  public final TextView tvChequeTitle;

  public final TextView tvConfirm;

  public final NumKeyDisplayView tvPay;

  public final TextView tvPayTitle;

  public final TextView tvReasonTitle;

  public final TextView tvRemarkTitle;

  public final TextView tvToPay;

  public final TextView tvToPayTitle;

  /**
   * Assigns each argument to the field of the same name. There are no checks, so a null argument
   * leaves that field null.
   */
  protected FragmentDialogChequeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft, ConstraintLayout clRight, EditText etRemark, NumKeyboardView keyboard,
      RecyclerView rvReasons, NumKeyDisplayView tvCheque, TextView tvChequeTitle,
      TextView tvConfirm, NumKeyDisplayView tvPay, TextView tvPayTitle, TextView tvReasonTitle,
      TextView tvRemarkTitle, TextView tvToPay, TextView tvToPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.etRemark = etRemark;
    this.keyboard = keyboard;
    this.rvReasons = rvReasons;
    this.tvCheque = tvCheque;
    this.tvChequeTitle = tvChequeTitle;
    this.tvConfirm = tvConfirm;
    this.tvPay = tvPay;
    this.tvPayTitle = tvPayTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvToPay = tvToPay;
    this.tvToPayTitle = tvToPayTitle;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the new view is returned
   * without being added to root.
   */
  public static FragmentDialogChequeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogChequeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentDialogChequeBinding)ViewDataBinding.<FragmentDialogChequeBinding>inflateInternal(inflater, R.layout.fragment_dialog_cheque, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached.
   */
  public static FragmentDialogChequeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogChequeBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentDialogChequeBinding)ViewDataBinding.<FragmentDialogChequeBinding>inflateInternal(inflater, R.layout.fragment_dialog_cheque, null, false, component);
  }

  /**
   * Builds the binding over an already inflated fragment_dialog_cheque view, without inflating it
   * again.
   */
  public static FragmentDialogChequeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogChequeBinding bind(View view, Object component) {
    return (FragmentDialogChequeBinding)bind(component, view, R.layout.fragment_dialog_cheque);
  }
}
