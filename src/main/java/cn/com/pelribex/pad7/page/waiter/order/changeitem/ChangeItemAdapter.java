/*
 * Renders each ChangeItem as a row showing its name, its method text if any, a tag from the
 * discount flag, a count, and an icon reflecting whether it has been switched. A tap on the icon
 * is passed to the registered listener. The activity uses two instances, one for the source
 * table's items and one for the moved items.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class ChangeItemAdapter extends BaseRecyclerAdapter<ChangeItemAdapter.ItemHolder, ChangeItem> {

    /**
     * The listener is optional; when none is set, taps on the operation icon are ignored.
     */
    private OnChangeItemListener onChangeItemListener;

    public void setOnChangeItemListener(OnChangeItemListener onChangeItemListener) {
        this.onChangeItemListener = onChangeItemListener;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_change_item;
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, final ChangeItem item) {
        holder.tvName.setText(item.getName());
        // When the method text is empty or null, the view is hidden so that the row collapses.
        if (TextUtils.isEmpty(item.getBean().getMethodText())) {  // 做法为空则不显示
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(item.getBean().getMethodText());
        }
        holder.tvAssistCount.setText(item.getAssistShow());
        // The icon shows the revert or the switch drawable according to the item's switched flag.
        holder.ivOperation.setImageResource(item.isSwitched() ? R.drawable.layer_revert : R.drawable.layer_switch);
        // Each bind replaces the listener, so a recycled row always reports the item it currently
        // shows.
        holder.ivOperation.setOnClickListener(view -> {
            if (onChangeItemListener != null) {
                onChangeItemListener.onChangeItem(item);
            }
        });

        updateTag(holder.tvTag, item.getBean().getDiscFlg());

        // In protocol beyond 27 the unit is appended to the count and the assist count is shown;
        // otherwise only the number is shown.
        if (ProtocalVersion.isBeyond27()) {
            holder.tvAssistCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(item.getNumber() + item.getItemUnit());
        } else {
            holder.tvAssistCount.setVisibility(View.GONE);
            holder.tvCount.setText(item.getNumber());
        }
    }

    // 更新折变赠标签
    private void updateTag(TextView tvTag, int type) {
        // Discount flags 1, 2 and 3 each get their own colour and label. Any other value, 0
        // included, hides the tag.
        switch (type) {
            case 1:
                tvTag.setBackgroundColor(Color.parseColor("#f24f64"));
                tvTag.setText("赠");
                tvTag.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTag.setBackgroundColor(Color.parseColor("#5bbd66"));
                tvTag.setText("折");
                tvTag.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTag.setBackgroundColor(Color.parseColor("#ce4ff4"));
                tvTag.setText("变");
                tvTag.setVisibility(View.VISIBLE);
                break;
            default:
                tvTag.setVisibility(View.GONE);
        }
    }

    public interface OnChangeItemListener {
        void onChangeItem(ChangeItem item);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and they must stay non-private
     * for the binder class to assign them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMethod;
        TextView tvTag;
        TextView tvCount;
        TextView tvAssistCount;
        ImageView ivOperation;

        public ItemHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
