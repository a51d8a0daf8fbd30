/*
 * Exposes the views of the adapter_mt_coupon_cash layout and the MtViewModel they show, and
 * creates bindings for that layout. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those hand the layout id to
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated. The
 * concrete subclass finds the views, passes them to the protected constructor and implements
 * setModel, so callers reach it through these factories.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.pay.MtViewModel;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class AdapterMtCouponCashBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowItems;

  @NonNull
  public final NumGroup groupNum;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPayedTitle;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPayTitle;

  @Bindable
  protected MtViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass listens to; the view arguments
   * arrive already cast from the mapped view array.
   */
  protected AdapterMtCouponCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowItems, NumGroup groupNum, TextView tvItemTitle, TextView tvNumTitle,
      TextView tvPayed, TextView tvPayedTitle, TextView tvTicketNum, TextView tvToPay,
      TextView tvToPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowItems = flowItems;
    this.groupNum = groupNum;
    this.tvItemTitle = tvItemTitle;
    this.tvNumTitle = tvNumTitle;
    this.tvPayed = tvPayed;
    this.tvPayedTitle = tvPayedTitle;
    this.tvTicketNum = tvTicketNum;
    this.tvToPay = tvToPay;
    this.tvToPayTitle = tvToPayTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; the views read it later, not during
   * this call.
   */
  public abstract void setModel(@Nullable MtViewModel model);

  @Nullable
  public MtViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterMtCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMtCouponCashBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_cash, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMtCouponCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout params until it is added to one.
    return ViewDataBinding.<AdapterMtCouponCashBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_cash, null, false, component);
  }

  public static AdapterMtCouponCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMtCouponCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from adapter_mt_coupon_cash, since bind looks the binding
    // up by that layout id.
    return (AdapterMtCouponCashBinding)bind(component, view, R.layout.adapter_mt_coupon_cash);
  }
}
