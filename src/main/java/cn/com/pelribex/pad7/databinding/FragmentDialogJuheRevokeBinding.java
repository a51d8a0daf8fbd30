/*
 * Holds typed references to the views of the fragment_dialog_juhe_revoke layout and provides
 * static factories that inflate that layout or attach to an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the overloads that call
 * ViewDataBinding.inflateInternal or the base bind with this layout id. The view fields are final
 * and set only by the constructor. The layout declares no bindable variables.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FragmentDialogJuheRevokeBinding extends ViewDataBinding {
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ImageView cbAll;

  @NonNull
  public final ConstraintLayout groupTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMargin;

  /**
   * _localFieldCount is the number of observable local fields the base must watch. The views are
   * stored as given, with no checks.
   */
  protected FragmentDialogJuheRevokeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgTitle, ImageView cbAll, ConstraintLayout groupTopBar,
      ImageView ivBack, RecyclerView rvShow, TextView tvAll, TextView tvCount, TextView tvRevoke,
      TextView tvTitle, View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.cbAll = cbAll;
    this.groupTopBar = groupTopBar;
    this.ivBack = ivBack;
    this.rvShow = rvShow;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvRevoke = tvRevoke;
    this.tvTitle = tvTitle;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static FragmentDialogJuheRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component registered through
    // DataBindingUtil.setDefaultComponent applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogJuheRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true. The cast relies on the layout
    // id resolving to this binding type.
    return (FragmentDialogJuheRevokeBinding)ViewDataBinding.<FragmentDialogJuheRevokeBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe_revoke, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogJuheRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogJuheRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false.
    return (FragmentDialogJuheRevokeBinding)ViewDataBinding.<FragmentDialogJuheRevokeBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe_revoke, null, false, component);
  }

  public static FragmentDialogJuheRevokeBinding bind(@NonNull View view) {
    // Forwards the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogJuheRevokeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_dialog_juhe_revoke layout, because the
    // base binds against that layout id.
    return (FragmentDialogJuheRevokeBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_juhe_revoke);
  }
}
