/*
 * Exposes the two RecyclerViews of the fragment_tag_dark_shop_method layout as public final
 * fields, and offers static factories that either inflate that layout or attach to a root that is
 * already inflated. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding, and the concrete subclass built through that call fills the fields
 * in the protected constructor.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;

public abstract class FragmentTagDarkShopMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Only subclasses call this, after the view tree has been mapped; _localFieldCount tells the
   * parent how many observable fields to track, and the subclass passes 0.
   */
  protected FragmentTagDarkShopMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGroups, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroups = rvGroups;
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentTagDarkShopMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkShopMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTagDarkShopMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_shop_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagDarkShopMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagDarkShopMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so its layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<FragmentTagDarkShopMethodBinding>inflateInternal(inflater, R.layout.fragment_tag_dark_shop_method, null, false, component);
  }

  public static FragmentTagDarkShopMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagDarkShopMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_tag_dark_shop_method; the cast narrows the
    // ViewDataBinding that the layout id selects.
    return (FragmentTagDarkShopMethodBinding)bind(component, view, R.layout.fragment_tag_dark_shop_method);
  }
}
