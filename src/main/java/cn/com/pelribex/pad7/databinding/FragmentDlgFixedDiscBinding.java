/*
 * Gives typed access to the six views of the fragment_dlg_fixed_disc dialog layout: a money input,
 * cancel and OK labels, and three further text labels. Static factories inflate that layout or
 * bind to a view made from it. Factories without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work through ViewDataBinding
 * helpers.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;

public abstract class FragmentDlgFixedDiscBinding extends android.databinding.ViewDataBinding {

    public final android.widget.EditText etMoney;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvOk;
    public final android.widget.TextView tvPrefHigh;
    public final android.widget.TextView tvPrefTotal;
    public final android.widget.TextView tvTitle;
    /**
     * Views must be passed in the declared order etMoney, tvCancel, tvOk, tvPrefHigh, tvPrefTotal,
     * tvTitle. Swapping two TextViews would still compile but would wire the wrong labels.
     */
    protected FragmentDlgFixedDiscBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.EditText etMoney, android.widget.TextView tvCancel, android.widget.TextView tvOk, android.widget.TextView tvPrefHigh
        , android.widget.TextView tvPrefTotal, android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.etMoney = etMoney;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvPrefHigh = tvPrefHigh;
        this.tvPrefTotal = tvPrefTotal;
        this.tvTitle = tvTitle;
    }

    public static FragmentDlgFixedDiscBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgFixedDiscBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout under root and casts the binding the helper returns to this type.
        return (FragmentDlgFixedDiscBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dlg_fixed_disc, root, attachToRoot, bindingComponent);
    }
    public static FragmentDlgFixedDiscBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgFixedDiscBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentDlgFixedDiscBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_dlg_fixed_disc, null, false, bindingComponent);
    }
    public static FragmentDlgFixedDiscBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDlgFixedDiscBinding bind(android.view.View view, Object bindingComponent) {
        // Relies on the base class helper to look up or create the binding for an existing view of
        // this layout.
        return (FragmentDlgFixedDiscBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_dlg_fixed_disc);
    }
}
