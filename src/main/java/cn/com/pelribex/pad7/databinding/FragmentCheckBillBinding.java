/*
 * Holds typed references to seven views of fragment_check_bill, and offers static factories that
 * inflate that layout or bind an already inflated view of it. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_check_bill. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class FragmentCheckBillBinding extends ViewDataBinding {
  public final ConstraintLayout clTitle;

  public final RecyclerView rvShow;

  public final TextView tvArea;

  public final TextView tvNumber;

  public final TextView tvTable;

  public final TextView tvTime;

  public final View viewBg;

  /**
   * Stores each view argument in the field of the same name. FragmentCheckBillBindingImpl passes
   * viewBg from slot 1 and rvShow from slot 7.
   */
  protected FragmentCheckBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, RecyclerView rvShow, TextView tvArea, TextView tvNumber,
      TextView tvTable, TextView tvTime, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.rvShow = rvShow;
    this.tvArea = tvArea;
    this.tvNumber = tvNumber;
    this.tvTable = tvTable;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  /**
   * When attachToRoot is false, the inflated view is returned without being added to root, and the
   * caller attaches it.
   */
  public static FragmentCheckBillBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckBillBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentCheckBillBinding)ViewDataBinding.<FragmentCheckBillBinding>inflateInternal(inflater, R.layout.fragment_check_bill, root, attachToRoot, component);
  }

  public static FragmentCheckBillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckBillBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return (FragmentCheckBillBinding)ViewDataBinding.<FragmentCheckBillBinding>inflateInternal(inflater, R.layout.fragment_check_bill, null, false, component);
  }

  public static FragmentCheckBillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckBillBinding bind(View view, Object component) {
    // The view is expected to be the root of a fragment_check_bill tree, and the result is cast to
    // this type.
    return (FragmentCheckBillBinding)bind(component, view, R.layout.fragment_check_bill);
  }
}
