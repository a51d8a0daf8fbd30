/*
 * Abstract binding type for fragment_modify_remark that callers hold: six views are exposed as
 * public final fields, and static inflate and bind factories wrap a layout tree in a binding. Each
 * factory without a component argument fetches the default component and delegates to its
 * deprecated twin, which passes the layout id to the ViewDataBinding helpers that build the
 * concrete subclass. The fields are set once in the constructor, so each binding keeps the views
 * of the one tree it was made from.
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
 * Binding for layout fragment_modify_remark: one final field per view with an id.
 */
public abstract class FragmentModifyRemarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDepositSerialTitle;

  @NonNull
  public final android.widget.TextView tvPayMoney;

  @NonNull
  public final android.widget.TextView tvPayWay;

  @NonNull
  public final android.widget.TextView tvPerson;

  /**
   * Parameters arrive in alphabetical order of field name, not slot order; the subclass picks each
   * from its slot, for example etRemark from slot 5.
   */
  protected FragmentModifyRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRemark,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDepositSerialTitle,
      android.widget.TextView tvPayMoney,
      android.widget.TextView tvPayWay,
      android.widget.TextView tvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.tvConfirm = tvConfirm;
    this.tvDepositSerialTitle = tvDepositSerialTitle;
    this.tvPayMoney = tvPayMoney;
    this.tvPayWay = tvPayWay;
    this.tvPerson = tvPerson;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentModifyRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply root's layout params; a non-null component must be a
    // DataBindingComponent, the type the concrete constructor accepts.
    return ViewDataBinding.<FragmentModifyRemarkBinding>inflateInternal(inflater, R.layout.fragment_modify_remark, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyRemarkBinding>inflateInternal(inflater, R.layout.fragment_modify_remark, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_modify_remark layout.
   */
  public static FragmentModifyRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built around view, so the cast holds when view
    // is the root of an inflated fragment_modify_remark.
    return (FragmentModifyRemarkBinding)bind(component, view, R.layout.fragment_modify_remark);
  }
}
