/*
 * Exposes the single RecyclerView of fragment_tag_dark_special_method as a public final field and
 * supplies static inflate and bind factories for that layout. The overloads without a component
 * argument look up DataBindingUtil's default component and forward to their deprecated
 * counterparts. Those pass the layout id to ViewDataBinding, so the matching subclass is built and
 * fills the field through the protected constructor.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

public abstract class FragmentTagDarkSpecialMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSpecialItems;

  /**
   * _localFieldCount is the number of observable fields the parent tracks; the subclass shown
   * passes 0.
   */
  protected FragmentTagDarkSpecialMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSpecialItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpecialItems = rvSpecialItems;
  }

  @NonNull
  public static FragmentTagDarkSpecialMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkSpecialMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, while the returned binding still
    // wraps the layout's own root view rather than root itself.
    return ViewDataBinding.<FragmentTagDarkSpecialMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_special_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagDarkSpecialMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkSpecialMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagDarkSpecialMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_special_method, null, false, component);
  }

  public static FragmentTagDarkSpecialMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagDarkSpecialMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the ViewDataBinding that the
    // layout id selects.
    return (FragmentTagDarkSpecialMethodBinding)bind(component, view, R.layout.fragment_tag_dark_special_method);
  }
}
