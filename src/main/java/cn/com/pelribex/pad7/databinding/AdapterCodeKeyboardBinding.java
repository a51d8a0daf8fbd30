/*
 * Binds the adapter_code_keyboard layout to an object exposing the key container clKey, the image
 * ivLabel and the two labels tvLabel and tvLabelSmall. The static inflate overloads build the tree
 * through ViewDataBinding.inflateInternal, and bind attaches to an existing view. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to their component-taking
 * versions.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterCodeKeyboardBinding extends ViewDataBinding {
  public final ConstraintLayout clKey;

  public final ImageView ivLabel;

  public final TextView tvLabel;

  public final TextView tvLabelSmall;

  /**
   * Receives the container, the image and the two labels in that order. tvLabel and tvLabelSmall
   * share a type, so swapping them compiles but fills the wrong fields.
   */
  protected AdapterCodeKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clKey, ImageView ivLabel, TextView tvLabel, TextView tvLabelSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clKey = clKey;
    this.ivLabel = ivLabel;
    this.tvLabel = tvLabel;
    this.tvLabelSmall = tvLabelSmall;
  }

  /**
   * When attachToRoot is true the new tree is added to root. Either way the binding for the
   * inflated layout is returned.
   */
  public static AdapterCodeKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCodeKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AdapterCodeKeyboardBinding>inflateInternal(inflater, R.layout.adapter_code_keyboard, root, attachToRoot, component);
  }

  public static AdapterCodeKeyboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCodeKeyboardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AdapterCodeKeyboardBinding>inflateInternal(inflater, R.layout.adapter_code_keyboard, null, false, component);
  }

  public static AdapterCodeKeyboardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCodeKeyboardBinding bind(View view, Object component) {
    return (AdapterCodeKeyboardBinding)bind(component, view, R.layout.adapter_code_keyboard);
  }
}
