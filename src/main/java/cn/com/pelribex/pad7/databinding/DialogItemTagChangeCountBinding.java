/*
 * Holds typed references to the twelve child views of R.layout.dialog_item_tag_change_count, with
 * static inflate and bind entry points that go through the data-binding runtime. Callers use
 * inflate or bind, which return a runtime-created binding cast to this type. The concrete subclass
 * passes the looked-up views to the protected constructor, which stores each one in a public final
 * field, so callers need no findViewById. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the actual
 * work.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class DialogItemTagChangeCountBinding extends ViewDataBinding {
    public final android.widget.LinearLayout assistNum;
    public final android.widget.LinearLayout groupNum;
    public final android.widget.ImageView ivAssistMinus;
    public final android.widget.ImageView ivAssistPlus;
    public final android.widget.ImageView ivMainMinus;
    public final android.widget.ImageView ivMainPlus;
    public final TextView tvAssistCount;
    public final TextView tvAssistNum;
    public final TextView tvAssistUnit;
    public final TextView tvMainCount;
    public final TextView tvMainNum;
    public final TextView tvMainUnit;


    /**
     * Parameters after _localFieldCount are matched only by position, and many share a type. A
     * subclass that swaps two arguments still compiles but puts the wrong view in a field.
     */
    protected DialogItemTagChangeCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout assistNum
        , android.widget.LinearLayout groupNum
        , android.widget.ImageView ivAssistMinus
        , android.widget.ImageView ivAssistPlus
        , android.widget.ImageView ivMainMinus
        , android.widget.ImageView ivMainPlus
        , TextView tvAssistCount
        , TextView tvAssistNum
        , TextView tvAssistUnit
        , TextView tvMainCount
        , TextView tvMainNum
        , TextView tvMainUnit
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        // DialogItemTagChangeCountBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.assistNum = assistNum;
        this.groupNum = groupNum;
        this.ivAssistMinus = ivAssistMinus;
        this.ivAssistPlus = ivAssistPlus;
        this.ivMainMinus = ivMainMinus;
        this.ivMainPlus = ivMainPlus;
        this.tvAssistCount = tvAssistCount;
        this.tvAssistNum = tvAssistNum;
        this.tvAssistUnit = tvAssistUnit;
        this.tvMainCount = tvMainCount;
        this.tvMainNum = tvMainNum;
        this.tvMainUnit = tvMainUnit;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout params and
     * the new view is not added to it.
     */
    public static DialogItemTagChangeCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagChangeCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding. The cast narrows the
        // generic result to this class.
        return (DialogItemTagChangeCountBinding)android.databinding.ViewDataBinding.<DialogItemTagChangeCountBinding>inflateInternal(inflater, R.layout.dialog_item_tag_change_count, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the inflated view gets no layout params from a container until the
     * caller adds it somewhere.
     */
    public static DialogItemTagChangeCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagChangeCountBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DialogItemTagChangeCountBinding)android.databinding.ViewDataBinding.<DialogItemTagChangeCountBinding>inflateInternal(inflater, R.layout.dialog_item_tag_change_count, null, false, bindingComponent);
    }
    public static DialogItemTagChangeCountBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagChangeCountBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated instead of creating a new one. The layout id tells
        // the runtime which binding to build for it.
        return (DialogItemTagChangeCountBinding)android.databinding.ViewDataBinding.<DialogItemTagChangeCountBinding>bind(bindingComponent, view, R.layout.dialog_item_tag_change_count);
    }
}
