/*
 * Concrete deposit-registration binding over a frame-layout root. The public constructor has
 * mapBindings collect the root and fourteen identified views into a fifteen-slot array. The
 * private constructor casts those slots into the base class's fields, and the binding then tracks
 * only a dirty-flag word. There are no variables or observable fields, so the scheduled pass in
 * executeBindings only clears that word.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class FragmentRegisterDepositBindingImpl extends FragmentRegisterDepositBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array; slot 0 is the root, and for instance
        // R.id.cl_left at 3 becomes clLeft while R.id.cl_right at 10 becomes clRight.
        sViewsWithIds.put(2131231853, 1);
        sViewsWithIds.put(2131232057, 2);
        sViewsWithIds.put(R.id.cl_left, 3);
        sViewsWithIds.put(R.id.tv_to_pay_title, 4);
        sViewsWithIds.put(2131232235, 5);
        sViewsWithIds.put(2131231855, 6);
        sViewsWithIds.put(2131232044, 7);
        sViewsWithIds.put(R.id.tv_pay_title, 8);
        sViewsWithIds.put(2131231548, 9);
        sViewsWithIds.put(R.id.cl_right, 10);
        sViewsWithIds.put(2131231304, 11);
        sViewsWithIds.put(R.id.tv_remark_title, 12);
        sViewsWithIds.put(2131231019, 13);
        sViewsWithIds.put(2131231806, 14);
    }
    private final FrameLayout mboundView0;

    public FragmentRegisterDepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: fourteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume the inflated layout has these view types at these ids; a layout change that
     * alters a view's type would fail here with a ClassCastException.
     */
    private FragmentRegisterDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (EditText) bindings[13]
            , (NumKeyboardView) bindings[11]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (NumKeyDisplayView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and asks the base class to schedule executeBindings.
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
        // Returns true for any id without storing the value.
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
