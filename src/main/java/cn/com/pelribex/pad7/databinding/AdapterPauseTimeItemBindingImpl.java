/*
 * Concrete binding for adapter_pause_time_item. The constructor walks the inflated tree once
 * through mapBindings, keeps the found views, and then tracks rebinding with a single dirty bit.
 * The layout declares no variables and no observed fields, so executeBindings only clears that
 * bit. invalidateAll followed by requestRebind is the only path that sets it.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class AdapterPauseTimeItemBindingImpl extends AdapterPauseTimeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, slot 1 is the start
        // time view and slot 2 is the end time view, so mapBindings is asked for an array of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_time, 1);
        sViewsWithIds.put(R.id.tv_end_time, 2);
    }
    private final ConstraintLayout mboundView0;

    public AdapterPauseTimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterPauseTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // the runtime can later find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set all 64 bits, and invalidateAll narrows them to bit 0 before
        // the first bind is scheduled.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
