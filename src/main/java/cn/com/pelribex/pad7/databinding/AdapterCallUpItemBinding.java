/*
 * Gives typed access to the eight views with ids in the adapter_call_up_item row layout. The
 * static inflate and bind methods pass this layout's id to ViewDataBinding and cast the result to
 * this type. AdapterCallUpItemBindingImpl is the subclass that fills the fields in its
 * constructor.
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
 * Binding for layout adapter_call_up_item: one final field per view with an id.
 */
public abstract class AdapterCallUpItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout, so one visibility call shows or hides the whole block it wraps.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clCallUp;

  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final android.widget.ImageView imgEdit;

  @NonNull
  public final android.widget.ImageView ivSelect;

  @NonNull
  public final android.widget.TextView tvCallUpTime;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Subclasses pass the views in parameter order. Two swapped arguments of the same type, such as
   * the four TextViews, would compile but land in the wrong fields.
   */
  protected AdapterCallUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clCallUp,
      android.widget.ImageView imgDelete,
      android.widget.ImageView imgEdit,
      android.widget.ImageView ivSelect,
      android.widget.TextView tvCallUpTime,
      android.widget.TextView tvName,
      android.widget.TextView tvNum,
      android.widget.TextView tvTime) {
    // The local field count is 0 from AdapterCallUpItemBindingImpl, so the base class tracks no
    // observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallUp = clCallUp;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.ivSelect = ivSelect;
    this.tvCallUpTime = tvCallUpTime;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterCallUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the component last set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCallUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this factory can only produce a binding for
    // adapter_call_up_item.
    return ViewDataBinding.<AdapterCallUpItemBinding>inflateInternal(inflater, R.layout.adapter_call_up_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterCallUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCallUpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the view detached and without parent layout params. Rows in a
    // RecyclerView do better with the overload that takes the parent.
    return ViewDataBinding.<AdapterCallUpItemBinding>inflateInternal(inflater, R.layout.adapter_call_up_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_call_up_item layout.
   */
  public static AdapterCallUpItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCallUpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind's result is cast down to this type.
    return (AdapterCallUpItemBinding)bind(component, view, R.layout.adapter_call_up_item);
  }
}
