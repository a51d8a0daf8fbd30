/*
 * Holds the five views with ids in the adapter_check_bill_item layout and offers ways to inflate
 * or attach it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads end in ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for layout adapter_check_bill_item: one final field per view with an id.
 */
public abstract class AdapterCheckBillItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.TextView tvRound;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Typed as a plain View, so only View members such as background or visibility are reachable
   * without a cast.
   */
  @NonNull
  public final android.view.View viewBg;

  /**
   * Receives the views already looked up in the inflated layout. The fields are final, so each
   * keeps the view it gets here.
   */
  protected AdapterCheckBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvIndex,
      android.widget.TextView tvRound,
      android.widget.TextView tvTime,
      android.view.View viewBg) {
    // The count goes to the base class, which keeps one observer slot per observable variable of
    // the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.tvRound = tvRound;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false: the parent supplies the
   * layout params and the list attaches the row itself.
   */
  @NonNull
  public static AdapterCheckBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCheckBillItemBinding>inflateInternal(inflater, R.layout.adapter_check_bill_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCheckBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCheckBillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root loses its layout_ attributes, since LayoutInflater needs a
    // parent to build layout params.
    return ViewDataBinding.<AdapterCheckBillItemBinding>inflateInternal(inflater, R.layout.adapter_check_bill_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_check_bill_item layout.
   */
  public static AdapterCheckBillItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCheckBillItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterCheckBillItemBinding)bind(component, view, R.layout.adapter_check_bill_item);
  }
}
