/*
 * Shows a cart list that mixes class-group headers with ordered items, each of which is a main row
 * or a sub row. getItemViewType picks the row kind from the element's class and the item's type,
 * and onCreateViewHolder inflates a dark or light layout for it. onBindViewHolder hands each row
 * to a per-kind binder, which uses private helpers for tags, weighing marks, cooking methods and
 * margins. The totals and the item lookup walk the same list that setList stores.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter {
    /**
     * Must hold only ClassGroupBean and OrderSideItem objects; any other element fails the cast in
     * getItemViewType.
     */
    protected List<Object> list;
    protected final int TYPE_MAIN = 0;
    protected final int TYPE_SUB = 1;
    protected final int TYPE_GROUP = 2;
    private Context context;
    /**
     * Read once when the adapter is created, so a later change to the preference applies only to a
     * new adapter. It selects both the layouts and which widgets the binders show.
     */
    protected boolean isUseDarkModel = SettingPreference.isUseDarkModel();

    private boolean isHideImage;

    /**
     * Only stores the flag; rows already bound keep their old image visibility until they are
     * bound again.
     */
    public void setHideImage(boolean hideImage) {
        isHideImage = hideImage;
    }

    /**
     * Headers are detected by class, and every other element is treated as an OrderSideItem: type
     * 2 makes a sub row, any other type a main row. Example: [header, item type 1, item type 2]
     * gives 2, 0, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof ClassGroupBean) {
            return TYPE_GROUP;
        }
        if (((OrderSideItem) list.get(position)).getType() == 2) {

            return TYPE_SUB;
        }
        return TYPE_MAIN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == TYPE_GROUP) {
            return new ClassGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_side_item_group, parent, false));
        } else if (viewType == TYPE_SUB) {
            // The dark and light sub layouts feed the same holder, so both must declare every view
            // SubItemHolder binds.
            if (isUseDarkModel)
                return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_sub_dark, parent, false));
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_sub, parent, false));
        } else {
            if (isUseDarkModel)
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_item_dark, parent, false));
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last branch casts without a check, so ItemHolder is the fallback for any holder that
        // is neither a header nor a sub row.
        if (holder instanceof ClassGroupHolder) {
            onBindClassGroupHolder((ClassGroupHolder) holder, position);
        } else if (holder instanceof SubItemHolder) {
            onBindSubItemHolder((SubItemHolder) holder, position);
        } else {
            onBindItemHolder((ItemHolder) holder, position);
        }
    }

    protected void onBindClassGroupHolder(ClassGroupHolder holder, int position) {
        ClassGroupBean temp = (ClassGroupBean) list.get(position);
        holder.tvName.setText(temp.getItemClassName());
    }

    protected void onBindSubItemHolder(SubItemHolder holder, int position) {
        OrderSideItem item = (OrderSideItem) list.get(position);
        String assistText = "";
        if (item.getAssistUnitBean().getAssistUnitName() != null) {
            String text = FormatUtil.pointCountInfo(item.getAssistUnitBean().getAssistUnitQty());
            String name = item.getAssistUnitBean().getAssistUnitName();
            assistText = "[" + text + name + "]";
        }
        // The ". " is prepended after the whole name is built, so it comes before the assist
        // bracket too. Example: pointCountInfo returns "2", the assist name is "box", the item is
        // "Soup" and the size methods are "Large". The row then shows ". [2box]Soup（Large）".
        String name;
        if (TextUtils.isEmpty(item.getSizeMethods())) {
            name = assistText + item.getName();
        } else {
            name = assistText + item.getName() + "（" + item.getSizeMethods() + "）";
        }
        String count = FormatUtil.formatNumber(item.getCount());
        name = ". " + name;
        holder.tvName.setText(name);
        holder.tvCount.setText("x" + count);

        weighPicChangeObserver(holder, item);

        if (TextUtils.isEmpty(item.getServeName())) {
            holder.tvServeWayName.setVisibility(View.GONE);
        } else {
            holder.tvServeWayName.setText(item.getServeName());
            holder.tvServeWayName.setVisibility(View.VISIBLE);
        }
        holder.spImage.setVisibility(isHideImage ? View.GONE : View.VISIBLE);
    }


    /**
     * Binds a main row in a fixed order. tagPicChangeObserver must run after the price text is
     * set, because a gift overwrites that text with ¥0.
     */
    protected void onBindItemHolder(final ItemHolder holder, int position) {
        final OrderSideItem item = (OrderSideItem) list.get(position);
        if (item.getAssistUnitBean().getAssistUnitName() != null) {
            holder.tvAssist.setVisibility(View.VISIBLE);
            String text = FormatUtil.pointCountInfo(item.getAssistUnitBean().getAssistUnitQty());
            String name = item.getAssistUnitBean().getAssistUnitName();
            holder.tvAssist.setText(text + name);
        } else {
            holder.tvAssist.setVisibility(View.GONE);
        }

        // Order type 1 inserts a fixed marker between the index and the name; other types show the
        // index followed directly by the name.
        if (item.getOrderType() == 1)
            holder.tvName.setText(item.getNameIndex().concat("(配)").concat(item.getName()));
        else
            holder.tvName.setText(item.getNameIndex().concat(item.getName()));
        holder.tvPrice.setText(item.getPrice());
        if (item.getUnit() == null)
            holder.tvCount.setText(FormatUtil.formatNumber(item.getCount()));
        else
            holder.tvCount.setText(FormatUtil.formatNumber(item.getCount()).concat(item.getUnit()));

        methodObserver(holder, item);
        // Ordered items keep the buttons' space (INVISIBLE rather than GONE), so the row layout
        // does not shift, but they show no plus or minus button.
        if (item.isOrdered()) {
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
        } else {
            holder.ivMinus.setVisibility(View.VISIBLE);
            holder.ivPlus.setVisibility(View.VISIBLE);
        }

        tagPicChangeObserver(holder, item);

        if (isHideImage) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            // If loading fails, Glide shows the default item drawable. Loading on every bind
            // replaces the image a recycled row held before.
            AppGlide.with(holder.ivImage.getContext())
                    .load(item.getImageUrl())
                    .error(R.drawable.ic_item_def)
                    .into(holder.ivImage);
        }
        if (TextUtils.isEmpty(item.getServeName()) || item.getType() == 1) {
            holder.tvServeWayName.setVisibility(View.GONE);
        } else {
            holder.tvServeWayName.setText(item.getServeName());
            holder.tvServeWayName.setVisibility(View.VISIBLE);
        }
        // Order types 1 and 2 get no top margin and other items get 2dp; see
        // updateSideDishTopMargin.
        updateSideDishTopMargin(holder, (item.getOrderType() == 1 || item.getOrderType() == 2) ? true : false);
    }

    /**
     * The weighing mark appears only when ProtocalVersion.isBeyond28() holds, the item needs
     * weighing confirmation and the buffet page type is not 0. The dark layout shows it as the
     * ivWeigh image, the light layout as the tvWeight text.
     */
    private void weighPicChangeObserver(SubItemHolder holder, OrderSideItem item) {
        if (isUseDarkModel) {
            if (ProtocalVersion.isBeyond28() && item.isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
                holder.ivWeigh.setVisibility(View.VISIBLE);
            } else {
                holder.ivWeigh.setVisibility(View.GONE);
            }
        } else {
        if (ProtocalVersion.isBeyond28() && item.isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
            holder.tvWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }
        }
    }


    /**
     * A changed price (not -1) hides the VIP mark and shows the change tag. Dark mode uses the
     * ivVip and ivWeigh images and hides tvVip and tvWeight. Light mode uses the tvVip and
     * tvWeight texts, with tvWeight selected once weighing is confirmed.
     */
    private void tagPicChangeObserver(ItemHolder holder, OrderSideItem item) {
        if (isUseDarkModel) {
            holder.tvVip.setVisibility(View.GONE);
        if (item.isVipPrice() && item.getChangedPrice() == -1) {
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }
        if (item.getChangedPrice() == -1) {    //标记没改价
            holder.ivTag.setVisibility(View.GONE);
        } else {
            holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.drawable.ic_dark_change);
        }
        // Checked after the change tag, so a gifted item whose price was changed shows the gift
        // image.
        if (item.getGiftReasonId() != 0) {
            holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.drawable.ic_dark_gift);
            holder.tvPrice.setText("¥0");
        }
            holder.tvWeight.setVisibility(View.GONE);
            if (ProtocalVersion.isBeyond28() && item.isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
                holder.ivWeigh.setVisibility(View.VISIBLE);
            } else {
                holder.ivWeigh.setVisibility(View.GONE);
        }
        } else {
        if (item.isVipPrice() && item.getChangedPrice() == -1) {
            holder.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvVip.setVisibility(View.GONE);
        }
        if (item.getChangedPrice() == -1) {    //标记没改价
            holder.ivTag.setVisibility(View.GONE);
        } else {
            holder.ivTag.setVisibility(View.VISIBLE);
            holder.ivTag.setImageResource(R.drawable.ic_tag_change);
        }
        if (item.getGiftReasonId() != 0) {
            holder.ivTag.setVisibility(View.VISIBLE);
            holder.ivTag.setImageResource(R.drawable.ic_tag_gift);
            holder.tvPrice.setText("¥0");
        }

        if (ProtocalVersion.isBeyond28() && item.isConfirmWeigh() && SettingPreference.getBuffetPageType() != 0) {
            holder.tvWeight.setVisibility(View.VISIBLE);
        } else {
            holder.tvWeight.setVisibility(View.GONE);
        }
            holder.tvWeight.setSelected(item.isHasConfirmWeigh());
        }
    }

    /**
     * Dark mode hides the flow layout and shows the methods as one joined string in tvMethod.
     * Light mode builds one chip per method in the flow layout. In both modes an empty method list
     * hides the methods view.
     */
    private void methodObserver(ItemHolder holder, OrderSideItem item) {
        if (isUseDarkModel) {
            holder.flowLayout.setVisibility(View.GONE);
            if (ListUtil.isEmpty(item.getMethodTextList())) {
                holder.tvMethod.setVisibility(View.GONE);
            } else {
                holder.tvMethod.setVisibility(View.VISIBLE);
                holder.tvMethod.setText(item.getMethodListString());
            }
        }else {
        if (ListUtil.isEmpty(item.getMethodTextList())) {
            holder.flowLayout.setVisibility(View.GONE);
        } else {

            // Clears chips left from the item this recycled holder showed before.
            holder.flowLayout.removeAllViews();
            // A fresh ShopCartMethodAdapter, fed the item's method list, supplies the chip views
            // on every bind.
            ShopCartMethodAdapter adapter = new ShopCartMethodAdapter();
                adapter.setData(item.getMethodTextList());
                adapter.bindFlowLayout(holder.flowLayout);
            holder.flowLayout.setVisibility(View.VISIBLE);
        }
        }
        updateSideDishTopMargin(holder, (item.getOrderType() == 1 || item.getOrderType() == 2) ? true : false);
    }

    /**
     * Sums getCount over main items and skips headers and sub rows (type 2). Example: main items
     * with counts 2 and 3 plus a sub item with count 1 give 5, while getOrderNumber gives 2.
     */
    public int getOrderCount() {
        int count = 0;
        for (Object obj : list) {
            if (obj instanceof OrderSideItem) {
                OrderSideItem item = (OrderSideItem) obj;
                if (item.getType() != 2) {
                    count += item.getCount();
                }
            }
        }
        return count;
    }

    public int getOrderNumber() {
        int number = 0;
        for (Object obj : list) {
            if (obj instanceof OrderSideItem) {
                OrderSideItem item = (OrderSideItem) obj;
                if (item.getType() != 2) {
                    number++;
                }
            }
        }
        return number;
    }

    /**
     * Replaces the group container's layout params with new ones pinned to all four parent edges.
     * The new params have 12dp left and right margins and a top margin of 0dp for side dishes or
     * 2dp otherwise; any params from the layout file are discarded.
     */
    private void updateSideDishTopMargin(ItemHolder holder, boolean isSideDish) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.leftMargin = ScreenUtils.dip2px(12);
        lp.rightMargin = ScreenUtils.dip2px(12);
        lp.topMargin = ScreenUtils.dip2px(isSideDish ? 0 : 2);
        holder.clGroup.setLayoutParams(lp);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public FlowLayout flowLayout;
        public TextView tvAssist;
        public TextView tvPrice;
        public TextView tvCount;
        public TextView tvName;
        public TextView tvVip;
        public ImageView ivPlus;
        public ImageView ivTag;
        public ImageView ivVip;
        public ImageView ivMinus;
        public ImageView ivImage;
        public ImageView ivWeigh;
        public LinearLayout llSub;
        public TextView tvWeight;
        public CheckBox cbItem;
        TextView tvServeWayName;
        ConstraintLayout clGroup;
        TextView tvMethod;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class ClassGroupHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ClassGroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SubItemHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        TextView tvWeight;
        Space spImage;
        TextView tvServeWayName;
        ImageView ivWeigh;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Stores the caller's list reference and does not notify, so the caller must refresh the
     * adapter afterwards.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * Matches by reference, not equals, and refreshes only the first matching position; an item
     * that is not in the list triggers nothing.
     */
    public void notifyItemChanged(OrderSideItem item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) == item) {
                this.notifyItemChanged(i);
                return;
            }
        }
    }

}
