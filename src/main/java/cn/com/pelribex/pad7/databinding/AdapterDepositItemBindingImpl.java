/*
 * Concrete binding for adapter_deposit_item that finds the layout's views once and binds no data
 * variables. Construction maps twenty-one view slots through a static id-to-slot table, passes
 * them to the parent constructor, then marks itself dirty and asks for a rebind. The single long
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock. Because nothing is bound, a binding pass only clears that flag.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterDepositItemBindingImpl extends AdapterDepositItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // the twenty entries fill indexes 1 to 20. The entries keyed by literal integers fill
        // indexes 4, 8, 13, 15 and 17, which the constructor hands to tvSerial, tvPoint, tvPayWay,
        // tvBalance and tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.cl_serial, 2);
        sViewsWithIds.put(R.id.img_down, 3);
        sViewsWithIds.put(2131232126, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_person_count, 7);
        sViewsWithIds.put(2131232064, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_state, 10);
        sViewsWithIds.put(R.id.tv_label, 11);
        sViewsWithIds.put(R.id.tv_label2, 12);
        sViewsWithIds.put(2131232048, 13);
        sViewsWithIds.put(R.id.tv_amount, 14);
        sViewsWithIds.put(2131231752, 15);
        sViewsWithIds.put(R.id.tv_market, 16);
        sViewsWithIds.put(2131232210, 17);
        sViewsWithIds.put(R.id.tv_people, 18);
        sViewsWithIds.put(R.id.tv_mark, 19);
        sViewsWithIds.put(R.id.rv_sub, 20);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public AdapterDepositItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root plus the twenty mapped views. It must grow whenever an
        // entry is added to sViewsWithIds, or that entry's index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AdapterDepositItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, so each index must agree with the table above. For
        // example, rvSub comes from slot 20 via R.id.rv_sub, and tvAmount comes from slot 14 via
        // R.id.tv_amount.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the inflated root view itself; its tag is reset to null once mapping is done.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding or bind on
        // the same view can return it.
        setRootTag(root);
        // The field initializers have run by this point, after super() returned, so the value 1
        // written here replaces mDirtyFlags' all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock in all three methods that touch
        // it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables or expressions are bound, so the pass only clears the flag;
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
