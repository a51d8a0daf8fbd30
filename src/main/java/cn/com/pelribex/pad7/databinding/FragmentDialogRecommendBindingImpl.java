/*
 * Fills the recommend dialog binding from the inflated view tree and runs a binding pass that has
 * no expressions to apply. The constructor maps views into slots, hands them to the parent and
 * then marks the binding dirty. executeBindings later only clears that mark. mDirtyFlags, guarded
 * by this object's lock, is the only mutable state.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

public class FragmentDialogRecommendBindingImpl extends FragmentDialogRecommendBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is reserved for the
     * root, so rv_list in slot 1 becomes rvList.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_list, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_no, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_ok, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the marker used to find it during mapping. setRootTag
        // then ties this binding to root.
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
