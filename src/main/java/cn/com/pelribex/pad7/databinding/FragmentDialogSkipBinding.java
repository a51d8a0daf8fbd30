/*
 * Holds typed references to the eight views of the fragment_dialog_skip layout, among them a
 * remark input, a reasons list and several labels. Static factories inflate that layout or bind to
 * a view already built from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take the
 * component explicitly.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;

public abstract class FragmentDialogSkipBinding extends android.databinding.ViewDataBinding {

    public final android.support.constraint.ConstraintLayout clLeft;
    public final android.widget.EditText etRemark;
    public final android.support.v7.widget.RecyclerView rvReasons;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvReasonTitle;
    public final android.widget.TextView tvRemarkTitle;
    public final android.widget.TextView tvToPay;
    public final android.widget.TextView tvToPayTitle;
    /**
     * Parameters come in alphabetical field order, not layout order. A subclass must pass each
     * view in the matching position, because every typed field is final and is set only here.
     */
    protected FragmentDialogSkipBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.constraint.ConstraintLayout clLeft, android.widget.EditText etRemark, android.support.v7.widget.RecyclerView rvReasons, android.widget.TextView tvConfirm
        , android.widget.TextView tvReasonTitle, android.widget.TextView tvRemarkTitle, android.widget.TextView tvToPay, android.widget.TextView tvToPayTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.clLeft = clLeft;
        this.etRemark = etRemark;
        this.rvReasons = rvReasons;
        this.tvConfirm = tvConfirm;
        this.tvReasonTitle = tvReasonTitle;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvToPay = tvToPay;
        this.tvToPayTitle = tvToPayTitle;
    }

    /**
     * Passing attachToRoot true adds the inflated tree to root at once. Passing false only borrows
     * root's layout parameters.
     */
    public static FragmentDialogSkipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogSkipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDialogSkipBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_skip, root, attachToRoot, bindingComponent);
    }
    public static FragmentDialogSkipBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogSkipBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent and a false attach flag mean the caller must add the returned root view to
        // a hierarchy itself.
        return (FragmentDialogSkipBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dialog_skip, null, false, bindingComponent);
    }
    /**
     * Default-component form of bind, for a view already inflated from fragment_dialog_skip.
     */
    public static FragmentDialogSkipBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogSkipBinding bind(android.view.View view, Object bindingComponent) {
        return (FragmentDialogSkipBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dialog_skip);
    }
}
