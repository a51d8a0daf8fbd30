/*
 * Declares the six final view references of the dialog_common layout, with static factories that
 * inflate that layout or bind a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The views reach the fields only through the protected constructor.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout groupContent;
  @NonNull
  public final LinearLayout groupDialog;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final TextView tvOk;
  @NonNull
  public final TextView tvTitle;

  /**
   * groupDialog and llTitle are both LinearLayout, and tvOk and tvTitle are both TextView. A
   * subclass that swapped either pair would still compile, so the order here must match the one
   * the subclass passes.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout groupContent, LinearLayout groupDialog, ImageView ivClose,
      LinearLayout llTitle, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupContent = groupContent;
    this.groupDialog = groupDialog;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller must add
    // the root itself.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, bindingComponent);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from dialog_common; the layout id selects which binding class
    // the library creates.
    return (DialogCommonBinding)bind(bindingComponent, view, R.layout.dialog_common);
  }
}
