/*
 * Binds the adapter_dark_method_item_full layout to an object exposing a NumGroup, a clear
 * ImageView, a LinearLayout and a TagTextView name. Inflation uses ViewDataBinding.inflateInternal
 * with the layout's resource id, and bind wraps a view that already exists. Every overload without
 * a component hands DataBindingUtil.getDefaultComponent() to the component-taking version.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public abstract class AdapterDarkMethodItemFullBinding extends ViewDataBinding {
  public final NumGroup groupNum;

  public final ImageView ivClear;

  public final LinearLayout llNum;

  public final TagTextView tvName;

  /**
   * Parameters arrive as groupNum, ivClear, llNum, tvName, and each is stored once in its final
   * field.
   */
  protected AdapterDarkMethodItemFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumGroup groupNum, ImageView ivClear, LinearLayout llNum,
      TagTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNum = groupNum;
    this.ivClear = ivClear;
    this.llNum = llNum;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root may still be given
   * so the layout's root parameters are built for that parent.
   */
  public static AdapterDarkMethodItemFullBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDarkMethodItemFullBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterDarkMethodItemFullBinding>inflateInternal(inflater, R.layout.adapter_dark_method_item_full, root, attachToRoot, component);
  }

  public static AdapterDarkMethodItemFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDarkMethodItemFullBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdapterDarkMethodItemFullBinding>inflateInternal(inflater, R.layout.adapter_dark_method_item_full, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts the result.
   */
  public static AdapterDarkMethodItemFullBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDarkMethodItemFullBinding bind(View view, Object component) {
    return (AdapterDarkMethodItemFullBinding)bind(component, view, R.layout.adapter_dark_method_item_full);
  }
}
