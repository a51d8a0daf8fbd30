/*
 * Wraps the adapter_method_item_title layout, whose only exposed view is the tvTitle TextView, and
 * provides inflate and bind factories. The short overloads supply DataBindingUtil's default
 * component and forward to the component-taking ones. Those pass the layout id to ViewDataBinding
 * and cast the returned binding.
 */
package cn.com.pelribex.pad7.databinding;

public abstract class AdapterMethodItemTitleBinding extends android.databinding.ViewDataBinding  {

    /**
     * Set once by the constructor; no binding variable feeds it, so callers write the title text
     * to it directly.
     */
    public final android.widget.TextView tvTitle;

    protected AdapterMethodItemTitleBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static AdapterMethodItemTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdapterMethodItemTitleBinding)android.databinding.ViewDataBinding.<AdapterMethodItemTitleBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_method_item_title, root, attachToRoot, bindingComponent);
    }
    public static AdapterMethodItemTitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemTitleBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AdapterMethodItemTitleBinding)android.databinding.ViewDataBinding.<AdapterMethodItemTitleBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_method_item_title, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated from this layout instead of inflating again.
     */
    public static AdapterMethodItemTitleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemTitleBinding bind(android.view.View view, Object bindingComponent) {
        return (AdapterMethodItemTitleBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.adapter_method_item_title);
    }

}
