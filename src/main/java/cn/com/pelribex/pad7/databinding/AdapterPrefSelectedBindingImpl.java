/*
 * Concrete binding for adapter_pref_selected. Its static table gives each of four view ids a slot,
 * and mapBindings fills a five-slot array with slot 0 as the root ConstraintLayout. The
 * constructor passes the views on in the superclass order. A single dirty bit is the only binding
 * state: invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * touching any view.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class AdapterPrefSelectedBindingImpl extends AdapterPrefSelectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes are 1 to 4 in the order tag, name, price, remove, and slot 0 stays free for
        // the root, which is why mapBindings gets a size of 5.
        sViewsWithIds.put(R.id.cl_tag, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.iv_remove, 4);
    }
    private final ConstraintLayout mboundView0;

    public AdapterPrefSelectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterPrefSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: clTag comes from slot 1, ivRemove from
        // slot 4, tvName from slot 2 and tvPrice from slot 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is reset before setRootTag attaches this binding to it, which lets the
        // runtime map the view back to the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones value from the field initializer to bit 0, then schedules the first
        // bind.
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
        // Non-zero flags mean a rebind is still owed. Since only invalidateAll and executeBindings
        // write the flag, this is true only between those two calls.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // The layout has no expressions, so binding consists of clearing the flag under the
        // object's lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
