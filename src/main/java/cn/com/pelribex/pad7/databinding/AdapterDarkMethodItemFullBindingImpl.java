/*
 * Concrete binding for adapter_dark_method_item_full. mapBindings gathers the root and four mapped
 * views, the private constructor casts them into the superclass fields, and a long of dirty flags
 * tracks a pending rebind. No variables are bound, so setVariable stores nothing and
 * executeBindings only clears the flags.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.TagTextView;

public class AdapterDarkMethodItemFullBindingImpl extends AdapterDarkMethodItemFullBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: tv_name is 1, iv_clear is 2, ll_num is 3, group_num is 4, and the root is 0.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.ll_num, 3);
        sViewsWithIds.put(R.id.group_num, 4);
    }
    private final RCConstraintLayout mboundView0;

    public AdapterDarkMethodItemFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterDarkMethodItemFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the superclass order: bindings[4] becomes groupNum, bindings[2] ivClear,
        // bindings[3] llNum and bindings[1] tvName.
        super(bindingComponent, root, 0
            , (NumGroup) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TagTextView) bindings[1]
            );
        this.mboundView0 = (RCConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when the rebind requested by invalidateAll executes. With nothing to bind it only
     * resets the flags to 0, which makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
