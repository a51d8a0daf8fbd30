/*
 * Exposes the four views of the adapter_method_item_full layout as final public fields: a
 * NumGroup, a clear ImageView, a LinearLayout and a TagTextView. It also offers inflate and bind
 * factories for that layout. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the component-taking variants, which call inflateInternal or bind with
 * the layout id and cast the result.
 */
package cn.com.pelribex.pad7.databinding;

/**
 * 做法
 */
public abstract class AdapterMethodItemFullBinding extends android.databinding.ViewDataBinding  {

    public final cn.com.pelribex.pad7.view.widget.NumGroup groupNum;
    public final android.widget.ImageView ivClear;
    public final android.widget.LinearLayout llNum;
    public final cn.com.pelribex.pad7.view.widget.TagTextView tvName;

    /**
     * Views arrive positionally in field order and are stored once; localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected AdapterMethodItemFullBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , cn.com.pelribex.pad7.view.widget.NumGroup groupNum
        , android.widget.ImageView ivClear
        , android.widget.LinearLayout llNum
        , cn.com.pelribex.pad7.view.widget.TagTextView tvName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.groupNum = groupNum;
        this.ivClear = ivClear;
        this.llNum = llNum;
        this.tvName = tvName;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only lends layout
     * parameters.
     */
    public static AdapterMethodItemFullBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemFullBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdapterMethodItemFullBinding)android.databinding.ViewDataBinding.<AdapterMethodItemFullBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_method_item_full, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    public static AdapterMethodItemFullBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemFullBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AdapterMethodItemFullBinding)android.databinding.ViewDataBinding.<AdapterMethodItemFullBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_method_item_full, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout rather than creating a new hierarchy.
     */
    public static AdapterMethodItemFullBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMethodItemFullBinding bind(android.view.View view, Object bindingComponent) {
        return (AdapterMethodItemFullBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.adapter_method_item_full);
    }

}
