/*
 * Binds the adapter_complex_table layout to an object exposing one TagTextView, tvName. inflate
 * builds the tree through ViewDataBinding.inflateInternal, and bind wraps an existing view. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public abstract class AdapterComplexTableBinding extends ViewDataBinding {
  public final TagTextView tvName;

  /**
   * Takes the TagTextView found in the tree and stores it in the final tvName field.
   */
  protected AdapterComplexTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static AdapterComplexTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterComplexTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterComplexTableBinding>inflateInternal(inflater, R.layout.adapter_complex_table, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the parent is null and attachToRoot is false, so the caller adds the root
   * to a container.
   */
  public static AdapterComplexTableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterComplexTableBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdapterComplexTableBinding>inflateInternal(inflater, R.layout.adapter_complex_table, null, false, component);
  }

  /**
   * Expects a view inflated from adapter_complex_table; the result of the inherited bind is cast
   * to this type.
   */
  public static AdapterComplexTableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterComplexTableBinding bind(View view, Object component) {
    return (AdapterComplexTableBinding)bind(component, view, R.layout.adapter_complex_table);
  }
}
