/*
 * Builds the binding for adapter_method_item_full. mapBindings fills a five-slot array from the
 * root using the id table, slots 1 to 4 become the parent's typed views, and slot 0, an
 * RCConstraintLayout, is kept as the root. With no variables or observed fields, the dirty flag is
 * the only state. The constructor and invalidateAll set it and request a rebind, and
 * executeBindings just clears it.
 */
package cn.com.pelribex.pad7.databinding;

/**
 * 做法
 */
public class AdapterMethodItemFullBindingImpl extends AdapterMethodItemFullBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots start at 1 because slot 0 holds the root; the constructor reads slot 1 as tvName, 2 as
     * ivClear, 3 as llNum and 4 as groupNum.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_name, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_clear, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.ll_num, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_num, 4);
    }
    // views
    private final cn.com.pelribex.pad7.view.rc.RCConstraintLayout mboundView0;

    /**
     * -1 marks every bit dirty until invalidateAll sets 1; executeBindings resets it to 0, which
     * is the value hasPendingBindings tests for.
     */
    private long mDirtyFlags = -1L;

    public AdapterMethodItemFullBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMethodItemFullBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.com.pelribex.pad7.view.widget.TagTextView) bindings[1]
            );
        this.mboundView0 = (cn.com.pelribex.pad7.view.rc.RCConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
