/*
 * Shows a list of order operations as text rows on top of BaseRecyclerAdapter, which supplies the
 * list, the row layout hook and the click hook. Each row's enabled state follows the item's
 * canClick flag when bound. Taps reach the listener only when a listener is set, the holder has a
 * valid position and that item's canClick is still true at tap time.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

/**
 * Marked deprecated.
 */
@Deprecated
public class OrderOperateAdapter extends BaseRecyclerAdapter<OrderOperateAdapter.OrderOperateHolder, OrderOperateItem> {


    @Override
    protected void onBindItem(OrderOperateHolder holder, int position, OrderOperateItem item) {
        holder.tvItem.setText(item.getName());
        // Enabled mirrors canClick, so a reused row never keeps the previous item's state.
        if (!item.isCanClick()) {
            holder.tvItem.setEnabled(false);
        } else {
            holder.tvItem.setEnabled(true);
        }
    }

    @Override
    protected void onClickItem(View v, OrderOperateHolder holder) {
        // Skips taps when no listener is set or the holder has no layout position, such as during
        // removal.
        if (onItemClickListener != null && holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
            // canClick is checked again at tap time, so disabled entries never reach the listener
            // even if a click is delivered.
            if (getList().get(holder.getLayoutPosition()).isCanClick()) {
                onItemClickListener.onClickItem(v, holder.getLayoutPosition(), list.get(holder.getLayoutPosition()));
            }
        }
    }

    @Override
    protected OrderOperateHolder newViewHolder(View view) {
        return new OrderOperateHolder(view);
    }

    @Override
    protected int getItemLayoutRes() {
        // Row layout inflated by the base adapter for each holder.
        return R.layout.adapter_order_item;
    }

    class OrderOperateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView tvItem;

        public OrderOperateHolder(View itemView) {
            super(itemView);
            // Binds tvItem through OrderOperateAdapter$OrderOperateHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }

}
