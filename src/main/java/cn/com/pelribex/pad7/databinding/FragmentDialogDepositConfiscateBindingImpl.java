/*
 * Binds the deposit confiscate dialog layout's views to FragmentDialogDepositConfiscateBinding,
 * with no variables or expressions. A static table gives twelve ids the slots 1 to 12. The public
 * constructor fills a 13-slot array through the data-binding library, and the private constructor
 * casts the slots in superclass order. The dirty-flag field, locked on this object, is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentDialogDepositConfiscateBindingImpl extends FragmentDialogDepositConfiscateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // keyboard takes slot 1 and is cast to NumKeyboardView first in the private constructor,
        // since it is the superclass's first view parameter.
        sViewsWithIds.put(R.id.keyboard, 1);
        sViewsWithIds.put(R.id.tv_serial_title, 2);
        sViewsWithIds.put(R.id.tv_serial, 3);
        sViewsWithIds.put(R.id.tv_money_title, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_balance_title, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_confiscate_title, 8);
        sViewsWithIds.put(R.id.tv_confiscate, 9);
        sViewsWithIds.put(R.id.tv_return_title, 10);
        sViewsWithIds.put(R.id.tv_return, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogDepositConfiscateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDepositConfiscateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, for example tvBalance takes bindings[7] while
        // tvBalanceTitle takes bindings[6].
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so executeBindings runs once after construction.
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
                // True from construction until executeBindings has cleared the flags.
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
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else to do, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
