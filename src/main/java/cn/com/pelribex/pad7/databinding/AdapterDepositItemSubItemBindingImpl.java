/*
 * Concrete binding for adapter_deposit_item_sub_item that maps nineteen view slots once and binds
 * no data variables. Unlike the item binding, the root view is itself clContent, so no separate
 * root field is kept. After the parent constructor stores the views, the constructor tags the root
 * and calls invalidateAll. A single mDirtyFlags value, guarded by the object's lock, tracks
 * whether a pass is pending, and executeBindings only clears it.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterDepositItemSubItemBindingImpl extends AdapterDepositItemSubItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root, so the eighteen entries fill indexes 1 to 18. The
        // literal-keyed entries fill indexes 3, 7, 12, 14 and 16, which become tvSerial, tvPoint,
        // tvPayWay, tvBalance and tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_serial, 1);
        sViewsWithIds.put(R.id.img_down, 2);
        sViewsWithIds.put(2131232126, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_person_count, 6);
        sViewsWithIds.put(2131232064, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_label, 10);
        sViewsWithIds.put(R.id.tv_label2, 11);
        sViewsWithIds.put(2131232048, 12);
        sViewsWithIds.put(R.id.tv_amount, 13);
        sViewsWithIds.put(2131231752, 14);
        sViewsWithIds.put(R.id.tv_market, 15);
        sViewsWithIds.put(2131232210, 16);
        sViewsWithIds.put(R.id.tv_people, 17);
        sViewsWithIds.put(R.id.tv_mark, 18);
    }

    public AdapterDepositItemSubItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus the eighteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterDepositItemSubItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as clContent. The remaining casts must match the table
        // indexes; for example, tvNumber comes from slot 4 via R.id.tv_number.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // clContent is the root here, so this resets the root's tag after mapping.
        this.clContent.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Runs after the field initializers, so the flag ends at 1 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag and scheduling a rebind together make hasPendingBindings true
                // until the next pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a binding pass has not yet run.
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
        // Nothing is bound, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
