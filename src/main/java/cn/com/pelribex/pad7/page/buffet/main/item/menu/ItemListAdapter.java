/*
 * Adapts a list of MenuItem entries to menu rows in a RecyclerView, showing name, price, member
 * price, spiciness, ordered count, sold-out and limit markers and a half-portion button. The
 * ordered count comes from the DetailHooker each time a row is bound, and it is written back into
 * the item's ItemViewBean. Taps on a row or on the half button go to the OnMenuItemListener
 * together with this adapter. notifyItemChanged(ItemViewBean) lets callers refresh the one row
 * holding a given bean. The hooker, item height and dark-mode flag must be set before rows are
 * created and bound, because holder creation and binding read them.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.widget.PepperView;

public class ItemListAdapter extends BaseRecyclerAdapter<ItemListAdapter.ItemHolder, MenuItem> implements MenuAdapterObserver {

    /**
     * The same fixed height is applied to each row's layout params when its holder is created, so
     * changing it later does not resize holders that already exist.
     */
    private int mItemHeight;
    private OnMenuItemListener onMenuItemListener;
    private DetailHooker detailHooker;
    // a setting value of 0 enables ordering half portions
    private boolean isSupportHalf = SettingPreference.getQueryConfig().getIsShowHalf() == 0;
    private boolean isUseDarkMode;
    private Lifecycle lifecycle;

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    public void setUseDarkMode(boolean useDarkMode) {
        isUseDarkMode = useDarkMode;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }


    @Override
    protected void onBindItem(ItemHolder holder, int position, MenuItem item) {
        DebugLog.e(("position " + holder.getLayoutPosition()));
        holder.tvName.setText(item.getName());

        if (TextUtils.isEmpty(item.getNameEng())) {
            holder.tvNameEng.setVisibility(View.GONE);
        } else {
            holder.tvNameEng.setVisibility(View.VISIBLE);
            holder.tvNameEng.setText(item.getNameEng());
        }
        // Price and unit are joined with a slash, so a price of "12" and a unit of "plate" give
        // "12/plate".
        holder.tvPrice.setText(item.getPrice() + "/" + item.getItemViewBean().getBean().getUnitName());
        // In dark mode, a non-empty tag-free member price is shown with the VIP icon. Otherwise,
        // and always in the light layout, the plain member price is shown and the icon is hidden.
        if (isUseDarkMode) {
            if (TextUtils.isEmpty(item.getMemberPriceNoTag())) {
                holder.ivVip.setVisibility(View.GONE);
                holder.tvMemberPrice.setText(item.getMemberPrice());
            } else {
                holder.ivVip.setVisibility(View.VISIBLE);
                holder.tvMemberPrice.setText(item.getMemberPriceNoTag());
            }
        } else {
            holder.ivVip.setVisibility(View.GONE);
            holder.tvMemberPrice.setText(item.getMemberPrice());
        }
        ItemViewBean itemViewBean = list.get(position).getItemViewBean();
        if (itemViewBean.getBean().getPungencyDegree() > 0) {
            holder.pepperView.setPepperLevel(itemViewBean.getBean().getPungencyDegree());
            holder.pepperView.setVisibility(View.VISIBLE);
        } else {
            holder.pepperView.setVisibility(View.GONE);
        }
        // The count is read fresh from the hooker and stored back on the bean, so the bean matches
        // what the row shows. A count of zero or less hides the badge.
        double amount = detailHooker.getCount(itemViewBean);
        itemViewBean.setCount(amount);
        if (amount > 0) {
            holder.tvNumber.setText(FormatUtil.formatNumber(amount));
            holder.tvNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        holder.groupSoldOut.setVisibility(itemViewBean.isSoldOut() ? View.VISIBLE : View.GONE);
        // A limit of 0 still shows the limit group; only a negative limit hides it.
        if (itemViewBean.getLimit() >= 0) {
            holder.tvLimit.setText(FormatUtil.formatNumber(itemViewBean.getLimit())
                    + itemViewBean.getBean().getUnitName());
            holder.groupLimit.setVisibility(View.VISIBLE);
        } else {
            holder.groupLimit.setVisibility(View.GONE);
        }
        // Half ordering needs three things: the global setting, enableHalf equal to 1, and a bean
        // whose isPackage is not 1. Clicks are filtered by ClickUtil and passed on with isHalf set
        // to true.
        if (isSupportHalf && itemViewBean.getBean() != null && itemViewBean.getBean().getEnableHalf() == 1
                && itemViewBean.getBean().getIsPackage() != 1) {
            holder.ivHalf.setVisibility(View.VISIBLE);
            holder.ivHalf.setOnClickListener(v -> {
                if (ClickUtil.isSingleClick()) {
                    onAddItem(holder.ivHalf, position, item, true);
                }
            });
        } else {
            holder.ivHalf.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickItem(View v, ItemHolder holder) {
        // Uses the holder's current layout position to look up the item, then reports a full
        // portion rather than a half.
        onAddItem(v, holder.getLayoutPosition(), list.get(holder.getLayoutPosition()), false);
    }

    private void onAddItem(View v, int position, MenuItem item, boolean isHalf){
        // With no listener set, taps are ignored.
        if (onMenuItemListener != null){
            onMenuItemListener.onAddItem(v,position,item,this, isHalf);
        }
    }

    @Override
    protected int getItemLayoutRes() {
        if (isUseDarkMode) {
            return R.layout.adapter_menu_item_list_dark;
        }
        return R.layout.adapter_menu_item_list;
    }

    @Override
    protected ItemHolder newViewHolder(View itemView) {
        return new ItemHolder(itemView, mItemHeight);
    }

    public void setOnMenuItemListener(OnMenuItemListener onMenuItemListener) {
        this.onMenuItemListener = onMenuItemListener;
    }

    public void setItemHeight(int itemHeight) {
        mItemHeight = itemHeight;
    }

    @Override
    public void notifyItemChanged(ItemViewBean itemViewBean) {
        // Matches by reference, not by equals, and refreshes only the first row holding that bean.
        // A bean that is not in the list causes no refresh.
        for (int i = 0; i < getItemCount(); i++) {
            if (itemViewBean == list.get(i).getItemViewBean()) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void notifyVideoItemChange(ItemViewBean itemViewBean) {

    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvMemberPrice;
        TextView tvPrice;
        TextView tvName;
        TextView tvNameEng;
        ViewGroup groupSoldOut;
        TextView tvLimit;
        ImageView ivHalf;
        LinearLayout groupLimit;
        PepperView pepperView;
        ImageView ivVip;

        public ItemHolder(View itemView, int itemHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Overrides the row height declared in the layout with the adapter's fixed height, so
            // every row gets the same height.
            lp.height = itemHeight;
            itemView.setLayoutParams(lp);
        }
    }
}
