/*
 * Drives a RecyclerView of class title rows, main item rows and sub item rows, where main items
 * carry a check mark, a quantity stepper and an assist-unit stepper. Rows come from a
 * caller-supplied mixed list. Checked state lives in two caller-supplied maps, one keyed by class
 * id and one by item key, where a missing entry means unchecked. Each click handler edits the
 * item's operate quantities and the item map, then recomputes its class check with
 * checkClassAllChecked and the whole-list check with checkAllChecked, which reports transitions to
 * the listener.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.CancelClass;
import cn.com.pelribex.pad7.view.viewbean.CancelOrderItem;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CancelItemAdapter<T> extends RecyclerView.Adapter {
    /**
     * Mixed rows: CancelClass entries are class titles and CancelOrderItem entries are main or sub
     * items.
     */
    protected List<Object> list;
    /**
     * Keyed by item class id; a true entry marks the class checked, and a missing one reads as
     * unchecked when bound.
     */
    private Map<Long, Boolean> mClassCheckMap;
    /**
     * Keyed by item key; a true entry marks the item checked. Written by the item handlers, the
     * class toggle, onChangeItem and selectAll.
     */
    private Map<String, Boolean> mItemCheckMap;
    /**
     * Last whole-list check state. checkAllChecked compares against it so the listener hears only
     * changes, while selectAll sets it directly without calling the listener.
     */
    private boolean mCheckAll;
    /**
     * View type numbers returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_TITLE = 2;
    private final int TYPE_MAIN = 0;
    private final int TYPE_SUB = 1;
    private CancelItemAdapter.OnCheckAllChangedListener onCheckAllChangedListener;

    public CancelItemAdapter() {

    }

    /**
     * Returns TYPE_SUB (1) for sub items, TYPE_MAIN (0) for main items and TYPE_TITLE (2) for any
     * other row (class titles).
     */
    public int getItemViewType(int position) {
        // Any row that is not a CancelOrderItem is treated as a title and later cast to
        // CancelClass, so the list may hold only these two types.
        if (this.list.get(position) instanceof CancelOrderItem) {
            return ((CancelOrderItem)this.list.get(position)).isSub() ? TYPE_SUB : TYPE_MAIN;
        } else {
            return TYPE_TITLE;
        }
    }

    /**
     * Listeners are attached once per holder and read the row through getLayoutPosition at click
     * time, because a recycled holder shows different rows over its life. Sub rows get no
     * listeners at all.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUB) {
            return new CancelItemAdapter.SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_order_sub, parent, false));
        } else if (viewType == TYPE_TITLE) {
            CancelItemAdapter.TitleHolder holder = new CancelItemAdapter.TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_order_class, parent, false));
            holder.itemView.setOnClickListener(view -> {
                this.onCheckClass(holder.ivCheck, holder.getLayoutPosition(), (CancelClass)this.list.get(holder.getLayoutPosition()));
            });
            return holder;
        } else {
            final CancelItemAdapter.ItemHolder holder = new CancelItemAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_order_main, parent, false));
            holder.itemView.setOnClickListener(view -> {
                this.onCheckItem(holder.ivCheck, holder.getLayoutPosition(), (CancelOrderItem) this.list.get(holder.getLayoutPosition()));
            });
            holder.ivMinus.setOnClickListener(view -> {
                this.onMinusItem(holder, holder.getLayoutPosition(), (CancelOrderItem)this.list.get(holder.getLayoutPosition()));
            });
            holder.ivPlus.setOnClickListener(view -> {
                this.onPlusItem(holder, holder.getLayoutPosition(), (CancelOrderItem)this.list.get(holder.getLayoutPosition()));
            });
            // Tapping the cancel count changes nothing here; it passes the row position and raw
            // row object to the listener's onChangeNum.
            holder.tvCancel.setOnClickListener(view -> {
                if (this.onCheckAllChangedListener != null) {
                    this.onCheckAllChangedListener.onChangeNum(holder.getLayoutPosition(), list.get(holder.getLayoutPosition()));
                }
            });
            holder.ivAssistMinus.setOnClickListener(view -> {
                this.onAssistMinus(holder, holder.getLayoutPosition(), (CancelOrderItem)this.list.get(holder.getLayoutPosition()));
            });
            holder.ivAssistPlus.setOnClickListener(view -> {
                this.onAssistPlus(holder, holder.getLayoutPosition(), (CancelOrderItem)this.list.get(holder.getLayoutPosition()));
            });
            return holder;
        }
    }

    public void setOnCheckAllChangedListener(CancelItemAdapter.OnCheckAllChangedListener onCheckAllChangedListener) {
        this.onCheckAllChangedListener = onCheckAllChangedListener;
    }

    /**
     * Lowers only the assist field that fromIndex selects, and writes it only if the result stays
     * in range. With fromIndex 1 the floor is 1: a current value of 1 gives 0, which is rejected,
     * while the other field accepts 0. Unlike onAssistPlus, it neither touches operateQty nor
     * copies the value into the other field.
     */
    private void onAssistMinus(CancelItemAdapter.ItemHolder holder, int position, CancelOrderItem<T> data) {
        double assistQty;
        if (data.getFromIndex() == 1) {
            if ((assistQty = data.getOperateAssistQty() - 1) >= 1 && assistQty <= data.getAssistMaxQty()) {
                data.setOperateAssistQty(assistQty);
                this.notifyItemChanged(position);
            }
        } else if ((assistQty = data.getOperateCancelAssistQty() - 1) >= 0 && assistQty <= data.getAssistMaxQty()) {
            data.setOperateCancelAssistQty(assistQty);
            this.notifyItemChanged(position);
        }
    }

    /**
     * Increments whichever assist field fromIndex selects, then writes the result into both
     * fields. Reaching assistMaxQty selects the whole item. For example, with max 3 and current 2,
     * assistQty = 3, which is not below 3, so operateQty becomes number and both assist fields
     * become 3.
     */
    private void onAssistPlus(CancelItemAdapter.ItemHolder holder, int position, CancelOrderItem<T> data) {
        double assistQty;
        if (data.getFromIndex() == 1) {
            assistQty = data.getOperateAssistQty() + 1;
        } else {
            assistQty = data.getOperateCancelAssistQty() + 1;
        }

        if (assistQty < data.getAssistMaxQty()) {
            data.setOperateAssistQty(assistQty);
            data.setOperateCancelAssistQty(assistQty);
        } else {
            data.setOperateQty(data.getNumber());

            data.setOperateAssistQty(data.getAssistMaxQty());
            data.setOperateCancelAssistQty(data.getAssistMaxQty());
        }

        this.notifyItemChanged(position);
    }

    /**
     * Does nothing when the quantity is already zero. If the result drops to zero or below, it is
     * clamped to 0 and the item is unchecked, and its class and the whole list are rechecked. For
     * example, 0.5 - 1 = -0.5 becomes 0. A result above zero only changes the quantity, so the
     * item stays checked.
     */
    private void onMinusItem(CancelItemAdapter.ItemHolder holder, int position, CancelOrderItem<T> data) {
        if (data.getOperateQty() > (double)0) {
            double qty = data.getOperateQty() - 1;
            DebugLog.e(qty + "");
            if (qty <= 0) {
                data.setOperateQty(0);
                this.mItemCheckMap.remove(data.getItemKey());
                this.notifyItemChanged(position);
                this.checkClassAllChecked(false, data.getClassId());
                this.checkAllChecked();
            } else {
                data.setOperateQty(qty);

                this.notifyItemChanged(position);
            }
        }
    }

    private void onPlusItem(CancelItemAdapter.ItemHolder holder, int position, CancelOrderItem<T> data) {
        // The first step from zero also checks the item. A number of at least 1 starts at 1 with
        // both assist fields at max. A number below 1, such as 0.5, starts at that number and
        // leaves the assist fields unchanged. Later steps only raise the quantity and do not touch
        // the check maps.
        if (data.getOperateQty() == (double)0) {
            if (data.getNumber() >= 1) {
                data.setOperateQty(1);
                data.setOperateAssistQty(data.getAssistMaxQty());
                data.setOperateCancelAssistQty(data.getAssistMaxQty());
            } else {
                data.setOperateQty(data.getNumber());
            }

            this.mItemCheckMap.put(data.getItemKey(), true);
            this.notifyItemChanged(position);
            this.checkClassAllChecked(true, data.getClassId());
            this.checkAllChecked();
        } else {
            double qty = data.getOperateQty() + 1;
            DebugLog.e(qty + "");
            // Clamps at number. With number 2.5 and quantity 2, qty = 3 is not below 2.5, so the
            // quantity becomes 2.5 and both assist fields become their max.
            if (qty < data.getNumber()) {
                data.setOperateQty(qty);
                this.notifyItemChanged(position);
            } else {
                data.setOperateQty(data.getNumber());

                data.setOperateAssistQty(data.getAssistMaxQty());
                data.setOperateCancelAssistQty(data.getAssistMaxQty());
                this.notifyItemChanged(position);
            }
        }

    }

    /**
     * onBindItemHolder disables the assist steppers here whenever the main quantity is zero or
     * full.
     */
    private void setAssistOperateOver(CancelItemAdapter.ItemHolder holder) {
        holder.ivAssistPlus.setEnabled(false);
        holder.ivAssistMinus.setEnabled(false);
    }

    private void setAssistOperateFree(CancelItemAdapter.ItemHolder holder) {
        holder.ivAssistPlus.setEnabled(true);
        holder.ivAssistMinus.setEnabled(true);
    }

    /**
     * Marks the item checked and refreshes its row, its class and the whole-list check. Unlike
     * onPlusItem and onCheckItem, it leaves the quantities as they are.
     */
    public void onChangeItem(int position, CancelOrderItem<T> data) {
        this.mItemCheckMap.put(data.getItemKey(), true);
        this.notifyItemChanged(position);
        this.checkClassAllChecked(true, data.getClassId());
        this.checkAllChecked();
    }

    /**
     * Dispatches on holder class rather than view type. Title rows are handed their CancelClass,
     * while item rows look theirs up by position.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CancelItemAdapter.SubItemHolder) {
            this.onBindSubItemHolder((CancelItemAdapter.SubItemHolder)holder, position);
        } else if (holder instanceof CancelItemAdapter.TitleHolder) {
            this.onBindTitleHolder((CancelItemAdapter.TitleHolder)holder, (CancelClass)this.list.get(position));
        } else {
            this.onBindItemHolder((CancelItemAdapter.ItemHolder)holder, position);
        }

    }

    /**
     * The title shows the class name followed by its item count in parentheses. A missing class
     * entry shows as unchecked.
     */
    private void onBindTitleHolder(CancelItemAdapter.TitleHolder holder, CancelClass data) {
        holder.tvTitle.setText(data.getBean().getItemClassName() + "(" + data.getBean().getItemCount() + ")");
        Boolean aBoolean = this.mClassCheckMap.get(data.getBean().getItemClassId());
        holder.ivCheck.setSelected(aBoolean == null ? false : aBoolean);
    }

    /**
     * Sub rows show the name after a leading dot, with the method text in 【】 brackets when
     * present, and have no check or stepper controls.
     */
    protected void onBindSubItemHolder(CancelItemAdapter.SubItemHolder holder, int position) {
        CancelOrderItem<T> data = (CancelOrderItem)this.list.get(position);
        if (TextUtils.isEmpty(data.getMethodText())) {
            holder.tvName.setText("." + data.getName());
        } else {
            holder.tvName.setText("." + data.getName() + "【" + data.getMethodText() + "】");
        }

        this.updateTag(holder.tvTag, data.getDiscFlg());
    }

    /**
     * Every view is set on each call, including the hidden ones, because a recycled holder
     * otherwise keeps the state of the row it showed before.
     */
    protected void onBindItemHolder(CancelItemAdapter.ItemHolder holder, int position) {
        CancelOrderItem<T> data = (CancelOrderItem)this.list.get(position);
        // An orderType of 1 prefixes the name with (配).
        if (data.getOrderType() == 1) {
            holder.tvName.setText("(配)" + data.getName());
        } else {
            holder.tvName.setText(data.getName());
        }

        holder.tvMax.setText(FormatUtil.pointCountInfo(data.getNumber()));
        holder.tvCancel.setText(FormatUtil.pointCountInfo(data.getOperateQty()));
        holder.tvAssistMax.setText(FormatUtil.pointCountInfo(data.getAssistMaxQty()));
        holder.tvMainUnit.setText(data.getItemUnit());
        holder.tvAssistUnit.setText(data.getAssistUnitBean().getAssistUnitName());
        // The assist count shown follows fromIndex, the same field choice the assist steppers
        // make.
        holder.tvAssistCancel.setText(FormatUtil.pointCountInfo(data.getFromIndex() == 1 ? data.getOperateAssistQty() : data.getOperateCancelAssistQty()));
        Boolean aBoolean = this.mItemCheckMap.get(data.getItemKey());
        holder.ivCheck.setSelected(aBoolean == null ? false : aBoolean);
        this.updateTag(holder.tvTag, data.getDiscFlg());
        if (TextUtils.isEmpty(data.getMethodText())) {
            // 8 is the value of View.GONE.
            holder.tvMethod.setVisibility(8);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(data.getMethodText());
        }
        // The assist block shows only when isBeyond27() holds and the assist unit id isn't -1.
        // Otherwise the main unit is shown only if it has text.
        if (ProtocalVersion.isBeyond27() && data.getAssistUnitBean().getAssistUnitId() != -1){
            holder.llAssistNum.setVisibility(View.VISIBLE);
            holder.tvAssistMax.setVisibility(View.VISIBLE);
            holder.tvAssistUnit.setVisibility(View.VISIBLE);
            holder.tvMainUnit.setVisibility(View.VISIBLE);
        }else {
            holder.llAssistNum.setVisibility(View.GONE);
            holder.tvAssistMax.setVisibility(View.GONE);
            holder.tvAssistUnit.setVisibility(View.INVISIBLE);
            if (data.getItemUnit() != null && !TextUtils.isEmpty(data.getItemUnit())){
                holder.tvMainUnit.setVisibility(View.VISIBLE);
                holder.tvMainUnit.setText(data.getItemUnit());
            }else {
                holder.tvMainUnit.setVisibility(View.INVISIBLE);
            }
        }

        // Assist steppers work only for a partial quantity. With number 3, a quantity of 2 enables
        // them, while 0 or 3 disables them.
        if (data.getOperateQty() != data.getNumber() && data.getOperateQty() != 0) {
            this.setAssistOperateFree(holder);
        } else {
            this.setAssistOperateOver(holder);
        }

    }

    /**
     * discFlg values 1, 2 and 3 each show a coloured one-character tag. Any other value hides the
     * tag, which also clears one left by a recycled row.
     */
    private void updateTag(TextView tvTag, int discFlg) {
        switch(discFlg) {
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

    /**
     * A null list counts as empty. Every loop over the rows bounds itself by getItemCount, so
     * those loops also do nothing on a null list.
     */
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * The list is kept by reference, so the caller's later edits show up only after a notify call.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    /**
     * Both maps are kept by reference, so the caller and the adapter see each other's writes. They
     * must be set before rows bind or are clicked, because those paths read them without a null
     * check.
     */
    public void setClassCheckMap(Map<Long, Boolean> map) {
        this.mClassCheckMap = map;
    }

    public void setItemCheckMap(Map<String, Boolean> map) {
        this.mItemCheckMap = map;
    }

    /**
     * Toggles a class. Unchecking zeroes and unchecks every child item. Checking marks every child
     * checked, but through checkItemByKey it fills only items at zero to full, so a partial
     * quantity like 2 of 5 is kept. The class entry is written even when there are no child keys.
     * The whole list is then rebound before the all-check is recomputed.
     */
    private void onCheckClass(View view, int position, CancelClass data) {
        Boolean its;
        if ((its = this.mClassCheckMap.get(data.getBean().getItemClassId())) != null && its) {
            this.mClassCheckMap.remove(data.getBean().getItemClassId());

            // Like the checking branch, this loop skips a null getChildKeyList().
            if (data.getChildKeyList() != null) {
                for(int i = 0; i < data.getChildKeyList().size(); ++i) {
                    this.checkItemByKey(data.getChildKeyList().get(i), false);
                    this.mItemCheckMap.remove(data.getChildKeyList().get(i));
                }
            }
        } else {
            this.mClassCheckMap.put(data.getBean().getItemClassId(), true);
            if (data.getChildKeyList() != null) {
                for(int i = 0; i < data.getChildKeyList().size(); ++i) {
                    this.checkItemByKey(data.getChildKeyList().get(i), true);
                    this.mItemCheckMap.put(data.getChildKeyList().get(i), true);
                }
            }
        }

        this.notifyDataSetChanged();
        this.checkAllChecked();
    }

    /**
     * Scans the whole list for each key, so a class toggle costs child count times row count.
     * Every row whose key matches is updated.
     */
    private void checkItemByKey(String key, boolean its) {
        for(int i = 0; i < this.getItemCount(); ++i) {
            if (this.list.get(i) instanceof CancelOrderItem) {
                CancelOrderItem<T> orderItem = (CancelOrderItem)this.list.get(i);
                if (key.equals(orderItem.getItemKey())) {
                    if (its) {
                        if (orderItem.getOperateQty() == 0.0D) {
                            orderItem.setOperateQty(orderItem.getNumber());
                            orderItem.setOperateAssistQty(orderItem.getAssistMaxQty());
                            orderItem.setOperateCancelAssistQty(orderItem.getAssistMaxQty());
                        }
                    } else {
                        orderItem.setOperateQty(0);
                        orderItem.setOperateAssistQty(0);
                        orderItem.setOperateCancelAssistQty(0);
                    }
                }
            }
        }

    }

    /**
     * Toggles one item: checking sets the quantity and both assist fields to full, and unchecking
     * zeroes them. The view is selected at once for feedback, and the row is then rebound from the
     * map.
     */
    private void onCheckItem(View view, int position, CancelOrderItem<T> data) {
        Boolean its = this.mItemCheckMap.get(data.getItemKey());
        if (its != null && its) {
            its = false;
            this.mItemCheckMap.remove(data.getItemKey());
            data.setOperateQty(0);
            data.setOperateAssistQty(0);
            data.setOperateCancelAssistQty(0);
        } else {
            its = true;
            this.mItemCheckMap.put(data.getItemKey(), true);
            data.setOperateQty(data.getNumber());
            data.setOperateAssistQty(data.getAssistMaxQty());
            data.setOperateCancelAssistQty(data.getAssistMaxQty());
        }

        view.setSelected(its);
        this.notifyItemChanged(position);
        this.checkClassAllChecked(its, data.getClassId());
        this.checkAllChecked();
    }

    // All main (non-sub) items checked means "check all"; listener is told only on change
    private void checkAllChecked() {
        boolean all = true;

        for(int i = 0; i < this.getItemCount(); ++i) {
            if (this.list.get(i) instanceof CancelOrderItem) {
                CancelOrderItem<T> orderItem = (CancelOrderItem)this.list.get(i);
                // Sub items are skipped, so a list with no main items, including an empty list,
                // counts as all checked.
                if (!orderItem.isSub() && this.mItemCheckMap.get(orderItem.getItemKey()) == null) {
                    all = false;
                    break;
                }
            }
        }

        if (all != this.mCheckAll) {
            this.mCheckAll = all;
            if (this.onCheckAllChangedListener != null) {
                this.onCheckAllChangedListener.onCheckAllChanged(all);
            }
        }

    }

    /**
     * Refreshes a class title after one of its items changed. Unchecking drops a true class entry
     * and rebinds the title whether or not anything changed. Checking tests every child key and
     * writes only when the result differs from whether an entry exists: all children checked with
     * no entry puts true, and one unchecked child with an entry puts false, which binds as
     * unchecked. A missing title row or a null key list does nothing.
     */
    private void checkClassAllChecked(boolean its, long classId) {
        int parent = this.findClass(classId);
        if (parent != -1) {
            if (!its) {
                if (this.mClassCheckMap.get(classId) != null && this.mClassCheckMap.get(classId)) {
                    this.mClassCheckMap.remove(classId);
                }

                this.notifyItemChanged(parent);
            } else {
                List<String> list = ((CancelClass)this.list.get(parent)).getChildKeyList();
                boolean be = this.mClassCheckMap.get(classId) != null;
                boolean all = true;
                if (list != null) {
                    Iterator iterator = list.iterator();

                    while(iterator.hasNext()) {
                        String key = (String)iterator.next();
                        if (this.mItemCheckMap.get(key) == null || !this.mItemCheckMap.get(key)) {
                            all = false;
                            break;
                        }
                    }

                    if (all != be) {
                        this.mClassCheckMap.put(classId, all);
                        this.notifyItemChanged(parent);
                    }

                }
            }
        }
    }

    /**
     * Returns the index of the first title row with this class id, or -1 if there is none.
     */
    private int findClass(long classId) {
        for(int i = 0; i < this.getItemCount(); ++i) {
            if (this.list.get(i) instanceof CancelClass && classId == ((CancelClass)this.list.get(i)).getBean().getItemClassId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Checks or clears every row, titles and sub items included, setting each item to full or zero
     * quantities. Because mCheckAll is set directly, the listener is not called from here.
     */
    public void selectAll(boolean selected) {
        this.mCheckAll = selected;

        for(int i = 0; i < this.getItemCount(); ++i) {
            if (this.list.get(i) instanceof CancelClass) {
                if (selected) {
                    this.mClassCheckMap.put(((CancelClass)this.list.get(i)).getBean().getItemClassId(), true);
                } else {
                    this.mClassCheckMap.remove(((CancelClass)this.list.get(i)).getBean().getItemClassId());
                }
            } else if (this.list.get(i) instanceof CancelOrderItem) {
                CancelOrderItem<T> orderItem;
                if (selected) {
                    orderItem = (CancelOrderItem)this.list.get(i);
                    if (orderItem.getOperateQty() == 0.0D) {
                        orderItem.setOperateQty(1);
                    }
                    orderItem.setOperateQty(orderItem.getNumber());
                    orderItem.setOperateAssistQty(orderItem.getAssistMaxQty());
                    orderItem.setOperateCancelAssistQty(orderItem.getAssistMaxQty());
                    this.mItemCheckMap.put(orderItem.getItemKey(), true);
                } else {
                    orderItem = (CancelOrderItem)this.list.get(i);
                    orderItem.setOperateQty(0);
                    orderItem.setOperateAssistQty(0);
                    orderItem.setOperateCancelAssistQty(0);
                    this.mItemCheckMap.remove(orderItem.getItemKey());
                }
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * onCheckAllChanged fires only when checkAllChecked sees the whole-list state flip.
     * onChangeNum fires when an item row's cancel count is tapped, with that row's position and
     * object.
     */
    public interface OnCheckAllChangedListener {
        void onCheckAllChanged(boolean checkAll);

        void onChangeNum(int pos, Object item);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view by id, so each layout must
     * contain every id its holder declares.
     */
    public static class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for main item rows. Its bound views cover the check mark, name, counts, both
     * steppers, the tag, the method text and the assist block.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_max)
        TextView tvMax;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_assist_max)
        TextView tvAssistMax;
        @BindView(R.id.ll_assist_num)
        LinearLayout llAssistNum;
        @BindView(R.id.tv_assist_cancel)
        TextView tvAssistCancel;
        @BindView(R.id.iv_assist_plus)
        ImageView ivAssistPlus;
        @BindView(R.id.iv_assist_minus)
        ImageView ivAssistMinus;
        @BindView(R.id.tv_main_unit)
        TextView tvMainUnit;
        @BindView(R.id.tv_assist_unit)
        TextView tvAssistUnit;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
