/*
 * Holds typed references to the views of the adapter_deposit_item layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a binding component passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 * The twin hands the fixed layout resource to ViewDataBinding, which builds the concrete subclass
 * and returns it cast to this type. The constructor only stores views it is given, so a subclass
 * must find them first and pass them in parameter order.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.pelribex.pad7.R;

public abstract class AdapterDepositItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clContent;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSerial;
    @NonNull
    public final android.widget.ImageView imgDown;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSub;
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
     * Receives views a subclass has already located. The parameter order must match the field
     * assignments below: most arguments are TextViews, so two swapped by position would still
     * compile but point at the wrong views.
     */
    protected AdapterDepositItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clContent
        , android.support.constraint.ConstraintLayout clSerial
        , android.widget.ImageView imgDown
        , android.support.v7.widget.RecyclerView rvSub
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
        // The superclass is set up first; _localFieldCount tells it how many observable fields it
        // must track for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clSerial = clSerial;
        this.imgDown = imgDown;
        this.rvSub = rvSub;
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
     * When attachToRoot is true the item is added to root. When it is false, root is used only to
     * resolve the item's layout parameters, which suits a list row.
     */
    @NonNull
    public static AdapterDepositItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates adapter_deposit_item and returns the binding built for it. The cast
     * holds only while that layout resource maps to this class.
     */
    @Deprecated
    @NonNull
    public static AdapterDepositItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterDepositItemBinding) android.databinding.ViewDataBinding.<AdapterDepositItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the layout_ attributes on the item's top view have no parent to
     * resolve against until the view is added somewhere.
     */
    @NonNull
    public static AdapterDepositItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the root-taking variant with root null and attachToRoot false, so the new view is
     * detached on return.
     */
    @Deprecated
    @NonNull
    public static AdapterDepositItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterDepositItemBinding) android.databinding.ViewDataBinding.<AdapterDepositItemBinding>inflateInternal(inflater, R.layout.adapter_deposit_item, null, false, bindingComponent);
    }
    /**
     * Use this when the view already exists, for example one inflated without data binding; it
     * wraps that view instead of inflating a new one.
     */
    @NonNull
    public static AdapterDepositItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDepositItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The superclass bind looks up the binding for the adapter_deposit_item layout id and
        // attaches it to this view.
        return (AdapterDepositItemBinding)bind(bindingComponent, view, R.layout.adapter_deposit_item);
    }
}
