/*
 * Fills a RecyclerView from one flat list that mixes section headers and operation entries: each
 * String in the list becomes a header row and every other element is treated as an
 * OrderOperateItem. getItemViewType picks the row kind from the element's runtime type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the element back and
 * fills the row. Taps on enabled entries go to the OnItemClickListener the caller sets.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;

import java.util.List;

public class OrderOperateViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int HEADER = 1;
    private final int ITEM = 2;

    private List<Object> list;
    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER, including ITEM, gets the entry layout.
        if (viewType == HEADER) {
            return new OrderHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_header, parent, false));
        } else {
            return new OrderItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == HEADER) {
            OrderHeaderHolder headerHolder = (OrderHeaderHolder) holder;
            String title = (String) list.get(position);
            headerHolder.tvTitle.setText(title);
        } else {
            OrderItemHolder itemHolder = (OrderItemHolder) holder;
            OrderOperateItem item = (OrderOperateItem) list.get(position);
            itemHolder.tvItem.setText(item.getName());
            // A disabled text view still shows the name but does not fire its click listener, so
            // isCanClick gates the callback.
            itemHolder.tvItem.setEnabled(item.isCanClick());
            // The lambda keeps the position from bind time and calls the listener with no null
            // check, so a listener must be set before rows are tapped.
            itemHolder.tvItem.setOnClickListener(v -> {
                onItemClickListener.onClickItem(v, position, item);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof String) {
            return HEADER;
        }
        return ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the type lookups above still need a list once the count is
        // above zero.
        return list == null ? 0 : list.size();
    }

    public boolean isHeader(int position) {
        return list.get(position) instanceof String;
    }

    class OrderHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public OrderHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OrderItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the reference; the caller must notify the adapter for the rows to refresh.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(View view, int position, OrderOperateItem item);
    }
}
