/*
 * Holds typed references to the views of the adapter_deposit_item_sub_item layout and offers
 * static factories that inflate that layout or wrap an existing view. The fields match the deposit
 * item binding except that there is no nested RecyclerView. Factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads, which give the layout
 * resource to ViewDataBinding and cast its result to this type. The constructor just stores the
 * nineteen views a subclass passes in.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public abstract class AdapterDepositItemSubItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSerial;
    @NonNull
    public final android.widget.ImageView imgDown;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvLabel2;
    @NonNull
    public final android.widget.TextView tvMark;
    @NonNull
    public final android.widget.TextView tvMarket;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvPayWay;
    @NonNull
    public final android.widget.TextView tvPeople;
    @NonNull
    public final android.widget.TextView tvPersonCount;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPoint;
    @NonNull
    public final android.widget.TextView tvSerial;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType;
    /**
     * Stores the views in parameter order. Eighteen of the nineteen are TextViews or
     * ConstraintLayouts, so a positional mix-up would compile but bind the wrong view to a field.
     */
    protected AdapterDepositItemSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clContent
        , android.support.constraint.ConstraintLayout clSerial
        , android.widget.ImageView imgDown
        , android.widget.TextView tvAmount
        , android.widget.TextView tvBalance
        , android.widget.TextView tvLabel
        , android.widget.TextView tvLabel2
        , android.widget.TextView tvMark
        , android.widget.TextView tvMarket
        , android.widget.TextView tvNumber
        , android.widget.TextView tvPayWay
        , android.widget.TextView tvPeople
        , android.widget.TextView tvPersonCount
        , android.widget.TextView tvPhone
        , android.widget.TextView tvPoint
        , android.widget.TextView tvSerial
        , android.widget.TextView tvState
        , android.widget.TextView tvTime
        , android.widget.TextView tvType
    ) {
        // Lets the superclass size its observer tracking from _localFieldCount before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clSerial = clSerial;
        this.imgDown = imgDown;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvLabel = tvLabel;
        this.tvLabel2 = tvLabel2;
        this.tvMark = tvMark;
        this.tvMarket = tvMarket;
        this.tvNumber = tvNumber;
        this.tvPayWay = tvPayWay;
        this.tvPeople = tvPeople;
        this.tvPersonCount = tvPersonCount;
        this.tvPhone = tvPhone;
        this.tvPoint = tvPoint;
        this.tvSerial = tvSerial;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the sub item is not added
     * to it; with true, the sub item is added.
     */
    @NonNull
    public static AdapterDepositItemSubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Routes through inflateInternal with the adapter_deposit_item_sub_item resource. The returned
     * binding is cast to this abstract type, so the layout must map to a subclass of it.
     */
    @Deprecated
    @NonNull
    public static AdapterDepositItemSubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterDepositItemSubItemBinding) android.databinding.ViewDataBinding.<AdapterDepositItemSubItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_item_sub_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, leaving the sub item detached and its layout_ attributes unresolved
     * until it is added to a parent.
     */
    @NonNull
    public static AdapterDepositItemSubItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fixes root to null and attachToRoot to false before inflating.
     */
    @Deprecated
    @NonNull
    public static AdapterDepositItemSubItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterDepositItemSubItemBinding) android.databinding.ViewDataBinding.<AdapterDepositItemSubItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_item_sub_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the sub item layout instead of inflating a new one.
     */
    @NonNull
    public static AdapterDepositItemSubItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDepositItemSubItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The superclass resolves the binding from the adapter_deposit_item_sub_item layout id and
        // attaches it to the given view.
        return (AdapterDepositItemSubItemBinding)bind(bindingComponent, view, R.layout.adapter_deposit_item_sub_item);
    }
}
