/*
 * Declares the view fields for the can-gift fragment layout and the static entry points that
 * produce them. The inflate overloads run inflateInternal on R.layout.fragment_can_gift, and the
 * bind overloads attach to an already inflated view. The three-argument inflate and one-argument
 * bind fill in DataBindingUtil's default component and delegate to the deprecated overloads, which
 * do the work. The constructor is protected, so instances come from those calls through a concrete
 * subclass.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

/**
 * Binding for layout fragment_can_gift: one final field per view with an id.
 */
public abstract class FragmentCanGiftBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View fakeCheck;

  @NonNull
  public final android.support.constraint.ConstraintLayout groupTitle;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvItems;

  @NonNull
  public final android.widget.TextView fakeText;

  @NonNull
  public final android.widget.TextView tvTitleCancel;

  @NonNull
  public final android.widget.TextView tvTitleMax;

  /**
   * Each view argument is stored once in the matching final field. fakeCheck is a plain View and
   * fakeText a TextView, so a caller passing views by position must keep this order.
   */
  protected FragmentCanGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View fakeCheck,
      android.support.constraint.ConstraintLayout groupTitle,
      android.support.v7.widget.RecyclerView rvItems,
      android.widget.TextView fakeText,
      android.widget.TextView tvTitleCancel,
      android.widget.TextView tvTitleMax) {
    // super comes first, as Java requires, so the base class holds the root and field count before
    // the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeCheck = fakeCheck;
    this.groupTitle = groupTitle;
    this.rvItems = rvItems;
    this.fakeText = fakeText;
    this.tvTitleCancel = tvTitleCancel;
    this.tvTitleMax = tvTitleMax;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentCanGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCanGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCanGiftBinding>inflateInternal(inflater, R.layout.fragment_can_gift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentCanGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCanGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent with attachToRoot false gives inflateInternal no container to add
    // the view to.
    return ViewDataBinding.<FragmentCanGiftBinding>inflateInternal(inflater, R.layout.fragment_can_gift, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_can_gift layout.
   */
  public static FragmentCanGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCanGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type, so callers
    // reach the view fields directly.
    return (FragmentCanGiftBinding)bind(component, view, R.layout.fragment_can_gift);
  }
}
