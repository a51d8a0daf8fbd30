/*
 * Exposes each view of the coupon dialog layout as a public final field and offers factory methods
 * that create a binding from that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_dialog_coupon. The library then builds a concrete subclass such as
 * FragmentDialogCouponBindingImpl, which passes the found views to the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;

public abstract class FragmentDialogCouponBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final NumGroup groupNum;

  @NonNull
  public final LinearLayout llCanNum;

  @NonNull
  public final LinearLayout llCanPay;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llPayed;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llUsedNum;

  @NonNull
  public final TextView tvCanNum;

  @NonNull
  public final TextView tvCanPay;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvUsedNum;

  /**
   * Each field is set once, in parameter order, so callers must keep that order. Seventeen of the
   * twenty views are LinearLayout or TextView, and a swapped pair of the same type still compiles.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentDialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etDesc, NumGroup groupNum, LinearLayout llCanNum, LinearLayout llCanPay,
      LinearLayout llLeft, LinearLayout llPayed, LinearLayout llRight, LinearLayout llUsedNum,
      TextView tvCanNum, TextView tvCanPay, TextView tvCouponTitle, TextView tvCouponValue,
      TextView tvDescTitle, TextView tvLeft, TextView tvNumTitle, TextView tvOk, TextView tvPayed,
      TextView tvToPay, TextView tvUsedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.etDesc = etDesc;
    this.groupNum = groupNum;
    this.llCanNum = llCanNum;
    this.llCanPay = llCanPay;
    this.llLeft = llLeft;
    this.llPayed = llPayed;
    this.llRight = llRight;
    this.llUsedNum = llUsedNum;
    this.tvCanNum = tvCanNum;
    this.tvCanPay = tvCanPay;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValue = tvCouponValue;
    this.tvDescTitle = tvDescTitle;
    this.tvLeft = tvLeft;
    this.tvNumTitle = tvNumTitle;
    this.tvOk = tvOk;
    this.tvPayed = tvPayed;
    this.tvToPay = tvToPay;
    this.tvUsedNum = tvUsedNum;
  }

  @NonNull
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the inflated root view; attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FragmentDialogCouponBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for when no parent is at hand; it goes through the two-argument overload below
    // with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params on the layout's root element are not
    // applied.
    return ViewDataBinding.<FragmentDialogCouponBinding>inflateInternal(
        inflater, R.layout.fragment_dialog_coupon, null, false, component);
  }

  public static FragmentDialogCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from fragment_dialog_coupon and narrows the
    // result to this type.
    return (FragmentDialogCouponBinding)bind(component, view, R.layout.fragment_dialog_coupon);
  }
}
