/*
 * Holds typed references to the views of the fragment_dialog_juhe layout, plus ticketContent, the
 * nested binding of an included layout. It also declares one bindable variable, an MtViewModel.
 * Static factories inflate the layout or attach to an existing view; the overloads without a
 * component forward DataBindingUtil.getDefaultComponent() into the overload that calls
 * inflateInternal or the base bind. The subclass must implement setModel, and getModel returns
 * whatever that setter stored. The constructor links ticketContent to this binding, so the two
 * refresh together.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.page.waiter.pay.MtViewModel;
import cn.com.pelribex.pad7.view.widget.NumGroup;

public abstract class FragmentDialogJuheBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ConstraintLayout clJuhe;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final ConstraintLayout groupCoupon;

  @NonNull
  public final NumGroup groupNum;

  @NonNull
  public final ConstraintLayout groupTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvAddOrder;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * This is a binding object rather than a view; ticketContent.getRoot() gives its root view, and
   * its own fields give its child views.
   */
  @NonNull
  public final AdapterJuheCouponTicketBinding ticketContent;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvItemsName;

  @NonNull
  public final TextView tvItemsPrice;

  @NonNull
  public final TextView tvMaxCount;

  @NonNull
  public final TextView tvMoneyedTitle1;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvPayed1;

  @NonNull
  public final TextView tvPayedTitle;

  @NonNull
  public final TextView tvSingleCount;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPay1;

  @NonNull
  public final TextView tvToPayTitle;

  @NonNull
  public final TextView tvToPayTitle1;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewMargin;

  /**
   * Holds the view model for binding expressions. It is written only through the subclass setModel
   * and is null until that setter runs.
   */
  @Bindable
  protected MtViewModel mModel;

  /**
   * _localFieldCount counts the observable local fields the base must watch. The subclass passes
   * 1, for ticketContent.
   */
  protected FragmentDialogJuheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle, ConstraintLayout clContent, ConstraintLayout clItems, ConstraintLayout clJuhe,
      EditText etNo, ConstraintLayout groupCoupon, NumGroup groupNum, ConstraintLayout groupTopBar,
      ImageView ivBack, ImageView ivClear, ImageView ivScan, ImageView ivSearch,
      RecyclerView rvAddOrder, RecyclerView rvItems, AdapterJuheCouponTicketBinding ticketContent,
      TextView tvCheck, TextView tvItemTitle, TextView tvItemsCount, TextView tvItemsName,
      TextView tvItemsPrice, TextView tvMaxCount, TextView tvMoneyedTitle1, TextView tvNumTitle,
      TextView tvPayed, TextView tvPayed1, TextView tvPayedTitle, TextView tvSingleCount,
      TextView tvTicketNum, TextView tvTitle, TextView tvToPay, TextView tvToPay1,
      TextView tvToPayTitle, TextView tvToPayTitle1, TextView tvVerify, View viewBg,
      View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.clItems = clItems;
    this.clJuhe = clJuhe;
    this.etNo = etNo;
    this.groupCoupon = groupCoupon;
    this.groupNum = groupNum;
    this.groupTopBar = groupTopBar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.rvAddOrder = rvAddOrder;
    this.rvItems = rvItems;
    this.ticketContent = ticketContent;
    // Registers the nested binding as contained by this one, so its rebind requests go through
    // this binding instead of being scheduled on their own. This must run after the field is
    // assigned, because it reads this.ticketContent.
    setContainedBinding(this.ticketContent);
    this.tvCheck = tvCheck;
    this.tvItemTitle = tvItemTitle;
    this.tvItemsCount = tvItemsCount;
    this.tvItemsName = tvItemsName;
    this.tvItemsPrice = tvItemsPrice;
    this.tvMaxCount = tvMaxCount;
    this.tvMoneyedTitle1 = tvMoneyedTitle1;
    this.tvNumTitle = tvNumTitle;
    this.tvPayed = tvPayed;
    this.tvPayed1 = tvPayed1;
    this.tvPayedTitle = tvPayedTitle;
    this.tvSingleCount = tvSingleCount;
    this.tvTicketNum = tvTicketNum;
    this.tvTitle = tvTitle;
    this.tvToPay = tvToPay;
    this.tvToPay1 = tvToPay1;
    this.tvToPayTitle = tvToPayTitle;
    this.tvToPayTitle1 = tvToPayTitle1;
    this.tvVerify = tvVerify;
    this.viewBg = viewBg;
    this.viewMargin = viewMargin;
  }

  /**
   * Each concrete class decides what setting the model does, for example whether it marks anything
   * dirty.
   */
  public abstract void setModel(@Nullable MtViewModel Model);

  @Nullable
  public MtViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDialogJuheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogJuheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dialog_juhe and adds it to root only when attachToRoot is true. The cast
    // relies on that layout id mapping to this binding type.
    return (FragmentDialogJuheBinding)ViewDataBinding.<FragmentDialogJuheBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogJuheBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogJuheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return (FragmentDialogJuheBinding)ViewDataBinding.<FragmentDialogJuheBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe, null, false, component);
  }

  public static FragmentDialogJuheBinding bind(@NonNull View view) {
    // Uses the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogJuheBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dialog_juhe layout, because the base maps
    // views using that layout id.
    return (FragmentDialogJuheBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe);
  }
}
