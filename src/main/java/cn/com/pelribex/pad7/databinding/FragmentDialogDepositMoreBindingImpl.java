/*
 * Wires the views under a root view into the fields declared by FragmentDialogDepositMoreBinding,
 * and holds no bound data. A static map gives each keyed view a slot. mapBindings fills a 30-slot
 * array from the root, and the private constructor casts those slots into the superclass fields.
 * The only mutable state is one dirty-flag long: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the instance lock.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public class FragmentDialogDepositMoreBindingImpl extends FragmentDialogDepositMoreBinding  {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id key, either an R.id constant or a literal, with the index of
        // the slot that will hold that view; slots 1 to 29 are used and slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231216, 1);
        sViewsWithIds.put(R.id.tv_deposit_type_title, 2);
        sViewsWithIds.put(2131231850, 3);
        sViewsWithIds.put(2131231854, 4);
        sViewsWithIds.put(2131231852, 5);
        sViewsWithIds.put(R.id.tv_bill_type_title, 6);
        sViewsWithIds.put(2131231757, 7);
        sViewsWithIds.put(2131231760, 8);
        sViewsWithIds.put(2131231761, 9);
        sViewsWithIds.put(2131231763, 10);
        sViewsWithIds.put(2131231758, 11);
        sViewsWithIds.put(R.id.tv_bill_label_title, 12);
        sViewsWithIds.put(2131231945, 13);
        sViewsWithIds.put(2131232040, 14);
        sViewsWithIds.put(2131232041, 15);
        sViewsWithIds.put(2131232038, 16);
        sViewsWithIds.put(2131231732, 17);
        sViewsWithIds.put(2131231734, 18);
        sViewsWithIds.put(2131231729, 19);
        sViewsWithIds.put(R.id.tv_time_title, 20);
        // For example, R.id.cl_date maps to 21, so bindings[21] is cast to ConstraintLayout and
        // passed as the first view argument of the super call.
        sViewsWithIds.put(R.id.cl_date, 21);
        sViewsWithIds.put(R.id.img_date, 22);
        sViewsWithIds.put(2131232216, 23);
        sViewsWithIds.put(R.id.tv_time_between, 24);
        sViewsWithIds.put(2131232212, 25);
        sViewsWithIds.put(2131230959, 26);
        sViewsWithIds.put(2131230958, 27);
        sViewsWithIds.put(2131232097, 28);
        sViewsWithIds.put(2131232082, 29);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDialogDepositMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: root slot 0 plus the 29 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDepositMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts must follow the superclass
        // parameter order, because swapping two TextView slots would still compile and bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[21]
            , (CalendarView) bindings[27]
            , (CalendarView) bindings[26]
            , (ImageView) bindings[22]
            , (ImageView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            );
        // Slot 0 holds the layout root, so that root must be a ConstraintLayout or this cast
        // throws ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass is requested only after every field and the root
        // tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit used here. The field starts with all 64 bits set, so
                // bindings count as pending even before this runs.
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
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every variableId and value, including
            // null.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view property is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
