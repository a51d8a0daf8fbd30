/*
 * Holds a final reference to each view of the dialog_item_dark layout and offers static ways to
 * create or find a binding for it. A subclass builds it by passing the views in the exact order of
 * the constructor parameters, and the fields never change after that. The inflate overloads
 * inflate the layout resource and cast the binding they get back. The bind overloads look up the
 * binding for a root view that was already inflated. The three overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated counterparts, which do the
 * work.
 */
package cn.com.pelribex.pad7.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Because the class is abstract and its constructor protected, instances only come from a subclass
 * that supplies the mapped views. The class adds typed view fields to ViewDataBinding and nothing
 * else.
 */
public abstract class DialogItemDarkBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout assistGroupNum;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout clLeft;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRight;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSearch;
    /**
     * etKey is the only EditText among these fields, so it is the one view here that takes typed
     * text input.
     */
    @NonNull
    public final android.widget.EditText etKey;
    @NonNull
    public final android.widget.FrameLayout flMethod;
    /**
     * groupCommonMethod, groupGroupMethod, groupShopMethod, groupSpecialMethod and groupTempMethod
     * are all declared as RelativeLayout, like groupSize. Code that treats them alike can rely on
     * that shared type.
     */
    @NonNull
    public final android.widget.RelativeLayout groupCommonMethod;
    @NonNull
    public final android.widget.RelativeLayout groupGroupMethod;
    @NonNull
    public final android.widget.LinearLayout groupNum;
    @NonNull
    public final android.widget.RelativeLayout groupShopMethod;
    @NonNull
    public final android.widget.RelativeLayout groupSize;
    @NonNull
    public final android.widget.RelativeLayout groupSpecialMethod;
    @NonNull
    public final android.widget.RelativeLayout groupTempMethod;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgSearch;
    /**
     * ivItem is an RCImageView from the app's own view package rather than a plain ImageView, so a
     * subclass must pass that type.
     */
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
    public final cn.com.pelribex.pad7.view.widget.PepperView pepperView;
    /**
     * rvSize is declared as the app's FlowLayout and scSize as a ScrollView. Code using them is
     * limited to the API of those types.
     */
    @NonNull
    public final cn.com.pelribex.pad7.view.widget.flow.FlowLayout rvSize;
    @NonNull
    public final android.widget.ScrollView scSize;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvCommonMethod;
    @NonNull
    public final android.widget.TextView tvGift;
    @NonNull
    public final android.widget.TextView tvGroupMethod;
    /**
     * tvLine is declared as a plain View even though its name starts like the TextView fields, so
     * calling TextView methods on it needs a cast.
     */
    @NonNull
    public final android.view.View tvLine;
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
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPriceMem;
    @NonNull
    public final android.widget.TextView tvPriceOrigin;
    @NonNull
    public final android.widget.TextView tvServeWay;
    @NonNull
    public final android.widget.TextView tvShopMethod;
    @NonNull
    public final android.widget.TextView tvSide;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvSpecialMethod;
    @NonNull
    public final android.widget.TextView tvTempMethod;
    /**
     * viewCommonMethod through viewTempMethod, seven fields in all, are plain Views. Only
     * View-level calls such as visibility or click listeners work on them without a cast.
     */
    @NonNull
    public final android.view.View viewCommonMethod;
    @NonNull
    public final android.view.View viewGroupMethod;
    @NonNull
    public final android.view.View viewMethod;
    @NonNull
    public final android.view.View viewShopMethod;
    @NonNull
    public final android.view.View viewSize;
    @NonNull
    public final android.view.View viewSpecialMethod;
    @NonNull
    public final android.view.View viewTempMethod;

    /**
     * The parameter order is the contract with DialogItemDarkBindingImpl, which passes its casts
     * in exactly this order. Many parameters share a type, so swapping two of them compiles
     * without error but silently stores each view in the wrong field.
     */
    protected DialogItemDarkBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout assistGroupNum
        , android.support.constraint.ConstraintLayout clBottom
        , android.support.constraint.ConstraintLayout clLeft
        , android.support.constraint.ConstraintLayout clRight
        , android.support.constraint.ConstraintLayout clSearch
        , android.widget.EditText etKey
        , android.widget.FrameLayout flMethod
        , android.widget.RelativeLayout groupCommonMethod
        , android.widget.RelativeLayout groupGroupMethod
        , android.widget.LinearLayout groupNum
        , android.widget.RelativeLayout groupShopMethod
        , android.widget.RelativeLayout groupSize
        , android.widget.RelativeLayout groupSpecialMethod
        , android.widget.RelativeLayout groupTempMethod
        , android.widget.ImageView imgClear
        , android.widget.ImageView imgClose
        , android.widget.ImageView imgSearch
        , cn.com.pelribex.pad7.view.rc.RCImageView ivItem
        , android.widget.ImageView ivMinus
        , android.widget.ImageView ivMinusAssist
        , android.widget.ImageView ivPlus
        , android.widget.ImageView ivPlusAssit
        , cn.com.pelribex.pad7.view.widget.PepperView pepperView
        , cn.com.pelribex.pad7.view.widget.flow.FlowLayout rvSize
        , android.widget.ScrollView scSize
        , android.widget.TextView tvChange
        , android.widget.TextView tvCommonMethod
        , android.widget.TextView tvGift
        , android.widget.TextView tvGroupMethod
        , android.view.View tvLine
        , android.widget.TextView tvName
        , android.widget.TextView tvNameEng
        , android.widget.TextView tvNum
        , android.widget.TextView tvNumAssist
        , android.widget.TextView tvNumName
        , android.widget.TextView tvNumNameAssist
        , android.widget.TextView tvOk
        , android.widget.TextView tvPrice
        , android.widget.TextView tvPriceMem
        , android.widget.TextView tvPriceOrigin
        , android.widget.TextView tvServeWay
        , android.widget.TextView tvShopMethod
        , android.widget.TextView tvSide
        , android.widget.TextView tvSize
        , android.widget.TextView tvSpecialMethod
        , android.widget.TextView tvTempMethod
        , android.view.View viewCommonMethod
        , android.view.View viewGroupMethod
        , android.view.View viewMethod
        , android.view.View viewShopMethod
        , android.view.View viewSize
        , android.view.View viewSpecialMethod
        , android.view.View viewTempMethod
        ) {
        // Java requires this call to come first. It gives ViewDataBinding the component, the root
        // and the count of observed fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned exactly once. The fields are final, so no view can be replaced
        // after construction.
        this.assistGroupNum = assistGroupNum;
        this.clBottom = clBottom;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.clSearch = clSearch;
        this.etKey = etKey;
        this.flMethod = flMethod;
        this.groupCommonMethod = groupCommonMethod;
        this.groupGroupMethod = groupGroupMethod;
        this.groupNum = groupNum;
        this.groupShopMethod = groupShopMethod;
        this.groupSize = groupSize;
        this.groupSpecialMethod = groupSpecialMethod;
        this.groupTempMethod = groupTempMethod;
        this.imgClear = imgClear;
        this.imgClose = imgClose;
        this.imgSearch = imgSearch;
        this.ivItem = ivItem;
        this.ivMinus = ivMinus;
        this.ivMinusAssist = ivMinusAssist;
        this.ivPlus = ivPlus;
        this.ivPlusAssit = ivPlusAssit;
        this.pepperView = pepperView;
        this.rvSize = rvSize;
        this.scSize = scSize;
        this.tvChange = tvChange;
        this.tvCommonMethod = tvCommonMethod;
        this.tvGift = tvGift;
        this.tvGroupMethod = tvGroupMethod;
        this.tvLine = tvLine;
        this.tvName = tvName;
        this.tvNameEng = tvNameEng;
        this.tvNum = tvNum;
        this.tvNumAssist = tvNumAssist;
        this.tvNumName = tvNumName;
        this.tvNumNameAssist = tvNumNameAssist;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
        this.tvPriceMem = tvPriceMem;
        this.tvPriceOrigin = tvPriceOrigin;
        this.tvServeWay = tvServeWay;
        this.tvShopMethod = tvShopMethod;
        this.tvSide = tvSide;
        this.tvSize = tvSize;
        this.tvSpecialMethod = tvSpecialMethod;
        this.tvTempMethod = tvTempMethod;
        this.viewCommonMethod = viewCommonMethod;
        this.viewGroupMethod = viewGroupMethod;
        this.viewMethod = viewMethod;
        this.viewShopMethod = viewShopMethod;
        this.viewSize = viewSize;
        this.viewSpecialMethod = viewSpecialMethod;
        this.viewTempMethod = viewTempMethod;
    }

    /**
     * root supplies the layout params for the inflated view, and with attachToRoot true the new
     * view is also added to root. The component used is the one DataBindingUtil currently returns
     * as its default.
     */
    @NonNull
    public static DialogItemDarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemDarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_item_dark and returns the binding for it as a
        // ViewDataBinding, which is cast here. component is typed Object, so any value compiles
        // and is passed on.
        return (DialogItemDarkBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_dark, root, attachToRoot, component);
    }
    @NonNull
    public static DialogItemDarkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the root element do not become
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemDarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false is the only difference from the four-argument overload.
        return (DialogItemDarkBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.dialog_item_dark, null, false, component);
    }
    @NonNull
    public static DialogItemDarkBinding bind(@NonNull android.view.View view) {
        // Meant for a view that was already inflated from dialog_item_dark; the default component
        // is used.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogItemDarkBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to produce for view, and the result is
        // cast to this type.
        return (DialogItemDarkBinding)bind(component, view, cn.com.pelribex.pad7.R.layout.dialog_item_dark);
    }
}
