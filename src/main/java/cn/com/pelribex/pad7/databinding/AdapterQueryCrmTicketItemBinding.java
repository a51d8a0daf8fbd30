/*
 * Exposes eight views of the adapter_query_crm_ticket_item layout as final fields: two
 * ConstraintLayout containers, an unavailable icon and five text views for count, name, price,
 * remark and time. Static inflate and bind factories pass this layout id to the data binding
 * runtime, which constructs the concrete subclass, and the factories cast the result to this type.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The overloads
 * that take a component are kept but marked deprecated.
 */
package cn.com.pelribex.pad7.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

public abstract class AdapterQueryCrmTicketItemBinding extends ViewDataBinding {
    public final ConstraintLayout clInfo;
    public final ConstraintLayout clPrice;
    public final ImageView ivUnavailable;
    public final TextView tvCount;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvRemark;
    public final TextView tvTime;

    /**
     * The eight views arrive in this fixed parameter order and are stored once. A subclass that
     * swaps two arguments of the same type, such as the ConstraintLayouts or the TextViews, would
     * still compile but would wire the wrong views.
     */
    protected AdapterQueryCrmTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clInfo, ConstraintLayout clPrice, ImageView ivUnavailable, TextView tvCount, TextView tvName, TextView tvPrice,
            TextView tvRemark, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clInfo = clInfo;
        this.clPrice = clPrice;
        this.ivUnavailable = ivUnavailable;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvTime = tvTime;
    }

    /**
     * When attachToRoot is false, root only contributes layout parameters and the caller adds the
     * returned view.
     */
    public static AdapterQueryCrmTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterQueryCrmTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (AdapterQueryCrmTicketItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_query_crm_ticket_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterQueryCrmTicketItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterQueryCrmTicketItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AdapterQueryCrmTicketItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_query_crm_ticket_item, null, false, bindingComponent);
    }

    /**
     * Only views inflated from adapter_query_crm_ticket_item should be passed, because this layout
     * id chooses the binding that is cast.
     */
    public static AdapterQueryCrmTicketItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterQueryCrmTicketItemBinding bind(View view, Object bindingComponent) {
        return (AdapterQueryCrmTicketItemBinding)bind(bindingComponent, view, R.layout.adapter_query_crm_ticket_item);
    }
}
