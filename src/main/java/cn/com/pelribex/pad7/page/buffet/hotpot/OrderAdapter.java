/*
 * Lists the lines of a hotpot order in a RecyclerView, each with its name, price, optional method
 * text and a delete control. The base adapter inflates adapter_hotpot_order through
 * getItemLayoutRes, wraps each row with newViewHolder and passes every item to onBindItem. Delete
 * taps are forwarded to the OnDeleteListener set by the screen.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class OrderAdapter extends BaseRecyclerAdapter<OrderAdapter.OrderHolder, HotpotOrderItem> {
    /**
     * ButterKnife fills the holder's views in the constructor, so they are ready before the first
     * bind.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position, HotpotOrderItem item);
    }

    /**
     * A listener must be set before any delete control is tapped, because the click handler calls
     * it without a null check.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }


    @Override
    protected void onBindItem(OrderHolder holder, int position, HotpotOrderItem item) {
        holder.tvName.setText(item.getName());
        holder.tvPrice.setText(item.getPriceText());
        // Null or empty method text hides the view. The other branch sets VISIBLE explicitly
        // because a recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getMethodText())) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setText(item.getMethodText());
            holder.tvMethod.setVisibility(View.VISIBLE);
        }

        // Every bind replaces the previous listener. The new one carries the position and item
        // captured at this bind.
        holder.tvDelete.setOnClickListener(v -> {
            onDeleteListener.onDelete(position, item);
        });
    }

    @Override
    protected OrderHolder newViewHolder(View contentView) {
        return new OrderHolder(contentView);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_hotpot_order;
    }
}
