/*
 * Exposes forty views of the dialog_item layout as public final fields typed with platform,
 * support and app widget classes, and offers static factories to inflate or bind that layout. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each view in its same-named field. A subclass decides which mapped slot feeds each
 * parameter. Short factory overloads supply DataBindingUtil's default component and forward to
 * deprecated overloads, which call inflateInternal or bind with the layout id and cast the result.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.view.rc.RCConstraintLayout;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.widget.MyDrawer;
import cn.com.pelribex.pad7.view.widget.SilentTag;

public abstract class DialogItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout assistGroupNum;
    /**
     * clMain and ivItem use RC widget classes rather than platform ones, so the view found for
     * each must be of that class or the subclass's cast fails with ClassCastException.
     */
    @NonNull
    public final cn.com.pelribex.pad7.view.rc.RCConstraintLayout clMain;
    /**
     * Declared as MyDrawer; the matching view in dialog_item must be that class for the cast to
     * succeed.
     */
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.MyDrawer drawerLayout;
    @NonNull
    public final android.widget.FrameLayout flFt;
    @NonNull
    public final android.widget.FrameLayout flKeyboard;
    @NonNull
    public final android.widget.FrameLayout groupItem;
    @NonNull
    public final android.widget.LinearLayout groupNum;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final cn.com.pelribex.pad7.view.rc.RCImageView ivItem;
    @NonNull
    public final android.widget.ImageView ivMinus;
    @NonNull
    public final android.widget.ImageView ivMinusAssist;
    @NonNull
    public final android.widget.ImageView ivPlus;
    @NonNull
    public final android.widget.ImageView ivPlusAssit;
    @NonNull
    public final android.support.constraint.ConstraintLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llGroup;
    /**
     * The eight SilentTag fields (tvChange, tvChangeCount, tvGift, tvMethod, tvMore, tvServe,
     * tvSide, tvSize) use the custom type despite the tv prefix, so callers reach them through
     * SilentTag rather than TextView.
     */
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvChange;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvChangeCount;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvGift;
    @NonNull
    public final android.widget.TextView tvMemPrice;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvMethod;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvMore;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameEng;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvNumAssist;
    @NonNull
    public final android.widget.TextView tvNumName;
    @NonNull
    public final android.widget.TextView tvNumNameAssist;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvOriginPrice;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvServe;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvSide;
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvSize;
    /**
     * vBg through viewTop are plain Views, except viewTitleBg, which is a TextView, so only that
     * one can be given text directly.
     */
    @NonNull
    public final android.view.View vBg;
    @NonNull
    public final android.view.View vCover;
    @NonNull
    public final android.view.View vTagRef;
    @NonNull
    public final android.view.View viewFake;
    @NonNull
    public final android.view.View viewOkLeft;
    /**
     * Typed TextView although the view-prefixed fields around it are plain Views.
     */
    @NonNull
    public final android.widget.TextView viewTitleBg;
    @NonNull
    public final android.view.View viewTop;

    /**
     * Takes all forty views by position and stores each in the same-named field. Many parameters
     * share a type (eleven TextView, eight SilentTag, six View, five ImageView), so a caller that
     * swaps two of them still compiles but wires the wrong view.
     */
    protected DialogItemBinding(Object bindingComponent, View root,
        int localFieldCount, LinearLayout assistGroupNum, RCConstraintLayout clMain, MyDrawer drawerLayout,
        FrameLayout flFt, FrameLayout flKeyboard, FrameLayout groupItem, LinearLayout groupNum, ImageView ivClose,
        RCImageView ivItem, ImageView ivMinus, ImageView ivMinusAssist, ImageView ivPlus, ImageView ivPlusAssit,
        ConstraintLayout llBottom, LinearLayout llGroup, SilentTag tvChange, SilentTag tvChangeCount, SilentTag tvGift,
        TextView tvMemPrice, SilentTag tvMethod, SilentTag tvMore, TextView tvName, TextView tvNameEng, TextView tvNum,
        TextView tvNumAssist, TextView tvNumName, TextView tvNumNameAssist, TextView tvOk, TextView tvOriginPrice,
        TextView tvPrice, SilentTag tvServe, SilentTag tvSide, SilentTag tvSize, View vBg, View vCover, View vTagRef,
        View viewFake, View viewOkLeft, TextView viewTitleBg, View viewTop) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of
        // observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.assistGroupNum = assistGroupNum;
        this.clMain = clMain;
        this.drawerLayout = drawerLayout;
        this.flFt = flFt;
        this.flKeyboard = flKeyboard;
        this.groupItem = groupItem;
        this.groupNum = groupNum;
        this.ivClose = ivClose;
        this.ivItem = ivItem;
        this.ivMinus = ivMinus;
        this.ivMinusAssist = ivMinusAssist;
        this.ivPlus = ivPlus;
        this.ivPlusAssit = ivPlusAssit;
        this.llBottom = llBottom;
        this.llGroup = llGroup;
        this.tvChange = tvChange;
        this.tvChangeCount = tvChangeCount;
        this.tvGift = tvGift;
        this.tvMemPrice = tvMemPrice;
        this.tvMethod = tvMethod;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvNameEng = tvNameEng;
        this.tvNum = tvNum;
        this.tvNumAssist = tvNumAssist;
        this.tvNumName = tvNumName;
        this.tvNumNameAssist = tvNumNameAssist;
        this.tvOk = tvOk;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvServe = tvServe;
        this.tvSide = tvSide;
        this.tvSize = tvSize;
        this.vBg = vBg;
        this.vCover = vCover;
        this.vTagRef = vTagRef;
        this.viewFake = viewFake;
        this.viewOkLeft = viewOkLeft;
        this.viewTitleBg = viewTitleBg;
        this.viewTop = viewTop;
    }

    /**
     * Inflates dialog_item into the given parent with the default component; attachToRoot decides
     * whether the root is added to that parent or only takes its layout parameters.
     */
    @NonNull
    public static DialogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form that the parented overload ends in; the parentless overloads end in
     * the inflate call that passes null.
     */
    @Deprecated
    @NonNull
    public static DialogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogItemBinding)ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless inflation with the default component, forwarded to the overload below.
     */
    @NonNull
    public static DialogItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the returned root is detached and the caller must place it in a
     * container.
     */
    @Deprecated
    @NonNull
    public static DialogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogItemBinding)ViewDataBinding.<DialogItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from dialog_item, using the default component.
     */
    @NonNull
    public static DialogItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast to DialogItemBinding assumes the binding returned for the view and
        // dialog_item's layout id is of this type.
        return (DialogItemBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.dialog_item);
    }
}
