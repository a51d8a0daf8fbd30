/*
 * Binds the adapter_more_eat_selected_item layout to typed final fields: the clContent container,
 * a FlowLayout named flowMethod, the groupNum row with its minus and plus icons and count text, an
 * edit icon, and name, serve-name and price texts. The inflate overloads create a new tree from
 * the layout and the bind overloads wrap an existing one, each going through ViewDataBinding with
 * the default component unless one is given, then casting to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class AdapterMoreEatSelectedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * FlowLayout is this app's own widget class, so the layout must declare that exact class under
   * flow_method for the subclass's cast to succeed.
   */
  @NonNull
  public final FlowLayout flowMethod;

  @NonNull
  public final LinearLayout groupNum;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServeName;

  /**
   * Arguments are stored into fields of the same name; the order here is what the subclass must
   * follow.
   */
  protected AdapterMoreEatSelectedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, FlowLayout flowMethod,
      LinearLayout groupNum, ImageView imgEdit, ImageView ivMinus, ImageView ivPlus, TextView tvName,
      TextView tvNum, TextView tvPrice, TextView tvServeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flowMethod = flowMethod;
    this.groupNum = groupNum;
    this.imgEdit = imgEdit;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvServeName = tvServeName;
  }

  @NonNull
  public static AdapterMoreEatSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AdapterMoreEatSelectedItemBinding)inflateInternal(inflater, R.layout.adapter_more_eat_selected_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterMoreEatSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attach false: the caller gets a detached root to add itself.
    return (AdapterMoreEatSelectedItemBinding)inflateInternal(inflater, R.layout.adapter_more_eat_selected_item, null, false, bindingComponent);
  }

  @NonNull
  public static AdapterMoreEatSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMoreEatSelectedItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must already come from adapter_more_eat_selected_item, as the layout id decides the
    // binding produced and so the cast.
    return (AdapterMoreEatSelectedItemBinding)bind(bindingComponent, view, R.layout.adapter_more_eat_selected_item);
  }
}
