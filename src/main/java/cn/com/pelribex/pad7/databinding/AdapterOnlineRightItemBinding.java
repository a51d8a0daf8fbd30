/*
 * Declares the binding type for adapter_online_right_item, which holds six TextViews that a
 * subclass supplies once at construction. The static inflate overloads inflate that layout and
 * return its binding, while bind wraps a view already inflated from it. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin, which does the work
 * through ViewDataBinding.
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
 * Binding for layout adapter_online_right_item: one final field per view with an id.
 */
public abstract class AdapterOnlineRightItemBinding extends ViewDataBinding {
  /**
   * Public final fields: each is assigned once, in the constructor, and read directly by callers.
   */
  @NonNull
  public final android.widget.TextView tvMethod;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNumber;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSum;

  @NonNull
  public final android.widget.TextView tvWarn;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected AdapterOnlineRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMethod,
      android.widget.TextView tvName,
      android.widget.TextView tvNumber,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSum,
      android.widget.TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMethod = tvMethod;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvWarn = tvWarn;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterOnlineRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both overloads end in inflateInternal with the same layout id, so only the deprecated one
    // holds the real call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterOnlineRightItemBinding>inflateInternal(inflater, R.layout.adapter_online_right_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterOnlineRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterOnlineRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<AdapterOnlineRightItemBinding>inflateInternal(inflater, R.layout.adapter_online_right_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_online_right_item layout.
   */
  public static AdapterOnlineRightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOnlineRightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.adapter_online_right_item producing this type, which is why view
    // must come from that layout.
    return (AdapterOnlineRightItemBinding)bind(component, view, R.layout.adapter_online_right_item);
  }
}
