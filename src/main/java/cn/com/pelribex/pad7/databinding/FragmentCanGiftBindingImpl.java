/*
 * Finds the six id-bearing views of its layout and the ConstraintLayout root in one walk of the
 * view tree, and passes them to the FragmentCanGiftBinding constructor. No variables or observed
 * fields exist, so mDirtyFlags only records whether a rebind is pending. invalidateAll sets bit 0
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentCanGiftBindingImpl extends FragmentCanGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the slots
        // run from 1 to 6, and the size of 7 given to mapBindings is one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_title, 1);
        sViewsWithIds.put(R.id.fake_check, 2);
        sViewsWithIds.put(R.id.fake_text, 3);
        sViewsWithIds.put(R.id.tv_title_max, 4);
        sViewsWithIds.put(R.id.tv_title_cancel, 5);
        sViewsWithIds.put(R.id.rv_items, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentCanGiftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCanGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order:
        // fake_check in slot 2 is passed first, then group_title in slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag attaches this binding to the
        // root view, so the binding can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with bit 0 alone, which is the only
                // flag this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
