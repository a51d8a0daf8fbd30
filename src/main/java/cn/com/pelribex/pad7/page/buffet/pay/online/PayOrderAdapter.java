/*
 * Shows a mixed bill list in a RecyclerView. ClassGroupBean entries become group header rows, and
 * PayBillViewItem entries become main rows or, when their type is 2, sub rows. getItemViewType
 * picks the type from each element's class and type field, onCreateViewHolder inflates a layout
 * for that type, and onBindViewHolder dispatches on the holder class. setList stores the list by
 * reference without notifying, so the owner has to refresh the adapter after replacing or changing
 * it.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.PayBillViewItem;

import java.util.List;

public class PayOrderAdapter extends RecyclerView.Adapter{
    /**
     * TYPE_MAIN is the fallback for every PayBillViewItem whose type is not 2.
     */
    private final int TYPE_MAIN = 0;
    private final int TYPE_SUB = 1;
    private final int TYPE_GROUP = 2;
    /**
     * Every element that is not a ClassGroupBean is cast to PayBillViewItem, so the list may hold
     * only these two kinds. Any other object throws ClassCastException when its view type is asked
     * for.
     */
    protected List<Object> list;

    @Override
    public int getItemViewType(int position) {
        // Example: the list [group bean, item of type 1, item of type 2] gives view types 2, 0 and
        // 1.
        if (list.get(position) instanceof ClassGroupBean) {
            return TYPE_GROUP;
        } else {
            // 类型2为子项
            if (((PayBillViewItem) list.get(position)).getType() == 2) {
                return TYPE_SUB;
            }
        }
        return TYPE_MAIN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_pay_group, parent, false));
        } else if (viewType == TYPE_SUB) {
            // Sub rows reuse the main row layout and hide the count and price views when bound.
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_pay, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupHolder) {
            onBindGroupHolder((GroupHolder) holder, position);
        } else if (holder instanceof SubItemHolder) {
            onBindSubItemHolder((SubItemHolder) holder, position);
        } else {
            onBindItemHolder((ItemHolder) holder, position);
        }
    }

    protected void onBindSubItemHolder(SubItemHolder holder, int position) {
        PayBillViewItem item = (PayBillViewItem) list.get(position);
        // Sub rows get a '>' prefix and the secondary text colour. RecyclerView reuses holders
        // only within their own view type, so this colour and the hidden views never carry over to
        // main rows.
        holder.tvName.setText(">" + item.getName());
        holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.text_second));
        holder.tvCount.setVisibility(View.INVISIBLE);
        holder.tvSinglePrice.setVisibility(View.INVISIBLE);
        holder.tvTotalPrice.setVisibility(View.INVISIBLE);
        holder.tvMark.setText(item.getSizeMethods());
    }

    protected void onBindItemHolder(ItemHolder holder, int position) {

        PayBillViewItem item = (PayBillViewItem) list.get(position);
        holder.tvIndex.setText(String.valueOf(item.getIndex()));
        holder.tvName.setText(item.getName());
        holder.tvTotalPrice.setText(item.getPrice());
        // Joins the single price and the unit with a slash, so 12 and bowl show as "12/bowl".
        holder.tvSinglePrice.setText(item.getSinglePrice() + "/" + item.getUnit());
        holder.tvCount.setText(FormatUtil.formatNumber(item.getCount()));
        holder.tvMark.setText(item.getSizeMethods());
    }

    protected void onBindGroupHolder(GroupHolder holder, int position) {
        ClassGroupBean item = (ClassGroupBean) list.get(position);
        holder.tvName.setText(item.getItemClassName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter does not fail when it is attached before
        // setList.
        return list == null ? 0 : list.size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_single_price)
        TextView tvSinglePrice;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_mark)
        TextView tvMark;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_single_price)
        TextView tvSinglePrice;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_mark)
        TextView tvMark;

        public SubItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list without copying it and does not notify. PayActivity calls
     * notifyDataSetChanged itself on later updates.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }
}
