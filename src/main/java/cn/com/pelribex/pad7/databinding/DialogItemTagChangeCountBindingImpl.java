/*
 * Binds R.layout.dialog_item_tag_change_count: it finds twelve child views by id in one pass and
 * gives them to the typed fields of DialogItemTagChangeCountBinding. An id table assigns each view
 * a slot, and the constructor casts the slots in the order the superclass expects. It then tags
 * the root and schedules a first rebind. No variables or observed fields exist, so the dirty flag
 * only moves between 1 after invalidation and 0 after executeBindings.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogItemTagChangeCountBindingImpl extends DialogItemTagChangeCountBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 follow the order of the put calls. Slot 0 is kept for the root, which is
        // why the constructor asks mapBindings for 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_count, 1);
        sViewsWithIds.put(R.id.group_num, 2);
        sViewsWithIds.put(R.id.iv_main_minus, 3);
        sViewsWithIds.put(R.id.tv_main_num, 4);
        sViewsWithIds.put(R.id.iv_main_plus, 5);
        sViewsWithIds.put(R.id.tv_main_unit, 6);
        sViewsWithIds.put(R.id.tv_assist_count, 7);
        sViewsWithIds.put(R.id.assist_num, 8);
        sViewsWithIds.put(R.id.iv_assist_minus, 9);
        sViewsWithIds.put(R.id.tv_assist_num, 10);
        sViewsWithIds.put(R.id.iv_assist_plus, 11);
        sViewsWithIds.put(R.id.tv_assist_unit, 12);
    }
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogItemTagChangeCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogItemTagChangeCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the first argument, assistNum,
        // comes from slot 8 because R.id.assist_num maps to 8 above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The cast must match the layout's actual root type, or construction fails with
        // ClassCastException.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the superclass was given a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
