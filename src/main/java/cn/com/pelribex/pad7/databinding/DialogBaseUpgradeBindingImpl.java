/*
 * Wires the dialog_base_upgrade views into DialogBaseUpgradeBinding. mapBindings walks the
 * inflated tree into a ten-slot array, with the root in slot 0 and the nine ids below in slots 1
 * to 9. The private constructor casts each slot into the superclass's parameter order, so the root
 * becomes groupDialog. The layout has no variables or observed fields: setVariable returns true
 * without storing anything, and executeBindings only clears the dirty bit that invalidateAll sets
 * before requesting a rebind.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;

public class DialogBaseUpgradeBindingImpl extends DialogBaseUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order of this list, not the constructor's argument order. For
        // example, view_bg is slot 1, and bindings[1] is passed as the ninth view argument,
        // viewBg.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.group_top_bar, 2);
        sViewsWithIds.put(R.id.bg_title, 3);
        sViewsWithIds.put(R.id.group_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.view_margin, 8);
        sViewsWithIds.put(R.id.fl_ft, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public DialogBaseUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root and nine for the mapped ids, so adding an id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBaseUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (FrameLayout) bindings[9]
            , (RCConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[1]
            , (View) bindings[8]
            );
        // Clears the root's layout tag after mapping, then records this binding on the root
        // through setRootTag.
        this.groupDialog.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         return true;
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
