/*
 * Exposes the eighteen views of the dialog_query_crm_info layout as public final fields and
 * provides static inflate and bind entry points for it. The fields are two ConstraintLayouts, an
 * EditText, three ImageViews, a RecyclerView and eleven TextViews. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload calls ViewDataBinding.inflateInternal or bind with R.layout.dialog_query_crm_info.
 * Views enter only through the protected constructor, so a subclass must look them up and pass
 * them in.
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
 * Binding for layout dialog_query_crm_info: one final field per view with an id.
 */
public abstract class DialogQueryCrmInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clBottom;

  @NonNull
  public final android.support.constraint.ConstraintLayout clInfo;

  /**
   * The only EditText among these fields.
   */
  @NonNull
  public final android.widget.EditText etKey;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView imgScan;

  @NonNull
  public final android.widget.ImageView imgSearch;

  /**
   * The only RecyclerView here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvTicket;

  @NonNull
  public final android.widget.TextView tvCardBalance;

  @NonNull
  public final android.widget.TextView tvCardNum;

  @NonNull
  public final android.widget.TextView tvCardPoints;

  @NonNull
  public final android.widget.TextView tvCardTicket;

  @NonNull
  public final android.widget.TextView tvCardTicketTitle;

  @NonNull
  public final android.widget.TextView tvCardType;

  @NonNull
  public final android.widget.TextView tvCards;

  @NonNull
  public final android.widget.TextView tvCharge;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSale;

  /**
   * Eighteen views must arrive in this exact order. Most are TextViews, so a subclass that swaps
   * two of them still compiles but puts each view in the other's field.
   */
  protected DialogQueryCrmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clBottom,
      android.support.constraint.ConstraintLayout clInfo,
      android.widget.EditText etKey,
      android.widget.ImageView imgClose,
      android.widget.ImageView imgScan,
      android.widget.ImageView imgSearch,
      android.support.v7.widget.RecyclerView rvTicket,
      android.widget.TextView tvCardBalance,
      android.widget.TextView tvCardNum,
      android.widget.TextView tvCardPoints,
      android.widget.TextView tvCardTicket,
      android.widget.TextView tvCardTicketTitle,
      android.widget.TextView tvCardType,
      android.widget.TextView tvCards,
      android.widget.TextView tvCharge,
      android.widget.TextView tvMore,
      android.widget.TextView tvName,
      android.widget.TextView tvSale) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clInfo = clInfo;
    this.etKey = etKey;
    this.imgClose = imgClose;
    this.imgScan = imgScan;
    this.imgSearch = imgSearch;
    this.rvTicket = rvTicket;
    this.tvCardBalance = tvCardBalance;
    this.tvCardNum = tvCardNum;
    this.tvCardPoints = tvCardPoints;
    this.tvCardTicket = tvCardTicket;
    this.tvCardTicketTitle = tvCardTicketTitle;
    this.tvCardType = tvCardType;
    this.tvCards = tvCards;
    this.tvCharge = tvCharge;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvSale = tvSale;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogQueryCrmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component once, then reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryCrmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides what is inflated. The framework returns the binding class
    // it pairs with that id, cast to this abstract type.
    return ViewDataBinding.<DialogQueryCrmInfoBinding>inflateInternal(inflater, R.layout.dialog_query_crm_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static DialogQueryCrmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the deprecated no-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryCrmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false makes this the detached case of the overload above.
    return ViewDataBinding.<DialogQueryCrmInfoBinding>inflateInternal(inflater, R.layout.dialog_query_crm_info, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_query_crm_info layout.
   */
  public static DialogQueryCrmInfoBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQueryCrmInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework call returns a plain ViewDataBinding, so it is narrowed to this layout's class
    // here.
    return (DialogQueryCrmInfoBinding)bind(component, view, R.layout.dialog_query_crm_info);
  }
}
