/*
 * Exposes the table container, two image views and a name label of the team-select table item
 * layout, with static inflate and bind entry points for it. The protected constructor takes views
 * already found by a subclass and keeps them in final fields. Convenience overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call inflateInternal or bind with R.layout.adapter_team_select_table_item.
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

public abstract class AdapterTeamSelectTableItemBinding extends ViewDataBinding {
  /**
   * Root container of the item; the subclass fills it from slot 0.
   */
  public final ConstraintLayout clTable;

  public final ImageView ivAdd;

  public final ImageView ivSelect;

  public final TextView tvName;

  protected AdapterTeamSelectTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTable, ImageView ivAdd, ImageView ivSelect,
      TextView tvName) {
    // The base class receives the local field count; the subclass passes 0, so no observable
    // fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTable = clTable;
    this.ivAdd = ivAdd;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  public static AdapterTeamSelectTableItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectTableItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing root with attachToRoot false still lets root supply layout params without adding the
    // view to it.
    return ViewDataBinding.<AdapterTeamSelectTableItemBinding>inflateInternal(inflater, R.layout.adapter_team_select_table_item, root, attachToRoot, component);
  }

  public static AdapterTeamSelectTableItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectTableItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the layout params on the item's root in XML are not applied.
    return ViewDataBinding.<AdapterTeamSelectTableItemBinding>inflateInternal(inflater, R.layout.adapter_team_select_table_item, null, false, component);
  }

  public static AdapterTeamSelectTableItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTeamSelectTableItemBinding bind(View view,
      Object component) {
    // The cast holds because bind returns the binding created for this layout id.
    return (AdapterTeamSelectTableItemBinding)bind(component, view, R.layout.adapter_team_select_table_item);
  }
}
