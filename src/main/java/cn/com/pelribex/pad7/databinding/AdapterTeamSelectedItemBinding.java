/*
 * Holds typed references to ten views of the team-selected item layout and provides static
 * factories to inflate or bind that layout. The ten views are two title containers, three image
 * views and five text views. A subclass resolves the views and passes them to the protected
 * constructor, which stores them once in final fields; the root view is not among them and is
 * reached through getRoot. Overloads without a component use DataBindingUtil's default and forward
 * to deprecated ones that call inflateInternal or bind with R.layout.adapter_team_selected_item.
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

public abstract class AdapterTeamSelectedItemBinding extends ViewDataBinding {
  public final ConstraintLayout clSellerTitle;

  public final ConstraintLayout clWaiterTitle;

  public final ImageView imgXia1;

  public final ImageView imgXia2;

  public final ImageView ivDel;

  public final TextView tvCountTitle;

  public final TextView tvSellerTitle;

  public final TextView tvTableQty;

  public final TextView tvTableTitle;

  public final TextView tvWaiterTitle;

  /**
   * A subclass must pass views in exactly this order; five parameters share the TextView type, so
   * a swap would still compile but put the wrong view in a field.
   */
  protected AdapterTeamSelectedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSellerTitle, ConstraintLayout clWaiterTitle,
      ImageView imgXia1, ImageView imgXia2, ImageView ivDel, TextView tvCountTitle,
      TextView tvSellerTitle, TextView tvTableQty, TextView tvTableTitle, TextView tvWaiterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSellerTitle = clSellerTitle;
    this.clWaiterTitle = clWaiterTitle;
    this.imgXia1 = imgXia1;
    this.imgXia2 = imgXia2;
    this.ivDel = ivDel;
    this.tvCountTitle = tvCountTitle;
    this.tvSellerTitle = tvSellerTitle;
    this.tvTableQty = tvTableQty;
    this.tvTableTitle = tvTableTitle;
    this.tvWaiterTitle = tvWaiterTitle;
  }

  public static AdapterTeamSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the view is also added to root before the binding is returned.
    return ViewDataBinding.<AdapterTeamSelectedItemBinding>inflateInternal(inflater, R.layout.adapter_team_selected_item, root, attachToRoot, component);
  }

  public static AdapterTeamSelectedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectedItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The item is returned without a parent, and its root layout params from XML are not applied.
    return ViewDataBinding.<AdapterTeamSelectedItemBinding>inflateInternal(inflater, R.layout.adapter_team_selected_item, null, false, component);
  }

  public static AdapterTeamSelectedItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectedItemBinding bind(View view,
      Object component) {
    // The view must come from adapter_team_selected_item or the bind fails.
    return (AdapterTeamSelectedItemBinding)bind(component, view, R.layout.adapter_team_selected_item);
  }
}
