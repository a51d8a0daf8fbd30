/*
 * Finds the twelve named views of the dialog_item_tag_more layout and passes them to
 * DialogItemTagMoreBinding, then keeps a one-bit dirty flag. mapBindings fills a 13-slot array
 * from the id table, and the constructor reads slots out in superclass order. No variables or
 * observed fields exist, so a binding pass only clears the flag.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogItemTagMoreBindingImpl extends DialogItemTagMoreBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root. For example, R.id.rv_more_eat maps to 12, so that
        // RecyclerView arrives in bindings[12] and becomes rvMoreEat, the tenth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_left, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_left, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_empty, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_empty, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_right, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_search, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_search, 7);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_key, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_clear, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_more_type, 10);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.view_line, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_more_eat, 12);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogItemTagMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus 12 ids, one more than the largest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogItemTagMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table, not the argument order. clEmpty comes from slot 3 even
        // though it is passed first.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets all bits, and this narrows the flag to 1 and schedules the
        // first rebind.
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
        // True until executeBindings first runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id and value is ignored, and true is returned for any of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
