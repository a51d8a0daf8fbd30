/*
 * Exposes each view of the adapter_more_eat_item layout that has an id as a typed final field,
 * from the group container and the groupLimit and groupSoldOut sections down to the text views for
 * code, names, prices, unit, count and limit. The inflate overloads create a fresh tree from that
 * layout and the bind overloads wrap one that already exists, both through ViewDataBinding and
 * both casting the result to this type. The constructor only stores what it is given, in its
 * declared parameter order.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterMoreEatItemBinding extends ViewDataBinding {
  /**
   * Fields are final and set once by the constructor; their types must match the views the layout
   * declares for these ids.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final LinearLayout groupLimit;

  @NonNull
  public final RelativeLayout groupSoldOut;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to the
   * superclass unchanged.
   */
  protected AdapterMoreEatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout group, LinearLayout groupLimit, RelativeLayout groupSoldOut,
      ImageView ivEdit, ImageView ivTime, TextView tvCode, TextView tvCount, TextView tvLimit,
      TextView tvLimitContent, TextView tvName, TextView tvNameEng, TextView tvOriginPrice,
      TextView tvPrice, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.groupLimit = groupLimit;
    this.groupSoldOut = groupSoldOut;
    this.ivEdit = ivEdit;
    this.ivTime = ivTime;
    this.tvCode = tvCode;
    this.tvCount = tvCount;
    this.tvLimit = tvLimit;
    this.tvLimitContent = tvLimitContent;
    this.tvName = tvName;
    this.tvNameEng = tvNameEng;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static AdapterMoreEatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on R.layout.adapter_more_eat_item mapping to this binding type.
    return (AdapterMoreEatItemBinding)inflateInternal(inflater, R.layout.adapter_more_eat_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMoreEatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attach false, the returned root is detached and must be added by the
    // caller.
    return (AdapterMoreEatItemBinding)inflateInternal(inflater, R.layout.adapter_more_eat_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterMoreEatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a tree already inflated from this layout; the view must come from
    // adapter_more_eat_item for the cast to hold.
    return (AdapterMoreEatItemBinding)bind(bindingComponent, view, R.layout.adapter_more_eat_item);
  }
}
