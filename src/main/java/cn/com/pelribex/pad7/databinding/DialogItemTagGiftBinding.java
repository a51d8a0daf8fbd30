/*
 * Holds typed references to the twenty-four child views of R.layout.dialog_item_tag_gift, with
 * static inflate and bind entry points that go through the data-binding runtime.
 * DialogItemTagGiftBindingImpl looks the views up once and passes them to the protected
 * constructor here. That constructor stores each view in a public final field, so callers reach
 * every view without findViewById. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the actual
 * inflation or binding and cast the runtime's result to this class.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class DialogItemTagGiftBinding extends ViewDataBinding {
    public final android.widget.LinearLayout assistNum;
    /**
     * Typed as CheckBox, so checked state and its listener are reachable without a cast.
     */
    public final android.widget.CheckBox cbTake;
    /**
     * Both fields are ConstraintLayout containers for groups of the other views, so callers can
     * show, hide or constrain each group as a whole.
     */
    public final android.support.constraint.ConstraintLayout clAlreadyGift;
    public final android.support.constraint.ConstraintLayout clPreGift;
    public final android.widget.LinearLayout groupNum;
    public final android.widget.ImageView ivAssistMinus;
    public final android.widget.ImageView ivAssistPlus;
    public final android.widget.ImageView ivMinus;
    public final android.widget.ImageView ivPlus;
    /**
     * Held as the custom NumKeyboardView type, so its own methods are callable directly from the
     * binding.
     */
    public final cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard;
    /**
     * A support-library RecyclerView; it shows nothing until a caller sets a layout manager and an
     * adapter on it.
     */
    public final android.support.v7.widget.RecyclerView rvReasons;
    public final TextView textGiftCount;
    public final TextView textGiftReason;
    public final TextView tvAssist;
    public final TextView tvAssistNum;
    public final TextView tvAssistUnit;
    public final TextView tvCancel;
    public final TextView tvCount;
    public final TextView tvGiftCount;
    public final TextView tvGiftReason;
    public final TextView tvMainUnit;
    public final TextView tvNote;
    /**
     * Typed as NumKeyDisplayView rather than TextView. DialogItemTagGiftBindingImpl casts slot 5
     * to that type, so the layout must use that widget at R.id.tv_num.
     */
    public final cn.com.pelribex.pad7.view.widget.NumKeyDisplayView tvNum;
    public final TextView tvReasons;


    /**
     * Parameters after _localFieldCount are matched purely by position, and most are TextView.
     * Swapping two in a subclass call still compiles but wires the wrong view to a field.
     * DialogItemTagGiftBindingImpl passes them in exactly this order.
     */
    protected DialogItemTagGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout assistNum
        , android.widget.CheckBox cbTake
        , android.support.constraint.ConstraintLayout clAlreadyGift
        , android.support.constraint.ConstraintLayout clPreGift
        , android.widget.LinearLayout groupNum
        , android.widget.ImageView ivAssistMinus
        , android.widget.ImageView ivAssistPlus
        , android.widget.ImageView ivMinus
        , android.widget.ImageView ivPlus
        , cn.com.pelribex.pad7.view.widget.NumKeyboardView keyboard
        , android.support.v7.widget.RecyclerView rvReasons
        , TextView textGiftCount
        , TextView textGiftReason
        , TextView tvAssist
        , TextView tvAssistNum
        , TextView tvAssistUnit
        , TextView tvCancel
        , TextView tvCount
        , TextView tvGiftCount
        , TextView tvGiftReason
        , TextView tvMainUnit
        , TextView tvNote
        , cn.com.pelribex.pad7.view.widget.NumKeyDisplayView tvNum
        , TextView tvReasons
    ) {
        // DialogItemTagGiftBindingImpl passes 0 for _localFieldCount, so the base class tracks no
        // observable fields for this binding.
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
        this.tvReasons = tvReasons;
    }

    /**
     * When attachToRoot is false, root only supplies layout params. When it is true, the inflated
     * view is also added to root.
     */
    public static DialogItemTagGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogItemTagGiftBinding)android.databinding.ViewDataBinding.<DialogItemTagGiftBinding>inflateInternal(inflater, R.layout.dialog_item_tag_gift, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to a container
     * itself.
     */
    public static DialogItemTagGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagGiftBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogItemTagGiftBinding)android.databinding.ViewDataBinding.<DialogItemTagGiftBinding>inflateInternal(inflater, R.layout.dialog_item_tag_gift, null, false, bindingComponent);
    }
    public static DialogItemTagGiftBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagGiftBinding bind(View view, Object bindingComponent) {
        // Builds a binding for a view already inflated from this layout instead of inflating a new
        // one.
        return (DialogItemTagGiftBinding)android.databinding.ViewDataBinding.<DialogItemTagGiftBinding>bind(bindingComponent, view, R.layout.dialog_item_tag_gift);
    }
}
