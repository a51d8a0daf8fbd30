/*
 * Declares typed view references for the deposit relation dialog layout, plus the static entry
 * points that inflate or bind that layout. Every field is final and is filled once by the
 * protected constructor, which the subclass calls with views it has already located. Callers then
 * read the fields instead of looking views up. The inflate overloads create a new tree from
 * R.layout.fragment_dialog_deposit_relation, while bind attaches to a tree that already exists.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * Instances come only through inflate or bind, since the class is abstract and its constructor
 * protected.
 */
public abstract class FragmentDialogDepositRelationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clType;

  /**
   * etKey is the only EditText in this binding.
   */
  @NonNull
  public final EditText etKey;

  /**
   * groupFake is typed as plain View, so any view class in that slot satisfies the field.
   */
  @NonNull
  public final View groupFake;

  /**
   * Each groupStatus* LinearLayout shares a name suffix with a tvStatus* TextView further down;
   * nothing in this class links the two beyond the name.
   */
  @NonNull
  public final LinearLayout groupStatusAll;

  @NonNull
  public final LinearLayout groupStatusAllPay;

  @NonNull
  public final LinearLayout groupStatusClean;

  @NonNull
  public final LinearLayout groupStatusEmpty;

  @NonNull
  public final LinearLayout groupStatusLock;

  @NonNull
  public final LinearLayout groupStatusOccupy;

  @NonNull
  public final LinearLayout groupStatusOrdered;

  @NonNull
  public final LinearLayout groupStatusPartPay;

  @NonNull
  public final LinearLayout groupStatusPrePay;

  @NonNull
  public final LinearLayout groupStatusToPay;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Nothing here sets an adapter or layout manager on either RecyclerView; code that uses the
   * binding must attach them.
   */
  @NonNull
  public final RecyclerView rvTables;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvSelectOk;

  @NonNull
  public final TextView tvStatusAll;

  @NonNull
  public final TextView tvStatusAllPay;

  @NonNull
  public final TextView tvStatusClean;

  @NonNull
  public final TextView tvStatusEmpty;

  @NonNull
  public final TextView tvStatusLock;

  @NonNull
  public final TextView tvStatusOccupy;

  @NonNull
  public final TextView tvStatusOrdered;

  @NonNull
  public final TextView tvStatusPartPay;

  @NonNull
  public final TextView tvStatusPrePay;

  @NonNull
  public final TextView tvStatusToPay;

  /**
   * _localFieldCount tells the base class how many observables to track. The remaining parameters
   * are assigned in order, so a subclass must pass its views in exactly this sequence or
   * same-typed fields get swapped.
   */
  protected FragmentDialogDepositRelationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRight, ConstraintLayout clSearch,
      ConstraintLayout clTitle, ConstraintLayout clType, EditText etKey, View groupFake,
      LinearLayout groupStatusAll, LinearLayout groupStatusAllPay, LinearLayout groupStatusClean,
      LinearLayout groupStatusEmpty, LinearLayout groupStatusLock, LinearLayout groupStatusOccupy,
      LinearLayout groupStatusOrdered, LinearLayout groupStatusPartPay,
      LinearLayout groupStatusPrePay, LinearLayout groupStatusToPay, ImageView imgClear,
      ImageView imgSearch, LinearLayout llStatus, RecyclerView rvTables, RecyclerView rvType,
      TextView tvBill, TextView tvPoint, TextView tvPointTitle, TextView tvSelectOk,
      TextView tvStatusAll, TextView tvStatusAllPay, TextView tvStatusClean, TextView tvStatusEmpty,
      TextView tvStatusLock, TextView tvStatusOccupy, TextView tvStatusOrdered,
      TextView tvStatusPartPay, TextView tvStatusPrePay, TextView tvStatusToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRight = clRight;
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.clType = clType;
    this.etKey = etKey;
    this.groupFake = groupFake;
    this.groupStatusAll = groupStatusAll;
    this.groupStatusAllPay = groupStatusAllPay;
    this.groupStatusClean = groupStatusClean;
    this.groupStatusEmpty = groupStatusEmpty;
    this.groupStatusLock = groupStatusLock;
    this.groupStatusOccupy = groupStatusOccupy;
    this.groupStatusOrdered = groupStatusOrdered;
    this.groupStatusPartPay = groupStatusPartPay;
    this.groupStatusPrePay = groupStatusPrePay;
    this.groupStatusToPay = groupStatusToPay;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.llStatus = llStatus;
    this.rvTables = rvTables;
    this.rvType = rvType;
    this.tvBill = tvBill;
    this.tvPoint = tvPoint;
    this.tvPointTitle = tvPointTitle;
    this.tvSelectOk = tvSelectOk;
    this.tvStatusAll = tvStatusAll;
    this.tvStatusAllPay = tvStatusAllPay;
    this.tvStatusClean = tvStatusClean;
    this.tvStatusEmpty = tvStatusEmpty;
    this.tvStatusLock = tvStatusLock;
    this.tvStatusOccupy = tvStatusOccupy;
    this.tvStatusOrdered = tvStatusOrdered;
    this.tvStatusPartPay = tvStatusPartPay;
    this.tvStatusPrePay = tvStatusPrePay;
    this.tvStatusToPay = tvStatusToPay;
  }

  /**
   * Uses the default DataBindingComponent, which is null when none has been set.
   */
  @NonNull
  public static FragmentDialogDepositRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view, following LayoutInflater rules.
    return ViewDataBinding.<FragmentDialogDepositRelationBinding>inflateInternal(inflater, R.layout.fragment_dialog_deposit_relation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDepositRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDepositRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view's layout_ attributes have no parent to
    // resolve against until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentDialogDepositRelationBinding>inflateInternal(inflater, R.layout.fragment_dialog_deposit_relation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; nothing is inflated.
   */
  public static FragmentDialogDepositRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDepositRelationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up or creates the binding for the view using the
    // layout id, and the result is cast to this type.
    return (FragmentDialogDepositRelationBinding)bind(component, view, R.layout.fragment_dialog_deposit_relation);
  }
}
