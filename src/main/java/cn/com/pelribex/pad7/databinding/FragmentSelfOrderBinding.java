/*
 * Holds typed references to the views of fragment_self_order, along with the static helpers that
 * produce them. The inflate overloads call ViewDataBinding.inflateInternal and the bind overloads
 * call ViewDataBinding's bind, always with R.layout.fragment_self_order; the versions without a
 * component supply DataBindingUtil.getDefaultComponent(). FragmentSelfOrderBindingImpl reads the
 * views out of its mapped array and passes them to the protected constructor, which stores each
 * one in a final field.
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
 * Binding for layout fragment_self_order: one final field per view with an id.
 */
public abstract class FragmentSelfOrderBinding extends ViewDataBinding {
  /**
   * Filled from slot 9 of the Impl's bindings array.
   */
  @NonNull
  public final android.widget.Button btnConfirm;

  /**
   * The three EditText fields come from slots 8 (etDeposit), 6 (etSalesman) and 4 (etWaiter).
   */
  @NonNull
  public final android.widget.EditText etDeposit;

  @NonNull
  public final android.widget.EditText etSalesman;

  @NonNull
  public final android.widget.EditText etWaiter;

  /**
   * rvGear and rvShow come from slots 1 and 2, and both are RecyclerView.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvGear;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvShow;

  /**
   * The three TextView fields come from slots 7 (tvDepositTitle), 5 (tvSalesman) and 3
   * (tvWaiterSelf).
   */
  @NonNull
  public final android.widget.TextView tvDepositTitle;

  @NonNull
  public final android.widget.TextView tvSalesman;

  @NonNull
  public final android.widget.TextView tvWaiterSelf;

  /**
   * Views arrive sorted by field name, so the Impl's slot indexes are out of order here; for
   * example, btnConfirm comes first, from slot 9.
   */
  protected FragmentSelfOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etDeposit,
      android.widget.EditText etSalesman,
      android.widget.EditText etWaiter,
      android.support.v7.widget.RecyclerView rvGear,
      android.support.v7.widget.RecyclerView rvShow,
      android.widget.TextView tvDepositTitle,
      android.widget.TextView tvSalesman,
      android.widget.TextView tvWaiterSelf) {
    // Must precede the field writes, since Java requires the super call first; _localFieldCount is
    // 0 from the Impl.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etDeposit = etDeposit;
    this.etSalesman = etSalesman;
    this.etWaiter = etWaiter;
    this.rvGear = rvGear;
    this.rvShow = rvShow;
    this.tvDepositTitle = tvDepositTitle;
    this.tvSalesman = tvSalesman;
    this.tvWaiterSelf = tvWaiterSelf;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentSelfOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfOrderBinding>inflateInternal(inflater, R.layout.fragment_self_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentSelfOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfOrderBinding>inflateInternal(inflater, R.layout.fragment_self_order, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_self_order layout.
   */
  public static FragmentSelfOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.fragment_self_order producing a FragmentSelfOrderBinding.
    return (FragmentSelfOrderBinding)bind(component, view, R.layout.fragment_self_order);
  }
}
