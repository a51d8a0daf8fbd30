/*
 * Builds the binding for adapter_menu_item_img_list_com_item. A static table maps view ids to
 * slots, the public constructor has mapBindings fill an 18-slot array from the root view, and the
 * private constructor passes slots 1 to 17 to the parent as typed views and keeps slot 0 as the
 * root layout. There are no variables or observed fields, so the dirty flag is the only state.
 * Construction and invalidateAll set it to 1 and request a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it without touching any view.
 */
package cn.com.pelribex.pad7.databinding;

public class AdapterMenuItemImgListComItemBindingImpl extends AdapterMenuItemImgListComItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
     * root, so numbering runs from 1 to 17. The entries for slots 8 and 11 are keyed by literal
     * ids, and the private constructor casts those slots to TextView for tvName and tvPrice.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_edit, 1);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.cl_feature, 2);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_time, 3);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_limit, 4);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_limit_content, 5);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_limit, 6);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_recommend, 7);
        sViewsWithIds.put(2131231993, 8);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.pepperView, 9);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_name_eng, 10);
        sViewsWithIds.put(2131232069, 11);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.img_vip, 12);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_member_price, 13);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.tv_origin_price, 14);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_num, 15);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.iv_half, 16);
        sViewsWithIds.put(cn.com.pelribex.pad7.R.id.group_sold_out, 17);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll narrows it to 1; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public AdapterMenuItemImgListComItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 18 is the slot count, the root plus 17 mapped views; it must exceed the largest slot
        // number in sViewsWithIds, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AdapterMenuItemImgListComItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields are declared, matching onFieldChange never reacting. Each
        // cast must match the view type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (cn.com.pelribex.pad7.view.widget.PepperView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the same lock here, in hasPendingBindings and in
        // executeBindings, so a check never sees a half-finished update.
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
     * The layout has no variables, so any id and value are ignored and true is returned.
     */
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
        // Only clears the dirty flag; nothing in the layout is bound to data, so the views keep
        // whatever the adapter set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
