/*
 * Fills the parent's view fields from an inflated adapter_modify_pause_time_item tree.
 * sViewsWithIds gives each view id a slot number, mapBindings walks the tree and stores each view
 * in that slot of an array, and the private constructor casts the slots into the parent
 * constructor's parameters, keeping slot 0 for the root ConstraintLayout. No variables or
 * observable fields are bound, so mDirtyFlags, which starts with every bit set, only records
 * whether a pass is pending: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterModifyPauseTimeItemBindingImpl extends AdapterModifyPauseTimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 22 with no gaps and each id appears once; each slot must equal the index
        // the private constructor reads for that field, as tv_start_time_text at 1 becomes
        // tvStartTimeText.
        sViewsWithIds.put(R.id.tv_start_time_text, 1);
        sViewsWithIds.put(R.id.cl_start_date, 2);
        sViewsWithIds.put(R.id.iv_start_date, 3);
        sViewsWithIds.put(R.id.tv_start_date, 4);
        sViewsWithIds.put(R.id.cl_start_time, 5);
        sViewsWithIds.put(R.id.iv_start_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.tv_end_time_text, 8);
        sViewsWithIds.put(R.id.cl_end_date, 9);
        sViewsWithIds.put(R.id.iv_end_date, 10);
        sViewsWithIds.put(R.id.tv_end_date, 11);
        sViewsWithIds.put(R.id.cl_end_time, 12);
        sViewsWithIds.put(R.id.iv_end_time, 13);
        sViewsWithIds.put(R.id.tv_end_time, 14);
        sViewsWithIds.put(R.id.cl_choose_start_date, 15);
        sViewsWithIds.put(R.id.cl_choose_start_time, 16);
        sViewsWithIds.put(R.id.cl_choose_end_date, 17);
        sViewsWithIds.put(R.id.cl_choose_end_time, 18);
        sViewsWithIds.put(R.id.cl_choose_start_date_last, 19);
        sViewsWithIds.put(R.id.cl_choose_start_time_last, 20);
        sViewsWithIds.put(R.id.cl_choose_end_date_last, 21);
        sViewsWithIds.put(R.id.cl_choose_end_time_last, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterModifyPauseTimeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slots 1 to 22 from sViewsWithIds plus slot 0 for the root, so
        // adding an id needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AdapterModifyPauseTimeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: clChooseEndDate comes
        // first and reads slot 17, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the tag the root carried from the layout; setRootTag then records this binding on
        // the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there is a single thing to rebind; the lock matches
                // the one in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
