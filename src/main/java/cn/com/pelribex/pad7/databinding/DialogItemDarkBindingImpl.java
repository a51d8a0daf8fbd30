/*
 * Concrete binding for the dark item dialog layout. In one pass over the inflated tree it finds
 * the 53 views listed in its static id map and hands them, cast to their types, to
 * DialogItemDarkBinding. The slot numbers in that map are the contract between mapBindings and the
 * cast list in the private constructor. With no variables or observed fields, the remaining
 * methods only track one dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogItemDarkBindingImpl extends DialogItemDarkBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings resolves no nested bindings.
        sIncludes = null;
        // Slots 1 to 53 are assigned with no gaps, and slot 0 is left for the root. Two ids mapped
        // to the same slot would leave one of the views uncaptured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_name_eng, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_price_mem, 6);
        sViewsWithIds.put(R.id.tv_price_origin, 7);
        sViewsWithIds.put(R.id.pepperView, 8);
        sViewsWithIds.put(R.id.cl_right, 9);
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.view_size, 11);
        sViewsWithIds.put(R.id.group_size, 12);
        sViewsWithIds.put(R.id.tv_size, 13);
        sViewsWithIds.put(R.id.tv_line, 14);
        sViewsWithIds.put(R.id.sc_size, 15);
        sViewsWithIds.put(R.id.rv_size, 16);
        sViewsWithIds.put(R.id.view_method, 17);
        sViewsWithIds.put(R.id.fl_method, 18);
        sViewsWithIds.put(R.id.group_special_method, 19);
        sViewsWithIds.put(R.id.tv_special_method, 20);
        sViewsWithIds.put(R.id.view_special_method, 21);
        sViewsWithIds.put(R.id.group_group_method, 22);
        sViewsWithIds.put(R.id.tv_group_method, 23);
        sViewsWithIds.put(R.id.view_group_method, 24);
        sViewsWithIds.put(R.id.group_shop_method, 25);
        sViewsWithIds.put(R.id.tv_shop_method, 26);
        sViewsWithIds.put(R.id.view_shop_method, 27);
        sViewsWithIds.put(R.id.group_common_method, 28);
        sViewsWithIds.put(R.id.tv_common_method, 29);
        sViewsWithIds.put(R.id.view_common_method, 30);
        sViewsWithIds.put(R.id.group_temp_method, 31);
        sViewsWithIds.put(R.id.tv_temp_method, 32);
        sViewsWithIds.put(R.id.view_temp_method, 33);
        sViewsWithIds.put(R.id.cl_search, 34);
        sViewsWithIds.put(R.id.img_search, 35);
        sViewsWithIds.put(R.id.et_key, 36);
        sViewsWithIds.put(R.id.img_clear, 37);
        sViewsWithIds.put(R.id.cl_bottom, 38);
        sViewsWithIds.put(R.id.tv_serve_way, 39);
        sViewsWithIds.put(R.id.tv_side, 40);
        sViewsWithIds.put(R.id.tv_change, 41);
        sViewsWithIds.put(R.id.tv_gift, 42);
        sViewsWithIds.put(R.id.tv_ok, 43);
        sViewsWithIds.put(R.id.group_num, 44);
        sViewsWithIds.put(R.id.tv_num_name, 45);
        sViewsWithIds.put(R.id.iv_minus, 46);
        sViewsWithIds.put(R.id.tv_num, 47);
        sViewsWithIds.put(R.id.iv_plus, 48);
        sViewsWithIds.put(R.id.assist_group_num, 49);
        sViewsWithIds.put(R.id.tv_num_name_assist, 50);
        sViewsWithIds.put(R.id.iv_minus_assist, 51);
        sViewsWithIds.put(R.id.tv_num_assist, 52);
        sViewsWithIds.put(R.id.iv_plus_assit, 53);
    }
    // views
    @NonNull
    private final cn.com.pelribex.pad7.view.rc.RCConstraintLayout mboundView0;

    public DialogItemDarkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 54 slots cover index 0 for the root plus the 53 mapped ids. Adding a view requires a
        // new map entry, a larger count here and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private DialogItemDarkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent constructor's parameters, not the slot order. For
        // example, R.id.et_key is put at 36, and bindings[36] is the sixth cast, as EditText,
        // which becomes etKey. A type that differs from the layout's view throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[49]
            , (android.support.constraint.ConstraintLayout) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.widget.EditText) bindings[36]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[35]
            , (cn.com.pelribex.pad7.view.rc.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[53]
            , (cn.com.pelribex.pad7.view.widget.PepperView) bindings[8]
            , (cn.com.pelribex.pad7.view.widget.flow.FlowLayout) bindings[16]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[33]
            );
        // The root in slot 0 is cast to RCConstraintLayout, so the layout's root element must be
        // of that type or a subclass of it.
        this.mboundView0 = (cn.com.pelribex.pad7.view.rc.RCConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups from that view find it.
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs at least once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the single dirty bit under the lock shared with hasPendingBindings and
        // executeBindings; the rebind request happens outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, this only resets the flag. It does so under the same
        // lock as invalidateAll, so a concurrent request either lands before the reset or survives
        // it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
