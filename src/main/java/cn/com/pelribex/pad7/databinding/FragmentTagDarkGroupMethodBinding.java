/*
 * Exposes the group list and item list of the tag-dark group-method fragment layout as typed
 * RecyclerView fields. Static factories either inflate that layout or wrap a view already inflated
 * from it. The component-free overloads fetch the default component and forward. The overloads
 * taking a component hand the layout id to the binding library and cast the binding it returns to
 * this type.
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

public abstract class FragmentTagDarkGroupMethodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvGroups;
    @NonNull
    public final RecyclerView rvItems;

    /**
     * Both arguments are RecyclerView, so only their position tells rvGroups from rvItems.
     */
    protected FragmentTagDarkGroupMethodBinding(Object _bindingComponent,
                                                @NonNull View _root, int _localFieldCount, RecyclerView rvGroups,
                                                RecyclerView rvItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGroups = rvGroups;
        this.rvItems = rvItems;
    }

    /**
     * root lends layout parameters, and it is the parent only if attachToRoot is true.
     */
    public static FragmentTagDarkGroupMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component variant. The cast relies on the binding for
     * fragment_tag_dark_group_method being this type.
     */
    @Deprecated
    public static FragmentTagDarkGroupMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTagDarkGroupMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag_dark_group_method, root, attachToRoot, component);
    }

    /**
     * Uses no parent and no attachment, leaving the caller to place the returned root view.
     */
    public static FragmentTagDarkGroupMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTagDarkGroupMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (FragmentTagDarkGroupMethodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag_dark_group_method, null, false, component);
    }

    /**
     * Casts the binding for the given view to this type, so the view must come from
     * fragment_tag_dark_group_method.
     */
    public static FragmentTagDarkGroupMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTagDarkGroupMethodBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (FragmentTagDarkGroupMethodBinding)bind(component, view, R.layout.fragment_tag_dark_group_method);
    }
}
