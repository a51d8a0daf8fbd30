/*
 * Drives the Mt dialog layout. The constructor maps 17 slots, including an included coupon-ticket
 * binding in slot 2 and two view stubs, then invalidates everything. The only bound expression is
 * groupCoupon's visibility, read from model.getCouponVisibility(). That observable is
 * re-registered in local slot 1 on each evaluation, so a change to it, or a new model, sets dirty
 * bits that executeBindings consumes. Each pass also executes the nested ticket binding and any
 * binding a stub has produced. invalidateAll, hasPendingBindings and setLifecycleOwner forward to
 * groupTicket so that parent and child stay in step.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentDialogMtBindingImpl extends FragmentDialogMtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include: the view in slot 1 (groupCoupon) holds adapter_mt_coupon_ticket,
        // whose binding is stored in slot 2. The 17 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"adapter_mt_coupon_ticket"},
            new int[] {2},
            new int[] { cn.com.pelribex.pad7.R.layout.adapter_mt_coupon_ticket});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, groupCoupon and the included
        // binding.
        sViewsWithIds.put(R.id.group_top_bar, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_verified, 7);
        sViewsWithIds.put(R.id.view_margin, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.et_no, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.iv_clear, 12);
        sViewsWithIds.put(R.id.tv_check, 13);
        sViewsWithIds.put(R.id.stub_cash, 14);
        sViewsWithIds.put(R.id.stub_item, 15);
        sViewsWithIds.put(R.id.tv_verify, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogMtBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDialogMtBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, matching the two cases in onFieldChange: slot 0 for groupTicket
        // and slot 1 for couponVisibility. Stub slots hold raw ViewStubs, so each one is wrapped
        // in a new ViewStubProxy here.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[8]
            );
        // groupCoupon is absent from sViewsWithIds, so it is found through its tag, and that tag
        // is cleared once mapping is done.
        this.groupCoupon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets each stub proxy link the binding it inflates to this one, so later passes can
        // execute it.
        this.stubCash.setContainingBinding(this);
        this.stubItem.setContainingBinding(this);
        setRootTag(root);
        // The first pass reads the model, if one is set, and sets groupCoupon's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and lies inside the 0xe mask used in executeBindings.
                // The child is invalidated too, because its flags are kept separately.
                mDirtyFlags = 0x8L;
        }
        groupTicket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (groupTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false and leaves mModel unchanged.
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
        // Bit 0x4 makes the next pass re-read couponVisibility from the new model. A null model is
        // accepted and leads to visibility 0, which View treats as VISIBLE.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        groupTicket.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot: 0 is the included ticket binding and 1 is the couponVisibility
        // observable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupTicket((cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding) object, fieldId);
            case 1 :
                return onChangeModelCouponVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupTicket(cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding GroupTicket, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. That bit lies outside 0xe, so the
        // pass runs groupTicket without re-reading visibility.
        if (fieldId == cn.com.pelribex.pad7.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCouponVisibility(android.databinding.ObservableInt ModelCouponVisibility, int fieldId) {
        // A BR._all change sets bit 0x2, which lies inside 0xe, so the next pass re-reads the
        // value. Other field ids return false and schedule nothing.
        if (fieldId == cn.com.pelribex.pad7.BR._all) {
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during the pass then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or its observable is null: visibility 0, which is
        // View.VISIBLE.
        int modelCouponVisibilityGetVal = 0;
        android.databinding.ObservableInt modelCouponVisibility = null;
        cn.com.pelribex.pad7.page.waiter.pay.MtViewModel model = mModel;

        // 0xe combines 0x2, 0x4 and 0x8: a changed couponVisibility, a new model, or a full
        // invalidate. For example, dirtyFlags 0x1 gives 0x1 & 0xe = 0, so this block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.couponVisibility
                    modelCouponVisibility = model.getCouponVisibility();
                }
                // Runs even when the observable is null, so any listener on a previous model's
                // observable is dropped and slot 1 tracks the current one.
                updateRegistration(1, modelCouponVisibility);


                if (modelCouponVisibility != null) {
                    // read model.couponVisibility.get()
                    modelCouponVisibilityGetVal = modelCouponVisibility.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Same mask as above, so the view is written only when the value was recomputed.
            this.groupCoupon.setVisibility(modelCouponVisibilityGetVal);
        }
        // The included binding runs on every pass, whichever bits were set.
        executeBindingsOn(groupTicket);
        // A stub's binding exists only after inflation; until then this check skips it.
        if (this.stubCash.getBinding() != null) {
            executeBindingsOn(stubCash.getBinding());
        }
        if (this.stubItem.getBinding() != null) {
            executeBindingsOn(stubItem.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupTicket
        flag 1 (0x2L): model.couponVisibility
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
