/*
 * Holds the delete image and the name and time text views of the
 * adapter_operate_selected_sell_out_item layout. It offers static ways to get this binding by
 * inflating the layout or by binding a view already inflated from it. The overloads with no
 * component argument read the default binding component and delegate. The component-taking
 * overloads pass the layout id to ViewDataBinding, which creates the concrete subclass and assigns
 * these fields.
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
 * Binding for layout adapter_operate_selected_sell_out_item: one final field per view with an id.
 */
public abstract class AdapterOperateSelectedSellOutItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Receives the image first, then the name and time text views; the two TextViews share a type,
   * so only their order keeps them apart.
   */
  protected AdapterOperateSelectedSellOutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDelete,
      android.widget.TextView tvName,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterOperateSelectedSellOutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOperateSelectedSellOutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, when not null, is handed to the library to supply any binding adapters the
    // layout uses.
    return ViewDataBinding.<AdapterOperateSelectedSellOutItemBinding>inflateInternal(inflater, R.layout.adapter_operate_selected_sell_out_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOperateSelectedSellOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOperateSelectedSellOutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterOperateSelectedSellOutItemBinding>inflateInternal(inflater, R.layout.adapter_operate_selected_sell_out_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_operate_selected_sell_out_item layout.
   */
  public static AdapterOperateSelectedSellOutItemBinding bind(@NonNull View view) {
    // The view must be this layout's root; any other view does not yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOperateSelectedSellOutItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterOperateSelectedSellOutItemBinding)bind(component, view, R.layout.adapter_operate_selected_sell_out_item);
  }
}
