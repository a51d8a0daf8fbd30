/*
 * Exposes the three TextViews of the adapter_side_dish_class layout as final fields. A binding is
 * obtained either by inflating the layout through ViewDataBinding.inflateInternal or by binding a
 * view already inflated from it. Both routes carry the id R.layout.adapter_side_dish_class. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated component overloads, which do the work.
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
 * Binding for layout adapter_side_dish_class: one final field per view with an id.
 */
public abstract class AdapterSideDishClassBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLine;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * All three TextViews are assigned after super returns. They are never reassigned, since the
   * fields are final.
   */
  protected AdapterSideDishClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLine,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static AdapterSideDishClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component. That component is
    // null unless one has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSideDishClassBinding>inflateInternal(inflater, R.layout.adapter_side_dish_class, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSideDishClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSideDishClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the same way as the four-argument form, but with a null root and attach set to
    // false. The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<AdapterSideDishClassBinding>inflateInternal(inflater, R.layout.adapter_side_dish_class, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_side_dish_class layout.
   */
  public static AdapterSideDishClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSideDishClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSideDishClassBinding)bind(component, view, R.layout.adapter_side_dish_class);
  }
}
