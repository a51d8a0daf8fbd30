/*
 * Turns an inflated dialog_dark_change_price tree into its binding. The static table assigns slots
 * 1 to 4, mapBindings fills a five-slot array with the root in slot 0, and the private constructor
 * casts the slots into the parent's four fields. There are no variables or observable fields, so
 * the only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogDarkChangePriceBindingImpl extends DialogDarkChangePriceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price_title, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.keyboard, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogDarkChangePriceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDarkChangePriceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: etPrice comes first but sits in
        // slot 2, while tvPriceTitle in slot 1 comes last.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[2]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets this binding be found from root
        // afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending rebind; hasPendingBindings is true while the flag is
                // non-zero, which includes the all-ones value held before this runs.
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
        // There are no variables, so any id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
