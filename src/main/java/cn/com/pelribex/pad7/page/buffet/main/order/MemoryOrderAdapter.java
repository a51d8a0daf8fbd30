/*
 * Lets the shown order items be edited from a list row: each bind tags the row's clickable views
 * with the row position, and four shared click listeners read that tag to find the item. Plus and
 * minus clicks ask the DetailHooker for a count and then hand the item and count to the
 * OnEditOrderListener. Tapping the count text or the row itself forwards the position and item to
 * that listener unchanged. Memory items that carry a CyItemBean are drawn with a name prefix and a
 * disable overlay.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.View;

import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

public class MemoryOrderAdapter extends OrderAdapter {

    /**
     * Supplies the counts used by the plus and minus buttons; it must be set before either button
     * is clicked.
     */
    private DetailHooker detailHooker;
    /**
     * The number and row listeners skip the call when this is null, but plus and minus clicks call
     * it directly, so it must be set before those buttons are used.
     */
    private OnEditOrderListener onEditOrderListener;

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    @Override
    protected void onBindItemHolder(ItemHolder holder, final int position) {
        super.onBindItemHolder(holder, position);
        // Each tag is rewritten on every bind, so one listener instance can serve all rows instead
        // of a new listener being made per row.
        holder.ivPlus.setTag(position);
        holder.ivPlus.setOnClickListener(plusListener);
        holder.ivMinus.setTag(position);
        holder.ivMinus.setOnClickListener(minusListener);
        holder.tvCount.setTag(position);
        holder.tvCount.setOnClickListener(editNumberListener);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(editListener);
        OrderSideItem item = (OrderSideItem) list.get(position);
        // Only memory items with a non-null CyItemBean get the prefix and overlay; temp items and
        // memory items without it take the else branch.
        if (isNormalItem(item) && getNormalItem(position).getCyItemBean() != null) {
            holder.tvName.setText("(非)" + item.getName());
            holder.bgDisable.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the overlay has to be hidden here or a holder that last
            // showed a marked item would keep it.
            holder.bgDisable.setVisibility(View.GONE);
        }
    }

    /**
     * Casts without checking; callers must confirm the type first, as onBindItemHolder does, or a
     * TempOrderItem at that position throws ClassCastException.
     */
    public MemoryOrderItem getNormalItem(int position) {
        return (MemoryOrderItem) list.get(position);
    }

    public boolean isTempItem(OrderSideItem item) {
        return item instanceof TempOrderItem;
    }

    public TempOrderItem getTempItem(OrderSideItem item) {
        return (TempOrderItem) item;
    }

    public boolean isNormalItem(OrderSideItem item) {
        return item instanceof MemoryOrderItem;
    }

    public MemoryOrderItem getNormalItem(OrderSideItem item) {
        return (MemoryOrderItem) item;
    }

    /**
     * Acts only when ClickUtil.isSingleClick() returns true and a listener is set, then passes the
     * tapped count's row position and item on.
     */
    private View.OnClickListener editNumberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem orderSideItem = (OrderSideItem) list.get(position);
                if (onEditOrderListener != null) {
                    onEditOrderListener.onEditNumber(position, orderSideItem);
                }
            }
        }
    };
    /**
     * Same guards as the number listener, but fired by a tap anywhere on the row and routed to
     * onEditItem.
     */
    private View.OnClickListener editListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem orderSideItem = (OrderSideItem) list.get(position);
                if (onEditOrderListener != null) {
                    onEditOrderListener.onEditItem(position, orderSideItem);
                }
            }
        }
    };
    private View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtil.isSingleClick()) {
                int position = (int) v.getTag();
                OrderSideItem orderSideItem = (OrderSideItem) list.get(position);
                double addableCount = detailHooker.getAddableCount(orderSideItem);
                // Example: a count of 0 or less leaves the item and row unchanged, while 1.5 is
                // passed to onPlusItem and the row is then rebound.
                if (addableCount > 0) {
                    onEditOrderListener.onPlusItem(orderSideItem, addableCount);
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
                OrderSideItem orderSideItem = (OrderSideItem) list.get(position);
                double reduceToCount = detailHooker.getReduceToCount(orderSideItem);
                // A count of exactly 0 means removal, with no row refresh here; any other value,
                // such as 2, goes to onMinusItem and the row is redrawn.
                if (reduceToCount == 0) {
                    onEditOrderListener.onRemoveItem(orderSideItem);
                } else {
                    onEditOrderListener.onMinusItem(orderSideItem, reduceToCount);
                    notifyItemChanged(position);
                }
            }
        }
    };

    public void setOnEditOrderListener(OnEditOrderListener onEditOrderListener) {
        this.onEditOrderListener = onEditOrderListener;
    }

    public interface OnEditOrderListener {
        void onRemoveItem(OrderSideItem orderSideItem);

        void onPlusItem(OrderSideItem orderSideItem, double plusToCount);

        void onMinusItem(OrderSideItem orderSideItem, double reduceToCount);

        void onEditNumber(int position, OrderSideItem orderSideItem);

        void onEditItem(int position, OrderSideItem orderSideItem);

        void onMessage(String message);
    }

    /**
     * Quantity rules come from outside the adapter: getAddableCount gates plus clicks, and
     * getReduceToCount chooses between removing the item and lowering its count.
     */
    public interface DetailHooker {
        double getAddableCount(OrderSideItem item);

        double getReduceToCount(OrderSideItem item);
    }
}
