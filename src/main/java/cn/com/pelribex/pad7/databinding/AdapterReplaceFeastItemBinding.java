/*
 * Binds the imgSelected image and the name text view of the adapter_replace_feast_item layout to
 * final fields, and gives static factories that inflate the layout or wrap an existing root view.
 * Component-free overloads pick up DataBindingUtil's default component and forward to the
 * component-taking ones. Those supply the layout id to the data binding library, which creates the
 * concrete binding.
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
 * Binding for layout adapter_replace_feast_item: one final field per view with an id.
 */
public abstract class AdapterReplaceFeastItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSelected;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Stores the image and the name text view once; the fields are final, so they cannot be replaced
   * with other views later.
   */
  protected AdapterReplaceFeastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgSelected,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterReplaceFeastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReplaceFeastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReplaceFeastItemBinding>inflateInternal(inflater, R.layout.adapter_replace_feast_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReplaceFeastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReplaceFeastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view comes back without a parent and without parent-derived layout parameters, since
    // root is null.
    return ViewDataBinding.<AdapterReplaceFeastItemBinding>inflateInternal(inflater, R.layout.adapter_replace_feast_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_replace_feast_item layout.
   */
  public static AdapterReplaceFeastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReplaceFeastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind; the layout id tells the library which binding class
    // to return, so the cast holds for this layout's root.
    return (AdapterReplaceFeastItemBinding)bind(component, view, R.layout.adapter_replace_feast_item);
  }
}
