/*
 * Maps the sub-card item's views into its binding and tracks a pending rebind in one flag.
 * mapBindings fills a 4-entry array, and slots 1 to 3 become the superclass fields. Slot 0 is the
 * root ConstraintLayout, which has no id and is kept in a private field of this class.
 * invalidateAll sets the flag, hasPendingBindings reads it, and executeBindings clears it without
 * touching the views.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class AdapterSubCardItemBindingImpl extends AdapterSubCardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_card_num is slot 2 and tv_card_name is slot 3, so the constructor passes bindings[3]
        // as the name and bindings[2] as the number.
        sViewsWithIds.put(R.id.rb_card, 1);
        sViewsWithIds.put(R.id.tv_card_num, 2);
        sViewsWithIds.put(R.id.tv_card_name, 3);
    }
    /**
     * Root of the item; the superclass has no public field for it, so it is held here.
     */
    private final ConstraintLayout mboundView0;

    public AdapterSubCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSubCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Its tag is cleared once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from all ones to 0x1 and asks for the first rebind.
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
        // Uses the same lock as invalidateAll and executeBindings, so the flag is read
        // consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are kept; any id is reported as set.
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
