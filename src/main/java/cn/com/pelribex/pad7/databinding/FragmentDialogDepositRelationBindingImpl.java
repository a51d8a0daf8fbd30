/*
 * Binds the views under a root into the fields of FragmentDialogDepositRelationBinding. The static
 * map assigns slots 1 to 35 to keyed views, and mapBindings fills a 36-slot array by walking the
 * root. The private constructor casts each slot to its field type in superclass parameter order,
 * keeping slot 0 as the FrameLayout root. Binding state is one dirty-flag long guarded by the
 * instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class FragmentDialogDepositRelationBindingImpl extends FragmentDialogDepositRelationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are R.id constants or literals, and each value is a slot index. For example,
        // R.id.cl_title maps to 1, and bindings[1] becomes clTitle, the third view argument below.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(2131231756, 2);
        sViewsWithIds.put(R.id.cl_right, 3);
        sViewsWithIds.put(R.id.tv_point_title, 4);
        sViewsWithIds.put(2131232064, 5);
        sViewsWithIds.put(R.id.cl_type, 6);
        sViewsWithIds.put(2131231575, 7);
        sViewsWithIds.put(2131230926, 8);
        sViewsWithIds.put(R.id.img_search, 9);
        sViewsWithIds.put(2131231002, 10);
        sViewsWithIds.put(2131231169, 11);
        sViewsWithIds.put(2131231569, 12);
        sViewsWithIds.put(R.id.ll_status, 13);
        sViewsWithIds.put(2131231131, 14);
        sViewsWithIds.put(2131232159, 15);
        // Status entries come in group-then-text pairs on adjacent slots, for example 16 then 17
        // and 20 then 21.
        sViewsWithIds.put(R.id.group_status_empty, 16);
        sViewsWithIds.put(R.id.tv_status_empty, 17);
        sViewsWithIds.put(2131231136, 18);
        sViewsWithIds.put(2131232164, 19);
        sViewsWithIds.put(R.id.group_status_to_pay, 20);
        sViewsWithIds.put(R.id.tv_status_to_pay, 21);
        sViewsWithIds.put(R.id.group_status_ordered, 22);
        sViewsWithIds.put(R.id.tv_status_ordered, 23);
        sViewsWithIds.put(R.id.group_status_lock, 24);
        sViewsWithIds.put(R.id.tv_status_lock, 25);
        sViewsWithIds.put(R.id.group_status_pre_pay, 26);
        sViewsWithIds.put(R.id.tv_status_pre_pay, 27);
        sViewsWithIds.put(R.id.group_status_clean, 28);
        sViewsWithIds.put(R.id.tv_status_clean, 29);
        sViewsWithIds.put(2131231138, 30);
        sViewsWithIds.put(2131232166, 31);
        sViewsWithIds.put(2131231132, 32);
        sViewsWithIds.put(2131232160, 33);
        // Slot 34 is cast to plain View in the constructor, so a view of any class with this key
        // is accepted.
        sViewsWithIds.put(R.id.group_fake, 34);
        sViewsWithIds.put(2131232118, 35);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentDialogDepositRelationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is root slot 0 plus the 35 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDepositRelationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order, not slot order: clRight comes first, from
        // bindings[3]. Putting same-typed views in the wrong position would compile and bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[10]
            , (View) bindings[34]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[20]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[35]
            , (TextView) bindings[15]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[31]
            , (TextView) bindings[27]
            , (TextView) bindings[21]
            );
        // The layout root must be a FrameLayout; any other class fails this cast during
        // construction.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first binding pass is requested on a fully wired binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because no variables are stored and no fields are
                // observed.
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
        boolean variableSet = true;
            // Returns true for any id and value and keeps nothing, so setting a variable never
            // schedules a rebind.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, which matches the local field count of 0 passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
