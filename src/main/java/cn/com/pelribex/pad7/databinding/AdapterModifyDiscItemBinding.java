/*
 * Gives typed access to the ivSelect ImageView and tvName TextView of the adapter_modify_disc_item
 * layout. Bindings are created by inflating that layout or by binding an existing view. Each
 * overload lacking a component takes DataBindingUtil's default one and delegates. The
 * component-taking overloads call inflateInternal or bind with the layout id and cast the result.
 */
package cn.com.pelribex.pad7.databinding;

public abstract class AdapterModifyDiscItemBinding extends android.databinding.ViewDataBinding  {

    public final android.widget.ImageView ivSelect;
    public final android.widget.TextView tvName;

    /**
     * Both views are passed positionally and stored once; a subclass must pass ivSelect first and
     * tvName second.
     */
    protected AdapterModifyDiscItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView ivSelect
        , android.widget.TextView tvName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root lends only layout
     * parameters.
     */
    public static AdapterModifyDiscItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterModifyDiscItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdapterModifyDiscItemBinding)android.databinding.ViewDataBinding.<AdapterModifyDiscItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_modify_disc_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Equivalent to a null parent with attachToRoot false.
     */
    public static AdapterModifyDiscItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterModifyDiscItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AdapterModifyDiscItemBinding)android.databinding.ViewDataBinding.<AdapterModifyDiscItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_modify_disc_item, null, false, bindingComponent);
    }
    public static AdapterModifyDiscItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterModifyDiscItemBinding bind(android.view.View view, Object bindingComponent) {
        return (AdapterModifyDiscItemBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.adapter_modify_disc_item);
    }

}
