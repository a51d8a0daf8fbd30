/*
 * Gives typed access to the radio button and two text views of the sub-card item layout, plus
 * static factories to inflate or bind it. The root view is not among the fields, so callers reach
 * it through getRoot. Each overload without a component supplies DataBindingUtil's default and
 * forwards to the deprecated variant, which inflates or binds R.layout.adapter_sub_card_item.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterSubCardItemBinding extends ViewDataBinding {
  public final RadioButton rbCard;

  public final TextView tvCardName;

  public final TextView tvCardNum;

  protected AdapterSubCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbCard, TextView tvCardName, TextView tvCardNum) {
    // The three views are stored once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCard = rbCard;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
  }

  public static AdapterSubCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated item is added to root or only given its layout
    // params.
    return ViewDataBinding.<AdapterSubCardItemBinding>inflateInternal(inflater, R.layout.adapter_sub_card_item, root, attachToRoot, component);
  }

  public static AdapterSubCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubCardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the item is returned unattached.
    return ViewDataBinding.<AdapterSubCardItemBinding>inflateInternal(inflater, R.layout.adapter_sub_card_item, null, false, component);
  }

  public static AdapterSubCardItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSubCardItemBinding bind(View view, Object component) {
    // Fails if the view does not come from adapter_sub_card_item.
    return (AdapterSubCardItemBinding)bind(component, view, R.layout.adapter_sub_card_item);
  }
}
