/*
 * Displays serve-list rows for ServeItem objects, with two looks depending on whether the item is
 * already served. onBindItem fills the name, count and method text, then hands off to a serving or
 * served branch that sets the edit icon, elapsed time, operation icon and overtime highlight. Taps
 * on the operation and edit icons go to one OnServeItemListener set from outside. The listener
 * field is read at tap time, so it may be set after rows are bound.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class ServeAdapter extends BaseRecyclerAdapter<ServeAdapter.ItemHolder, ServeItem> {
    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_serve_item;
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, ServeItem item) {
        holder.tvName.setText(item.getName());
        holder.tvCount.setText(item.getNumber());
        // Method text comes from the wrapped response bean; when it is null or empty the view is
        // removed from layout instead of left blank.
        if (TextUtils.isEmpty(item.getBean().getMethodText())) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(item.getBean().getMethodText());
        }

        // Each branch sets the edit icon, time and overtime visibility, the background and the
        // operation icon, so a recycled row does not keep the look of its previous item.
        if (item.isServed()) {
            onBindServedItem(holder, item);
        } else {
            onBindServingItem(holder, item);
        }

        holder.ivOperation.setOnClickListener(v -> {
            if (onServeItemListener != null) {
                onServeItemListener.onServeItem(item);
            }
        });
    }

    /**
     * The edit action is offered only when more than one portion is ordered; INVISIBLE rather than
     * GONE keeps its space so the row's columns stay aligned.
     */
    private void onBindServingItem(ItemHolder holder, ServeItem item) {
        //份数超过 1
        if (item.getBean().getQty() > 1) {
            //显示修改份数
            holder.ivEdit.setVisibility(View.VISIBLE);
            holder.ivEdit.setOnClickListener(v -> {
                if (onServeItemListener != null) {
                    onServeItemListener.onEditServeNumber(item);
                }
            });
        } else {
            holder.ivEdit.setVisibility(View.INVISIBLE);
            // Removes the listener left from an earlier binding of this reused holder.
            holder.ivEdit.setOnClickListener(null);
        }

        holder.tvTime.setVisibility(View.VISIBLE);
        // The add duration is formatted and given a unit suffix.
        holder.tvTime.setText(FormatUtil.formatNumber(item.getBean().getAddDuration()) + "分");
        holder.ivOperation.setImageResource(R.drawable.layer_present);

        //超时颜色提醒
        if (item.getBean().getStandardTime() != 0 && item.getBean().getAddDuration() >= item.getBean().getStandardTime()) {
            holder.tvOvertime.setVisibility(View.VISIBLE);
            holder.groupItem.setBackgroundColor(holder.groupItem.getResources().getColor(R.color.serving_overtime_bg));
        } else if (item.getBean().getWarnTime() != 0 && item.getBean().getAddDuration() >= item.getBean().getWarnTime()) {
            holder.tvOvertime.setVisibility(View.GONE);
            holder.groupItem.setBackgroundColor(holder.groupItem.getResources().getColor(R.color.serving_overtime_bg));
        } else {
            holder.tvOvertime.setVisibility(View.GONE);
            holder.groupItem.setBackgroundColor(holder.groupItem.getResources().getColor(R.color.white));
        }
    }

    /**
     * Served rows show no time, edit action or overtime state, and the icon switches to the revert
     * drawable. The same onServeItem callback fires for both kinds of row, and only the item's
     * isServed flag tells them apart.
     */
    private void onBindServedItem(ItemHolder holder, ServeItem item) {
        holder.ivEdit.setVisibility(View.INVISIBLE);
        holder.tvOvertime.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.GONE);
        holder.groupItem.setBackgroundColor(holder.groupItem.getResources().getColor(R.color.white));
        holder.ivOperation.setImageResource(R.drawable.layer_revert);
    }

    private OnServeItemListener onServeItemListener;

    public void setOnServeItemListener(OnServeItemListener listener) {
        this.onServeItemListener = listener;
    }

    public interface OnServeItemListener {
        void onServeItem(ServeItem item);

        void onEditServeNumber(ServeItem item);
    }

    /**
     * The fields are filled by ButterKnife in the constructor from the row layout.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_item)
        ViewGroup groupItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_overtime)
        TextView tvOvertime;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_operation)
        ImageView ivOperation;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
