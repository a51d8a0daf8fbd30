/*
 * Gives typed, final references to the views of the adapter_modify_pause_time_item layout, so
 * callers use fields such as tvStartDate instead of looking views up by id. The static inflate
 * overloads build a new view tree from that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to a view tree that already exists; each casts the library's result to
 * this type. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views it is
 * handed, so a subclass must pass them in exactly the parameter order declared here.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 修改暂停时间
 */
public abstract class AdapterModifyPauseTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChooseEndDate;

  @NonNull
  public final ConstraintLayout clChooseEndDateLast;

  @NonNull
  public final ConstraintLayout clChooseEndTime;

  @NonNull
  public final ConstraintLayout clChooseEndTimeLast;

  @NonNull
  public final ConstraintLayout clChooseStartDate;

  @NonNull
  public final ConstraintLayout clChooseStartDateLast;

  @NonNull
  public final ConstraintLayout clChooseStartTime;

  @NonNull
  public final ConstraintLayout clChooseStartTimeLast;

  @NonNull
  public final ConstraintLayout clEndDate;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final ImageView ivEndDate;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivStartDate;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeText;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeText;

  /**
   * The 22 view arguments map one to one onto the fields of the same name; _localFieldCount goes
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected AdapterModifyPauseTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChooseEndDate, ConstraintLayout clChooseEndDateLast,
      ConstraintLayout clChooseEndTime, ConstraintLayout clChooseEndTimeLast,
      ConstraintLayout clChooseStartDate, ConstraintLayout clChooseStartDateLast,
      ConstraintLayout clChooseStartTime, ConstraintLayout clChooseStartTimeLast,
      ConstraintLayout clEndDate, ConstraintLayout clEndTime, ConstraintLayout clStartDate,
      ConstraintLayout clStartTime, ImageView ivEndDate, ImageView ivEndTime,
      ImageView ivStartDate, ImageView ivStartTime, TextView tvEndDate, TextView tvEndTime,
      TextView tvEndTimeText, TextView tvStartDate, TextView tvStartTime,
      TextView tvStartTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChooseEndDate = clChooseEndDate;
    this.clChooseEndDateLast = clChooseEndDateLast;
    this.clChooseEndTime = clChooseEndTime;
    this.clChooseEndTimeLast = clChooseEndTimeLast;
    this.clChooseStartDate = clChooseStartDate;
    this.clChooseStartDateLast = clChooseStartDateLast;
    this.clChooseStartTime = clChooseStartTime;
    this.clChooseStartTimeLast = clChooseStartTimeLast;
    this.clEndDate = clEndDate;
    this.clEndTime = clEndTime;
    this.clStartDate = clStartDate;
    this.clStartTime = clStartTime;
    this.ivEndDate = ivEndDate;
    this.ivEndTime = ivEndTime;
    this.ivStartDate = ivStartDate;
    this.ivStartTime = ivStartTime;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeText = tvEndTimeText;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeText = tvStartTimeText;
  }

  @NonNull
  public static AdapterModifyPauseTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; with attachToRoot false the view comes back unattached, and with a
    // null root LayoutInflater cannot apply parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModifyPauseTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which binding inflateInternal creates, so the cast holds only while
    // that id belongs to this binding type.
    return (AdapterModifyPauseTimeItemBinding)inflateInternal(inflater, R.layout.adapter_modify_pause_time_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterModifyPauseTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModifyPauseTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false yields a detached root view that the caller must add
    // to a hierarchy.
    return (AdapterModifyPauseTimeItemBinding)inflateInternal(inflater, R.layout.adapter_modify_pause_time_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterModifyPauseTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterModifyPauseTimeItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view tree already inflated from the same layout instead of inflating again; the
    // layout id passed here must match it for the cast to succeed.
    return (AdapterModifyPauseTimeItemBinding)bind(bindingComponent, view, R.layout.adapter_modify_pause_time_item);
  }
}
