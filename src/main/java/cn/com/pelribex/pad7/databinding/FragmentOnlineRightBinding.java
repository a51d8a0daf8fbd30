/*
 * Abstract binding for fragment_online_right, the type callers keep: ten views, four buttons, a
 * bottom ConstraintLayout, a RecyclerView and four text views, sit in public final fields set once
 * by the constructor. Static inflate overloads and bind wrap a layout tree in a binding; the short
 * forms take the default component and forward to deprecated forms that name the layout id, and
 * ViewDataBinding builds the concrete subclass from that id.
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
 * Binding for layout fragment_online_right: one final field per view with an id.
 */
public abstract class FragmentOnlineRightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.Button btnModify;

  @NonNull
  public final android.widget.Button btnPrint;

  /**
   * clBottom is typed ConstraintLayout, so the view with id cl_bottom must be one; the subclass
   * casts it from slot 6.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clBottom;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShow;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNumberSum;

  @NonNull
  public final android.widget.TextView tvOrderSum;

  /**
   * Arguments come in alphabetical order of field name; the subclass maps slots onto it, for
   * example btnConfirm from slot 10 and tvCode from slot 1.
   */
  protected FragmentOnlineRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnConfirm,
      android.widget.Button btnModify,
      android.widget.Button btnPrint,
      android.support.constraint.ConstraintLayout clBottom,
      android.support.v7.widget.RecyclerView rvShow,
      android.widget.TextView tvCode,
      android.widget.TextView tvContent,
      android.widget.TextView tvNumberSum,
      android.widget.TextView tvOrderSum) {
    // Fields are final and assigned only here, so the same view objects stay in place for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnModify = btnModify;
    this.btnPrint = btnPrint;
    this.clBottom = clBottom;
    this.rvShow = rvShow;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvNumberSum = tvNumberSum;
    this.tvOrderSum = tvOrderSum;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentOnlineRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged; null is allowed, and a non-null value reaches the
    // concrete constructor as a DataBindingComponent.
    return ViewDataBinding.<FragmentOnlineRightBinding>inflateInternal(inflater, R.layout.fragment_online_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentOnlineRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnlineRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineRightBinding>inflateInternal(inflater, R.layout.fragment_online_right, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_online_right layout.
   */
  public static FragmentOnlineRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding is built around view, which is then returned
    // through this abstract type.
    return (FragmentOnlineRightBinding)bind(component, view, R.layout.fragment_online_right);
  }
}
