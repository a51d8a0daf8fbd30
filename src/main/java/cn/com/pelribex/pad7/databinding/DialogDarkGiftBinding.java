/*
 * Holds final handles to the views of the dialog_dark_gift layout and offers static inflate and
 * bind entry points for it. All inflate overloads end in ViewDataBinding.inflateInternal and both
 * bind overloads end in ViewDataBinding.bind, each keyed by R.layout.dialog_dark_gift, so the
 * layout id decides which concrete binding is built and makes the cast in bind hold. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). No data is bound here; callers
 * read and update the views only through these fields.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public abstract class DialogDarkGiftBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout assistNum;

    @NonNull
    public final CheckBox cbTake;

    @NonNull
    public final android.support.constraint.ConstraintLayout clAlreadyGift;

    @NonNull
    public final android.support.constraint.ConstraintLayout clPreGift;

    @NonNull
    public final LinearLayout groupNum;

    /**
     * ivAssistMinus and ivAssistPlus are separate views from ivMinus and ivPlus, so each pair has
     * to be wired on its own.
     */
    @NonNull
    public final ImageView ivAssistMinus;

    @NonNull
    public final ImageView ivAssistPlus;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final NumKeyboardView keyboard;

    @NonNull
    public final RecyclerView rvReasons;

    /**
     * textGiftCount and tvGiftCount, like textGiftReason and tvGiftReason, are distinct TextViews
     * with near-identical names; choose by the exact field name.
     */
    @NonNull
    public final TextView textGiftCount;

    @NonNull
    public final TextView textGiftReason;

    @NonNull
    public final TextView tvAssist;

    @NonNull
    public final TextView tvAssistNum;

    @NonNull
    public final TextView tvAssistUnit;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvGiftReason;

    @NonNull
    public final TextView tvMainUnit;

    @NonNull
    public final TextView tvNote;

    /**
     * Despite the tv prefix, this field's type is NumKeyDisplayView, so code that expects a
     * TextView must go through that class.
     */
    @NonNull
    public final NumKeyDisplayView tvNum;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvReasons;

    /**
     * Parameters and assignments run in alphabetical field order; a subclass must pass its 25
     * views after _localFieldCount in this same order, and since nineteen of them are TextViews, a
     * swap would still compile.
     */
    protected DialogDarkGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout assistNum, CheckBox cbTake, android.support.constraint.ConstraintLayout clAlreadyGift,
        android.support.constraint.ConstraintLayout clPreGift, LinearLayout groupNum, ImageView ivAssistMinus,
        ImageView ivAssistPlus, ImageView ivMinus, ImageView ivPlus, NumKeyboardView keyboard,
        RecyclerView rvReasons, TextView textGiftCount, TextView textGiftReason, TextView tvAssist,
        TextView tvAssistNum, TextView tvAssistUnit, TextView tvCancel, TextView tvCount, TextView tvGiftCount,
        TextView tvGiftReason, TextView tvMainUnit, TextView tvNote, NumKeyDisplayView tvNum,
        TextView tvOk, TextView tvReasons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistNum = assistNum;
        this.cbTake = cbTake;
        this.clAlreadyGift = clAlreadyGift;
        this.clPreGift = clPreGift;
        this.groupNum = groupNum;
        this.ivAssistMinus = ivAssistMinus;
        this.ivAssistPlus = ivAssistPlus;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.keyboard = keyboard;
        this.rvReasons = rvReasons;
        this.textGiftCount = textGiftCount;
        this.textGiftReason = textGiftReason;
        this.tvAssist = tvAssist;
        this.tvAssistNum = tvAssistNum;
        this.tvAssistUnit = tvAssistUnit;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftReason = tvGiftReason;
        this.tvMainUnit = tvMainUnit;
        this.tvNote = tvNote;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvReasons = tvReasons;
    }

    @NonNull
    public static DialogDarkGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated tree under root, while
        // false only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkGiftBinding>inflateInternal(inflater, R.layout.dialog_dark_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDarkGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container supplies layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDarkGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDarkGiftBinding>inflateInternal(inflater, R.layout.dialog_dark_gift, null, false, component);
    }

    public static DialogDarkGiftBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_dark_gift, because that layout id is what selects
        // the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDarkGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because R.layout.dialog_dark_gift maps to this type's concrete subclass.
        return (DialogDarkGiftBinding)bind(component, view, R.layout.dialog_dark_gift);
    }
}
