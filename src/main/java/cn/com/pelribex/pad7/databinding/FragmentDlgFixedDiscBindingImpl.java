/*
 * Wires the fragment_dlg_fixed_disc binding. A static id-to-slot table drives mapBindings, the
 * views it finds fill the parent's final fields, and the root FrameLayout stays private. Dirty
 * tracking uses one long, mDirtyFlags. It starts with all bits set, is set to 1 by invalidateAll,
 * and is cleared by executeBindings, which has nothing else to do.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

public class FragmentDlgFixedDiscBindingImpl extends FragmentDlgFixedDiscBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which array positions the private constructor reads. For
        // example, tv_pref_high goes to slot 1 and ends up in tvPrefHigh.
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_pref_high, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_pref_total, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_title, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_money, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_cancel, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_ok, 6);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDlgFixedDiscBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDlgFixedDiscBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses, then asks the base class to schedule a
     * rebind.
     */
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

    /**
     * Only resets the mask. With no expressions in the layout, there are no view updates to run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
