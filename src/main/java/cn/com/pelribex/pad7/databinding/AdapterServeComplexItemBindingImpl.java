/*
 * Connects a ComplexServeItem to the adapter_serve_complex_item row. setBean stores the item, sets
 * dirty bit 0x1 and asks for a rebind; executeBindings later writes the item's name to tvName and
 * its formatted count to tvCount. Dirty bit 0x2 stands for a full refresh. invalidateAll sets it,
 * and the constructor calls invalidateAll once the views are mapped.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterServeComplexItemBindingImpl extends AdapterServeComplexItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are missing here because tvName and tvCount carry binding expressions and
        // are found by their tags. The ids listed here fill slots 3 to 10.
        sViewsWithIds.put(R.id.ll_progress, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.btn_push, 5);
        sViewsWithIds.put(R.id.iv_push, 6);
        sViewsWithIds.put(R.id.btn_call, 7);
        sViewsWithIds.put(R.id.iv_call, 8);
        sViewsWithIds.put(R.id.btn_serve, 9);
        sViewsWithIds.put(R.id.iv_serve, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterServeComplexItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at 0, the two bound text views at 1 and 2, and the eight
        // id-only views at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterServeComplexItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set. Because executeBindings tests the mask 0x3,
                // either this bit or the bean bit 0x1 rebinds both text views.
                mDirtyFlags = 0x2L;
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
        // Only BR.bean is accepted. For any other id, nothing is stored and false is returned.
        if (cn.com.pelribex.pad7.BR.bean == variableId) {
            setBean((cn.com.pelribex.pad7.model.bean.ComplexServeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.com.pelribex.pad7.model.bean.ComplexServeItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the bean property are told first. requestRebind then schedules
        // executeBindings, so the views change later, not inside this call.
        notifyPropertyChanged(cn.com.pelribex.pad7.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setBean that arrives during the pass
            // sets a fresh bit and starts another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        double beanCount = 0.0;
        java.lang.String formatUtilFormatNumberBeanCount = null;
        cn.com.pelribex.pad7.model.bean.ComplexServeItem bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.count
                    beanCount = bean.getCount();
                }


                // read FormatUtil.formatNumber(bean.count)
                formatUtilFormatNumberBeanCount = cn.com.pelribex.pad7.utils.FormatUtil.formatNumber(beanCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, formatUtilFormatNumberBeanCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
