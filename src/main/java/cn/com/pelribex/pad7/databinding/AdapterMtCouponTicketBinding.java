/*
 * Exposes the views of the adapter_mt_coupon_ticket layout and the MtCoupon bean they display, and
 * creates bindings for that layout. As in the other bindings, the overloads without a component
 * pass DataBindingUtil's default component on, and each path reaches ViewDataBinding with the
 * adapter_mt_coupon_ticket layout id. The subclass finds the views and implements setBean.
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
import cn.com.pelribex.pad7.model.bean.MtCoupon;

public abstract class AdapterMtCouponTicketBinding extends ViewDataBinding {
  /**
   * Plain View references; the ticket subclass binds no data to them.
   */
  @NonNull
  public final View bgInfo;

  @NonNull
  public final View bgPrice;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected MtCoupon mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the ticket
   * subclass passes 0.
   */
  protected AdapterMtCouponTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgInfo, View bgPrice, TextView tvCouponName, TextView tvCouponNo, TextView tvPrice,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgInfo = bgInfo;
    this.bgPrice = bgPrice;
    this.tvCouponName = tvCouponName;
    this.tvCouponNo = tvCouponNo;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  /**
   * Implementations store the bean and request a rebind; views are written on the next pass.
   */
  public abstract void setBean(@Nullable MtCoupon bean);

  @Nullable
  public MtCoupon getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterMtCouponTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMtCouponTicketBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMtCouponTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root has no parent layout params yet.
    return ViewDataBinding.<AdapterMtCouponTicketBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_ticket, null, false, component);
  }

  public static AdapterMtCouponTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMtCouponTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from adapter_mt_coupon_ticket.
    return (AdapterMtCouponTicketBinding)bind(component, view, R.layout.adapter_mt_coupon_ticket);
  }
}
