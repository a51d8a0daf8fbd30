/*
 * Lists serve records in a RecyclerView, one adapter_serve_history row per record showing its time
 * and quantity. Tapping a row's cancel icon passes that record to the listener set through
 * setOnCancelListener.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeRecordItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class HistoryItemAdapter extends BaseRecyclerAdapter<HistoryItemAdapter.ItemHolder, ServeRecordItem> {
    private OnCancelListener onCancelListener;

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, ServeRecordItem item) {
        // servingTime is shown as stored, because the presenter's filterList has already
        // reformatted it.
        holder.tvTime.setText(item.getServingTime());
        holder.tvCount.setText("数量：" + FormatUtil.formatNumber(item.getQty()));

        // The click listener is replaced on each bind, so a recycled row always reports the record
        // it currently shows.
        holder.ivCancel.setOnClickListener(v -> onCancelListener.onCancel(item));
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_serve_history;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivCancel;
        TextView tvTime;
        TextView tvCount;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the three view fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCancelListener {
        void onCancel(ServeRecordItem bean);
    }
}
