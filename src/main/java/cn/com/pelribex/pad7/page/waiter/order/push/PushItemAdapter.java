/*
 * Shows a flat list of category title rows, main order items and their sub-items, each with a
 * check icon, and keeps the selection in two maps the caller supplies. A click listener attached
 * in onCreateViewHolder toggles the clicked row and then cascades. A category toggles all its
 * items and their sub-items, a main item toggles its sub-items, and a sub-item re-derives its main
 * item. Each click then re-derives the category state and the overall all-checked flag, and tells
 * the listener only when that flag changes. In both maps a key mapped to true means checked and an
 * absent key means unchecked, and setList and both map setters must be called before rows are
 * bound or clicked.
 */
package cn.com.pelribex.pad7.page.waiter.order.push;

import android.graphics.Color;
import android.support.annotation.NonNull;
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
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.PushClass;
import cn.com.pelribex.pad7.view.viewbean.PushOrderItem;

import java.util.List;
import java.util.Map;

public class PushItemAdapter extends RecyclerView.Adapter {
    /**
     * Row view types returned by getItemViewType and switched on in onCreateViewHolder; their
     * values only need to be distinct.
     */
    private final int TYPE_TITLE = 2;
    private final int TYPE_MAIN = 0;
    private final int TYPE_SUB = 1;
    /**
     * Rows in display order, held by reference. Elements must be PushClass or PushOrderItem:
     * getItemViewType gives every non-PushOrderItem the title type, and binding then casts it to
     * PushClass.
     */
    protected List<Object> list;
    private OnCheckAllChangedListener onCheckAllChangedListener;

    /**
     * Checked category ids. The map is supplied by the caller and shared with it, so the caller
     * sees every change the adapter makes here.
     */
    private Map<Long, Boolean> mClassCheckMap;
    /**
     * Checked row keys for main items and sub-items alike, shared with the caller in the same way
     * as the category map.
     */
    private Map<String, Boolean> mItemCheckMap;
    /**
     * Last all-checked state reported; checkAllChecked compares against it so the listener fires
     * only on a change.
     */
    private boolean mCheckAll;

