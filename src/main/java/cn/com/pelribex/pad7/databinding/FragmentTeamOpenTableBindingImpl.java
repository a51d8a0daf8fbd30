/*
 * Concrete binding for fragment_team_open_table. The static table assigns twenty-two view ids to
 * slots 1 to 22, mapBindings walks the inflated tree into a 23-slot array with the root
 * ConstraintLayout in slot 0, and the private constructor casts each slot and passes it to the
 * parent in field order. setVariable keeps nothing and onFieldChange always returns false, so
 * invalidateAll, hasPendingBindings and executeBindings only raise, test and clear a single dirty
 * bit.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.MySwitch;

public class FragmentTeamOpenTableBindingImpl extends FragmentTeamOpenTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which these ids are listed, 1 through 22; the
        // constructor reads the same numbers when it fills the parent's fields.
        sViewsWithIds.put(R.id.cl_left, 1);
        sViewsWithIds.put(R.id.iv_refresh, 2);
        sViewsWithIds.put(R.id.rv_areas, 3);
        sViewsWithIds.put(R.id.rv_tables, 4);
        sViewsWithIds.put(R.id.ll_left_btm, 5);
        sViewsWithIds.put(R.id.tv_left_btm, 6);
        sViewsWithIds.put(R.id.tv_feast_title, 7);
        sViewsWithIds.put(R.id.sw_feast, 8);
        sViewsWithIds.put(R.id.sw_fake, 9);
        sViewsWithIds.put(R.id.cl_right, 10);
        sViewsWithIds.put(R.id.cl_detail_title, 11);
        sViewsWithIds.put(R.id.tv_table_title, 12);
        sViewsWithIds.put(R.id.tv_count_title, 13);
        sViewsWithIds.put(R.id.tv_table_qty_title, 14);
        sViewsWithIds.put(R.id.tv_waiter_title, 15);
        sViewsWithIds.put(R.id.tv_seller_title, 16);
        sViewsWithIds.put(R.id.tv_fake, 17);
        sViewsWithIds.put(R.id.view_red_line2, 18);
        sViewsWithIds.put(R.id.cl_empty, 19);
        sViewsWithIds.put(R.id.img_empty, 20);
        sViewsWithIds.put(R.id.rv_team, 21);
        sViewsWithIds.put(R.id.tv_ok, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTeamOpenTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 23 is the root slot plus ids numbered 1 to 22; every index in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTeamOpenTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given: tv_ok at slot 22 becomes tvOk, sw_fake at
        // slot 9 becomes the plain View swFake, and sw_feast at slot 8 becomes the MySwitch
        // swFeast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[20]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[21]
            , (View) bindings[9]
            , (MySwitch) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (View) bindings[18]
            );
        // Slot 0 is the root ConstraintLayout; it is kept in a private field because no public
        // field exposes it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass that calls executeBindings once all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable field can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated, so hasPendingBindings reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
