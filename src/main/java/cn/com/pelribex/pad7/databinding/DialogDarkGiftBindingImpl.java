/*
 * Binds the dark gift dialog layout to typed view fields with no data variables. A static table
 * maps 25 view ids to slot indexes, mapBindings fills a 26-slot array from the inflated root, and
 * the private constructor casts those slots into the superclass fields. After construction the
 * only state is the dirty-flag word: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogDarkGiftBindingImpl extends DialogDarkGiftBinding  {

    /**
     * No included layouts are declared, so every slot is resolved from this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; values run 1 through 25
        // because slot 0 is reserved for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_pre_gift, 1);
        sViewsWithIds.put(2131231829, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_num, 3);
        sViewsWithIds.put(2131231262, 4);
        sViewsWithIds.put(2131232003, 5);
        sViewsWithIds.put(2131231268, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_main_unit, 7);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_assist, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.assist_num, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_assist_minus, 10);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_assist_num, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_assist_plus, 12);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_assist_unit, 13);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_note, 14);
        sViewsWithIds.put(2131231304, 15);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_reasons, 16);
        sViewsWithIds.put(2131231557, 17);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_already_gift, 18);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cb_take, 19);
        sViewsWithIds.put(2131231773, 20);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.text_gift_count, 21);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_gift_count, 22);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.text_gift_reason, 23);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_gift_reason, 24);
        sViewsWithIds.put(2131232013, 25);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogDarkGiftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot in sViewsWithIds (25) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogDarkGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 comes first and
        // slot 19 second, so the two lists must be changed together. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root view's tag once it has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups of that view return this object.
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value with the single bit 0x1, then schedules executeBindings
     * through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x1 right after construction, until executeBindings
     * resets the word to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and value without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch has no cases, so every change notification returns false and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no expressions to apply, a rebind only resets the flags to 0, which makes
     * hasPendingBindings report false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
