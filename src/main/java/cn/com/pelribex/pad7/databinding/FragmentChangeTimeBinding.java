/*
 * Holds typed references to 35 views of the fragment_change_time layout, and offers static
 * factories that inflate that layout or bind an already inflated view of it. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_change_time, and the result is
 * cast to this type. The overloads without a component argument use DataBindingUtil's default
 * component. The constructor fills the fields once, and because they are final they are never
 * reassigned.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class FragmentChangeTimeBinding extends ViewDataBinding {
  /**
   * Public final handles, one per id-bearing view. Callers read these fields directly instead of
   * calling findViewById.
   */
  public final TextView authText;

  public final TextView btnChange;

  public final Button btnConfirm;

  public final ConstraintLayout clChooseEndDate;

  public final ConstraintLayout clChooseEndTime;

  public final ConstraintLayout clChooseScheme;

  public final ConstraintLayout clChooseStartDate;

  public final ConstraintLayout clChooseStartTime;

  public final ConstraintLayout clEndDate;

  public final ConstraintLayout clEndTime;

  public final ConstraintLayout clScheme;

  public final ConstraintLayout clStartDate;

  public final ConstraintLayout clStartTime;

  public final EditText etAuth;

  public final ImageView ivEndDate;

  public final ImageView ivEndTime;

  public final ImageView ivStartDate;

  public final ImageView ivStartTime;

  public final RadioGroup radioGroup1;

  public final RadioGroup radioGroup2;

  /**
   * FragmentChangeTimeBindingImpl passes the views with ids rb_1_1, rb_1_2, rb_2_1 and rb_2_2 into
   * rb11, rb12, rb21 and rb22, in that order.
   */
  public final AppCompatRadioButton rb11;

  public final AppCompatRadioButton rb12;

  public final AppCompatRadioButton rb21;

  public final AppCompatRadioButton rb22;

  public final TextView tvEndDate;

  public final TextView tvEndTime;

  public final TextView tvEndTimeText;

  public final TextView tvScheme;

  public final TextView tvSchemeText;

  public final TextView tvStartDate;

  public final TextView tvStartTime;

  public final TextView tvStartTimeText;

  public final TextView tvTimeFee;

  public final TextView tvTimeFeeText;

  public final TextView tvTips;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding, and the subclass
   * passes 0. Each view argument is stored in the field of the same name, so the caller must
   * supply the arguments in exactly the order listed here.
   */
  protected FragmentChangeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authText, TextView btnChange, Button btnConfirm, ConstraintLayout clChooseEndDate,
      ConstraintLayout clChooseEndTime, ConstraintLayout clChooseScheme,
      ConstraintLayout clChooseStartDate, ConstraintLayout clChooseStartTime,
      ConstraintLayout clEndDate, ConstraintLayout clEndTime, ConstraintLayout clScheme,
      ConstraintLayout clStartDate, ConstraintLayout clStartTime, EditText etAuth,
      ImageView ivEndDate, ImageView ivEndTime, ImageView ivStartDate, ImageView ivStartTime,
      RadioGroup radioGroup1, RadioGroup radioGroup2, AppCompatRadioButton rb11,
      AppCompatRadioButton rb12, AppCompatRadioButton rb21, AppCompatRadioButton rb22,
      TextView tvEndDate, TextView tvEndTime, TextView tvEndTimeText, TextView tvScheme,
      TextView tvSchemeText, TextView tvStartDate, TextView tvStartTime, TextView tvStartTimeText,
      TextView tvTimeFee, TextView tvTimeFeeText, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authText = authText;
    this.btnChange = btnChange;
    this.btnConfirm = btnConfirm;
    this.clChooseEndDate = clChooseEndDate;
    this.clChooseEndTime = clChooseEndTime;
    this.clChooseScheme = clChooseScheme;
    this.clChooseStartDate = clChooseStartDate;
    this.clChooseStartTime = clChooseStartTime;
    this.clEndDate = clEndDate;
    this.clEndTime = clEndTime;
    this.clScheme = clScheme;
    this.clStartDate = clStartDate;
    this.clStartTime = clStartTime;
    this.etAuth = etAuth;
    this.ivEndDate = ivEndDate;
    this.ivEndTime = ivEndTime;
    this.ivStartDate = ivStartDate;
    this.ivStartTime = ivStartTime;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.rb11 = rb11;
    this.rb12 = rb12;
    this.rb21 = rb21;
    this.rb22 = rb22;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeText = tvEndTimeText;
    this.tvScheme = tvScheme;
    this.tvSchemeText = tvSchemeText;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeText = tvStartTimeText;
    this.tvTimeFee = tvTimeFee;
    this.tvTimeFeeText = tvTimeFeeText;
    this.tvTips = tvTips;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, the view gets root's layout
   * params but is not added to root.
   */
  public static FragmentChangeTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_change_time and returns the binding created for
    // it. The cast relies on that layout mapping to this class.
    return (FragmentChangeTimeBinding)ViewDataBinding.<FragmentChangeTimeBinding>inflateInternal(inflater, R.layout.fragment_change_time, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root attributes that depend on a parent's layout params
   * are not applied, and nothing is attached.
   */
  public static FragmentChangeTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeTimeBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentChangeTimeBinding)ViewDataBinding.<FragmentChangeTimeBinding>inflateInternal(inflater, R.layout.fragment_change_time, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_change_time, without inflating it again, using the
   * default component.
   */
  public static FragmentChangeTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeTimeBinding bind(View view, Object component) {
    // Delegates with the layout id so the binding is built for that layout's view tree. The view
    // must be the root of a fragment_change_time tree.
    return (FragmentChangeTimeBinding)bind(component, view, R.layout.fragment_change_time);
  }
}
