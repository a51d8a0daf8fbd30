/*
 * Exposes the views of the serve-bill-scheme fragment layout as fields and offers static entry
 * points that build a binding, either by inflating the layout or by wrapping a root that is
 * already inflated. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin passes
 * R.layout.fragment_serve_bill_scheme on to ViewDataBinding. FragmentServeBillSchemeBindingImpl
 * fills the fields once, through the protected constructor, with the views it finds, so they stay
 * fixed for the binding's life.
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
 * Binding for layout fragment_serve_bill_scheme: one final field per view with an id.
 */
public abstract class FragmentServeBillSchemeBinding extends ViewDataBinding {
  /**
   * The Impl constructor casts each of these fields from a slot that mapBindings fills by view id,
   * so NonNull relies on the layout keeping every one of these ids.
   */
  @NonNull
  public final android.widget.Button btnChange;

  @NonNull
  public final android.widget.Button btnModify;

  @NonNull
  public final android.widget.Button btnOff;

  @NonNull
  public final android.widget.Button btnReserve;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvFeeCurrent;

  @NonNull
  public final android.widget.TextView tvFeeExtra;

  @NonNull
  public final android.widget.TextView tvFeeFirst;

  @NonNull
  public final android.widget.TextView tvFeeModify;

  @NonNull
  public final android.widget.TextView tvFeeReckon;

  @NonNull
  public final android.widget.TextView tvFeeTime;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPauseTime;

  @NonNull
  public final android.widget.TextView tvStartTime;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the Impl
   * passes 0. The views come in this class's field order (four buttons, then ten text views by
   * name), not in layout order, and callers must keep that order.
   */
  protected FragmentServeBillSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnChange,
      android.widget.Button btnModify,
      android.widget.Button btnOff,
      android.widget.Button btnReserve,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvFeeCurrent,
      android.widget.TextView tvFeeExtra,
      android.widget.TextView tvFeeFirst,
      android.widget.TextView tvFeeModify,
      android.widget.TextView tvFeeReckon,
      android.widget.TextView tvFeeTime,
      android.widget.TextView tvName,
      android.widget.TextView tvPauseTime,
      android.widget.TextView tvStartTime) {
    // The base class must be set up first; the assignments below only store the views the subclass
    // found.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnModify = btnModify;
    this.btnOff = btnOff;
    this.btnReserve = btnReserve;
    this.tvEndTime = tvEndTime;
    this.tvFeeCurrent = tvFeeCurrent;
    this.tvFeeExtra = tvFeeExtra;
    this.tvFeeFirst = tvFeeFirst;
    this.tvFeeModify = tvFeeModify;
    this.tvFeeReckon = tvFeeReckon;
    this.tvFeeTime = tvFeeTime;
    this.tvName = tvName;
    this.tvPauseTime = tvPauseTime;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentServeBillSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServeBillSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id into or against root and returns the binding
    // made for it, typed as this class.
    return ViewDataBinding.<FragmentServeBillSchemeBinding>inflateInternal(inflater, R.layout.fragment_serve_bill_scheme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentServeBillSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; the non-deprecated overload supplies DataBindingUtil's default instead.
   */
  @NonNull
  @Deprecated
  public static FragmentServeBillSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentServeBillSchemeBinding>inflateInternal(inflater, R.layout.fragment_serve_bill_scheme, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_serve_bill_scheme layout.
   */
  public static FragmentServeBillSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServeBillSchemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result. The cast holds
    // only while that id maps to a FragmentServeBillSchemeBinding subclass.
    return (FragmentServeBillSchemeBinding)bind(component, view, R.layout.fragment_serve_bill_scheme);
  }
}
