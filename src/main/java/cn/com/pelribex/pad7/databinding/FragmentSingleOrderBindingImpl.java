/*
 * Concrete binding for the single-order layout. A static table assigns each view with an id a
 * slot, and the public constructor has mapBindings fill a 24-slot array from the inflated tree.
 * The private constructor casts those slots into the base-class fields and keeps the scroll-view
 * root. There are no variables or observed fields, so the single dirty flag only tracks whether a
 * rebind was requested, and the rebind pass just clears it. All access to that flag goes through
 * the instance lock.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

@SuppressWarnings("unchecked")
public class FragmentSingleOrderBindingImpl extends FragmentSingleOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1 and run to 23. Adding a view id here
        // also means raising the 24 passed to mapBindings and casting the new slot in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_person, 1);
        sViewsWithIds.put(R.id.tv_xing, 2);
        sViewsWithIds.put(R.id.tv_text_num, 3);
        sViewsWithIds.put(R.id.et_person, 4);
        sViewsWithIds.put(R.id.ll_waiter, 5);
        sViewsWithIds.put(R.id.tv_text_waiter, 6);
        sViewsWithIds.put(R.id.et_waiter, 7);
        sViewsWithIds.put(R.id.tv_waiter, 8);
        sViewsWithIds.put(R.id.ll_salesman, 9);
        sViewsWithIds.put(R.id.tv_text_sale, 10);
        sViewsWithIds.put(R.id.et_salesman, 11);
        sViewsWithIds.put(R.id.tv_salesman, 12);
        sViewsWithIds.put(R.id.ll_sort, 13);
        sViewsWithIds.put(R.id.tv_sort, 14);
        sViewsWithIds.put(R.id.ll_renew_order, 15);
        sViewsWithIds.put(R.id.sw_renew_order, 16);
        sViewsWithIds.put(R.id.ll_dinner_type, 17);
        sViewsWithIds.put(R.id.tv_dinner_type, 18);
        sViewsWithIds.put(R.id.ll_remark, 19);
        sViewsWithIds.put(R.id.tv_text_remark, 20);
        sViewsWithIds.put(R.id.et_remark, 21);
        sViewsWithIds.put(R.id.tv_ok, 22);
        sViewsWithIds.put(R.id.keyboard, 23);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootLayout;

    /**
     * -1 sets every bit, so the binding reports pending work from the moment it exists until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentSingleOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at 0 plus the 23 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSingleOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers. etPerson comes first
        // and takes bindings[4] because R.id.et_person was put at 4; etRemark comes next and takes
        // bindings[21] from R.id.et_remark.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[4]
            , (android.widget.EditText) bindings[21]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[11]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[7]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root is a NestedScrollView held only in this private field; it is not one of the
        // public fields.
        this.rootLayout = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root view's own tag, then setRootTag associates this binding with root so it
        // can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind pass as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so that a rebind requested on one thread and the clearing pass on another
        // never interleave on the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, which includes the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variable and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so the only work is resetting the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
