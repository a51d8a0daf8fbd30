/*
 * Keeps two TextViews of the coupon item layout in step with the toPayText and payedText
 * observables of an MtViewModel. setModel and the field-change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the mask under the lock, re-reads only
 * the stale texts, moves listeners to the current fields and writes the views. invalidateAll at
 * the end of construction makes the first pass fill both views.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterMtCouponItemBindingImpl extends AdapterMtCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get slots 3 to 6; slots 0 to 2 hold the root, tvToPay
        // and tvPayed.
        sViewsWithIds.put(R.id.tv_to_pay_title, 3);
        sViewsWithIds.put(R.id.tv_payed_title, 4);
        sViewsWithIds.put(R.id.tv_item_title, 5);
        sViewsWithIds.put(R.id.flow_items, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterMtCouponItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMtCouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched fields: local id 0 is toPayText and 1 is payedText.
        super(bindingComponent, root, 2
            , (cn.com.pelribex.pad7.view.widget.flow.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPayed.setTag(null);
        this.tvToPay.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is in both masks of executeBindings, so it refreshes both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "model"
        if (2 == variableId) {
            setModel((cn.com.pelribex.pad7.page.waiter.pay.MtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.com.pelribex.pad7.page.waiter.pay.MtViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks, so a new model, null included, re-reads and
            // re-registers both texts on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot passed to updateRegistration; true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelToPayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPayedText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelToPayText(android.databinding.ObservableField<java.lang.String> ModelToPayText, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayedText(android.databinding.ObservableField<java.lang.String> ModelPayedText, int fieldId) {
        // Only a whole-value change (fieldId 0) marks payedText stale; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps changes arriving during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelToPayTextGet = null;
        cn.com.pelribex.pad7.page.waiter.pay.MtViewModel model = mModel;
        java.lang.String modelPayedTextGet = null;
        android.databinding.ObservableField<java.lang.String> modelToPayText = null;
        android.databinding.ObservableField<java.lang.String> modelPayedText = null;

        // 0xf covers flags 0 to 3; with none set the pass does nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is toPayText (0x1), model (0x4) and invalidate-all (0x8). For example, after
            // only payedText changes the mask is 0x2, so this misses and only the 0xe branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.toPayText
                        modelToPayText = model.getToPayText();
                    }
                    // Called even with null, so slot 0 stops listening to a field from an old or
                    // removed model.
                    updateRegistration(0, modelToPayText);


                    // A null model or field leaves the text null, which clears tvToPay.
                    if (modelToPayText != null) {
                        // read model.toPayText.get()
                        modelToPayTextGet = modelToPayText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.payedText
                        modelPayedText = model.getPayedText();
                    }
                    updateRegistration(1, modelPayedText);


                    if (modelPayedText != null) {
                        // read model.payedText.get()
                        modelPayedTextGet = modelPayedText.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so each view is written only after its text was
        // read.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayed, modelPayedTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvToPay, modelToPayTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.toPayText
        flag 1 (0x2L): model.payedText
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
