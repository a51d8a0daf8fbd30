/*
 * Concrete binding for adapter_complex_table with an RCConstraintLayout root and one mapped
 * TagTextView. Construction maps and casts the views, tags the root with this binding and marks
 * all bindings dirty. No variables exist, so each later executeBindings only resets the flags.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public class AdapterComplexTableBindingImpl extends AdapterComplexTableBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_name takes slot 1; slot 0 is the root, cast below to RCConstraintLayout.
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    private final RCConstraintLayout mboundView0;

    public AdapterComplexTableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 is one root slot plus one mapped view. It must exceed the largest slot index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterComplexTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TagTextView) bindings[1]
            );
        this.mboundView0 = (RCConstraintLayout) bindings[0];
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
        // Reads the flags under the same lock as invalidateAll and executeBindings, so it sees a
        // consistent value. Any nonzero value counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
