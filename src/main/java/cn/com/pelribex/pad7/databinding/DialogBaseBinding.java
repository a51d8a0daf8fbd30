/*
 * Declares the final view references of the dialog_base layout, with static factories that either
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument looks up DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. That twin passes the layout id to ViewDataBinding and returns the binding the library
 * creates for it. The views come from a subclass constructor and are never reassigned.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;
  @NonNull
  public final FrameLayout groupContent;
  @NonNull
  public final RCConstraintLayout groupDialog;
  @NonNull
  public final LinearLayout groupTitle;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View viewMargin;

  /**
   * A subclass passes the views it found in the inflated layout, in exactly this parameter order.
   * bgTitle and viewMargin are both plain View and the two TextViews share a type, so a swapped
   * pair would still compile but wire the wrong view.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle, FrameLayout groupContent, RCConstraintLayout groupDialog,
      LinearLayout groupTitle, ImageView ivClose, TextView tvSubtitle, TextView tvTitle,
      View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.groupContent = groupContent;
    this.groupDialog = groupDialog;
    this.groupTitle = groupTitle;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<DialogBaseBinding>inflateInternal(inflater, R.layout.dialog_base, null, false, bindingComponent);
  }

  public static DialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogBaseBinding)bind(bindingComponent, view, R.layout.dialog_base);
  }
}
