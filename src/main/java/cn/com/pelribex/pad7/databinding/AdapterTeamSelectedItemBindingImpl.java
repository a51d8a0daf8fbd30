/*
 * Builds the team-selected item binding from an inflated view tree and keeps its rebind state in
 * one flag. The static table assigns ten ids to slots 1 to 10, and mapBindings fills an 11-entry
 * array. The private constructor casts those slots into the superclass fields and keeps slot 0,
 * the root, in a private field. invalidateAll marks the binding dirty, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class AdapterTeamSelectedItemBindingImpl extends AdapterTeamSelectedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout, not the field order; for example the superclass's first view
        // argument, clSellerTitle, comes from slot 7.
        sViewsWithIds.put(R.id.tv_table_title, 1);
        sViewsWithIds.put(R.id.tv_count_title, 2);
        sViewsWithIds.put(R.id.tv_table_qty, 3);
        sViewsWithIds.put(R.id.cl_waiter_title, 4);
        sViewsWithIds.put(R.id.tv_waiter_title, 5);
        sViewsWithIds.put(R.id.img_xia1, 6);
        sViewsWithIds.put(R.id.cl_seller_title, 7);
        sViewsWithIds.put(R.id.tv_seller_title, 8);
        sViewsWithIds.put(R.id.img_xia2, 9);
        sViewsWithIds.put(R.id.iv_del, 10);
    }
    /**
     * Root ConstraintLayout, kept here because the superclass has no field for it.
     */
    private final ConstraintLayout mboundView0;

    public AdapterTeamSelectedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterTeamSelectedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.img_xia2 maps to slot 9, which goes in as the fourth view argument, imgXia2;
        // a wrong index would pass the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared once mapBindings is done with the tree, and the binding is then
        // recorded on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 from its all-ones start and requests the first rebind.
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
                // The flag stays nonzero from invalidateAll until executeBindings resets it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
