/*
 * Lists reservations in a RecyclerView and lets the user tick at most one of them. onBindItem
 * draws each ReserveViewItem from its wrapped record. onClickItem moves the single selection,
 * keeps the items' checked flags and the mSelection position in step, and then hands the click to
 * the base adapter.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.ReserveViewItem;

public class ReserveItemAdapter extends BaseRecyclerAdapter<ReserveItemAdapter.ItemHolder, ReserveViewItem> {

    /**
     * Layout position of the ticked row, or -1 when no row is ticked.
     */
    private int mSelection = -1;

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_reserve_item;
    }

    @Override
    protected ItemHolder newViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, ReserveViewItem bean) {
        // When the contact has more than one related team, the count is appended to the name: a
        // count of 3 shows Name(3). The related point name is then shown in tvTable; otherwise
        // tvTable is removed from the layout.
        if (bean.getRelationTeamCount() > 1) {
            holder.tvName.setText(bean.getBean().getContactName().concat("(").concat(String.valueOf(bean.getRelationTeamCount()).concat(")")));
        } else {
            holder.tvName.setText(bean.getBean().getContactName());
        }
        holder.tvPhone.setText(FormatUtil.phoneFormat(bean.getBean().getContactTel()));
        holder.ivCheck.setSelected(bean.isChecked());
        if (bean.getRelationTeamCount() > 1) {
            holder.tvTable.setVisibility(View.VISIBLE);
            holder.tvTable.setText(bean.getRelationPointName());
        } else {
            holder.tvTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickItem(View itemView, ItemHolder holder) {

        int holderPosition = holder.getLayoutPosition();
        // Clicking the ticked row again clears it and redraws only its check icon directly.
        if (holderPosition == mSelection) {
            //取消选择
            list.get(holderPosition).setChecked(false);
            holder.ivCheck.setSelected(false);
            mSelection = -1;
        } else {
            // Before the new row is ticked, the old one is unchecked in the data and rebound, so
            // two rows are never shown as ticked.
            if (mSelection != -1) {
                //先刷新上次选择，取消当前选择
                list.get(mSelection).setChecked(false);
                notifyItemChanged(mSelection);
            }
            mSelection = holderPosition;
            list.get(mSelection).setChecked(true);
            notifyItemChanged(mSelection);
        }
        super.onClickItem(itemView, holder);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_table)
        TextView tvTable;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
