/*
 * Holds typed references to nineteen views of the dialog_dark_side layout and offers static
 * factories to inflate or bind that layout. The protected constructor only forwards the component,
 * root and local field count to ViewDataBinding and stores each view in its field. The subclass
 * chooses which mapped slot feeds each parameter. Short factory overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones, which call inflateInternal or bind with
 * the layout id and cast the result.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.view.widget.MyDrawer;

public abstract class DialogDarkSideBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clEmpty;
    @NonNull
    public final android.support.constraint.ConstraintLayout clLeft;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRight;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSearch;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.MyDrawer drawerLayout;
    @NonNull
    public final android.widget.TextView etKey;
    @NonNull
    public final android.widget.FrameLayout flKeyboard;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.ImageView imgEmpty;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final android.widget.LinearLayout llGroup;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLeft;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRight;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSideType;
    @NonNull
    public final android.widget.TextView tvAllIn;
    @NonNull
    public final android.widget.TextView tvAllRemove;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View viewLine1;

    /**
     * Parameter order is the contract with the subclass: each argument is stored in the field of
     * the same name. Swapping two views of the same type, such as rvLeft and rvRight or the four
     * ConstraintLayouts, still compiles but wires the wrong view.
     */
    protected DialogDarkSideBinding(Object bindingComponent, View root,
        int localFieldCount, ConstraintLayout clEmpty, ConstraintLayout clLeft, ConstraintLayout clRight,
        ConstraintLayout clSearch, MyDrawer drawerLayout, TextView etKey, FrameLayout flKeyboard, ImageView imgClear,
        ImageView imgEmpty, ImageView imgSearch, LinearLayout llGroup, RecyclerView rvLeft, RecyclerView rvRight,
        RecyclerView rvSideType, TextView tvAllIn, TextView tvAllRemove, TextView tvOk, View view2, View viewLine1) {
        // localFieldCount goes to ViewDataBinding unchanged; the only subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.clEmpty = clEmpty;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.clSearch = clSearch;
        this.drawerLayout = drawerLayout;
        this.etKey = etKey;
        this.flKeyboard = flKeyboard;
        this.imgClear = imgClear;
        this.imgEmpty = imgEmpty;
        this.imgSearch = imgSearch;
        this.llGroup = llGroup;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.rvSideType = rvSideType;
        this.tvAllIn = tvAllIn;
        this.tvAllRemove = tvAllRemove;
        this.tvOk = tvOk;
        this.view2 = view2;
        this.viewLine1 = viewLine1;
    }

    /**
     * Inflates into the given parent with the default component; with attachToRoot false the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static DialogDarkSideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every parented inflate call ends here, with the component given explicitly.
     */
    @Deprecated
    @NonNull
    public static DialogDarkSideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogDarkSideBinding)ViewDataBinding.<DialogDarkSideBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_dark_side, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDarkSideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless form: passes null and false, so the caller must add the returned root to a
     * container itself.
     */
    @Deprecated
    @NonNull
    public static DialogDarkSideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogDarkSideBinding)ViewDataBinding.<DialogDarkSideBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_dark_side, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from dialog_dark_side, using the default component.
     */
    @NonNull
    public static DialogDarkSideBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkSideBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding returned for this view and layout id is of this type.
        return (DialogDarkSideBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_dark_side);
    }
}
