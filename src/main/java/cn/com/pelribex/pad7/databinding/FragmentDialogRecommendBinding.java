/*
 * Exposes the views of the fragment_dialog_recommend dialog layout as typed fields, with static
 * factories that either inflate that layout or attach to a view already built from it. Every
 * factory ends in a ViewDataBinding helper that is given this layout id, and the result is cast to
 * this type.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;

public abstract class FragmentDialogRecommendBinding extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.RecyclerView rvList;
    public final android.widget.TextView tvNo;
    public final android.widget.TextView tvOk;
    /**
     * Receives views the subclass has already located. localFieldCount goes to the base class as
     * the number of observable fields it tracks.
     */
    protected FragmentDialogRecommendBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.RecyclerView rvList, android.widget.TextView tvNo, android.widget.TextView tvOk
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rvList = rvList;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
    }

    /**
     * Fetches DataBindingUtil's default component and forwards to the overload that takes it. With
     * attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static FragmentDialogRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogRecommendBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDialogRecommendBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_recommend, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the root element's layout parameters are
     * not applied yet.
     */
    public static FragmentDialogRecommendBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogRecommendBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentDialogRecommendBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_recommend, null, false, bindingComponent);
    }
    /**
     * Binds a view that already holds this layout, such as one inflated without data binding. The
     * view must come from fragment_dialog_recommend.
     */
    public static FragmentDialogRecommendBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogRecommendBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentDialogRecommendBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_recommend);
    }
}
