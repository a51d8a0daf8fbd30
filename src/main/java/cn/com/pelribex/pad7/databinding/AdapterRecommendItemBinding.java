/*
 * Exposes the nine views of the adapter_recommend_item layout and carries one bindable
 * RecommendItem property. The views include custom FlowLayout, NumGroup and RCImageView types next
 * to the standard widgets. The static factories inflate or bind that layout through the data
 * binding runtime and cast what it returns, using DataBindingUtil.getDefaultComponent() when no
 * component is given. setBean is abstract, so storing an item and any refresh of the views it
 * triggers belong to the concrete subclass. getBean only reads the shared mBean field.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.RecommendItem;
import cn.com.pelribex.pad7.view.rc.RCImageView;
import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

public abstract class AdapterRecommendItemBinding extends ViewDataBinding {
    public final FlowLayout flowMethod;
    public final FrameLayout groupImg;
    public final ConstraintLayout groupLimit;
    public final NumGroup groupNum;
    public final RCImageView ivImg;
    public final ImageView ivLimitBg;
    public final TextView tvLimit;
    public final TextView tvName;
    public final TextView tvPrice;
    @Bindable
    protected RecommendItem mBean;

    /**
     * The views are stored once, in this parameter order. mBean is not set here, so it stays null
     * unless a subclass assigns it.
     */
    protected AdapterRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flowMethod,
            FrameLayout groupImg, ConstraintLayout groupLimit, NumGroup groupNum, RCImageView ivImg, ImageView ivLimitBg, TextView tvLimit,
            TextView tvName, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowMethod = flowMethod;
        this.groupImg = groupImg;
        this.groupLimit = groupLimit;
        this.groupNum = groupNum;
        this.ivImg = ivImg;
        this.ivLimitBg = ivLimitBg;
        this.tvLimit = tvLimit;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    /**
     * Each concrete subclass decides how the item is stored and how the views are refreshed from
     * it.
     */
    public abstract void setBean(RecommendItem item);

    /**
     * Returns the field directly, so it is null until a subclass stores an item.
     */
    public RecommendItem getBean() {
        return mBean;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view.
     */
    public static AdapterRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterRecommendItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (AdapterRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recommend_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterRecommendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterRecommendItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdapterRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_recommend_item, null, false, bindingComponent);
    }

    /**
     * The view should come from adapter_recommend_item, because this layout id picks the binding
     * class that is cast.
     */
    public static AdapterRecommendItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterRecommendItemBinding bind(View view, Object bindingComponent) {
        return (AdapterRecommendItemBinding)bind(bindingComponent, view, R.layout.adapter_recommend_item);
    }
}
