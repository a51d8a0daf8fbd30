/*
 * Shows the feast order list: each FeastOrderItem becomes one row with its name, serving way,
 * count, method text, assist unit label and weighing tag. Flags set on the adapter decide whether
 * the count controls and the change button appear. Taps on minus, plus and change go to listeners
 * the screen registers, passing the row position and the item. notifyItemChanged(FeastOrderItem)
 * lets callers refresh a row by its item rather than by its index.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class FeastOrderAdapter extends BaseRecyclerAdapter<FeastOrderAdapter.OrderHolder, FeastOrderItem> {

    /**
     * When true, onBindItem hides the plus and minus buttons and the count for every row.
     */
    private boolean isNotShowOperate;
    /**
     * When true, each row shows its change button.
     */
    private boolean isChange;

    public void setOnCountChangedListener(OnCountChangedListener onCountChangedListener) {
        this.onCountChangedListener = onCountChangedListener;
    }

    private OnCountChangedListener onCountChangedListener;

    public void setNotShowOperate(boolean notShowOperate) {
        isNotShowOperate = notShowOperate;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    @Override
    protected void onBindItem(OrderHolder holder, int position, FeastOrderItem item) {
        // An assist unit id of -1 means the item has no assist unit, so the label is hidden;
        // otherwise it reads as the bracketed quantity followed by the unit name.
        if (item.getAssistUnitBean().getAssistUnitId() != -1) {
            holder.tvAssist.setVisibility(View.VISIBLE);
            String pointCount = FormatUtil.pointCountInfo(item.getAssistUnitBean().getAssistUnitQty());
            String unitName = item.getAssistUnitBean().getAssistUnitName();
            holder.tvAssist.setText("[" + pointCount + unitName + "]");
        } else {
            holder.tvAssist.setVisibility(View.GONE);
        }

        holder.tvName.setText(item.getName());

        // getServeWay() is read with no null check, so each item must have a ServeWay set before
        // it is bound.
        holder.tvServeName.setText(item.getServeWay().getName());


        //是否显示修改按钮
        if (isNotShowOperate) {
            // INVISIBLE rather than GONE keeps the row's layout in place, and the count text is
            // not updated while these views are hidden.
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.tvCount.setVisibility(View.INVISIBLE);
        }else {
            holder.ivPlus.setVisibility(View.VISIBLE);
            holder.ivMinus.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(FormatUtil.formatNumber(item.getCount()));
        }

        // Both null and empty method text hide the method line.
        if (TextUtils.isEmpty(item.getMethodText())) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setText(item.getMethodText());
            holder.tvMethod.setVisibility(View.VISIBLE);
        }

        // The weighing tag shows only when the protocol version check passes and the item needs
        // weighing; its selected state marks that weighing is done.
        if (ProtocalVersion.isBeyond28() && item.isConfirmWeigh()) {
            holder.tvWeight.setVisibility(View.VISIBLE);
            holder.tvWeight.setSelected(item.isHasConfirmWeigh());
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }

        //修改菜品
        holder.clChange.setVisibility(isChange ? View.VISIBLE : View.GONE);
        // Selection marks rows whose item has been changed.
        holder.itemView.setSelected(item.isChanged());
        // Click handlers are set again on each bind because holders are reused for other items;
        // the lambdas call the listeners without null checks, so both listeners must be set before
        // the user taps.
        ClickUtil.throttleRx(holder.clChange, v -> {
            onItemChangeListener.onItemChange(position, item);
        });
        ClickUtil.throttleRx(holder.ivMinus, v -> {
            onCountChangedListener.onMinusItem(position, item);
        });
        ClickUtil.throttleRx(holder.ivPlus, v -> {
            onCountChangedListener.onPlusItem(position, item);
        });
    }

    @Override
    protected OrderHolder newViewHolder(View view) {
        return new OrderHolder(view);
    }

    /**
     * Matches by reference, not by equals, and refreshes only the first match; if the item is not
     * in the list, nothing happens.
     */
    public void notifyItemChanged(FeastOrderItem item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (item == list.get(i)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_feast_order_item;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {

        //商品名
        @BindView(R.id.tv_name)
        TextView tvName;
        //做法
        @BindView(R.id.tv_method)
        TextView tvMethod;

        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        //单位换算
        @BindView(R.id.tv_assist)
        TextView tvAssist;
        //称重
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        //修改
        @BindView(R.id.cl_change)
        ConstraintLayout clChange;
        @BindView(R.id.tv_serve_name)
        TextView tvServeName;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives minus and plus taps with the row position and the item.
     */
    public interface OnCountChangedListener {

        void onMinusItem(int position, FeastOrderItem item);

        void onPlusItem(int position, FeastOrderItem item);
    }

    //item改变
    public interface onItemChangeListener {
        /**
         * Called when a row's change button is tapped.
         */
        void onItemChange(int postion, FeastOrderItem item);
    }

    /**
     * Must be set before any change button is tapped.
     */
    private onItemChangeListener onItemChangeListener;

    public void setOnItemChangeListener(onItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }
}
