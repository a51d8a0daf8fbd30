/*
 * Exposes the views of the adapter_juhe_coupon_ticket layout, a plain view named bgPrice and four
 * text views, and static factories that inflate that layout or bind its existing root.
 * Component-free overloads fetch the default binding component and forward. The component-taking
 * overloads give the layout id to the data binding library, which returns the concrete subclass
 * with these fields filled.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

/**
 * Binding for layout adapter_juhe_coupon_ticket: one final field per view with an id.
 */
public abstract class AdapterJuheCouponTicketBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View methods, such as changing background or
   * visibility, apply without a cast.
   */
  @NonNull
  public final android.view.View bgPrice;

  @NonNull
  public final android.widget.TextView tvCouponName;

  @NonNull
  public final android.widget.TextView tvCouponNo;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The four TextView parameters share one type, so the compiler does not check their order (name,
   * number, price, type), and it must line up with the fields.
   */
  protected AdapterJuheCouponTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgPrice,
      android.widget.TextView tvCouponName,
      android.widget.TextView tvCouponNo,
      android.widget.TextView tvPrice,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPrice = bgPrice;
    this.tvCouponName = tvCouponName;
    this.tvCouponNo = tvCouponNo;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterJuheCouponTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheCouponTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; when root is given and attachToRoot is true, the inflated view is already
    // a child of root.
    return ViewDataBinding.<AdapterJuheCouponTicketBinding>inflateInternal(inflater, R.layout.adapter_juhe_coupon_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterJuheCouponTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheCouponTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterJuheCouponTicketBinding>inflateInternal(inflater, R.layout.adapter_juhe_coupon_ticket, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_juhe_coupon_ticket layout.
   */
  public static AdapterJuheCouponTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJuheCouponTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterJuheCouponTicketBinding)bind(component, view, R.layout.adapter_juhe_coupon_ticket);
  }
}
