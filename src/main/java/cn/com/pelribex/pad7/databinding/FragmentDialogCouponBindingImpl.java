/*
 * Maps the coupon dialog layout's views onto FragmentDialogCouponBinding; there are no variables
 * or expressions to evaluate. A static table gives twenty view ids the slots 1 to 20. The public
 * constructor lets the data-binding library fill the slot array from the view tree, and the
 * private constructor casts the slots into the superclass constructor. invalidateAll,
 * hasPendingBindings and executeBindings coordinate only through the dirty-flag field, read and
 * written under a lock on this object.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentDialogCouponBindingImpl extends FragmentDialogCouponBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers are the array indexes the private constructor reads; for example
        // R.id.tv_left gets 20, the highest, which is why the array holds 21 slots.
        sViewsWithIds.put(R.id.tv_coupon_title, 1);
        sViewsWithIds.put(R.id.tv_coupon_value, 2);
        sViewsWithIds.put(R.id.tv_num_title, 3);
        sViewsWithIds.put(R.id.group_num, 4);
        sViewsWithIds.put(R.id.tv_desc_title, 5);
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
        sViewsWithIds.put(R.id.ll_right, 9);
        sViewsWithIds.put(R.id.tv_to_pay, 10);
        sViewsWithIds.put(R.id.ll_can_pay, 11);
        sViewsWithIds.put(R.id.tv_can_pay, 12);
        sViewsWithIds.put(R.id.ll_can_num, 13);
        sViewsWithIds.put(R.id.tv_can_num, 14);
        sViewsWithIds.put(R.id.ll_payed, 15);
        sViewsWithIds.put(R.id.tv_payed, 16);
        sViewsWithIds.put(R.id.ll_used_num, 17);
        sViewsWithIds.put(R.id.tv_used_num, 18);
        sViewsWithIds.put(R.id.ll_left, 19);
        sViewsWithIds.put(R.id.tv_left, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDialogCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass parameter order: bindings[7] goes to divider and bindings[20] to
        // tvLeft. A cast throws ClassCastException at run time if the layout holds a different
        // view type under that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's ordinary tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough, because hasPendingBindings only tests for nonzero.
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
        // No variables are declared, so any id is accepted and ignored.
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
            // Clearing the flags is the whole rebind, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
