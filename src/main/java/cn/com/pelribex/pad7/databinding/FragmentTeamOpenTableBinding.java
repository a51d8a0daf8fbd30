/*
 * Holds twenty-two views of fragment_team_open_table as public final fields: four
 * ConstraintLayouts, two ImageViews, a RelativeLayout, three RecyclerViews, a MySwitch, nine
 * TextViews and two plain Views. Static inflate and bind factories create the binding for that
 * layout. Overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding. The subclass
 * builds the instance, mapping view ids to array slots and passing them here in field-name order.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.MySwitch;

public abstract class FragmentTeamOpenTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetailTitle;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * llLeftBtm is typed RelativeLayout, so its children take RelativeLayout.LayoutParams when
   * changed from code.
   */
  @NonNull
  public final RelativeLayout llLeftBtm;

  @NonNull
  public final RecyclerView rvAreas;

  @NonNull
  public final RecyclerView rvTables;

  @NonNull
  public final RecyclerView rvTeam;

  /**
   * swFake is a plain View, unlike swFeast, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View swFake;

  @NonNull
  public final MySwitch swFeast;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvFake;

  @NonNull
  public final TextView tvFeastTitle;

  @NonNull
  public final TextView tvLeftBtm;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSellerTitle;

  @NonNull
  public final TextView tvTableQtyTitle;

  @NonNull
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvWaiterTitle;

  @NonNull
  public final View viewRedLine2;

  /**
   * Arguments arrive in alphabetical field order; the subclass supplies clDetailTitle from slot 11
   * and clLeft from slot 1, for example.
   */
  protected FragmentTeamOpenTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDetailTitle, ConstraintLayout clEmpty,
      ConstraintLayout clLeft, ConstraintLayout clRight, ImageView imgEmpty, ImageView ivRefresh,
      RelativeLayout llLeftBtm, RecyclerView rvAreas, RecyclerView rvTables, RecyclerView rvTeam,
      View swFake, MySwitch swFeast, TextView tvCountTitle, TextView tvFake, TextView tvFeastTitle,
      TextView tvLeftBtm, TextView tvOk, TextView tvSellerTitle, TextView tvTableQtyTitle,
      TextView tvTableTitle, TextView tvWaiterTitle, View viewRedLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailTitle = clDetailTitle;
    this.clEmpty = clEmpty;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.imgEmpty = imgEmpty;
    this.ivRefresh = ivRefresh;
    this.llLeftBtm = llLeftBtm;
    this.rvAreas = rvAreas;
    this.rvTables = rvTables;
    this.rvTeam = rvTeam;
    this.swFake = swFake;
    this.swFeast = swFeast;
    this.tvCountTitle = tvCountTitle;
    this.tvFake = tvFake;
    this.tvFeastTitle = tvFeastTitle;
    this.tvLeftBtm = tvLeftBtm;
    this.tvOk = tvOk;
    this.tvSellerTitle = tvSellerTitle;
    this.tvTableQtyTitle = tvTableQtyTitle;
    this.tvTableTitle = tvTableTitle;
    this.tvWaiterTitle = tvWaiterTitle;
    this.viewRedLine2 = viewRedLine2;
  }

  @NonNull
  public static FragmentTeamOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last passed to DataBindingUtil.setDefaultComponent,
    // or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamOpenTableBinding>inflateInternal(inflater, R.layout.fragment_team_open_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamOpenTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout_ attributes are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentTeamOpenTableBinding>inflateInternal(inflater, R.layout.fragment_team_open_table, null, false, component);
  }

  public static FragmentTeamOpenTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamOpenTableBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_team_open_table; the cast narrows the ViewDataBinding
    // that the layout id selects.
    return (FragmentTeamOpenTableBinding)bind(component, view, R.layout.fragment_team_open_table);
  }
}
