/*
 * Gives typed access to the two RecyclerViews of the tag-dark common-method fragment layout, one
 * for groups and one for items. It also provides factories to inflate that layout or wrap a view
 * already inflated from it. Overloads without a component look up the default one and forward. The
 * component overloads pass the layout id to the binding library and cast the result to this type.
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

public abstract class FragmentTagDarkCommonMethodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCommonGroups;
    @NonNull
    public final RecyclerView rvCommonItems;

    /**
     * Stores the two lists by position. Both parameters are RecyclerView, so swapping them
     * compiles but would point rvCommonGroups at the items list.
     */
    protected FragmentTagDarkCommonMethodBinding(Object _bindingComponent,
                                                 @NonNull View _root, int _localFieldCount, RecyclerView rvCommonGroups,
                                                 RecyclerView rvCommonItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCommonGroups = rvCommonGroups;
        this.rvCommonItems = rvCommonItems;
    }

    /**
     * root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
     */
    public static FragmentTagDarkCommonMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component. The cast assumes the binding made for
     * fragment_tag_dark_common_method is this type.
     */
    @Deprecated
    public static FragmentTagDarkCommonMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTagDarkCommonMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag_dark_common_method, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view.
     */
    public static FragmentTagDarkCommonMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTagDarkCommonMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return (FragmentTagDarkCommonMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag_dark_common_method, null, false, component);
    }

    /**
     * Only valid for a view inflated from fragment_tag_dark_common_method, since the result is
     * cast to this type.
     */
    public static FragmentTagDarkCommonMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTagDarkCommonMethodBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (FragmentTagDarkCommonMethodBinding)bind(component, view, R.layout.fragment_tag_dark_common_method);
    }
}
