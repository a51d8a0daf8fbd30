/*
 * Binds R.layout.dialog_item_tag_gift: it finds twenty-four child views by id in one pass and
 * hands them to the typed fields of DialogItemTagGiftBinding. The id table gives each view a slot,
 * and mapBindings fills an array of 25 with the root in slot 0. The constructor then casts each
 * slot to the type the superclass expects, tags the root and requests a first rebind. No variables
 * are bound, so rebinding only clears the dirty flag.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogItemTagGiftBindingImpl extends DialogItemTagGiftBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 follow the order of the put calls, so adding a view means extending this
        // table and raising the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_pre_gift, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.group_num, 3);
        sViewsWithIds.put(R.id.iv_minus, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.iv_plus, 6);
        sViewsWithIds.put(R.id.tv_main_unit, 7);
        sViewsWithIds.put(R.id.tv_assist, 8);
        sViewsWithIds.put(R.id.assist_num, 9);
        sViewsWithIds.put(R.id.iv_assist_minus, 10);
        sViewsWithIds.put(R.id.tv_assist_num, 11);
        sViewsWithIds.put(R.id.iv_assist_plus, 12);
        sViewsWithIds.put(R.id.tv_assist_unit, 13);
        sViewsWithIds.put(R.id.tv_note, 14);
        sViewsWithIds.put(R.id.keyboard, 15);
        sViewsWithIds.put(R.id.tv_reasons, 16);
        sViewsWithIds.put(R.id.rv_reasons, 17);
        sViewsWithIds.put(R.id.cl_already_gift, 18);
        sViewsWithIds.put(R.id.cb_take, 19);
        sViewsWithIds.put(R.id.tv_cancel, 20);
        sViewsWithIds.put(R.id.text_gift_count, 21);
        sViewsWithIds.put(R.id.tv_gift_count, 22);
        sViewsWithIds.put(R.id.text_gift_reason, 23);
        sViewsWithIds.put(R.id.tv_gift_reason, 24);
    }
    /**
     * Initialised to -1 so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Unlike the other bindings shown, this root is a LinearLayout. The cast in the constructor
     * fails if the layout's root changes type.
     */
    private final android.widget.LinearLayout mboundView0;

    public DialogItemTagGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogItemTagGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, cbTake is
        // the second argument but reads slot 19, because R.id.cb_take maps to 19 above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 1 dirty and asks the runtime for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // True from construction until executeBindings clears the flag, and true again after
            // each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. With no expressions to evaluate, views keep whatever callers set
        // on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
