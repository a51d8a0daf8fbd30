/*
 * Binds the views of an item dialog layout. The public constructor walks the inflated tree once
 * with mapBindings, which puts each view into the array slot that sViewsWithIds gives its id. The
 * private constructor then casts each slot to its concrete type and passes it to the parent
 * constructor. No variables or observed fields are bound, so the remaining methods only track one
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogItemBindingImpl extends DialogItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; a view whose id is not here is
     * not captured through this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map assigns slots 2 to 40. Slot 0 holds the root, and slot 1 (flKeyboard) has no
        // entry here, so mapBindings must find that view through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.view_title_bg, 5);
        sViewsWithIds.put(R.id.v_tag_ref, 6);
        sViewsWithIds.put(R.id.tv_change_count, 7);
        sViewsWithIds.put(R.id.tv_size, 8);
        sViewsWithIds.put(R.id.tv_side, 9);
        sViewsWithIds.put(2131231989, 10);
        sViewsWithIds.put(R.id.tv_method, 11);
        sViewsWithIds.put(R.id.tv_change, 12);
        sViewsWithIds.put(R.id.tv_gift, 13);
        sViewsWithIds.put(R.id.tv_serve, 14);
        sViewsWithIds.put(R.id.fl_ft, 15);
        sViewsWithIds.put(R.id.v_cover, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.view_fake, 18);
        sViewsWithIds.put(R.id.group_num, 19);
        sViewsWithIds.put(R.id.tv_num_name, 20);
        sViewsWithIds.put(R.id.iv_minus, 21);
        sViewsWithIds.put(R.id.tv_num, 22);
        sViewsWithIds.put(R.id.iv_plus, 23);
        sViewsWithIds.put(R.id.assist_group_num, 24);
        sViewsWithIds.put(R.id.tv_num_name_assist, 25);
        sViewsWithIds.put(R.id.iv_minus_assist, 26);
        sViewsWithIds.put(R.id.tv_num_assist, 27);
        sViewsWithIds.put(R.id.iv_plus_assit, 28);
        sViewsWithIds.put(R.id.view_ok_left, 29);
        sViewsWithIds.put(R.id.tv_ok, 30);
        sViewsWithIds.put(R.id.group_item, 31);
        sViewsWithIds.put(R.id.iv_item, 32);
        sViewsWithIds.put(R.id.tv_name, 33);
        sViewsWithIds.put(R.id.tv_name_eng, 34);
        sViewsWithIds.put(R.id.tv_price, 35);
        sViewsWithIds.put(R.id.tv_mem_price, 36);
        sViewsWithIds.put(R.id.tv_origin_price, 37);
        sViewsWithIds.put(R.id.iv_close, 38);
        sViewsWithIds.put(R.id.drawer_layout, 39);
        sViewsWithIds.put(R.id.ll_group, 40);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 41 slots, indices 0 to 40, before the private constructor
     * reads them. A new entry in sViewsWithIds above 40 also needs a larger count here.
     */
    public DialogItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot the id map gave that view. For example, R.id.assist_group_num is
     * put at 24, so bindings[24] is cast to LinearLayout as the first view argument. A type that
     * differs from the view in the layout throws ClassCastException during construction, and the
     * leading 0 tells the parent that no fields are observed.
     */
    private DialogItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (cn.com.pelribex.pad7.view.rc.RCConstraintLayout) bindings[3]
            , (cn.com.pelribex.pad7.view.widget.MyDrawer) bindings[39]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (cn.com.pelribex.pad7.view.rc.RCImageView) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[40]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[12]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[7]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[11]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[14]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[9]
            , (cn.com.pelribex.pad7.view.widget.SilentTag) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Clears the tag through which mapBindings located flKeyboard.
        this.flKeyboard.setTag(null);
        // Slot 0 holds the root ConstraintLayout; its tag is cleared in the same way.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // Leaves a rebind pending from the start, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads and clears in
        // hasPendingBindings and executeBindings; requestRebind is called after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind was requested and executeBindings has not yet run
            // since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind and every call returns false.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clearing the flags is all this method does, because there are no expressions to
        // evaluate. The all-ones starting value has already become 0x1 by this point, set by the
        // constructor's invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
