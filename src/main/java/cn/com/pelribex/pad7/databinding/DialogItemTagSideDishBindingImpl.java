/*
 * Finds the fifteen named views of dialog_item_tag_side_dish and hands them to
 * DialogItemTagSideDishBinding in its parameter order. mapBindings fills a 16-slot array guided by
 * the id table, with slot 0 holding the root. A dirty flag set at construction marks one pending
 * pass. That pass only clears the flag, since no variables or observed fields exist.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogItemTagSideDishBindingImpl extends DialogItemTagSideDishBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.rv_right maps to 13, so that RecyclerView fills bindings[13] and
        // becomes rvRight, the tenth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_left, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_side_type, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.view_line1, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_search, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_search, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.et_key, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_clear, 7);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_all_in, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_left, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.view2, 10);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_right, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_all_remove, 12);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_right, 13);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_empty, 14);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_empty, 15);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogItemTagSideDishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus 15 ids, and the largest index is img_empty at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogItemTagSideDishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the argument order. clEmpty is passed first but comes
        // from slot 14, and imgEmpty from slot 15.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag is cleared so setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial flag becomes 1 here, and the first rebind is requested.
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
            // True until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id and value is ignored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for any change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
