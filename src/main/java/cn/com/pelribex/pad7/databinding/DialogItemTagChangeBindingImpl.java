/*
 * Binds the layout behind DialogItemTagChangeBinding: it finds three child views by id in one pass
 * and hands them to the superclass's typed fields. It also keeps a dirty flag that the
 * data-binding runtime checks. The constructor runs mapBindings once, passes the resulting array
 * up by slot, records this binding on the root and requests a first rebind. executeBindings only
 * clears the flag, because nothing here observes variables or fields.
 */
package cn.com.pelribex.pad7.databinding;

import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogItemTagChangeBindingImpl extends DialogItemTagChangeBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root, so slots 1 to 3 fit the array size of 4 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price_title, 1);
        sViewsWithIds.put(2131231017, 2);
        sViewsWithIds.put(R.id.keyboard, 3);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll
     * narrows the flag to bit 1.
     */
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogItemTagChangeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogItemTagChangeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by slot, not by id order: slot 2 becomes the display view,
        // slot 3 the keyboard and slot 1 the text view.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.NumKeyDisplayView) bindings[2]
            , (cn.com.pelribex.pad7.view.widget.NumKeyboardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
