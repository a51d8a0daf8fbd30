/*
 * Binds the query dialog layout. The public constructor has mapBindings walk the inflated tree
 * into a 19-slot array. The private constructor casts those slots into the superclass view fields
 * and keeps slot 0 as the root. Rebinding is driven by mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it under the instance lock, while hasPendingBindings reads it. No
 * variables or observable fields are bound, so a rebind only clears the flags.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogQueryCrmInfoBindingImpl extends DialogQueryCrmInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is held for the root, so the ids
        // use 1 to 18 and the array size passed below is 19; a new id needs the next free slot and
        // a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.et_key, 2);
        sViewsWithIds.put(R.id.img_scan, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_card_type, 7);
        sViewsWithIds.put(R.id.tv_card_num, 8);
        sViewsWithIds.put(R.id.tv_cards, 9);
        sViewsWithIds.put(R.id.tv_card_balance, 10);
        sViewsWithIds.put(R.id.tv_card_points, 11);
        sViewsWithIds.put(R.id.tv_more, 12);
        sViewsWithIds.put(R.id.tv_card_ticket_title, 13);
        sViewsWithIds.put(R.id.tv_card_ticket, 14);
        sViewsWithIds.put(R.id.rv_ticket, 15);
        sViewsWithIds.put(R.id.cl_bottom, 16);
        sViewsWithIds.put(R.id.tv_sale, 17);
        sViewsWithIds.put(R.id.tv_charge, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogQueryCrmInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before its result can be handed on, which is why the work is split
        // across two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogQueryCrmInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order:
        // bindings[16], the cl_bottom view, comes first. The 0 is the count of observed local
        // fields, matching onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout marker it carried from inflation; setRootTag
        // then ties the root to this binding instead.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps the swap atomic against invalidateAll;
            // nothing follows, since no view takes a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
