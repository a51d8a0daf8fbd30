/*
 * Builds the waiter popup binding by collecting every view with an id from the inflated tree into
 * an array in one pass, then passing those entries to the parent constructor in its parameter
 * order. No variables or observed fields exist, so the only state is a dirty flag guarded by this
 * object's lock. Construction marks it dirty and requests a rebind; executeBindings later clears
 * it, and hasPendingBindings reads it.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

@SuppressWarnings("deprecation")
public class LayoutWaiterPopupBindingImpl extends LayoutWaiterPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the layout, with dividers between text views;
        // slot 0 is the root, so the highest slot, 18 for tv_crm, gives the array size of 19 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_arrange, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.tv_online, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.tv_serve, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.tv_limit, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.tv_sell_out, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.tv_team_open, 12);
        sViewsWithIds.put(R.id.view6, 13);
        sViewsWithIds.put(R.id.tv_deposit, 14);
        sViewsWithIds.put(R.id.view7, 15);
        sViewsWithIds.put(R.id.tv_password, 16);
        sViewsWithIds.put(R.id.view8, 17);
        sViewsWithIds.put(R.id.tv_crm, 18);
    }

    public LayoutWaiterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because its array is what the
        // parent constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutWaiterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are picked by slot, not position: tvArrange is slot 1, tvCount slot 4 and tvCrm
        // slot 18, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        // The root's tag is cleared and then set to this binding so the binding can be found from
        // the root view.
        this.blBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes the flag non-zero, which hasPendingBindings treats as
                // pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // read never overlaps an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a bind pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
