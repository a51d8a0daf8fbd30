/*
 * Builds the skip dialog binding by collecting the layout's nine views into slots and handing
 * eight of them to the parent. The root FrameLayout in slot 0 is kept privately. No variables or
 * observable fields exist, so setVariable stores nothing and onFieldChange returns false.
 * executeBindings only resets the dirty mask that invalidateAll sets.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

public class FragmentDialogSkipBindingImpl extends FragmentDialogSkipBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_left, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_to_pay_title, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_to_pay, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_reason_title, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_reasons, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_remark_title, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_remark, 7);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_confirm, 8);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogSkipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 slots cover the root at index 0 and the eight ids registered above at indexes 1 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogSkipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are read out of order. For example,
        // etRemark comes from slot 7 (et_remark) and tvToPayTitle from slot 2 (tv_to_pay_title).
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind it requests sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The lock keeps this read consistent with
     * writes from invalidateAll and executeBindings.
     */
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
