/*
 * Concrete binding for the serve-fee-modify layout. A static table gives each view with an id a
 * slot number, and the public constructor has mapBindings fill a slot array from the inflated
 * tree. The private constructor then casts those slots into the base-class fields. The layout has
 * no variables or observed fields, so the dirty flag only records that a rebind was requested, and
 * running the bindings just clears it.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

@SuppressWarnings("unchecked")
public class FragmentServeFeeModifyBindingImpl extends FragmentServeFeeModifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root layout. The size of 10 passed to
        // mapBindings is these nine ids plus that root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_fee_text, 1);
        sViewsWithIds.put(R.id.tv_current_fee, 2);
        sViewsWithIds.put(R.id.tv_modify_fee_text, 3);
        sViewsWithIds.put(R.id.et_modify_fee, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.auth_text, 7);
        sViewsWithIds.put(R.id.et_auth, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first pass.
     * invalidateAll narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentServeFeeModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentServeFeeModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from the static table. For example, R.id.auth_text was put at
        // 7, so bindings[7] becomes authText, and R.id.btn_confirm at 9 becomes btnConfirm. The 0
        // is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[8]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[4]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root view's own tag, then setRootTag ties this binding to root so it can be
        // looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under the lock on this, so a request made on one thread
        // and the clearing pass on another see a single value.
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

    /**
     * Stores nothing and reports success for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the dirty flag, which ends any
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
