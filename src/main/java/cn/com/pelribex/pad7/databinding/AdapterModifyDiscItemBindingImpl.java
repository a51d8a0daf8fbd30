/*
 * Builds the binding for adapter_modify_disc_item. mapBindings fills a three-slot array from the
 * root; slot 2 goes to the parent as ivSelect, slot 1 as tvName, and slot 0, a ConstraintLayout,
 * is kept as the root. With no variables or observed fields, the dirty flag is the only state.
 * Construction and invalidateAll set it and request a rebind, and executeBindings clears it.
 */
package cn.com.pelribex.pad7.databinding;

public class AdapterModifyDiscItemBindingImpl extends AdapterModifyDiscItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_name, 1);
        // Slot numbers follow this table, not the parent's parameter order, so the constructor
        // reads slot 2 first, for ivSelect.
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_select, 2);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AdapterModifyDiscItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three slots: the root, tvName and ivSelect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterModifyDiscItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the initial dirty state.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
