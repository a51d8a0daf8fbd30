/*
 * Holds typed references to the thirty-three child views of R.layout.dialog_item_tag_method, with
 * static inflate and bind entry points that go through the data-binding runtime. A concrete
 * subclass looks the views up and passes them to the protected constructor, which stores each in a
 * public final field. Callers then work with the views directly: eight RecyclerViews, four
 * EditTexts, five SilentTag and two TagTextView widgets among them. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which inflate or bind and cast the runtime's result to this class.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class DialogItemTagMethodBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and never reassigned. Whatever the subclass
     * passes, including null, is stored as given.
     */
    public final android.support.constraint.ConstraintLayout clMethod;
    public final android.support.constraint.ConstraintLayout clSearch;
    /**
     * Held as EditText, so text watchers, input types and focus can be set on them without a cast.
     */
    public final android.widget.EditText etKey;
    public final android.widget.EditText etMethodNum;
    public final android.widget.EditText etPrice;
    public final android.widget.EditText etTemp;
    public final android.support.constraint.ConstraintLayout groupFee;
    public final android.widget.LinearLayout groupFeeEdit;
    public final android.widget.ImageView imgClear;
    public final android.widget.ImageView imgSearch;
    /**
     * Typed only as View, so callers get just the base View API, such as visibility and layout
     * params.
     */
    public final View indicator;
    /**
     * None of these lists displays anything until a caller gives it a layout manager and an
     * adapter.
     */
    public final android.support.v7.widget.RecyclerView rvGroupItems;
    public final android.support.v7.widget.RecyclerView rvGroups;
    public final android.support.v7.widget.RecyclerView rvMenuGroupItems;
    public final android.support.v7.widget.RecyclerView rvMenuGroups;
    public final android.support.v7.widget.RecyclerView rvPubGroupItems;
    public final android.support.v7.widget.RecyclerView rvPubGroups;
    public final android.support.v7.widget.RecyclerView rvSpecialItems;
    public final android.support.v7.widget.RecyclerView rvTemp;
    public final android.widget.Switch swPrice;
    /**
     * The custom TagTextView type keeps its own methods callable straight from the binding.
     */
    public final cn.com.pelribex.pad7.view.widget.TagTextView tagFeePercent;
    public final cn.com.pelribex.pad7.view.widget.TagTextView tagFeeStable;
    /**
     * Five fields share the custom SilentTag type, so a mix-up between them in the subclass
     * constructor call would go unnoticed by the compiler.
     */
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvGroup;
    public final TextView tvMethodNum;
    public final TextView tvPricePer;
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvPub;
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvShopMenu;
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvSpecial;
    public final cn.com.pelribex.pad7.view.widget.SilentTag tvTemp;
    public final TextView tvTextFee;
    public final TextView tvTextHistory;
    public final TextView tvTextPrice;
    /**
     * Also a plain View, like indicator.
     */
    public final View view1;


    /**
     * Thirty-three views are matched only by position, and many neighbours share a type: eight
     * RecyclerViews, five SilentTags and four EditTexts. A subclass must pass them in exactly this
     * order, or the fields silently point at the wrong views.
     */
    protected DialogItemTagMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clMethod
        , android.support.constraint.ConstraintLayout clSearch
        , android.widget.EditText etKey
        , android.widget.EditText etMethodNum
        , android.widget.EditText etPrice
        , android.widget.EditText etTemp
        , android.support.constraint.ConstraintLayout groupFee
        , android.widget.LinearLayout groupFeeEdit
        , android.widget.ImageView imgClear
        , android.widget.ImageView imgSearch
        , View indicator
        , android.support.v7.widget.RecyclerView rvGroupItems
        , android.support.v7.widget.RecyclerView rvGroups
        , android.support.v7.widget.RecyclerView rvMenuGroupItems
        , android.support.v7.widget.RecyclerView rvMenuGroups
        , android.support.v7.widget.RecyclerView rvPubGroupItems
        , android.support.v7.widget.RecyclerView rvPubGroups
        , android.support.v7.widget.RecyclerView rvSpecialItems
        , android.support.v7.widget.RecyclerView rvTemp
        , android.widget.Switch swPrice
        , cn.com.pelribex.pad7.view.widget.TagTextView tagFeePercent
        , cn.com.pelribex.pad7.view.widget.TagTextView tagFeeStable
        , cn.com.pelribex.pad7.view.widget.SilentTag tvGroup
        , TextView tvMethodNum
        , TextView tvPricePer
        , cn.com.pelribex.pad7.view.widget.SilentTag tvPub
        , cn.com.pelribex.pad7.view.widget.SilentTag tvShopMenu
        , cn.com.pelribex.pad7.view.widget.SilentTag tvSpecial
        , cn.com.pelribex.pad7.view.widget.SilentTag tvTemp
        , TextView tvTextFee
        , TextView tvTextHistory
        , TextView tvTextPrice
        , View view1
    ) {
        // _localFieldCount tells the base class how many observable fields it must track for
        // change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMethod = clMethod;
        this.clSearch = clSearch;
        this.etKey = etKey;
        this.etMethodNum = etMethodNum;
        this.etPrice = etPrice;
        this.etTemp = etTemp;
        this.groupFee = groupFee;
        this.groupFeeEdit = groupFeeEdit;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.indicator = indicator;
        this.rvGroupItems = rvGroupItems;
        this.rvGroups = rvGroups;
        this.rvMenuGroupItems = rvMenuGroupItems;
        this.rvMenuGroups = rvMenuGroups;
        this.rvPubGroupItems = rvPubGroupItems;
        this.rvPubGroups = rvPubGroups;
        this.rvSpecialItems = rvSpecialItems;
        this.rvTemp = rvTemp;
        this.swPrice = swPrice;
        this.tagFeePercent = tagFeePercent;
        this.tagFeeStable = tagFeeStable;
        this.tvGroup = tvGroup;
        this.tvMethodNum = tvMethodNum;
        this.tvPricePer = tvPricePer;
        this.tvPub = tvPub;
        this.tvShopMenu = tvShopMenu;
        this.tvSpecial = tvSpecial;
        this.tvTemp = tvTemp;
        this.tvTextFee = tvTextFee;
        this.tvTextHistory = tvTextHistory;
        this.tvTextPrice = tvTextPrice;
        this.view1 = view1;
    }

    /**
     * When attachToRoot is false, root only lends its layout params. When it is true, the new view
     * is added to root as well.
     */
    public static DialogItemTagMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding. The cast narrows that
        // result to this class.
        return (DialogItemTagMethodBinding)android.databinding.ViewDataBinding.<DialogItemTagMethodBinding>inflateInternal(inflater, R.layout.dialog_item_tag_method, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root has no container layout params until the
     * caller adds it somewhere.
     */
    public static DialogItemTagMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagMethodBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null as root and false for attachToRoot means the inflated hierarchy stays
        // detached.
        return (DialogItemTagMethodBinding)android.databinding.ViewDataBinding.<DialogItemTagMethodBinding>inflateInternal(inflater, R.layout.dialog_item_tag_method, null, false, bindingComponent);
    }
    /**
     * Uses the default component to wrap a view that is already inflated from this layout.
     */
    public static DialogItemTagMethodBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogItemTagMethodBinding bind(View view, Object bindingComponent) {
        // Binds an existing view instead of inflating. The layout id tells the runtime which
        // binding class to create for it.
        return (DialogItemTagMethodBinding)android.databinding.ViewDataBinding.<DialogItemTagMethodBinding>bind(bindingComponent, view, R.layout.dialog_item_tag_method);
    }
}
