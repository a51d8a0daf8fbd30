/*
 * Concrete binding for the dark side dialog. mapBindings fills a 20-slot array: slot 0 is the
 * root, slots 2 to 19 are found by the ids in sViewsWithIds, and slot 1 is absent from that table.
 * The private constructor casts the slots into the superclass fields in parameter order. No
 * variables or observable fields are bound, so the dirty-flag word is the only state:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each under the
 * instance lock.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogDarkSideBindingImpl extends DialogDarkSideBinding  {

    /**
     * No included layouts, so all slots come from views in this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values run 2 through 19; slot 1 is missing, so mapBindings must find that view by its
        // tag rather than its id, and the constructor clears that tag afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_left, 2);
        sViewsWithIds.put(2131231564, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.view_line1, 4);
        sViewsWithIds.put(2131230926, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_search, 6);
        sViewsWithIds.put(2131231002, 7);
        sViewsWithIds.put(2131231169, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_all_in, 9);
        sViewsWithIds.put(2131231536, 10);
        sViewsWithIds.put(2131232308, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_right, 12);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_all_remove, 13);
        sViewsWithIds.put(2131231559, 14);
        sViewsWithIds.put(2131230886, 15);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_empty, 16);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.drawer_layout, 17);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.ll_group, 18);
        sViewsWithIds.put(2131232013, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogDarkSideBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogDarkSideBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: clEmpty comes from slot 15 and flKeyboard from
        // slot 1, so both lists must change together.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (cn.com.pelribex.pad7.view.widget.MyDrawer) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            );
        // Slot 1, the one view outside sViewsWithIds, has its tag cleared like the root's below
        // once mapping no longer needs it.
        this.flKeyboard.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records the binding on the root, then marks everything dirty last, so the first rebind
        // sees all fields set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 over the all-ones initial value and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the word to 0.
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
     * Any id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No cases exist, so every change notification returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Resetting the flags to 0 is the whole rebind, since no expressions are bound.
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
