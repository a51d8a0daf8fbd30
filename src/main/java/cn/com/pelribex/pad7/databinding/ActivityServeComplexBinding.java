/*
 * Exposes 38 views of the activity_serve_complex layout as public final fields: 22 text views, two
 * check boxes, four constraint layouts, one edit text, four image views, one relative layout,
 * three recycler views and one plain View. Static factories inflate that layout or bind an
 * existing view of it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, which hands
 * R.layout.activity_serve_complex to ViewDataBinding. The protected constructor only stores views
 * that ActivityServeComplexBindingImpl has already located and cast, so the binding holds
 * references and no state of its own.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class ActivityServeComplexBinding extends ViewDataBinding {
    /**
     * The btn* fields are typed TextView, and this binding sets no listener on them or on any
     * other view, so callers must attach click handling themselves.
     */
    @NonNull
    public final TextView btnCallupAll;
    @NonNull
    public final TextView btnCallupAllOne;
    @NonNull
    public final TextView btnPushAll;
    @NonNull
    public final TextView btnPushAllOne;
    @NonNull
    public final TextView btnServeAll;
    @NonNull
    public final TextView btnServeAllOne;
    @NonNull
    public final TextView btnTableCallUp;
    @NonNull
    public final TextView btnTableHurry;
    /**
     * The check boxes keep their checked state in the views themselves; the binding stores no
     * copy, so read cbTeam.isChecked() or cbTeamOne.isChecked() directly.
     */
    @NonNull
    public final CheckBox cbTeam;
    @NonNull
    public final CheckBox cbTeamOne;
    @NonNull
    public final ConstraintLayout clOption;
    @NonNull
    public final ConstraintLayout clOptionOne;
    @NonNull
    public final ConstraintLayout clSearch;
    @NonNull
    public final ConstraintLayout clTitle;
    /**
     * Text typed into etKey lives only in the view; nothing here observes or copies it.
     */
    @NonNull
    public final EditText etKey;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRefresh;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineOptionOne;
    @NonNull
    public final RelativeLayout rlTitle;
    /**
     * This binding sets no adapter or layout manager; callers must supply both before any of the
     * three RecyclerView fields shows rows.
     */
    @NonNull
    public final RecyclerView rvClass;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final RecyclerView rvTable;
    @NonNull
    public final TextView tvCallup;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvItemsTotal;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPerson;
    @NonNull
    public final TextView tvPersonTitle;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvPush;
    @NonNull
    public final TextView tvServe;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field declaration order, not layout slot order. Many share the TextView
     * type, so reordering them here or in the subclass's super call compiles but wires the wrong
     * views.
     */
    protected ActivityServeComplexBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCallupAll, TextView btnCallupAllOne, TextView btnPushAll, TextView btnPushAllOne, TextView btnServeAll, TextView btnServeAllOne, TextView btnTableCallUp, TextView btnTableHurry, CheckBox cbTeam, CheckBox cbTeamOne, ConstraintLayout clOption, ConstraintLayout clOptionOne, ConstraintLayout clSearch, ConstraintLayout clTitle, EditText etKey, ImageView imgClear, ImageView imgSearch, ImageView ivBack, ImageView ivRefresh, View lineOptionOne, RelativeLayout rlTitle, RecyclerView rvClass, RecyclerView rvItems, RecyclerView rvTable, TextView tvCallup, TextView tvCount, TextView tvEdit, TextView tvItemsTotal, TextView tvName, TextView tvPerson, TextView tvPersonTitle, TextView tvProgress, TextView tvPush, TextView tvServe, TextView tvTime, TextView tvTimeTitle, TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallupAll = btnCallupAll;
        this.btnCallupAllOne = btnCallupAllOne;
        this.btnPushAll = btnPushAll;
        this.btnPushAllOne = btnPushAllOne;
        this.btnServeAll = btnServeAll;
        this.btnServeAllOne = btnServeAllOne;
        this.btnTableCallUp = btnTableCallUp;
        this.btnTableHurry = btnTableHurry;
        this.cbTeam = cbTeam;
        this.cbTeamOne = cbTeamOne;
        this.clOption = clOption;
        this.clOptionOne = clOptionOne;
        this.clSearch = clSearch;
        this.clTitle = clTitle;
        this.etKey = etKey;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.lineOptionOne = lineOptionOne;
        this.rlTitle = rlTitle;
        this.rvClass = rvClass;
        this.rvItems = rvItems;
        this.rvTable = rvTable;
        this.tvCallup = tvCallup;
        this.tvCount = tvCount;
        this.tvEdit = tvEdit;
        this.tvItemsTotal = tvItemsTotal;
        this.tvName = tvName;
        this.tvPerson = tvPerson;
        this.tvPersonTitle = tvPersonTitle;
        this.tvProgress = tvProgress;
        this.tvPush = tvPush;
        this.tvServe = tvServe;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityServeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityServeComplexBinding>inflateInternal(inflater, R.layout.activity_serve_complex, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityServeComplexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServeComplexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the inflated root is returned unattached.
        return ViewDataBinding.<ActivityServeComplexBinding>inflateInternal(inflater, R.layout.activity_serve_complex, null, false, component);
    }

    public static ActivityServeComplexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServeComplexBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding returns for view; a binding of another type
        // throws ClassCastException.
        return (ActivityServeComplexBinding)bind(component, view, R.layout.activity_serve_complex);
    }
}
