/*
 * Gives typed access to the eight views of the adapter_online_left_item layout: one
 * ConstraintLayout and seven TextViews. Instances come from the inflate overloads, which inflate
 * the layout resource, or from bind, which wraps a view tree already inflated from it. The
 * protected constructor is where every field is set, once. The overloads without a component
 * delegate to deprecated ones with the default component.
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
 * Binding for layout adapter_online_left_item: one final field per view with an id.
 */
public abstract class AdapterOnlineLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clNext;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvSource;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvWarn;

  /**
   * Parameters are in alphabetical field order, clNext first and tvWarn last. Seven share the
   * TextView type, so only the order keeps them apart.
   */
  protected AdapterOnlineLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clNext,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber,
      android.widget.TextView tvPhone,
      android.widget.TextView tvRemark,
      android.widget.TextView tvSource,
      android.widget.TextView tvState,
      android.widget.TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNext = clNext;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvSource = tvSource;
    this.tvState = tvState;
    this.tvWarn = tvWarn;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterOnlineLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here is what ties these handles to adapter_online_left_item.
    return ViewDataBinding.<AdapterOnlineLeftItemBinding>inflateInternal(inflater, R.layout.adapter_online_left_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterOnlineLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixing the parent to null and attach to false is what the no-parent overload's comment
    // relies on.
    return ViewDataBinding.<AdapterOnlineLeftItemBinding>inflateInternal(inflater, R.layout.adapter_online_left_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_online_left_item layout.
   */
  public static AdapterOnlineLeftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOnlineLeftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass returns a general binding, and the cast narrows it to this type.
    return (AdapterOnlineLeftItemBinding)bind(component, view, R.layout.adapter_online_left_item);
  }
}
