/*
 * Draws one row per CallUpViewItem: quantity, added duration in minutes, the name with an optional
 * size prefix and, only with timing serving on, the call-up time. The checked state is read from
 * and written to a map given through setCheckMap, which must be set before the first bind. Tapping
 * the select icon toggles the item in that map, redraws the row and then tells the check listener.
 * Delete and edit taps go to their listeners when these are set.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.CallUpViewItem;

import java.util.Map;

public class ItemAdapter extends BaseRecyclerAdapter<ItemAdapter.ItemHolder, CallUpViewItem> {
    /**
     * The map object passed in, so toggles made here are seen by whoever holds the same map; a
     * present key means checked.
     */
    private Map<String, Boolean> mCheckMap;
    public OnCheckChangedListener onCheckChangedListener;
    public OnDeleteListener onDeleteListener;
    public OnEditListener onEditListener;
    /**
     * Read on each bind, so a change only shows on rows bound afterwards.
     */
    public boolean isTimingServing;

    public void setCheckMap(Map<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged();
    }

    public interface OnDeleteListener {
        void onDelete(QueryCallUpItems onCallUpItem, int position);
    }

    public interface OnEditListener {
        void onEditListener(CallUpViewItem onCallUpItem, int position);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        ImageView imgDelete;
        ImageView imgEdit;
        TextView tvNum;
        TextView tvName;
        TextView tvTime;
        TextView tvCallUpTime;
        ConstraintLayout clCallUp;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_call_up_item;
    }

    @Override
    protected ItemHolder newViewHolder(View v) {
        return new ItemHolder(v);
    }

    @Override
    protected void onBindItem(ItemHolder holder, final int position, final CallUpViewItem item) {
        // Selection comes from key presence in the map, not from the item's alreadyChecked flag.
        holder.ivSelect.setSelected(mCheckMap.get(item.getKey()) != null);
        holder.tvNum.setText(FormatUtil.formatNumber(item.getBean().getLastQty()));
        holder.tvTime.setText(item.getBean().getAddDuration() + "分");
        // A size id of -1 means no size, so only the name is shown; otherwise the size name is
        // shown in brackets before the item name.
        if (item.getBean().getItemSizeId() == -1l) {
            holder.tvName.setText(item.getBean().getItemName());
        } else {
            holder.tvName.setText("(" + item.getBean().getItemSizeName() + ")" + item.getBean().getItemName());
        }
        if (isTimingServing) {
            holder.clCallUp.setVisibility(View.VISIBLE);
            holder.tvCallUpTime.setVisibility(View.VISIBLE);
            holder.tvCallUpTime.setText(item.getBean().getUpTime());
        } else {
            holder.clCallUp.setVisibility(View.GONE);
            holder.tvCallUpTime.setVisibility(View.GONE);
        }

        holder.ivSelect.setOnClickListener(v -> {
            // Fetches the item by the holder's current layout position rather than the position
            // captured at bind time.
            CallUpViewItem viewItem = list.get(holder.getLayoutPosition());
            // This flag is flipped separately from the map, so a change made directly to the map
            // does not touch it.
            viewItem.setAlreadyChecked(!viewItem.isAlreadyChecked());
            if (mCheckMap.get(viewItem.getKey()) == null) {
                mCheckMap.put(viewItem.getKey(), true);
            } else {
                mCheckMap.remove(viewItem.getKey());
            }
            // The row is redrawn and the map updated before the listener runs, so the listener
            // sees the new state.
            notifyItemChanged(holder.getLayoutPosition());

            if (onCheckChangedListener != null) {
                onCheckChangedListener.onCheckChanged();
            }
        });

        holder.imgDelete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(item.getBean(), position);
            }
        });

        holder.imgEdit.setOnClickListener(v -> {
            if (onEditListener != null) {
                onEditListener.onEditListener(item, position);
            }
        });
    }

    public void setTimingServing(boolean timingServing) {
        isTimingServing = timingServing;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }
}
