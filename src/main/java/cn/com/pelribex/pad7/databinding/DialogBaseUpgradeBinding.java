/*
 * Declares the ten final view references of the dialog_base_upgrade layout, with static factories
 * that either inflate that layout or bind to a view already inflated from it. Besides the title,
 * subtitle, close icon and margin views, it exposes a top-bar ConstraintLayout, a background view
 * and a FrameLayout named flFt, with an RCConstraintLayout as groupDialog. Plain overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins, which hand the layout id
 * to ViewDataBinding.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;

public abstract class DialogBaseUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;
  @NonNull
  public final FrameLayout flFt;
  @NonNull
  public final RCConstraintLayout groupDialog;
  @NonNull
  public final LinearLayout groupTitle;
  @NonNull
  public final ConstraintLayout groupTopBar;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View viewBg;
  @NonNull
  public final View viewMargin;

  /**
   * Subclasses must supply the views in this exact order. bgTitle, viewBg and viewMargin are all
   * plain View and the two TextViews share a type, so swapping any of them would compile yet wire
   * the wrong view.
   */
  protected DialogBaseUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTitle, FrameLayout flFt, RCConstraintLayout groupDialog, LinearLayout groupTitle,
      ConstraintLayout groupTopBar, ImageView ivClose, TextView tvSubtitle, TextView tvTitle,
      View viewBg, View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.flFt = flFt;
    this.groupDialog = groupDialog;
    this.groupTitle = groupTitle;
    this.groupTopBar = groupTopBar;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static DialogBaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated root is added to the parent; when it is false the
    // parent only contributes layout parameters.
    return ViewDataBinding.<DialogBaseUpgradeBinding>inflateInternal(inflater, R.layout.dialog_base_upgrade, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogBaseUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root starts detached and the caller decides where to add
    // it.
    return ViewDataBinding.<DialogBaseUpgradeBinding>inflateInternal(inflater, R.layout.dialog_base_upgrade, null, false, bindingComponent);
  }

  public static DialogBaseUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseUpgradeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to create for a view inflated from
    // dialog_base_upgrade.
    return (DialogBaseUpgradeBinding)bind(bindingComponent, view, R.layout.dialog_base_upgrade);
  }
}