    @Override
    public int getItemViewType(int position) {
        // A PushOrderItem is a main or sub row according to its isSub flag; anything else is a
        // title row.
        if (list.get(position) instanceof PushOrderItem) {
            if (((PushOrderItem) list.get(position)).isSub()) {
                return TYPE_SUB;
            } else {
                return TYPE_MAIN;
            }
        }
        return TYPE_TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUB) {
            SubItemHolder subItem = new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_push_order_sub, parent, false));
            // The position is read when the click happens, not when the holder is created, so a
            // recycled holder toggles the row it currently shows.
            subItem.itemView.setOnClickListener(v -> onCheckSubItem(subItem.ivCheck, subItem.getLayoutPosition(), (PushOrderItem) list.get(subItem.getLayoutPosition())));
            return subItem;
        } else if (viewType == TYPE_TITLE) {
            TitleHolder holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_order_class, parent, false));
            holder.itemView.setOnClickListener(v -> onCheckClass(holder.ivCheck, holder.getLayoutPosition(), (PushClass) list.get(holder.getLayoutPosition())));
            return holder;
        } else {
            ItemHolder item = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_push_order_main, parent, false));
            item.itemView.setOnClickListener(v -> onCheckItem(item.ivCheck, item.getLayoutPosition(), (PushOrderItem) list.get(item.getLayoutPosition())));
            return item;
        }
    }

    public void setOnCheckAllChangedListener(OnCheckAllChangedListener onCheckAllChangedListener) {
        this.onCheckAllChangedListener = onCheckAllChangedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubItemHolder) {
            onBindSubItemHolder((SubItemHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            onBindTitleHolder((TitleHolder) holder, (PushClass) list.get(position));
        } else {
            onBindItemHolder((ItemHolder) holder, position);
        }
    }

    private void onBindTitleHolder(TitleHolder holder, PushClass data) {
        // The title reads as the class name followed by the item count in parentheses, so name
        // "Hot" with count 3 gives "Hot(3)".
        holder.tvTitle.setText(data.getBean().getItemClassName() + "(" + data.getBean().getItemCount() + ")");
        Boolean isCheck = mClassCheckMap.get(data.getBean().getItemClassId());
        // An absent key yields null, which is shown as unchecked instead of being unboxed.
        holder.ivCheck.setSelected(isCheck == null ? false : isCheck);
    }

    protected void onBindSubItemHolder(PushItemAdapter.SubItemHolder holder, int position) {
        PushOrderItem data = (PushOrderItem) list.get(position);
        // Sub-item names get a leading dot, so "Rice" shows as ".Rice".
        holder.tvName.setText("." + data.getName());
        updateTag(holder.tvTag, data.getDiscFlg());
        Boolean isCheck = mItemCheckMap.get(data.getItemKey());
        holder.ivCheck.setSelected(isCheck == null ? false : isCheck);
        // The last-reminder time and the reminder count appear only after at least one reminder.
        // INVISIBLE rather than GONE keeps their space in the layout.
        if (data.getSubBean().getReminderNumber() > 0) {
            holder.tvLastTime.setText(FormatUtil.formatNumber(data.getSubBean().getLastReminderDuration()) + "分");
            holder.tvLastTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvLastTime.setVisibility(View.INVISIBLE);
        }
        if (data.getSubBean().getReminderNumber() > 0) {
            holder.tvPushTimes.setText(String.valueOf(data.getSubBean().getReminderNumber()));
            holder.tvPushTimes.setVisibility(View.VISIBLE);
        } else {
            holder.tvPushTimes.setVisibility(View.INVISIBLE);
        }
    }

    protected void onBindItemHolder(ItemHolder holder, int position) {
        PushOrderItem data = (PushOrderItem) list.get(position);
        holder.tvName.setText(data.getName());
        holder.tvNumber.setText(FormatUtil.formatNumber(data.getBean().getLastQty().doubleValue()));
        // The order age, with the same 分 suffix, appears only when positive; zero or a negative
        // value hides it but keeps its space.
        if (data.getBean().getAddDuration() > 0) {
            holder.tvOrderTime.setText(FormatUtil.formatNumber(data.getBean().getAddDuration()) + "分");
            holder.tvOrderTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderTime.setVisibility(View.INVISIBLE);
        }
        // Same reminder rule as for sub-items, but read from the main bean.
        if (data.getBean().getReminderNumber() > 0) {
            holder.tvLastTime.setText(FormatUtil.formatNumber(data.getBean().getLastReminderDuration()) + "分");
            holder.tvLastTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvLastTime.setVisibility(View.INVISIBLE);
        }
        if (data.getBean().getReminderNumber() > 0) {
            holder.tvPushTimes.setText(String.valueOf(data.getBean().getReminderNumber()));
            holder.tvPushTimes.setVisibility(View.VISIBLE);
        } else {
            holder.tvPushTimes.setVisibility(View.INVISIBLE);
        }
        Boolean isCheck = mItemCheckMap.get(data.getItemKey());
        holder.ivCheck.setSelected(isCheck == null ? false : isCheck);
        updateTag(holder.tvTag, data.getDiscFlg());
        // Method text uses GONE, unlike the time fields, so a null or empty text removes the view
        // from the layout.
        if (TextUtils.isEmpty(data.getMethodText())) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(data.getMethodText());
        }
    }

    /**
     * Maps the discount flag to a coloured one-character tag; any flag other than 1, 2 or 3,
     * including 0, hides the tag.
     */
    private void updateTag(TextView tvTag, int discFlag) {
        switch (discFlag) {
            case 1://赠
                tvTag.setBackgroundColor(Color.parseColor("#f24f64"));
                tvTag.setText("赠");
                tvTag.setVisibility(View.VISIBLE);
                break;
            case 2://折
                tvTag.setBackgroundColor(Color.parseColor("#5bbd66"));
                tvTag.setText("折");
                tvTag.setVisibility(View.VISIBLE);
                break;
            case 3://变
                tvTag.setBackgroundColor(Color.parseColor("#ce4ff4"));
                tvTag.setText("变");
                tvTag.setVisibility(View.VISIBLE);
                break;
            default:
                tvTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so every scan bounded by getItemCount does nothing before
        // setList.
        return list == null ? 0 : list.size();
    }

    public void setList(List<Object> list) {
        // No refresh happens here; the caller must notify the adapter after replacing the list.
        this.list = list;
    }

    public void setClassCheckMap(Map<Long, Boolean> mClassCheckMap) {
        this.mClassCheckMap = mClassCheckMap;
    }

    public void setItemCheckMap(Map<String, Boolean> mItemCheckMap) {
        this.mItemCheckMap = mItemCheckMap;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so the ids must exist in the inflated row
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_push_times)
        TextView tvPushTimes;
        @BindView(R.id.tv_last_time)
        TextView tvLastTime;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_push_times)
        TextView tvPushTimes;
        @BindView(R.id.tv_last_time)
        TextView tvLastTime;

        public SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggles a category and copies its new state to every main item in it and to each of those
     * items' sub-item keys. For example, checking a category with items A (sub-keys a1, a2) and B
     * puts the class id and A, a1, a2 and B into the maps.
     */
    private void onCheckClass(View ivCheck, int adapterPosition, PushClass data) {
        Boolean isCheck = mClassCheckMap.get(data.getBean().getItemClassId());
        if (isCheck != null && isCheck) {
            // Unchecking removes keys instead of storing false, so checks that test for a null
            // entry see these rows as unchecked.
            mClassCheckMap.remove(data.getBean().getItemClassId());

            if (data.getChildList() != null) {
                for (int i = 0; i < data.getChildList().size(); i++) {
                    PushOrderItem pushOrderItem = data.getChildList().get(i);
                    mItemCheckMap.remove(pushOrderItem.getItemKey());
                    if (pushOrderItem.getChildList() != null) {
                        for (String itemKey : pushOrderItem.getChildList()) {
                            mItemCheckMap.remove(itemKey);
                        }
                    }
                }
            }
        } else {
            mClassCheckMap.put(data.getBean().getItemClassId(), true);
            if (data.getChildList() != null) {
                for (int i = 0; i < data.getChildList().size(); i++) {
                    PushOrderItem pushOrderItem = data.getChildList().get(i);
                    mItemCheckMap.put(pushOrderItem.getItemKey(), true);
                    if (pushOrderItem.getChildList() != null) {
                        for (String itemKey : pushOrderItem.getChildList()) {
                            mItemCheckMap.put(itemKey, true);
                        }
                    }
                }
            }
        }
        // A full refresh is used because the affected rows can be anywhere in the list. The
        // all-checked flag is recomputed only after the maps are final.
        notifyDataSetChanged();
        checkAllChecked();
    }

    /**
     * Toggles a main item, pushes the new state to its sub-items, then re-derives its category and
     * the global flag. This order lets each step read maps already updated by the step before.
     */
    private void onCheckItem(View ivCheck, int position, PushOrderItem data) {
        boolean check;
        Boolean isCheck = mItemCheckMap.get(data.getItemKey());
        if (isCheck != null && isCheck) {
            mItemCheckMap.remove(data.getItemKey());
            check = false;
        } else {
            mItemCheckMap.put(data.getItemKey(), true);
            check = true;
        }
        ivCheck.setSelected(check);
        notifyItemChanged(position);

        checkAllSubItem(data, check);
        checkClassAllChecked(check, data.getClassId());
        checkAllChecked();
    }

    /**
     * Only sub-item keys change here; main and category entries are left to the callers. The full
     * refresh runs only when the item has a child list.
     */
    private void checkAllSubItem(PushOrderItem data, Boolean selected) {
        if (data.getChildList() != null) {
            for (String itemKey : data.getChildList()) {
                if (selected) {
                    mItemCheckMap.put(itemKey, true);
                } else {
                    mItemCheckMap.remove(itemKey);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles a sub-item, then re-derives its main item from all sibling sub-items before updating
     * the category and the global flag.
     */
    private void onCheckSubItem(View ivCheck, int position, PushOrderItem data) {
        boolean check;
        Boolean isCheck = mItemCheckMap.get(data.getItemKey());
        if (isCheck != null && isCheck) {
            mItemCheckMap.remove(data.getItemKey());
            check = false;
        } else {
            mItemCheckMap.put(data.getItemKey(), true);
            check = true;
        }
        ivCheck.setSelected(check);
        notifyItemChanged(position);

        //是否全选主项
        checkSetMainAllChecked(data.getParent());
        //group checked
        checkClassAllChecked(check, data.getClassId());
        checkAllChecked();
    }

    /**
     * The main item becomes checked only when every sub-item key is present, and unchecked
     * otherwise. For example, with a1 checked and a2 absent the main key is removed, and checking
     * a2 puts it back. An item with no child list is left untouched.
     */
    private void checkSetMainAllChecked(PushOrderItem data) {
        if (data.getChildList() != null) {
            boolean checkAll = true;
            for (String itemKey : data.getChildList()) {
                // Presence alone counts here, since unchecked sub-items are removed rather than
                // set to false.
                if (mItemCheckMap.get(itemKey) == null) {
                    checkAll = false;
                    break;
                }
            }
            if (checkAll) {
                mItemCheckMap.put(data.getItemKey(), true);
            } else {
                mItemCheckMap.remove(data.getItemKey());
            }
            notifyItemChanged(findMainItem(data.getItemKey()));
        }
    }

    /**
     * All checked means every main item key is present in the item map. Sub-items and titles are
     * ignored, and an empty list counts as all checked.
     */
    private void checkAllChecked() {
        boolean selectAll = true;
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof PushOrderItem) {
                PushOrderItem data = (PushOrderItem) list.get(i);
                if (!data.isSub() && mItemCheckMap.get(data.getItemKey()) == null) {
                    selectAll = false;
                    break;
                }
            }
        }
        // The listener hears only transitions, so clicks that leave the overall state unchanged
        // send no callback.
        if (selectAll != mCheckAll) {
            mCheckAll = selectAll;
            if (onCheckAllChangedListener != null) {
                onCheckAllChangedListener.onCheckAllChanged(mCheckAll);
            }
        }
    }

    /**
     * Updates one category after a row changes. Unchecking any row unchecks its category at once.
     * Checking a row marks the category checked only if every main item listed under it maps to
     * true; sub-items are not inspected directly. If the category row is not in the list, nothing
     * changes.
     */
    private void checkClassAllChecked(boolean add, long classId) {
        int pos = findClass(classId);
        if (pos == -1) {
            return;
        }
        if (!add) {
            if (mClassCheckMap.get(classId) != null && mClassCheckMap.get(classId)) {
                mClassCheckMap.remove(classId);
            }
            notifyItemChanged(pos);
            return;
        }
        List<PushOrderItem> childList = ((PushClass) list.get(pos)).getChildList();
        boolean hasChecked = mClassCheckMap.get(classId) != null;
        if (childList != null) {
            boolean checked = true;
            for (PushOrderItem data : childList) {
                if (mItemCheckMap.get(data.getItemKey()) == null || !mItemCheckMap.get(data.getItemKey())) {
                    checked = false;
                    break;
                }
            }
            // The map and the row are touched only when the derived state differs from whether an
            // entry already exists.
            if (checked != hasChecked) {
                mClassCheckMap.put(classId, checked);
                notifyItemChanged(pos);
            }
        }
    }

    /**
     * Linear scan that returns the first matching title row, or -1 when none matches.
     */
    private int findClass(long classId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof PushClass && classId == ((PushClass) list.get(i)).getBean().getItemClassId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches the first PushOrderItem with this key, main or sub, and returns -1 if none matches.
     */
    private int findMainItem(String itemKey) {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof PushOrderItem && itemKey.equals(((PushOrderItem) list.get(i)).getItemKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called from click handling when the all-checked state flips, with the new state.
     */
    public interface OnCheckAllChangedListener {
        void onCheckAllChanged(boolean checked);
    }

    /**
     * Sets every category, main item and sub-item in the list to the given state in one pass, then
     * refreshes all rows. mCheckAll is set directly and the listener is not called, so a caller
     * driving this from its own select-all control gets no callback.
     */
    public void selectAll(boolean selectAll) {
        mCheckAll = selectAll;
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i) instanceof PushClass) {
                if (selectAll) {
                    mClassCheckMap.put(((PushClass) list.get(i)).getBean().getItemClassId(), true);
                } else {
                    mClassCheckMap.remove(((PushClass) list.get(i)).getBean().getItemClassId());
                }
            } else if (list.get(i) instanceof PushOrderItem) {
                if (selectAll) {
                    mItemCheckMap.put(((PushOrderItem) list.get(i)).getItemKey(), true);
                } else {
                    mItemCheckMap.remove(((PushOrderItem) list.get(i)).getItemKey());
                }
            }
        }
        notifyDataSetChanged();
    }
}
