/*
 * Declares the binding for the adapter_serve_complex_item row. Ten views become public final
 * fields: three ConstraintLayout containers, four image views, a LinearLayout and two text views.
 * One ComplexServeItem variable, kept in mBean, feeds the text views through the implementation.
 * Callers get an instance from inflate or bind, which resolve this layout's resource through
 * ViewDataBinding. setBean is left abstract for the implementation, which stores the item and
 * schedules a rebind.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

/**
 * Binding for layout adapter_serve_complex_item: one final field per view with an id.
 */
public abstract class AdapterServeComplexItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout btnCall;

  @NonNull
  public final android.support.constraint.ConstraintLayout btnPush;

  @NonNull
  public final android.support.constraint.ConstraintLayout btnServe;

  @NonNull
  public final android.widget.ImageView ivCall;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivPush;

  @NonNull
  public final android.widget.ImageView ivServe;

  @NonNull
  public final android.widget.LinearLayout llProgress;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected cn.com.pelribex.pad7.model.bean.ComplexServeItem mBean;

  /**
   * Each view argument is stored as given. The implementation passes them as casts of mapBindings
   * slots in exactly this parameter order, so reordering parameters means reordering those casts.
   */
  protected AdapterServeComplexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout btnCall,
      android.support.constraint.ConstraintLayout btnPush,
      android.support.constraint.ConstraintLayout btnServe,
      android.widget.ImageView ivCall,
      android.widget.ImageView ivEdit,
      android.widget.ImageView ivPush,
      android.widget.ImageView ivServe,
      android.widget.LinearLayout llProgress,
      android.widget.TextView tvCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnPush = btnPush;
    this.btnServe = btnServe;
    this.ivCall = ivCall;
    this.ivEdit = ivEdit;
    this.ivPush = ivPush;
    this.ivServe = ivServe;
    this.llProgress = llProgress;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  /**
   * An implementation must store the bean and mark the binding dirty. The text views change on the
   * next binding pass, not during this call.
   */
  public abstract void setBean(@Nullable cn.com.pelribex.pad7.model.bean.ComplexServeItem bean);

  @Nullable
  public cn.com.pelribex.pad7.model.bean.ComplexServeItem getBean() {
    // Returns the last value given to setBean, or null if none was set.
    return mBean;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterServeComplexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this deprecated overload, a non-null component replaces the default binding component.
   * inflateInternal inflates the layout resource and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static AdapterServeComplexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterServeComplexItemBinding>inflateInternal(inflater, R.layout.adapter_serve_complex_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterServeComplexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServeComplexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false are passed explicitly, so the component argument is the
    // only thing that differs from the default path.
    return ViewDataBinding.<AdapterServeComplexItemBinding>inflateInternal(inflater, R.layout.adapter_serve_complex_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_serve_complex_item layout.
   */
  public static AdapterServeComplexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterServeComplexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is produced, and the cast assumes it is this
    // class.
    return (AdapterServeComplexItemBinding)bind(component, view, R.layout.adapter_serve_complex_item);
  }
}
