/*
 * Concrete binding for activity_serve_complex: a static table assigns 38 view ids to slots 1 to
 * 38, mapBindings fills a 39-slot array from the root, and the private constructor casts each slot
 * and passes it to the parent. After tagging the root, the constructor calls invalidateAll, which
 * sets a one-bit dirty flag under the instance lock and requests a rebind. Nothing is bound to the
 * views, so executeBindings only clears the flag, setVariable stores nothing and onFieldChange
 * reports no change.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.pelribex.pad7.R;

public class ActivityServeComplexBindingImpl extends ActivityServeComplexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so the slot mapping comes only from sViewsWithIds.
        sIncludes = null;
        // Each slot value must match the index the constructor reads; for example, cl_option maps
        // to 6 and becomes clOption, and img_search maps to 26 and becomes imgSearch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(2131232220, 2);
        sViewsWithIds.put(2131231216, 3);
        sViewsWithIds.put(2131231568, 4);
        sViewsWithIds.put(2131231274, 5);
        sViewsWithIds.put(R.id.cl_option, 6);
        sViewsWithIds.put(R.id.tv_time_title, 7);
        sViewsWithIds.put(2131232210, 8);
        sViewsWithIds.put(R.id.tv_person_title, 9);
        sViewsWithIds.put(2131232057, 10);
        sViewsWithIds.put(2131231936, 11);
        sViewsWithIds.put(2131230848, 12);
        sViewsWithIds.put(2131230821, 13);
        sViewsWithIds.put(2131230798, 14);
        sViewsWithIds.put(2131230827, 15);
        sViewsWithIds.put(2131230916, 16);
        sViewsWithIds.put(2131230849, 17);
        sViewsWithIds.put(2131230822, 18);
        sViewsWithIds.put(2131230799, 19);
        sViewsWithIds.put(2131230828, 20);
        sViewsWithIds.put(2131230833, 21);
        sViewsWithIds.put(2131230832, 22);
        sViewsWithIds.put(2131231315, 23);
        sViewsWithIds.put(2131231515, 24);
        sViewsWithIds.put(2131230926, 25);
        sViewsWithIds.put(R.id.img_search, 26);
        sViewsWithIds.put(2131231002, 27);
        sViewsWithIds.put(2131231169, 28);
        sViewsWithIds.put(R.id.cl_title, 29);
        sViewsWithIds.put(2131231993, 30);
        sViewsWithIds.put(2131231829, 31);
        sViewsWithIds.put(R.id.tv_progress, 32);
        sViewsWithIds.put(R.id.tv_edit, 33);
        sViewsWithIds.put(R.id.tv_push, 34);
        sViewsWithIds.put(2131231769, 35);
        sViewsWithIds.put(R.id.tv_serve, 36);
        sViewsWithIds.put(2131231531, 37);
        sViewsWithIds.put(2131232219, 38);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityServeComplexBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 = root slot 0 plus slots 1 to 38; it must stay above the highest slot in
        // sViewsWithIds, so adding a view means raising both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityServeComplexBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: btnCallupAll comes from slot
        // 14, ivBack from slot 3 and tvTitle from slot 2. Each cast throws ClassCastException if
        // the view in that slot has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[37]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout's root, cast to ConstraintLayout.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is reset before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's initial all-ones value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that invalidateAll, hasPendingBindings and executeBindings see one consistent
        // flag value across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId and any value, null included, is accepted, stored nowhere and reported as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is tracked and every change report
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
