/*
 * Exposes a ConstraintLayout and a RecyclerView from the fragment_operate_selected_limit layout as
 * final fields. Bindings are made only through the static factories. The inflate overloads build
 * the tree with ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already
 * inflated from the same layout id. Overloads with no component read
 * DataBindingUtil.getDefaultComponent() on each call and forward it to the deprecated overloads,
 * which do the work.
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
 * Binding for layout fragment_operate_selected_limit: one final field per view with an id.
 */
public abstract class FragmentOperateSelectedLimitBinding extends ViewDataBinding {
  /**
   * This field is a ConstraintLayout from the support constraint package. Like every field in this
   * class, it is final and annotated non-null.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clEmpty;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvSelectedShow;

  /**
   * Stores both views once. The root and count are handled by ViewDataBinding's constructor.
   */
  protected FragmentOperateSelectedLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clEmpty,
      android.support.v7.widget.RecyclerView rvSelectedShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.rvSelectedShow = rvSelectedShow;
  }

  @NonNull
  public static FragmentOperateSelectedLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperateSelectedLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperateSelectedLimitBinding>inflateInternal(inflater, R.layout.fragment_operate_selected_limit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperateSelectedLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperateSelectedLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the same way as the four-argument form, but always with no parent and no
    // attachment.
    return ViewDataBinding.<FragmentOperateSelectedLimitBinding>inflateInternal(inflater, R.layout.fragment_operate_selected_limit, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_operate_selected_limit layout.
   */
  public static FragmentOperateSelectedLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperateSelectedLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, view and layout id to ViewDataBinding's bind and casts the result to
    // this type.
    return (FragmentOperateSelectedLimitBinding)bind(component, view, R.layout.fragment_operate_selected_limit);
  }
}
