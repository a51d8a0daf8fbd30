/*
 * Holds the single view with an id in the adapter_gift_reason layout, typed as TagTextView, and
 * creates or attaches that binding. Inflation runs through ViewDataBinding.inflateInternal and
 * attachment through ViewDataBinding.bind, both with this layout id.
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
 * Binding for layout adapter_gift_reason: one final field per view with an id.
 */
public abstract class AdapterGiftReasonBinding extends ViewDataBinding {
  /**
   * Declared with the widget's own type, so its added methods need no cast.
   */
  @NonNull
  public final cn.com.pelribex.pad7.view.widget.TagTextView tvName;

  protected AdapterGiftReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.pelribex.pad7.view.widget.TagTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * For a list row, pass the parent with attachToRoot false: the parent provides layout params and
   * the list attaches the row.
   */
  @NonNull
  public static AdapterGiftReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGiftReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated view to root. A null component is passed on as it
    // is.
    return ViewDataBinding.<AdapterGiftReasonBinding>inflateInternal(inflater, R.layout.adapter_gift_reason, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGiftReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGiftReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view stays detached and the layout's root layout_ attributes are not
    // turned into layout params.
    return ViewDataBinding.<AdapterGiftReasonBinding>inflateInternal(inflater, R.layout.adapter_gift_reason, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_gift_reason layout.
   */
  public static AdapterGiftReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGiftReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterGiftReasonBinding)bind(component, view, R.layout.adapter_gift_reason);
  }
}
