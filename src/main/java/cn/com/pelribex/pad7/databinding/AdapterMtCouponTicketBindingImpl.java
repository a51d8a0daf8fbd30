/*
 * Shows the name, ticket number, price and type of an MtCoupon in four TextViews. Unlike the model
 * bindings it watches no observable fields, so only setBean or invalidateAll mark it dirty.
 * executeBindings then reads all four properties together and writes all four views. A later
 * change inside the same bean object shows only after setBean or invalidateAll is called again.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterMtCouponTicketBindingImpl extends AdapterMtCouponTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bgPrice and bgInfo get slots 5 and 6; slots 0 to 4 hold the root and the four bound
        // TextViews.
        sViewsWithIds.put(R.id.bg_price, 5);
        sViewsWithIds.put(R.id.bg_info, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterMtCouponTicketBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMtCouponTicketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields: nothing is registered, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvCouponNo.setTag(null);
        this.tvPrice.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the invalidate-all bit; with flag 0 it forms the 0x3 mask.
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
        // 1 is the variable id of "bean"
        if (1 == variableId) {
            setBean((cn.com.pelribex.pad7.model.bean.MtCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable cn.com.pelribex.pad7.model.bean.MtCoupon Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0 (0x1) marks the bean stale; the next pass re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The mask is taken and cleared under the lock so a setBean during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.CharSequence beanPrice = null;
        java.lang.String beanTicketNo = null;
        java.lang.String beanType = null;
        cn.com.pelribex.pad7.model.bean.MtCoupon bean = mBean;

        // 0x3 is bean (0x1) or invalidate-all (0x2); either one re-reads all four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four values null, which clears every text.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.ticketNo
                    beanTicketNo = bean.getTicketNo();
                    // read bean.type
                    beanType = bean.getType();
                }
        }
        // All four views are written together whenever the read above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponNo, beanTicketNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, beanType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
