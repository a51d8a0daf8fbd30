/*
 * Keeps an EditText and a RecyclerView from the fragment_online_left layout in final fields for
 * direct use. Both inflate routes end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_online_left. Both bind routes end in ViewDataBinding's bind with the same id.
 * When no component is passed, DataBindingUtil.getDefaultComponent() is read on each call and
 * forwarded to the deprecated overload.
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
 * Binding for layout fragment_online_left: one final field per view with an id.
 */
public abstract class FragmentOnlineLeftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvLeft;

  /**
   * The EditText comes before the RecyclerView here and in the field list. Because the two types
   * differ, swapping them would not compile.
   */
  protected FragmentOnlineLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.support.v7.widget.RecyclerView rvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvLeft = rvLeft;
  }

  @NonNull
  public static FragmentOnlineLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller controls the parent and attachment. When attachToRoot is true and root is not
    // null, the new tree is added to root.
    return ViewDataBinding.<FragmentOnlineLeftBinding>inflateInternal(inflater, R.layout.fragment_online_left, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineLeftBinding>inflateInternal(inflater, R.layout.fragment_online_left, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_online_left layout.
   */
  public static FragmentOnlineLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class result to this type after the binding is looked up by layout id.
    return (FragmentOnlineLeftBinding)bind(component, view, R.layout.fragment_online_left);
  }
}
