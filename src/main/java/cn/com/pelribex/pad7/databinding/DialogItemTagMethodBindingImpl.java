/*
 * Wires the views of a dialog layout into the DialogItemTagMethodBinding superclass and tracks
 * whether a rebind is pending. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated hierarchy. The private constructor reads those slots back,
 * casts them and hands them to the superclass in its parameter order. No variables or observable
 * fields are bound, so the dirty flag only records that a first binding pass is still owed, and
 * executeBindings simply clears it.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogItemTagMethodBindingImpl extends DialogItemTagMethodBinding  {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices 1 to 33, with slot 0 left for the root
        // view. For example, R.id.et_key maps to 8, so the EditText with that id lands in
        // bindings[8] and becomes the third view argument to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_special, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_shop_menu, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_group, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_pub, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_temp, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_search, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_search, 7);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_key, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_clear, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.indicator, 10);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_method, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_groups, 12);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_group_items, 13);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_pub_groups, 14);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_pub_group_items, 15);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_menu_groups, 16);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_menu_group_items, 17);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_special_items, 18);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_temp, 19);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_fee, 20);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_text_fee, 21);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.sw_price, 22);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tag_fee_stable, 23);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tag_fee_percent, 24);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_fee_edit, 25);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_text_price, 26);
        sViewsWithIds.put(2131231017, 27);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_price_per, 28);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_method_num, 29);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_method_num, 30);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.view1, 31);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_text_history, 32);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_temp, 33);
    }
    /**
     * Root ConstraintLayout taken from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * 34 is the size of the array mapBindings allocates: one root slot plus the 33 ids in the
     * table, so the highest index, 33 for rv_temp, still fits.
     */
    public DialogItemTagMethodBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the superclass constructor exactly, and each cast throws
     * ClassCastException if the view found at that id has another type. The leading 0 is the
     * number of observed local fields, which is why onFieldChange has nothing to react to.
     */
    private DialogItemTagMethodBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (android.widget.Switch) bindings[22]
            , (cn.com.pelribex.pad7.view.widget.TagTextView) bindings[24]
            , (cn.com.pelribex.pad7.view.widget.TagTextView) bindings[23]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[4]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[2]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[1]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[31]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view, so
        // later lookups from that view return this object.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view reference is assigned first; the field initializer left all bits
        // set, and this narrows the flag to 1 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's monitor, so a thread calling
        // hasPendingBindings sees the latest value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, and the flag stays at 1 until executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because only invalidateAll sets
        // the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value, including null, is ignored, and true is returned regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so resetting the flag to 0 is the whole pass.
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
