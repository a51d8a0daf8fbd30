/*
 * Builds the binding for adapter_method_item_title. mapBindings fills a two-slot array, slot 1
 * becomes tvTitle, and slot 0, a LinearLayout, is kept as the root view. The dirty flag is the
 * only state. Construction and invalidateAll set it to 1 and request a rebind, hasPendingBindings
 * checks it, and executeBindings clears it without binding anything.
 */
package cn.com.pelribex.pad7.databinding;

public class AdapterMethodItemTitleBindingImpl extends AdapterMethodItemTitleBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title goes to slot 1 because slot 0 is reserved for the root.
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_title, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AdapterMethodItemTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: the root and tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterMethodItemTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Every variable id is accepted without storing anything, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
