/*
 * Constructs the fragment_dlg_pref binding from its view tree. mapBindings fills five slots: four
 * go to the parent's fields and the root FrameLayout is kept here. The layout has no variables or
 * observed fields, so the binding cycle only moves mDirtyFlags to 1 after invalidateAll and back
 * to 0 after executeBindings.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

public class FragmentDlgPrefBindingImpl extends FragmentDlgPrefBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered in layout order, from rv_pref at 1 through rv_selected at 4. That is
        // why the constructor reads divider from slot 3.
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_pref, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_selected_title, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.divider, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_selected, 4);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentDlgPrefBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDlgPrefBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if a view in the layout changes type while this list
        // stays the same.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

    /**
     * Accepts any variable id and value without storing it, and returns true.
     */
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
