/*
 * Builds the window_more binding by walking the inflated view tree once, collecting each view that
 * has an id into an array slot, and passing the slots to the parent constructor in its parameter
 * order. The layout has no variables or observed fields, so a single dirty flag, guarded by this
 * object's lock, is the only state. The constructor sets it through invalidateAll and requests a
 * rebind. executeBindings clears it, and hasPendingBindings then returns false.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import cn.com.pelribex.pad7.R;

@SuppressWarnings("deprecation")
public class WindowMoreBindingImpl extends WindowMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in groups of four down the layout, row container, image, text and divider,
        // with the last row having no divider; slot 0 is the root, so fifteen ids give the array
        // size of 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_edit, 1);
        sViewsWithIds.put(R.id.img_edit, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.rl_delete, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
        sViewsWithIds.put(R.id.tv_delete, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.rl_print, 9);
        sViewsWithIds.put(R.id.img_print, 10);
        sViewsWithIds.put(R.id.tv_print, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.rl_kitchen, 13);
        sViewsWithIds.put(R.id.img_kitchen, 14);
        sViewsWithIds.put(R.id.tv_kitchen, 15);
    }

    public WindowMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array from mapBindings must exist before the parent constructor runs, so it
        // is built in this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WindowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot: imgDelete is slot 6 and imgEdit slot 2 because the edit
        // row comes first in the layout, and rlEdit is slot 1.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // The root's tag is cleared and then set to this binding so the binding can be found again
        // from the root view.
        this.blBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes the flag non-zero, which marks a pending bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that invalidateAll and executeBindings also take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and nothing is stored, because this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a bind pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
