/*
 * Exposes the single RecyclerView of the fragment_replace_feast layout as rvFeast. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout's id, and each bind overload
 * reaches ViewDataBinding's static bind. The overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for layout fragment_replace_feast: one final field per view with an id.
 */
public abstract class FragmentReplaceFeastBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFeast;

  protected FragmentReplaceFeastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFeast) {
    super(_bindingComponent, _root, _localFieldCount);
    // rvFeast is final and @NonNull, so it is set once here and callers may use it without a null
    // check.
    this.rvFeast = rvFeast;
  }

  @NonNull
  public static FragmentReplaceFeastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplaceFeastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root, so root must not
    // be null in that case.
    return ViewDataBinding.<FragmentReplaceFeastBinding>inflateInternal(inflater, R.layout.fragment_replace_feast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplaceFeastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplaceFeastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplaceFeastBinding>inflateInternal(inflater, R.layout.fragment_replace_feast, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_replace_feast layout.
   */
  public static FragmentReplaceFeastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplaceFeastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be this layout's root; the cast narrows the ViewDataBinding that the
    // static bind returns.
    return (FragmentReplaceFeastBinding)bind(component, view, R.layout.fragment_replace_feast);
  }
}
