/*
 * Holds the eleven views of the adapter_single_disc_item layout as public final fields, two of
 * them the app's NumKeyDisplayView and one a ConstraintLayout. It also offers static inflate and
 * bind entry points for that layout. The overloads without a component fetch DataBindingUtil's
 * default component and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_single_disc_item. The fields can
 * only be set through the protected constructor, which a subclass calls with views it has already
 * looked up.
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
 * Binding for layout adapter_single_disc_item: one final field per view with an id.
 */
public abstract class AdapterSingleDiscItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clTitle;

  /**
   * Typed as the app's NumKeyDisplayView rather than a framework text field, as is etDiscSum
   * below.
   */
  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscScale;

  @NonNull
  public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscSum;

  @NonNull
  public final android.widget.TextView tvBai;

  @NonNull
  public final android.widget.TextView tvCheng;

  @NonNull
  public final android.widget.TextView tvDiscAdd;

  @NonNull
  public final android.widget.TextView tvDiscCount;

  @NonNull
  public final android.widget.TextView tvDiscMethodAdd;

  @NonNull
  public final android.widget.TextView tvDiscName;

  @NonNull
  public final android.widget.TextView tvDiscPrice;

  @NonNull
  public final android.widget.TextView tvDiscTotal;

  /**
   * Arguments are stored unchanged in this fixed order. A subclass that swaps two same-typed
   * arguments, such as two of the eight TextViews, still compiles but fills the wrong fields.
   */
  protected AdapterSingleDiscItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clTitle,
      cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscScale,
      cn.com.pelribex.pad7.view.widget.NumKeyDisplayView etDiscSum,
      android.widget.TextView tvBai,
      android.widget.TextView tvCheng,
      android.widget.TextView tvDiscAdd,
      android.widget.TextView tvDiscCount,
      android.widget.TextView tvDiscMethodAdd,
      android.widget.TextView tvDiscName,
      android.widget.TextView tvDiscPrice,
      android.widget.TextView tvDiscTotal) {
    // The count tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etDiscScale = etDiscScale;
    this.etDiscSum = etDiscSum;
    this.tvBai = tvBai;
    this.tvCheng = tvCheng;
    this.tvDiscAdd = tvDiscAdd;
    this.tvDiscCount = tvDiscCount;
    this.tvDiscMethodAdd = tvDiscMethodAdd;
    this.tvDiscName = tvDiscName;
    this.tvDiscPrice = tvDiscPrice;
    this.tvDiscTotal = tvDiscTotal;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterSingleDiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates so the default component is fetched in one place for this overload family.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleDiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides what is inflated. The result is whatever binding class the
    // framework pairs with that id, cast to this type.
    return ViewDataBinding.<AdapterSingleDiscItemBinding>inflateInternal(inflater, R.layout.adapter_single_disc_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterSingleDiscItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the same no-parent path as the deprecated overload below, with the default component
    // filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSingleDiscItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false fixes this to the detached form of the four-argument
    // call.
    return ViewDataBinding.<AdapterSingleDiscItemBinding>inflateInternal(inflater, R.layout.adapter_single_disc_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_single_disc_item layout.
   */
  public static AdapterSingleDiscItemBinding bind(@NonNull View view) {
    // Default-component form of the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSingleDiscItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework hands back a plain ViewDataBinding, so it is narrowed to this layout's class
    // here.
    return (AdapterSingleDiscItemBinding)bind(component, view, R.layout.adapter_single_disc_item);
  }
}
