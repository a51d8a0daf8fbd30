/*
 * Gives typed access to a check box, an edit image and three text views from the
 * adapter_juhe_add_order_item layout, plus factories that inflate the layout or attach to an
 * existing root view. Overloads lacking a component argument look up the default binding component
 * and delegate. The component-taking overloads pass this layout's id to the data binding library,
 * which builds the concrete subclass and fills these fields.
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
 * Binding for layout adapter_juhe_add_order_item: one final field per view with an id.
 */
public abstract class AdapterJuheAddOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbCheck;

  @NonNull
  public final android.widget.ImageView imgEdit;

  @NonNull
  public final android.widget.TextView tvLimit;

  @NonNull
  public final android.widget.TextView tvMethod;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Arguments arrive as check box, image, then the limit, method and name text views; swapping two
   * TextView arguments still compiles but stores the wrong views.
   */
  protected AdapterJuheAddOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbCheck,
      android.widget.ImageView imgEdit,
      android.widget.TextView tvLimit,
      android.widget.TextView tvMethod,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.imgEdit = imgEdit;
    this.tvLimit = tvLimit;
    this.tvMethod = tvMethod;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterJuheAddOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheAddOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterJuheAddOrderItemBinding>inflateInternal(inflater, R.layout.adapter_juhe_add_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterJuheAddOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheAddOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterJuheAddOrderItemBinding>inflateInternal(inflater, R.layout.adapter_juhe_add_order_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_juhe_add_order_item layout.
   */
  public static AdapterJuheAddOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJuheAddOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected bind(Object, View, int) rather than recursing; the cast
    // holds only for a view inflated from this layout.
    return (AdapterJuheAddOrderItemBinding)bind(component, view, R.layout.adapter_juhe_add_order_item);
  }
}
