/*
 * Declares the view handles for the adapter_juhe_revoke_ticket_item layout and the static entry
 * points that produce them. The inflate overloads turn the layout resource into a binding, with or
 * without a parent, while the bind overloads wrap a view tree that already exists. The overloads
 * without a component argument pass the default component to their deprecated siblings. The
 * protected constructor is the only place the ten final fields are set, so a subclass must supply
 * every view in parameter order.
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
 * Binding for layout adapter_juhe_revoke_ticket_item: one final field per view with an id.
 */
public abstract class AdapterJuheRevokeTicketItemBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, unlike the other handles, which are TextView, ImageView or plain
   * View.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clTicket;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeOut;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.view.View viewBg;

  /**
   * Views arrive in alphabetical order of field name, not layout order. A caller that mixes up two
   * TextView arguments gets no type error, only swapped fields.
   */
  protected AdapterJuheRevokeTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout clTicket,
      android.widget.ImageView ivCheck,
      android.widget.TextView tvAmount,
      android.widget.TextView tvCode,
      android.widget.TextView tvMoney,
      android.widget.TextView tvName,
      android.widget.TextView tvTime,
      android.widget.TextView tvTimeOut,
      android.widget.TextView tvType,
      android.view.View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTicket = clTicket;
    this.ivCheck = ivCheck;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeOut = tvTimeOut;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static AdapterJuheRevokeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheRevokeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which XML is inflated, and root and attachToRoot go straight
    // through to inflateInternal.
    return ViewDataBinding.<AdapterJuheRevokeTicketItemBinding>inflateInternal(inflater, R.layout.adapter_juhe_revoke_ticket_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static AdapterJuheRevokeTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterJuheRevokeTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach are fixed here, which is what makes the no-parent overloads
    // detached.
    return ViewDataBinding.<AdapterJuheRevokeTicketItemBinding>inflateInternal(inflater, R.layout.adapter_juhe_revoke_ticket_item, null, false, component);
  }

  /**
   * view must be the root of an inflated adapter_juhe_revoke_ticket_item layout.
   */
  public static AdapterJuheRevokeTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJuheRevokeTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the superclass bind to this layout's type.
    return (AdapterJuheRevokeTicketItemBinding)bind(component, view, R.layout.adapter_juhe_revoke_ticket_item);
  }
}
