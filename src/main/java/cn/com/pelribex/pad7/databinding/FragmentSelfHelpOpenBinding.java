/*
 * Gives typed access to the FrameLayout with id fragment and to the two TextViews tvFree and
 * tvSingle of the fragment_self_help_open layout. Inflating or binding goes through
 * ViewDataBinding with this layout's id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), so the deprecated, component-taking overloads make the
 * actual calls.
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
 * Binding for layout fragment_self_help_open: one final field per view with an id.
 */
public abstract class FragmentSelfHelpOpenBinding extends ViewDataBinding {
  /**
   * Exposed as a FrameLayout, so child views can be added to it or removed from it directly.
   */
  @NonNull
  public final android.widget.FrameLayout fragment;

  @NonNull
  public final android.widget.TextView tvFree;

  @NonNull
  public final android.widget.TextView tvSingle;

  protected FragmentSelfHelpOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragment,
      android.widget.TextView tvFree,
      android.widget.TextView tvSingle) {
    // ViewDataBinding holds the root view and _localFieldCount; the three views are then stored in
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.tvFree = tvFree;
    this.tvSingle = tvSingle;
  }

  @NonNull
  public static FragmentSelfHelpOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfHelpOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is already inside root; otherwise the caller adds
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentSelfHelpOpenBinding>inflateInternal(inflater, R.layout.fragment_self_help_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfHelpOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfHelpOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfHelpOpenBinding>inflateInternal(inflater, R.layout.fragment_self_help_open, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_self_help_open layout.
   */
  public static FragmentSelfHelpOpenBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfHelpOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfHelpOpenBinding)bind(component, view, R.layout.fragment_self_help_open);
  }
}
