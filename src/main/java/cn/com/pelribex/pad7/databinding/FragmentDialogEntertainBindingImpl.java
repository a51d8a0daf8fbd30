/*
 * Concrete binding for the entertain dialog layout. The static table gives each of twelve view ids
 * a slot, 1 through 12, in the array that mapBindings fills by walking the root; slot 0 holds the
 * root FrameLayout. The private constructor casts each slot to its field type. The layout has no
 * variables or expressions, so the dirty flag only records a whole refresh, and executeBindings
 * just clears it.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentDialogEntertainBindingImpl extends FragmentDialogEntertainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array that the private constructor reads. If a
        // number changes here, the matching cast below must change with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(R.id.tv_to_pay_title, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_to_pay, 3);
        sViewsWithIds.put(R.id.tv_pay_title, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_pay, 5);
        sViewsWithIds.put(R.id.tv_reason_title, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_reasons, 7);
        sViewsWithIds.put(R.id.tv_remark_title, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_remark, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_confirm, 10);
        sViewsWithIds.put(R.id.cl_right, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.keyboard, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogEntertainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 for the root plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDialogEntertainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields. The casts follow the superclass parameter order, not
        // slot order; for example, clRight is slot 11 but is passed second.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later bind or getBinding on that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because a full refresh is the only state this binding
                // tracks.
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
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observable fields, so a field change never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push to views. Clearing the flags is the whole pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones starting value is replaced by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
