/*
 * Concrete binding for the juhe dialog. Its static tables tell mapBindings where to store each
 * view: slot 1, groupCoupon, contains an included adapter_juhe_coupon_ticket layout whose binding
 * goes in slot 2, and id-bearing views fill slots 3 through 36. The private constructor casts the
 * slots into the superclass fields. Bit 0x1 of the dirty flags marks a change in ticketContent and
 * bit 0x4 marks a full invalidation. Each refresh entry point, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings, also acts on ticketContent, so the nested layout updates
 * in the same pass as this one.
 */
package cn.com.pelribex.pad7.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.pay.MtViewModel;

public class FragmentDialogJuheBindingImpl extends FragmentDialogJuheBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the number of slots, 0 through 36. It matches the array length passed to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        // The first argument is the slot of the view that hosts the include. The three arrays are
        // parallel: entry 0 names the included layout, gives slot 2 for its binding and gives its
        // layout id.
        sIncludes.setIncludes(1, 
            new String[] {"adapter_juhe_coupon_ticket"},
            new int[] {2},
            new int[] {cn.com.pelribex.pad7.R.layout.adapter_juhe_coupon_ticket});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_top_bar, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_back, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_margin, 7);
        sViewsWithIds.put(R.id.view_bg, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.et_no, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.iv_clear, 12);
        sViewsWithIds.put(R.id.tv_check, 13);
        sViewsWithIds.put(R.id.cl_content, 14);
        sViewsWithIds.put(R.id.tv_to_pay_title1, 15);
        sViewsWithIds.put(R.id.tv_to_pay1, 16);
        sViewsWithIds.put(R.id.tv_payed1, 17);
        sViewsWithIds.put(R.id.tv_moneyed_title1, 18);
        sViewsWithIds.put(R.id.cl_juhe, 19);
        sViewsWithIds.put(R.id.tv_to_pay_title, 20);
        sViewsWithIds.put(R.id.cl_items, 21);
        sViewsWithIds.put(R.id.tv_item_title, 22);
        sViewsWithIds.put(R.id.tv_items_name, 23);
        sViewsWithIds.put(R.id.tv_items_count, 24);
        sViewsWithIds.put(R.id.tv_items_price, 25);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.rv_items, 26);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_to_pay, 27);
        sViewsWithIds.put(R.id.tv_payed_title, 28);
        sViewsWithIds.put(R.id.tv_payed, 29);
        sViewsWithIds.put(R.id.tv_ticket_num, 30);
        sViewsWithIds.put(R.id.tv_single_count, 31);
        sViewsWithIds.put(R.id.tv_max_count, 32);
        sViewsWithIds.put(R.id.tv_num_title, 33);
        sViewsWithIds.put(R.id.group_num, 34);
        sViewsWithIds.put(R.id.rv_add_order, 35);
        sViewsWithIds.put(R.id.tv_verify, 36);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogJuheBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 37 slots: root at 0, groupCoupon at 1, the nested binding at 2, and the id
        // views at 3 through 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentDialogJuheBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the nested ticketContent, watched as local field 0; onFieldChange case 0
        // handles it. The casts follow the superclass parameter order; for example, groupCoupon is
        // slot 1 but is the sixth view argument.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[35]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (AdapterJuheCouponTicketBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on groupCoupon and the root. Both carried tags for mapping but have no
        // ids in the table above.
        this.groupCoupon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is kept apart from 0x1 so that a later
                // ticketContent change does not hide a full refresh.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, so a full refresh also redraws the included
        // layout.
        ticketContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the nested binding is dirty, even though this binding's
        // flags are 0.
        if (ticketContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is stored as the model. Any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (2 == variableId) {
            setModel((MtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MtViewModel Model) {
        // Stores the value only. It sets no dirty bit and schedules no rebind.
        this.mModel = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner so that both observe on one lifecycle.
        ticketContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is ticketContent, as registered through the 1 passed to the
            // superclass.
            case 0 :
                return onChangeTicketContent((AdapterJuheCouponTicketBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketContent(AdapterJuheCouponTicketBinding TicketContent, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the data binding id for a change to the whole object, such as a
            // notifyChange on the nested binding. It sets bit 0x1 and returns true to request a
            // rebind. Any other field id returns false and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                        // Uses an OR so that a full-refresh bit 0x4 already set is not lost. For
                        // example, 0x4 becomes 0x5.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change that arrives during that pass
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, in the same frame as this binding.
        executeBindingsOn(ticketContent);
    }
    /**
     * invalidateAll replaces this value in the constructor with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
