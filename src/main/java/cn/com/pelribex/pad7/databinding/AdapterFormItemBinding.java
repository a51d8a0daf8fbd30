/*
 * Holds the six views with ids in the adapter_form_item layout, an ImageView and five TextViews,
 * and creates or attaches that binding. Public inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants call into
 * ViewDataBinding with this layout id.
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
 * Binding for layout adapter_form_item: one final field per view with an id.
 */
public abstract class AdapterFormItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgForm;

  @NonNull
  public final android.widget.TextView tvAssistCount;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvMethod;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * Five arguments share the type TextView, so swapping two still compiles but puts the wrong view
   * in a field. The arguments follow the fields' order.
   */
  protected AdapterFormItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgForm,
      android.widget.TextView tvAssistCount,
      android.widget.TextView tvCount,
      android.widget.TextView tvMethod,
      android.widget.TextView tvName,
      android.widget.TextView tvTotal) {
    // Passes the root and the local field count up; the base class sizes its observer slots from
    // that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgForm = imgForm;
    this.tvAssistCount = tvAssistCount;
    this.tvCount = tvCount;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  /**
   * For a RecyclerView row, give the parent with attachToRoot false: the parent's layout params
   * apply while the list attaches the row.
   */
  @NonNull
  public static AdapterFormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root before the binding returns.
    return ViewDataBinding.<AdapterFormItemBinding>inflateInternal(inflater, R.layout.adapter_form_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied and the
    // view stays detached.
    return ViewDataBinding.<AdapterFormItemBinding>inflateInternal(inflater, R.layout.adapter_form_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_form_item layout.
   */
  public static AdapterFormItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFormItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind for this layout id to this type.
    return (AdapterFormItemBinding)bind(component, view, R.layout.adapter_form_item);
  }
}
