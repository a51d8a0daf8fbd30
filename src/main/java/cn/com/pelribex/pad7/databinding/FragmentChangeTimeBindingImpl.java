/*
 * Finds all 35 id-bearing views of its layout and the FrameLayout root in one walk of the view
 * tree. It casts each view to its type and hands them to the FragmentChangeTimeBinding
 * constructor. With no variables and no observed fields, mDirtyFlags is the only state:
 * invalidateAll sets bit 0 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class FragmentChangeTimeBindingImpl extends FragmentChangeTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered 1 to 35 in the order the ids are listed, and slot 0 is the root, so
        // mapBindings needs an array of 36. Adding a view needs a new id and slot here, a larger
        // size in the constructor, and a new argument in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_scheme_text, 1);
        sViewsWithIds.put(R.id.cl_scheme, 2);
        sViewsWithIds.put(R.id.tv_scheme, 3);
        sViewsWithIds.put(R.id.radioGroup1, 4);
        sViewsWithIds.put(R.id.rb_1_1, 5);
        sViewsWithIds.put(R.id.rb_1_2, 6);
        sViewsWithIds.put(R.id.radioGroup2, 7);
        sViewsWithIds.put(R.id.rb_2_1, 8);
        sViewsWithIds.put(R.id.rb_2_2, 9);
        sViewsWithIds.put(R.id.tv_time_fee_text, 10);
        sViewsWithIds.put(R.id.tv_time_fee, 11);
        sViewsWithIds.put(R.id.tv_start_time_text, 12);
        sViewsWithIds.put(R.id.cl_start_date, 13);
        sViewsWithIds.put(R.id.iv_start_date, 14);
        sViewsWithIds.put(R.id.tv_start_date, 15);
        sViewsWithIds.put(R.id.cl_start_time, 16);
        sViewsWithIds.put(R.id.iv_start_time, 17);
        sViewsWithIds.put(R.id.tv_start_time, 18);
        sViewsWithIds.put(R.id.tv_end_time_text, 19);
        sViewsWithIds.put(R.id.cl_end_date, 20);
        sViewsWithIds.put(R.id.iv_end_date, 21);
        sViewsWithIds.put(R.id.tv_end_date, 22);
        sViewsWithIds.put(R.id.cl_end_time, 23);
        sViewsWithIds.put(R.id.iv_end_time, 24);
        sViewsWithIds.put(R.id.tv_end_time, 25);
        sViewsWithIds.put(R.id.tv_tips, 26);
        sViewsWithIds.put(R.id.btn_change, 27);
        sViewsWithIds.put(R.id.et_auth, 28);
        sViewsWithIds.put(R.id.auth_text, 29);
        sViewsWithIds.put(R.id.btn_confirm, 30);
        sViewsWithIds.put(R.id.cl_choose_scheme, 31);
        sViewsWithIds.put(R.id.cl_choose_start_date, 32);
        sViewsWithIds.put(R.id.cl_choose_start_time, 33);
        sViewsWithIds.put(R.id.cl_choose_end_date, 34);
        sViewsWithIds.put(R.id.cl_choose_end_time, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentChangeTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array in which bindings[n] is the view whose id maps to n.
        // For example, bindings[29] is auth_text and bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentChangeTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first, authText, is
        // bindings[29] (auth_text), and the next, btnChange, is bindings[27] (btn_change). A slot
        // paired with the wrong cast throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[35]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[32]
            , (android.support.constraint.ConstraintLayout) bindings[33]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[7]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[5]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[6]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[8]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            );
        // The root of this layout is a FrameLayout, so the cast of slot 0 must match the layout's
        // root element.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind. When the rebind runs, executeBindings only
        // clears that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because invalidateAll may be called from any thread while
        // executeBindings clears the same field. This call narrows the all-ones initial value to
        // 0x1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
