/*
 * Holds typed references to ten views of the fragment_kitchen_left layout. These include top and
 * bottom ConstraintLayouts, an input field, a printer list, a remark list and an OK container.
 * Static factories inflate that layout or bind to a view built from it. The overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated overloads, which
 * call ViewDataBinding helpers with the layout id and cast the result.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;

public abstract class FragmentKitchenLeftBinding extends android.databinding.ViewDataBinding {

    public final android.support.constraint.ConstraintLayout clBottom;
    public final android.support.constraint.ConstraintLayout clTop;
    public final android.widget.EditText etInput;
    public final android.widget.RelativeLayout rlOk;
    public final android.support.v7.widget.RecyclerView rvPrinter;
    public final android.support.v7.widget.RecyclerView rvRemark;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvTips;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTitle2;
    /**
     * Views are taken in alphabetical field order, with clBottom first and tvTitle2 last. A
     * subclass that passed them in another order could, for example, put the printer list into
     * rvRemark.
     */
    protected FragmentKitchenLeftBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.constraint.ConstraintLayout clBottom, android.support.constraint.ConstraintLayout clTop, android.widget.EditText etInput, android.widget.RelativeLayout rlOk
        , android.support.v7.widget.RecyclerView rvPrinter, android.support.v7.widget.RecyclerView rvRemark, android.widget.TextView tvConfirm, android.widget.TextView tvTips
        , android.widget.TextView tvTitle, android.widget.TextView tvTitle2
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.etInput = etInput;
        this.rlOk = rlOk;
        this.rvPrinter = rvPrinter;
        this.rvRemark = rvRemark;
        this.tvConfirm = tvConfirm;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * With attachToRoot true, the tree is added to root directly. With false, root is used only
     * for layout parameters.
     */
    public static FragmentKitchenLeftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentKitchenLeftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentKitchenLeftBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_kitchen_left, root, attachToRoot, bindingComponent);
    }
    public static FragmentKitchenLeftBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentKitchenLeftBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentKitchenLeftBinding)ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.fragment_kitchen_left, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_kitchen_left. Uses the default component.
     */
    public static FragmentKitchenLeftBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentKitchenLeftBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells the base helper which binding class to create for view.
        return (FragmentKitchenLeftBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.fragment_kitchen_left);
    }
}
