/*
 * Builds the dialog_dark_big_menu binding from an inflated view tree. mapBindings walks the root
 * into a 26-slot array using the id-to-slot table filled in the static block, and the private
 * constructor casts each slot into the matching parent field. The layout has no variables or
 * observable fields, so setVariable, onFieldChange and executeBindings do no binding work; only
 * the dirty flag changes. Construction ends with invalidateAll, which sets the flag and requests a
 * rebind that later clears it.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class DialogDarkBigMenuBindingImpl extends DialogDarkBigMenuBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the indexes mapBindings writes into; slot 0 is the root
        // ConstraintLayout, so the ids use 1 through 25, one less than the 26 passed in the public
        // constructor.
        sViewsWithIds.put(R.id.iv_item_blur, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.cl_back, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.group_limit, 7);
        sViewsWithIds.put(R.id.tv_limit_content, 8);
        sViewsWithIds.put(R.id.tv_limit, 9);
        sViewsWithIds.put(R.id.iv_recommend, 10);
        sViewsWithIds.put(R.id.iv_time, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.cl_info, 13);
        // Registered by a literal integer rather than an R.id constant; its slot 14 becomes
        // tvName, so if no view carries exactly this id, that slot stays null.
        sViewsWithIds.put(2131231993, 14);
        sViewsWithIds.put(R.id.tv_name_eng, 15);
        sViewsWithIds.put(R.id.pepperView, 16);
        sViewsWithIds.put(R.id.tv_info, 17);
        sViewsWithIds.put(R.id.img_detail, 18);
        sViewsWithIds.put(R.id.iv_half, 19);
        sViewsWithIds.put(R.id.group_num, 20);
        sViewsWithIds.put(R.id.tv_price_mem, 21);
        sViewsWithIds.put(R.id.iv_vip, 22);
        // Also a literal id; slot 23 becomes tvPrice in the constructor.
        sViewsWithIds.put(2131232069, 23);
        sViewsWithIds.put(R.id.tv_origin_price, 24);
        sViewsWithIds.put(R.id.group_sold_out, 25);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogDarkBigMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogDarkBigMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slot indexes jump
        // around: clBack takes slot 4, clInfo 13 and ivItem 2. The leading 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.com.pelribex.pad7.view.widget.NumGroup) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (cn.com.pelribex.pad7.view.rc.RCImageView) bindings[2]
            , (cn.com.pelribex.pad7.view.rc.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (cn.com.pelribex.pad7.view.widget.PepperView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (cn.com.pelribex.pad7.view.video.PadJzvd) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, and setRootTag then links root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; because the field starts at all ones, the binding reports
                // pending work from construction until executeBindings runs.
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
        // The layout declares no variables; every id, known or not, is reported as set, and the
        // value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is the only work here, which makes hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
