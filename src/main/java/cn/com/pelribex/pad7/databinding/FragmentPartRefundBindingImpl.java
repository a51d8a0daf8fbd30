/*
 * Builds the part-refund binding over a constraint-layout root. mapBindings walks the inflated
 * tree into a twelve-slot array, and the private constructor casts each slot into the matching
 * base-class field. There are no variables or observable fields, so binding work reduces to a
 * dirty-flag word. invalidateAll sets that word, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class FragmentPartRefundBindingImpl extends FragmentPartRefundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array; for example the id mapped to 7 arrives
        // as the first constructor argument, clAll, and R.id.cl_left at slot 1 becomes clLeft.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(2131230919, 2);
        sViewsWithIds.put(2131231987, 3);
        sViewsWithIds.put(2131231341, 4);
        sViewsWithIds.put(R.id.tv_rmb, 5);
        sViewsWithIds.put(2131231985, 6);
        sViewsWithIds.put(2131230859, 7);
        sViewsWithIds.put(2131231728, 8);
        sViewsWithIds.put(2131232013, 9);
        sViewsWithIds.put(R.id.view_right, 10);
        sViewsWithIds.put(2131231304, 11);
    }
    private final ConstraintLayout mboundView0;

    public FragmentPartRefundBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven ids plus the root in slot 0 give twelve slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPartRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (NumKeyboardView) bindings[11]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (NumKeyDisplayView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there, which lets the base
        // class find the binding from the root view later.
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
        // Reports success for any id and drops the value, since this binding holds no variables.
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
