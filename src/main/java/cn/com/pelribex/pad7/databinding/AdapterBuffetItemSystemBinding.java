/*
 * Gives typed access to the nineteen views with ids in the adapter_buffet_item_system row layout.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind, and the result is cast
 * to this type. AdapterBuffetItemSystemBindingImpl is the subclass that fills the fields, so
 * callers inflate or bind once and then read the public fields to fill the row.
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
 * Binding for layout adapter_buffet_item_system: one final field per view with an id.
 */
public abstract class AdapterBuffetItemSystemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final android.view.View bg;

  /**
   * This field and groupLimit and groupSoldOut are ConstraintLayouts, so a whole block of the row
   * can be shown or hidden with one visibility call.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout group;

  @NonNull
  public final android.support.constraint.ConstraintLayout groupLimit;

  @NonNull
  public final android.support.constraint.ConstraintLayout groupSoldOut;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivRecommend;

  @NonNull
  public final android.widget.ImageView ivTime;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvLimit;

  @NonNull
  public final android.widget.TextView tvLimitContent;

  @NonNull
  public final android.widget.TextView tvMemberPrice;

  @NonNull
  public final android.widget.TextView tvMemberPriceTitle;

  @NonNull
  public final android.widget.TextView tvMemberPriceUnit;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNameEng;

  @NonNull
  public final android.widget.TextView tvOriginPrice;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvUnit;

  /**
   * Only subclasses call this, passing the views in parameter order. Each view goes to the field
   * of the same name, so two swapped arguments of the same type would compile but put a view under
   * the wrong name.
   */
  protected AdapterBuffetItemSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bg,
      android.support.constraint.ConstraintLayout group,
      android.support.constraint.ConstraintLayout groupLimit,
      android.support.constraint.ConstraintLayout groupSoldOut,
      android.widget.ImageView ivEdit,
      android.widget.ImageView ivRecommend,
      android.widget.ImageView ivTime,
      android.widget.TextView tvCode,
      android.widget.TextView tvCount,
      android.widget.TextView tvLimit,
      android.widget.TextView tvLimitContent,
      android.widget.TextView tvMemberPrice,
      android.widget.TextView tvMemberPriceTitle,
      android.widget.TextView tvMemberPriceUnit,
      android.widget.TextView tvName,
      android.widget.TextView tvNameEng,
      android.widget.TextView tvOriginPrice,
      android.widget.TextView tvPrice,
      android.widget.TextView tvUnit) {
    // _localFieldCount tells the base class how many observable objects it tracks;
    // AdapterBuffetItemSystemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.group = group;
    this.groupLimit = groupLimit;
    this.groupSoldOut = groupSoldOut;
    this.ivEdit = ivEdit;
    this.ivRecommend = ivRecommend;
    this.ivTime = ivTime;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvLimit = tvLimit;
    this.tvLimitContent = tvLimitContent;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberPriceTitle = tvMemberPriceTitle;
    this.tvMemberPriceUnit = tvMemberPriceUnit;
    this.tvName = tvName;
    this.tvNameEng = tvNameEng;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterBuffetItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the component last set with DataBindingUtil.setDefaultComponent, if there is one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBuffetItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. inflateInternal inflates that layout and binds its root, so the
    // object returned already has every field set.
    return ViewDataBinding.<AdapterBuffetItemSystemBinding>inflateInternal(inflater, R.layout.adapter_buffet_item_system, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterBuffetItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, as the three-argument overload does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBuffetItemSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the view detached. For a RecyclerView row, the overload that
    // takes the parent with attachToRoot false keeps the parent's layout params instead.
    return ViewDataBinding.<AdapterBuffetItemSystemBinding>inflateInternal(inflater, R.layout.adapter_buffet_item_system, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_buffet_item_system layout.
   */
  public static AdapterBuffetItemSystemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBuffetItemSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind works on view with this layout id. Its result is cast down, so the caller
    // gets this type's fields.
    return (AdapterBuffetItemSystemBinding)bind(component, view, R.layout.adapter_buffet_item_system);
  }
}
