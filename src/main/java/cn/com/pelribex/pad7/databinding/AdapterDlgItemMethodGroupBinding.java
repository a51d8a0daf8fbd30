/*
 * Holds the three views with ids in the adapter_dlg_item_method_group layout: a ConstraintLayout,
 * a plain View and a TextView. Static factories inflate the layout or wrap an already inflated
 * view. Those without a component argument take DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated variants.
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
 * Binding for layout adapter_dlg_item_method_group: one final field per view with an id.
 */
public abstract class AdapterDlgItemMethodGroupBinding extends ViewDataBinding {
  /**
   * Typed as the support ConstraintLayout, so its own API is available without casting.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout group;

  /**
   * Declared only as View, so anything beyond View members needs a cast.
   */
  @NonNull
  public final android.view.View indicator;

  @NonNull
  public final android.widget.TextView tvName;

  protected AdapterDlgItemMethodGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout group,
      android.view.View indicator,
      android.widget.TextView tvName) {
    // The view arguments are stored after the base class has taken the root and the local field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.indicator = indicator;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterDlgItemMethodGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDlgItemMethodGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is also added to root; with false it stays detached, and
    // root only shapes its layout params.
    return ViewDataBinding.<AdapterDlgItemMethodGroupBinding>inflateInternal(inflater, R.layout.adapter_dlg_item_method_group, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDlgItemMethodGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDlgItemMethodGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached, so the caller must add
    // binding.getRoot() to a hierarchy.
    return ViewDataBinding.<AdapterDlgItemMethodGroupBinding>inflateInternal(inflater, R.layout.adapter_dlg_item_method_group, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_dlg_item_method_group layout.
   */
  public static AdapterDlgItemMethodGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDlgItemMethodGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for this layout id to this type.
    return (AdapterDlgItemMethodGroupBinding)bind(component, view, R.layout.adapter_dlg_item_method_group);
  }
}
