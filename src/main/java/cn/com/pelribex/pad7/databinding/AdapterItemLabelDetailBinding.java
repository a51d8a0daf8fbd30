/*
 * Holds the two views with ids in the adapter_item_label_detail layout, a ConstraintLayout and a
 * TextView. These are the same ids as in adapter_item_label, without the delete image. Inflation
 * goes through ViewDataBinding.inflateInternal and wrapping an existing view through
 * ViewDataBinding.bind, both with this layout id.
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
 * Binding for layout adapter_item_label_detail: one final field per view with an id.
 */
public abstract class AdapterItemLabelDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clGroup;

  @NonNull
  public final android.widget.TextView tvText;

  /**
   * Only a subclass can call this, because the class is abstract. Callers obtain instances from
   * inflate or bind.
   */
  protected AdapterItemLabelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clGroup,
      android.widget.TextView tvText) {
    // Hands the root and the local field count to the base class before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroup = clGroup;
    this.tvText = tvText;
  }

  /**
   * For a RecyclerView row, pass the parent with attachToRoot false: the parent supplies layout
   * params while the list attaches the row.
   */
  @NonNull
  public static AdapterItemLabelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemLabelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemLabelDetailBinding>inflateInternal(inflater, R.layout.adapter_item_label_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemLabelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent here, so the view stays detached and the root's layout_ attributes from the XML do
    // not apply.
    return ViewDataBinding.<AdapterItemLabelDetailBinding>inflateInternal(inflater, R.layout.adapter_item_label_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_item_label_detail layout.
   */
  public static AdapterItemLabelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemLabelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind for this layout id to this type.
    return (AdapterItemLabelDetailBinding)bind(component, view, R.layout.adapter_item_label_detail);
  }
}
