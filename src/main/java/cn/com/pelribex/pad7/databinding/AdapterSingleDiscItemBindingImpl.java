/*
 * Connects the views of the single-disc item layout to the fields of AdapterSingleDiscItemBinding
 * and tracks whether a rebind is pending. The static table maps view ids to slots. The public
 * constructor has mapBindings fill an 11-slot array from the inflated tree, and the private
 * constructor casts those slots into the superclass fields. A single dirty flag links
 * invalidateAll, hasPendingBindings and executeBindings, and executeBindings only clears it
 * because no values are written into the views.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;

public class AdapterSingleDiscItemBindingImpl extends AdapterSingleDiscItemBinding  {

    /**
     * No included layouts exist for this item, so null is passed through to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; the largest slot, 10, is why
        // mapBindings is asked for 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_disc_name, 1);
        sViewsWithIds.put(R.id.tv_disc_price, 2);
        sViewsWithIds.put(R.id.tv_disc_count, 3);
        sViewsWithIds.put(R.id.tv_disc_add, 4);
        sViewsWithIds.put(R.id.tv_disc_method_add, 5);
        sViewsWithIds.put(R.id.tv_disc_total, 6);
        sViewsWithIds.put(R.id.tv_cheng, 7);
        // Slot 8 must hold a NumKeyDisplayView, as the private constructor casts it to that type.
        sViewsWithIds.put(R.id.et_disc_scale, 8);
        sViewsWithIds.put(R.id.tv_bai, 9);
        sViewsWithIds.put(R.id.et_disc_sum, 10);
    }

    public AdapterSingleDiscItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterSingleDiscItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout or a ClassCastException is thrown
        // here; for example R.id.tv_disc_total was given slot 6 and goes in as a TextView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (NumKeyDisplayView) bindings[8]
            , (NumKeyDisplayView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.clTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1 and schedules the
        // first rebind.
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
     * Stores nothing and reports true for any id, since the class holds no variable fields.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
