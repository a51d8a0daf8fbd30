/*
 * Concrete binding for fragment_tag_dark_temp_method. The static table gives fifteen view ids the
 * slots 1 to 15, and mapBindings walks the inflated tree into a sixteen-slot array with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot to its view type and passes
 * it to the parent in field order. setVariable keeps nothing and onFieldChange always returns
 * false, so the rebind cycle only raises and clears one dirty bit.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public class FragmentTagDarkTempMethodBindingImpl extends FragmentTagDarkTempMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot index in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_temp, 1);
        sViewsWithIds.put(R.id.group_fee, 2);
        sViewsWithIds.put(R.id.tv_text_fee, 3);
        sViewsWithIds.put(R.id.sw_price, 4);
        sViewsWithIds.put(R.id.tag_fee_stable, 5);
        sViewsWithIds.put(R.id.tag_fee_percent, 6);
        sViewsWithIds.put(R.id.group_fee_edit, 7);
        sViewsWithIds.put(R.id.tv_text_price, 8);
        sViewsWithIds.put(R.id.et_price, 9);
        sViewsWithIds.put(R.id.tv_price_per, 10);
        sViewsWithIds.put(R.id.tv_method_num, 11);
        sViewsWithIds.put(R.id.et_method_num, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.tv_text_history, 14);
        sViewsWithIds.put(R.id.rv_temp, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTagDarkTempMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is slot 0 for the root plus the ids numbered 1 to 15; a new id entry must take
        // the next index and raise this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTagDarkTempMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table. et_method_num is slot 12, so (EditText) bindings[12] becomes
        // etMethodNum, while et_temp at slot 1 becomes the third argument, etTemp. If a cast does
        // not match the layout's actual view class, it throws ClassCastException here.
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[15]
            , (Switch) bindings[4]
            , (TagTextView) bindings[6]
            , (TagTextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (View) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind request sees fully assigned fields.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id or value and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written here, so view content comes from the
            // layout or from code that uses the public fields.
            mDirtyFlags = 0;
        }
    }
}
