/*
 * Holds the Button, the app's NumKeyboardView and the RecyclerView of the dialog_single_disc
 * layout. The static inflate overloads create the tree from the layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated from that
 * layout. Where no component is given, DataBindingUtil.getDefaultComponent() is read at call time
 * and passed to the deprecated overload. A change to that default therefore affects only later
 * calls.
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
 * Binding for layout dialog_single_disc: one final field per view with an id.
 */
public abstract class DialogSingleDiscBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShow;

  /**
   * Stores the three views in final fields after the base class constructor has run with the root
   * and count.
   */
  protected DialogSingleDiscBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard,
      android.support.v7.widget.RecyclerView rvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.keyboard = keyboard;
    this.rvShow = rvShow;
  }

  @NonNull
  public static DialogSingleDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root parameter may be null. In that case LayoutInflater ignores attachToRoot and returns
    // an unattached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSingleDiscBinding>inflateInternal(inflater, R.layout.dialog_single_disc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleDiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleDiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSingleDiscBinding>inflateInternal(inflater, R.layout.dialog_single_disc, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_single_disc layout.
   */
  public static DialogSingleDiscBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleDiscBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (DialogSingleDiscBinding)bind(component, view, R.layout.dialog_single_disc);
  }
}
