/*
 * Builds the shop cart popup binding by walking the inflated view tree once, putting each view
 * that has an id into an array slot, and handing those slots to the parent constructor in the
 * parent's parameter order. The layout has no variables or observed fields, so a dirty flag is the
 * only state. The constructor sets the flag through invalidateAll, requestRebind schedules
 * executeBindings, and executeBindings clears it, after which hasPendingBindings reports false.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

@SuppressWarnings("deprecation")
public class LayoutShopCartPopupBindingImpl extends LayoutShopCartPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so id slots start at 1; the count of 6 given to
        // mapBindings is these five ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_form_feast, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.tv_batch, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.tv_change, 5);
    }

    public LayoutShopCartPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutShopCartPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvBatch comes from slot 3
        // and tvChange from slot 5, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root, so the
        // binding can later be found from that view.
        this.blBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a bind is pending; only bit 0 is ever set here.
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
            // Every variable id is reported as set, although nothing is stored, because this
            // layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a bind pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
