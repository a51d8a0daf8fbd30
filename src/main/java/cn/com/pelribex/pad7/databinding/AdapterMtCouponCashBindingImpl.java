/*
 * Keeps three TextViews of the cash coupon layout in step with three observable texts of an
 * MtViewModel: amount to pay, amount paid and ticket count. setModel and the field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears the mask under the instance lock, re-reads only the texts whose bits are set, moves
 * listeners to the current ObservableFields and writes the views. The constructor ends with
 * invalidateAll, so the first pass fills every bound view.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class AdapterMtCouponCashBindingImpl extends AdapterMtCouponCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression get fixed slots 4 to 9 of the bindings array; slots 0
        // to 3 hold the root and the three bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_to_pay_title, 4);
        sViewsWithIds.put(R.id.tv_payed_title, 5);
        sViewsWithIds.put(R.id.tv_num_title, 6);
        sViewsWithIds.put(R.id.group_num, 7);
        sViewsWithIds.put(R.id.tv_item_title, 8);
        sViewsWithIds.put(R.id.flow_items, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public AdapterMtCouponCashBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterMtCouponCashBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched fields; their local ids are 0 toPayText, 1 payedText and 2
        // totalCountText, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (cn.com.pelribex.pad7.view.widget.flow.FlowLayout) bindings[9]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views in the layout, once they are located.
        this.mboundView0.setTag(null);
        this.tvPayed.setTag(null);
        this.tvTicketNum.setTag(null);
        this.tvToPay.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is in every mask of executeBindings, so this one bit refreshes all
                // three texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true even before the first pass.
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
            // Flag 3 (0x8) is in all three masks, so a new model, null included, re-reads and
            // re-registers every text on the next pass; nothing is read here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelToPayText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPayedText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTotalCountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelToPayText(android.databinding.ObservableField<java.lang.String> ModelToPayText, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only flag 0 is set, so the next pass reads toPayText alone and leaves the
                    // other views untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayedText(android.databinding.ObservableField<java.lang.String> ModelPayedText, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalCountText(android.databinding.ObservableField<java.lang.String> ModelTotalCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 (0x4) reaches only the tvTicketNum write.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelToPayTextGet = null;
        cn.com.pelribex.pad7.page.waiter.pay.MtViewModel model = mModel;
        java.lang.String modelTotalCountTextGet = null;
        java.lang.String modelPayedTextGet = null;
        android.databinding.ObservableField<java.lang.String> modelToPayText = null;
        android.databinding.ObservableField<java.lang.String> modelPayedText = null;
        android.databinding.ObservableField<java.lang.String> modelTotalCountText = null;

        // 0x1f covers flags 0 to 4; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is toPayText (0x1), model (0x8) and invalidate-all (0x10). For example, if only
            // payedText changed the mask is 0x2, so 0x19 misses and only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.toPayText
                        modelToPayText = model.getToPayText();
                    }
                    // Runs even when the field is null, so slot 0 drops its listener on a field
                    // from an old or removed model.
                    updateRegistration(0, modelToPayText);


                    // With a null model or field the text stays null, which clears tvToPay.
                    if (modelToPayText != null) {
                        // read model.toPayText.get()
                        modelToPayTextGet = modelToPayText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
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
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.totalCountText
                        modelTotalCountText = model.getTotalCountText();
                    }
                    updateRegistration(2, modelTotalCountText);


                    if (modelTotalCountText != null) {
                        // read model.totalCountText.get()
                        modelTotalCountTextGet = modelTotalCountText.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is written only when its text was
        // just read.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayed, modelPayedTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicketNum, modelTotalCountTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvToPay, modelToPayTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.toPayText
        flag 1 (0x2L): model.payedText
        flag 2 (0x4L): model.totalCountText
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
