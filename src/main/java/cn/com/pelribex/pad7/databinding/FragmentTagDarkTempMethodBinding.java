/*
 * Holds fifteen views of fragment_tag_dark_temp_method as public final fields: three EditTexts, a
 * Switch, two TagTextViews, five TextViews, a RecyclerView, two layout containers and one plain
 * View. Static inflate and bind factories build the binding for that layout. The overloads without
 * a component argument fetch DataBindingUtil's default component and delegate to their deprecated
 * twins, which hand the layout id to ViewDataBinding. The concrete subclass maps ids to array
 * slots and feeds them into the protected constructor in field-name order, not slot order.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public abstract class FragmentTagDarkTempMethodBinding extends ViewDataBinding {
  /**
   * Filled from slot 12 of the subclass's array, the view with id et_method_num; slot numbers
   * follow the id table, not this field order.
   */
  @NonNull
  public final EditText etMethodNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTemp;

  /**
   * groupFee is a ConstraintLayout and groupFeeEdit is a LinearLayout, so any layout params set on
   * their children from code must match those types.
   */
  @NonNull
  public final ConstraintLayout groupFee;

  @NonNull
  public final LinearLayout groupFeeEdit;

  @NonNull
  public final RecyclerView rvTemp;

  @NonNull
  public final Switch swPrice;

  @NonNull
  public final TagTextView tagFeePercent;

  @NonNull
  public final TagTextView tagFeeStable;

  @NonNull
  public final TextView tvMethodNum;

  @NonNull
  public final TextView tvPricePer;

  @NonNull
  public final TextView tvTextFee;

  @NonNull
  public final TextView tvTextHistory;

  @NonNull
  public final TextView tvTextPrice;

  /**
   * view1 is typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow the fields' alphabetical order; the subclass supplies each one from its own
   * slot, for example etTemp from slot 1 and rvTemp from slot 15.
   */
  protected FragmentTagDarkTempMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMethodNum, EditText etPrice, EditText etTemp,
      ConstraintLayout groupFee, LinearLayout groupFeeEdit, RecyclerView rvTemp, Switch swPrice,
      TagTextView tagFeePercent, TagTextView tagFeeStable, TextView tvMethodNum,
      TextView tvPricePer, TextView tvTextFee, TextView tvTextHistory, TextView tvTextPrice,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMethodNum = etMethodNum;
    this.etPrice = etPrice;
    this.etTemp = etTemp;
    this.groupFee = groupFee;
    this.groupFeeEdit = groupFeeEdit;
    this.rvTemp = rvTemp;
    this.swPrice = swPrice;
    this.tagFeePercent = tagFeePercent;
    this.tagFeeStable = tagFeeStable;
    this.tvMethodNum = tvMethodNum;
    this.tvPricePer = tvPricePer;
    this.tvTextFee = tvTextFee;
    this.tvTextHistory = tvTextHistory;
    this.tvTextPrice = tvTextPrice;
    this.view1 = view1;
  }

  @NonNull
  public static FragmentTagDarkTempMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkTempMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagDarkTempMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_temp_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagDarkTempMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkTempMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentTagDarkTempMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_temp_method, null, false, component);
  }

  public static FragmentTagDarkTempMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagDarkTempMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_tag_dark_temp_method; the cast narrows the
    // ViewDataBinding that the layout id selects.
    return (FragmentTagDarkTempMethodBinding)bind(component, view, R.layout.fragment_tag_dark_temp_method);
  }
}
