/*
 * Wraps the dialog_sub_card_list layout and exposes its single RecyclerView as a final field. The
 * inflate overloads produce a new tree through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from the same layout. Every overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and defers to its deprecated
 * sibling.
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
 * Binding for layout dialog_sub_card_list: one final field per view with an id.
 */
public abstract class DialogSubCardListBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvShow;

  /**
   * Only one view argument follows the base arguments. The root itself is kept by ViewDataBinding
   * and returned by its getRoot().
   */
  protected DialogSubCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShow = rvShow;
  }

  @NonNull
  public static DialogSubCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and it is passed on to inflateInternal as given.
    return ViewDataBinding.<DialogSubCardListBinding>inflateInternal(inflater, R.layout.dialog_sub_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach the returned root itself.
    return ViewDataBinding.<DialogSubCardListBinding>inflateInternal(inflater, R.layout.dialog_sub_card_list, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_sub_card_list layout.
   */
  public static DialogSubCardListBinding bind(@NonNull View view) {
    // Reads the same default component as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubCardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubCardListBinding)bind(component, view, R.layout.dialog_sub_card_list);
  }
}
