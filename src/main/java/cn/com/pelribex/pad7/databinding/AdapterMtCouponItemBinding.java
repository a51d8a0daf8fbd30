/*
 * Exposes the views of the adapter_mt_coupon_item layout and the MtViewModel they show, with the
 * same inflate and bind factories as the cash coupon binding but without the count views.
 * Factories without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those call ViewDataBinding with the adapter_mt_coupon_item layout id, while the
 * subclass supplies the views and setModel.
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
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class AdapterMtCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowItems;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPayedTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPayTitle;

  @Bindable
  protected MtViewModel mModel;

  /**
   * Stores views the subclass has already found and cast; _localFieldCount is how many observable
   * fields it listens to.
   */
  protected AdapterMtCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowItems, TextView tvItemTitle, TextView tvPayed, TextView tvPayedTitle,
      TextView tvToPay, TextView tvToPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowItems = flowItems;
    this.tvItemTitle = tvItemTitle;
    this.tvPayed = tvPayed;
    this.tvPayedTitle = tvPayedTitle;
    this.tvToPay = tvToPay;
    this.tvToPayTitle = tvToPayTitle;
  }

  /**
   * Implementations store the model and request a rebind rather than writing views at once.
   */
  public abstract void setModel(@Nullable MtViewModel model);

  @Nullable
  public MtViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterMtCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the returned
    // view.
    return ViewDataBinding.<AdapterMtCouponItemBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMtCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMtCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params yet.
    return ViewDataBinding.<AdapterMtCouponItemBinding>inflateInternal(inflater, R.layout.adapter_mt_coupon_item, null, false, component);
  }

  public static AdapterMtCouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMtCouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from adapter_mt_coupon_item, since bind looks the
    // binding up by that layout id.
    return (AdapterMtCouponItemBinding)bind(component, view, R.layout.adapter_mt_coupon_item);
  }
}
