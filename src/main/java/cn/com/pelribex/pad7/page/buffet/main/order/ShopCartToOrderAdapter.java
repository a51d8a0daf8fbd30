/*
 * Shows the order list as rows and turns taps on a row into order edits. onBindItemHolder stores
 * each row's position in the tag of each clickable view, so one shared listener per action can
 * find the item again. Plus and minus taps first ask the DetailHooker for an amount, then pass it
 * to the OnEditOrderListener. Row and count taps go straight to that listener. Both must be set
 * before a plus or minus tap, because those handlers call them directly. The batch and part-add
 * flags only change how rows look at their next bind, and the helpers at the end read or set the
 * batch-check flag on the items in the shared list.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import java.util.ArrayList;
import java.util.List;

public class ShopCartToOrderAdapter extends ShopCartAdapter {

    /**
     * When true, every row shows its checkbox and hides plus and minus. The flag is set by
     * setPartAdd and only takes effect when rows are bound again.
     */
    private boolean isPartAdd;
    /**
     * Batch mode shows the checkbox only for items of type 0. In dark mode a row's selected state
     * also follows its check flag.
     */
    private boolean isBatch;
    private DetailHooker detailHooker;
    /**
     * Read once from SettingPreference when the adapter is built, so a setting changed later does
     * not reach an adapter that already exists.
     */
    private boolean isNotShowOperate = SettingPreference.isNotShowAddSub();


    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    /**
     * 菜品是否可继续点
     *
     * @param item 数据
     * @return true：可点；false：不可点
     */
    public boolean isEditable(OrderSideItem item) {
        // Page type 2 makes every item orderable. Otherwise only a MemoryOrderItem of type 0 is.
        // For example, a MemoryOrderItem of type 1 on page type 1 returns false, while any other
        // OrderSideItem, such as a TempOrderItem, returns true.
        if (2 == SettingPreference.getBuffetPageType()) {
            return true;
        }
        if (item instanceof MemoryOrderItem) {
            MemoryOrderItem currentItem = (MemoryOrderItem) item;
            //子菜，不能点，需要点套餐；
            return currentItem.getType() == 0;

        } else {
            return true;
        }
    }

    @Override
    protected void onBindItemHolder(final ItemHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        // The tag is rewritten on every bind, so a recycled view always reports the position it is
        // showing now.
        holder.ivPlus.setTag(position);
        holder.ivPlus.setOnClickListener(plusListener);
        holder.ivMinus.setTag(position);
        holder.ivMinus.setOnClickListener(minusListener);
        holder.tvCount.setTag(position);
        holder.tvCount.setOnClickListener(editNumberListener);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(editListener);

        // 关联了CyItemBean的菜品，名称前加（非）标示
        OrderSideItem item = (OrderSideItem) list.get(position);
        // isNormalItem guards the cast inside getNormalItem(position). Without it a TempOrderItem
        // row would throw ClassCastException.
        if (isNormalItem(item) && getNormalItem(position).getCyItemBean() != null) {
            holder.tvName.setText("(非)" + item.getName());
        }

        // 部分加菜时显示勾选框，隐藏加减按钮
        if (isPartAdd) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.ivMinus.setVisibility(View.INVISIBLE);
        } else {
            // GONE rather than INVISIBLE, so outside batch mode the checkbox takes no space in the
            // row.
            holder.cbItem.setVisibility((isBatch && item.getType() == 0)
                    ? View.VISIBLE
                    : View.GONE);
            holder.ivPlus.setVisibility(View.VISIBLE);
            holder.ivMinus.setVisibility(View.VISIBLE);
        }
        // The checkbox only shows the item's batchCheck flag. Taps on the row go to editListener
        // instead.
        holder.cbItem.setClickable(false);
        holder.cbItem.setChecked(item.isBatchCheck());

        if (isUseDarkModel) {
            // isUseDarkModel comes from ShopCartAdapter.
            holder.clGroup.setSelected(isBatch && item.isBatchCheck());
        }

        // orderType 为 3 时隐藏加减按钮
        if (item.getOrderType() == 3) {
            // Order type 3 rows hide plus and minus. The isNotShowOperate branch below keeps them
            // hidden.
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.ivMinus.setVisibility(View.INVISIBLE);
        }

        // This block runs last, so it sets the final visibility of plus, minus and count for every
        // row, except that part-add and order type 3 rows keep plus and minus hidden.
        if (isNotShowOperate) {
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.tvCount.setVisibility(View.INVISIBLE);
        } else {
            if (!isPartAdd && item.getOrderType() != 3) {
                holder.ivPlus.setVisibility(View.VISIBLE);
                holder.ivMinus.setVisibility(View.VISIBLE);
            }
            holder.tvCount.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener editNumberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                // The tag was set in onBindItemHolder. A click is acted on only when
                // ClickUtil.isSingleClick() returns true.
                int position = (int) v.getTag();
                OrderSideItem item = (OrderSideItem) list.get(position);
                if (onEditOrderListener != null) {
                    onEditOrderListener.onEditNumber(position, item);
                }
            }
        }
    };
    /**
     * Receives every edit, plus, minus and remove action. Only the edit handlers check it for
     * null.
     */
    private OnEditOrderListener onEditOrderListener;
    private View.OnClickListener editListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem item = (OrderSideItem) list.get(position);
                if (onEditOrderListener != null) {
                    onEditOrderListener.onEditItem(position, item);
                }
            }
        }
    };

    private View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem item = (OrderSideItem) list.get(position);
                // This value is how many portions to add. With 0 or less nothing is sent and the
                // row is not refreshed. For example, 1.0 calls onPlusItem(item, 1.0) and then
                // redraws this row.
                double addable = detailHooker.getAddableCount(item);
                if (addable > 0) {
                    onEditOrderListener.onPlusItem(item, addable);
                    notifyItemChanged(position);
                }
            }
        }
    };

    private View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem item = (OrderSideItem) list.get(position);
                // This value is the count to reduce to, not the amount to remove. 0 removes the
                // item, and that branch does not notify the adapter itself. For example, 2.0 calls
                // onMinusItem(item, 2.0) and redraws the row.
                double reduce = detailHooker.getReduceToCount(item);
                if (reduce == 0) {
                    onEditOrderListener.onRemoveItem(item);
                } else {
                    onEditOrderListener.onMinusItem(item, reduce);
                    notifyItemChanged(position);
                }
            }
        }
    };

    /**
     * Casts without a check, so the caller must know the row holds a MemoryOrderItem, or a
     * ClassCastException is thrown.
     */
    public MemoryOrderItem getNormalItem(int position) {
        return (MemoryOrderItem) list.get(position);
    }

    public boolean isTempItem(OrderSideItem item) {
        return (item instanceof TempOrderItem);
    }

    public TempOrderItem getTempItem(OrderSideItem item) {
        return (TempOrderItem) item;
    }

    /**
     * Clears the flag on every OrderSideItem in the list but does not refresh the view. Call
     * notifyDataSetChanged afterwards to update the checkboxes.
     */
    public void setBatchUnEnable() {
        for (Object item : list) {
            if (item instanceof OrderSideItem) {
                OrderSideItem oi = (OrderSideItem) item;
                oi.setBatchCheck(false);
            }
        }
    }

    /**
     * Only items of type 0 change, the same ones that show a checkbox in batch mode, and other
     * items keep their flag. The view is not refreshed.
     */
    public void setAllBatch(boolean isChecked) {
        for (Object item : list) {
            if (item instanceof OrderSideItem) {
                OrderSideItem oi = (OrderSideItem) item;
                if (oi.getType() == 0) {
                    oi.setBatchCheck(isChecked);
                }
            }
        }
    }

    public boolean isNormalItem(OrderSideItem item) {
        return (item instanceof MemoryOrderItem);
    }

    public MemoryOrderItem getNormalItem(OrderSideItem item) {
        return (MemoryOrderItem) item;
    }

    /**
     * Returns a new list, in list order, of the checked MemoryOrderItem and TempOrderItem entries.
     * They are the same objects held by the adapter. A checked OrderSideItem of any other subclass
     * is left out.
     */
    public List<OrderSideItem> getOrderSideItemList() {
        List<OrderSideItem> orderList = new ArrayList<>();
        for (Object object : list) {
            if (object instanceof OrderSideItem) {
                OrderSideItem item = (OrderSideItem) object;
                if (isNormalItem(item) && item.isBatchCheck()) {
                    orderList.add(getNormalItem(item));
                } else if (isTempItem(item) && item.isBatchCheck()) {
                    orderList.add(getTempItem(item));
                }
            }
        }
        return orderList;
    }

    /**
     * Ignores the batch-check flag and returns every MemoryOrderItem and TempOrderItem in the
     * list.
     */
    public List<OrderSideItem> getSelectedOrderSideItemList() {
        List<OrderSideItem> orderList = new ArrayList<>();
        for (Object object : list) {
            if (object instanceof OrderSideItem) {
                OrderSideItem item = (OrderSideItem) object;
                if (isNormalItem(item)) {
                    orderList.add(getNormalItem(item));
                } else if (isTempItem(item)) {
                    orderList.add(getTempItem(item));
                }
            }
        }

        return orderList;
    }


    /**
     * Does not notify. Rows show the new mode only after they are bound again.
     */
    public void setBatchState(boolean isBatch) {
        this.isBatch = isBatch;
    }

    public void setPartAdd(boolean isPartAdd) {
        this.isPartAdd = isPartAdd;
    }

    public void setOnEditOrderListener(OnEditOrderListener onEditOrderListener) {
        this.onEditOrderListener = onEditOrderListener;
    }

    /**
     * Empties the list shared with ShopCartAdapter and redraws the whole view.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    // 点单列表的编辑及加减监听器。
    public interface OnEditOrderListener {
        void onRemoveItem(OrderSideItem item);

        void onMessage(String msg);

        void onEditNumber(int position, OrderSideItem item);

        void onEditItem(int position, OrderSideItem item);

        /**
         * 加 自定义加数（未修改点单数量），提供实体，
         * @param sideItem 需要加到点单的实体，可能放到哪个地方，需要实体自身决定；
         * @param count 加几份
         */
        void onPlusItem(OrderSideItem sideItem, double count);

        /**
         * 减 自定义减数（未修改点单数量）
         * @param sideItem 需要修改点单数量的实体，可能放到哪个地方，需要实体自身决定
         * @param reduceCount 减到多少份
         */
        void onMinusItem(OrderSideItem sideItem, double reduceCount);
    }

    /**
     * Supplies the amounts used by the plus and minus handlers. An addable count greater than 0
     * triggers an add, and a reduce-to count of 0 triggers removal.
     */
    public interface DetailHooker {

        //获取某个item可以再添加多少份
        double getAddableCount(OrderSideItem item);

        //获取某个item减到多少份
        double getReduceToCount(OrderSideItem item);
    }

}
