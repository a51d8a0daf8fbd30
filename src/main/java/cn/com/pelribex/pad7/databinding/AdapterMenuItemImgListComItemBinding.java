/*
 * Holds typed references to the seventeen views of the adapter_menu_item_img_list_com_item layout
 * and provides static factories that either inflate that layout or attach to a view already
 * inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * pass this layout's resource id to ViewDataBinding and cast the binding it returns. The view
 * fields are final and set only in the constructor, so a subclass must supply every view at
 * construction and none is replaced later.
 */
package cn.com.pelribex.pad7.databinding;

public abstract class AdapterMenuItemImgListComItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * The views are public so adapter code reads and writes them directly; each holds the view
     * whose id the subclass maps to it, for example clFeature from cl_feature.
     */
    public final android.support.constraint.ConstraintLayout clFeature;
    public final android.widget.LinearLayout groupLimit;
    public final cn.com.pelribex.pad7.view.widget.NumGroup groupNum;
    public final android.widget.RelativeLayout groupSoldOut;
    public final android.widget.ImageView imgVip;
    public final android.widget.ImageView ivEdit;
    public final android.widget.ImageView ivHalf;
    public final android.widget.ImageView ivRecommend;
    public final android.widget.ImageView ivTime;
    public final cn.com.pelribex.pad7.view.widget.PepperView pepperView;
    public final android.widget.TextView tvLimit;
    public final android.widget.TextView tvLimitContent;
    public final android.widget.TextView tvMemberPrice;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNameEng;
    public final android.widget.TextView tvOriginPrice;
    public final android.widget.TextView tvPrice;

    /**
     * Hands the component, root view and number of observed local fields to ViewDataBinding, then
     * stores each view. Every view is positional, so a subclass must pass them in exactly this
     * order or views land in the wrong fields.
     */
    protected AdapterMenuItemImgListComItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.support.constraint.ConstraintLayout clFeature
        , android.widget.LinearLayout groupLimit
        , cn.com.pelribex.pad7.view.widget.NumGroup groupNum
        , android.widget.RelativeLayout groupSoldOut
        , android.widget.ImageView imgVip
        , android.widget.ImageView ivEdit
        , android.widget.ImageView ivHalf
        , android.widget.ImageView ivRecommend
        , android.widget.ImageView ivTime
        , cn.com.pelribex.pad7.view.widget.PepperView pepperView
        , android.widget.TextView tvLimit
        , android.widget.TextView tvLimitContent
        , android.widget.TextView tvMemberPrice
        , android.widget.TextView tvName
        , android.widget.TextView tvNameEng
        , android.widget.TextView tvOriginPrice
        , android.widget.TextView tvPrice
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.clFeature = clFeature;
        this.groupLimit = groupLimit;
        this.groupNum = groupNum;
        this.groupSoldOut = groupSoldOut;
        this.imgVip = imgVip;
        this.ivEdit = ivEdit;
        this.ivHalf = ivHalf;
        this.ivRecommend = ivRecommend;
        this.ivTime = ivTime;
        this.pepperView = pepperView;
        this.tvLimit = tvLimit;
        this.tvLimitContent = tvLimitContent;
        this.tvMemberPrice = tvMemberPrice;
        this.tvName = tvName;
        this.tvNameEng = tvNameEng;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater; with
     * true, the inflated view is added to root.
     */
    public static AdapterMenuItemImgListComItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts what inflateInternal builds for this layout back to this type; the overload without a
     * component is the one to call.
     */
    @Deprecated
    public static AdapterMenuItemImgListComItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdapterMenuItemImgListComItemBinding)android.databinding.ViewDataBinding.<AdapterMenuItemImgListComItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_menu_item_img_list_com_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Forwards to the variant below, which inflates with a null parent and attachToRoot false, so
     * no parent layout parameters are applied.
     */
    public static AdapterMenuItemImgListComItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMenuItemImgListComItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (AdapterMenuItemImgListComItemBinding)android.databinding.ViewDataBinding.<AdapterMenuItemImgListComItemBinding>inflateInternal(inflater, cn.com.pelribex.pad7.R.layout.adapter_menu_item_img_list_com_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of building a new hierarchy.
     */
    public static AdapterMenuItemImgListComItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMenuItemImgListComItemBinding bind(android.view.View view, Object bindingComponent) {
        // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
        return (AdapterMenuItemImgListComItemBinding)bind(bindingComponent, view, cn.com.pelribex.pad7.R.layout.adapter_menu_item_img_list_com_item);
    }

}
