/*
 * Renders one flat, mixed list in which BizMenuTempsGroup entries become header rows and all other
 * entries are drawn as BizMenuTempsDetail lines. getItemViewType picks the row kind from the
 * entry's runtime class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * branches on the holder's class. Any entry that is not a group must therefore be a
 * BizMenuTempsDetail, or the cast fails. setList replaces the whole list and redraws every row.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsGroup;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.List;

public class SortOrderInfoAdapter extends RecyclerView.Adapter {

    /**
     * Groups and details are interleaved in display order; a null list is treated as empty by
     * getItemCount.
     */
    private List<Object> list;
    /**
     * View type ids returned by getItemViewType; any value other than GROUP inflates a detail row.
     */
    private final int GROUP = 1;
    private final int DETAIL = 2;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        // The list is stored as given, not copied, so later edits by the caller appear only after
        // another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_sort_detail_group, parent, false);
            return new GroupHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_sort_detail_item, parent, false);
            return new DetailHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the type getItemViewType returned, since both come from the
        // class of the same entry.
        if (holder instanceof GroupHolder) {
            GroupHolder vh = (GroupHolder) holder;
            BizMenuTempsGroup group = (BizMenuTempsGroup) getList().get(position);
            vh.tvGroupName.setText(group.getItemClassName());
            vh.tvGroupCount.setText(FormatUtil.formatNumber(group.getQty()));
            vh.tvGroupTotal.setText(FormatUtil.formatSmallPrice(group.getTotal()));
        } else {
            BizMenuTempsDetail detail = (BizMenuTempsDetail) getList().get(position);
            DetailHolder vh = (DetailHolder) holder;
            vh.tvDetailCount.setText(FormatUtil.formatNumber(detail.getQty()));
            // An empty method text hides the view with GONE, so it takes no space in the row.
            vh.tvDetailMethod.setVisibility(TextUtils.isEmpty(detail.getMethodText()) ? View.GONE : View.VISIBLE);
            vh.tvDetailMethod.setText(TextUtils.isEmpty(detail.getMethodText()) ? "" : detail.getMethodText());
            // Only a discount flag of 3 shows the tag image; every other value hides it.
            if (detail.getDiscFlg() == 3) {
                vh.ivTag.setVisibility(View.VISIBLE);
                vh.ivTag.setImageResource(R.drawable.ic_tag_change);
            } else {
                vh.ivTag.setVisibility(View.GONE);
            }

            // Flag 1 rows get a bracketed prefix and a line total. For example, a sale price of
            // 12.5 and a quantity of 2 pass 25.0 to formatSmallPrice.
            if (detail.getPkgFlg() == 1) {
                // 套组
                vh.tvDetailName.setText("[套]" + detail.getItemName());
                vh.tvDetailTotal.setVisibility(View.VISIBLE);
                vh.tvDetailPrice.setText(FormatUtil.formatSmallPrice(detail.getSalePrice()));
                vh.tvDetailTotal.setText(FormatUtil.formatSmallPrice(detail.getSalePrice() * detail.getQty()));
            } else if (detail.getPkgFlg() == 2) {
                // 套组子菜
                if (detail.getItemSizeId() == -1) {
                    // A size id of -1 means no size, so only the dot prefix is added. Otherwise
                    // the size name goes in parentheses, so size "L" gives ·(L) before the item
                    // name.
                    vh.tvDetailName.setText("·" + detail.getItemName());
                } else {
                    vh.tvDetailName.setText("·(" + detail.getSizeName() + ")" + detail.getItemName());
                }
                vh.tvDetailPrice.setText(FormatUtil.formatSmallPrice(detail.getSalePrice()));
                // INVISIBLE, unlike GONE, keeps the total view's space in the layout. Its old text
                // stays but is not shown.
                vh.tvDetailTotal.setVisibility(View.INVISIBLE);
            } else {
                // Plain items take the same size prefix as child items, without the dot, and show
                // price times quantity.
                if (detail.getItemSizeId() == -1) {
                    vh.tvDetailName.setText(detail.getItemName());
                } else {
                    vh.tvDetailName.setText("(" + detail.getSizeName() + ")" + detail.getItemName());
                }
                vh.tvDetailTotal.setVisibility(View.VISIBLE);
                vh.tvDetailPrice.setText(FormatUtil.formatSmallPrice(detail.getSalePrice()));
                vh.tvDetailTotal.setText(FormatUtil.formatSmallPrice(detail.getSalePrice() * detail.getQty()));

            }
            // The auxiliary label shows only when a unit name is set. If pointCountInfo returns
            // "1.5" and the unit name is "kg", the text is [1.5kg].
            if (detail.getAuxiliaryUnitName() == null || detail.getAuxiliaryUnitName().isEmpty()) {
                vh.tvAssist.setVisibility(View.GONE);
            } else {
                vh.tvAssist.setVisibility(View.VISIBLE);
                String count = FormatUtil.pointCountInfo(detail.getAuxiliaryUnitQty());
                String unitName = detail.getAuxiliaryUnitName();
                vh.tvAssist.setText("[" + count + unitName + "]");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the entry's class decides the row kind; a null entry is typed as DETAIL.
        if (getList().get(position) instanceof BizMenuTempsGroup)
            return GROUP;
        else return DETAIL;

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setList is called.
        return getList() == null ? 0 : getList().size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name) TextView tvGroupName;
        @BindView(R.id.tv_group_count) TextView tvGroupCount;
        @BindView(R.id.tv_group_total) TextView tvGroupTotal;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_name) TextView tvDetailName;
        @BindView(R.id.tv_detail_count) TextView tvDetailCount;
        @BindView(R.id.tv_detail_price) TextView tvDetailPrice;
        @BindView(R.id.tv_detail_total) TextView tvDetailTotal;
        @BindView(R.id.tv_detail_method) TextView tvDetailMethod;
        @BindView(R.id.iv_tag) ImageView ivTag;
        @BindView(R.id.tv_assist) TextView tvAssist;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
