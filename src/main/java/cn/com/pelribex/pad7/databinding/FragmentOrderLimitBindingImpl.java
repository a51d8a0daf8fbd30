/*
 * Concrete binding for fragment_order_limit. The public constructor has mapBindings fill a
 * sixteen-slot array from the view tree, using the id-to-slot table built in the static block. The
 * private constructor then casts fifteen slots into the parent's fields and slot 0 into the root
 * field. With no variables and no observed fields, the dirty flag only marks that a pass is
 * pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentOrderLimitBindingImpl extends FragmentOrderLimitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 15 in this order and must agree with the casts in the private
        // constructor; for example, btn_cancel maps to 14, so bindings[14] becomes btnCancel.
        sViewsWithIds.put(R.id.tv_text_limit, 1);
        sViewsWithIds.put(R.id.iv_minus, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.iv_plus, 4);
        sViewsWithIds.put(R.id.sw_reset, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.tv_today, 7);
        sViewsWithIds.put(R.id.tv_today_type, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.tv_reset_count, 10);
        sViewsWithIds.put(R.id.iv_reset_minus, 11);
        sViewsWithIds.put(R.id.tv_reset_num, 12);
        sViewsWithIds.put(R.id.iv_reset_plus, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentOrderLimitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOrderLimitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class that this binding observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped; setRootTag then stores this
        // binding on root for later bind() lookups.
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
            // Any set bit counts, so the 0x1 left by invalidateAll keeps this true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; every id is answered with true.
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
            // Zeroing the flags under the lock is the whole pass here; there are no expressions to
            // evaluate with dirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
