/*
 * Renders a flat list that mixes group headers (WeighGroupBean) and item rows (WeighConfirmItem),
 * choosing the row type by the object's class. Selection lives on the beans themselves. Checking a
 * header selects every row with the same class id, while checking a row or changing its count
 * recomputes its header from the header's own item list. After either change, the overall
 * all-selected state is pushed to the activity through AllCheckListener. Count taps are forwarded
 * to the activity through EditMainCountListener, and the activity reads the selected rows back
 * with getItemsSelected when submitting.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.WeighConfirmItem;

import java.util.ArrayList;
import java.util.List;

public class WeighConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_GROUP = 1;
    private final int TYPE_DETAIL = 2;
    /**
     * Null until setList is called; getItemCount treats null as empty. The list is shared with the
     * caller, not copied.
     */
    private List<Object> list;
    private AllCheckListener listener;
    private EditMainCountListener editMainCountListener;

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a WeighConfirmItem is treated as a header, and onBindViewHolder
        // then casts it to WeighGroupBean.
        if (list.get(position) instanceof WeighConfirmItem) {
            return TYPE_DETAIL;
        } else {
            return TYPE_GROUP;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return new WeighConfirmGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_weigh_confirm_group, parent, false));
        }

        return new WeighConfirmViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_weigh_confirm_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_DETAIL) {
            WeighConfirmItem item = (WeighConfirmItem) list.get(position);
            // 主单位行
            WeighConfirmViewHolder vh = (WeighConfirmViewHolder) holder;
            vh.tvName.setText(item.getItemName());
            vh.ivCheck.setSelected(item.isAlreadySelected());
            // A check tap toggles the row's own selection and then refreshes its header and the
            // select-all state.
            vh.ivCheck.setOnClickListener(v -> detailOnCheck(item, true));

            vh.tvWeight.setSelected(item.getIsConfirmWeigh() == 1);
            vh.tvNumber.setText(FormatUtil.formatNumber(item.getLastQty()));
            vh.tvMainCount.setText(item.getOperateCountShow());
            // The position is captured at bind time and handed to the activity, which later passes
            // it to notifyItemChanged. editMainCountListener must be set before this row is
            // tapped.
            vh.tvMainCount.setOnClickListener(v -> editMainCountListener.editMainCountListener(vh.tvMainCount, position, item));

            // 辅助单位行
            if (item.getAuxiliaryUnitName() != null) {
                vh.llAssistNum.setVisibility(View.VISIBLE);
                vh.tvAssistNumber.setVisibility(View.VISIBLE);
                vh.tvAssistNumber.setText(FormatUtil.formatNumber(item.getAuxiliaryUnitQty()));
                vh.tvAssistCount.setText(FormatUtil.formatNumber(item.getAssistOperateCount()));
            } else {
                vh.llAssistNum.setVisibility(View.GONE);
                vh.tvAssistNumber.setVisibility(View.GONE);
            }

            vh.ivMinus.setOnClickListener(v -> mainMinusOperation(item));
            vh.ivPlus.setOnClickListener(v -> mainPlusOperation(item));
            vh.ivAssistMinus.setOnClickListener(v -> assistMinusOperation(item, position));
            vh.ivAssistPlus.setOnClickListener(v -> assistPlusOperation(item, position));
        } else {
            WeighGroupBean bean = (WeighGroupBean) list.get(position);
            WeighConfirmGroupViewHolder vh = (WeighConfirmGroupViewHolder) holder;
            vh.tvTitle.setText(bean.getBean().getItemClassName() + "(" + bean.getBean().getItemCount() + ")");
            vh.ivCheck.setSelected(bean.isAlreadySelected());
            vh.ivCheck.setOnClickListener(v -> {
                groupOnCheck(bean);
            });
        }
    }

    static class WeighConfirmGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public WeighConfirmGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WeighConfirmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_assist_num)
        LinearLayout llAssistNum;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_plus)
        ImageView ivPlus;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.tv_main_count)
        TextView tvMainCount;
        @BindView(R.id.iv_assist_plus)
        ImageView ivAssistPlus;
        @BindView(R.id.iv_assist_minus)
        ImageView ivAssistMinus;
        @BindView(R.id.tv_assist_count)
        TextView tvAssistCount;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_assist_number)
        TextView tvAssistNumber;

        public WeighConfirmViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds one to the count read back from the item and stores it as display text. For example,
     * 2.5 becomes "3.5". The row's selection then follows the new count.
     */
    private void mainPlusOperation(WeighConfirmItem item) {
        item.setOperateCountShow(FormatUtil.formatNumber(item.getOperateCount() + 1));
        detailOnCheck(item, false);
    }

    /**
     * Subtracts one only when the count is at least 1. For example, 2 becomes 1, while 0.5 is left
     * as it is. Selection is recomputed either way, so a count that is not above 0 unselects the
     * row.
     */
    private void mainMinusOperation(WeighConfirmItem item) {
        if (item.getOperateCount() >= 1) {
            item.setOperateCountShow(FormatUtil.formatNumber(item.getOperateCount() - 1));
        }
        detailOnCheck(item, false);
    }

    private void assistPlusOperation(WeighConfirmItem item, int position) {
        item.setAssistOperateCount(item.getAssistOperateCount() + 1);
        notifyItemChanged(position);
    }

    /**
     * The auxiliary count never drops below 1 through this button. For example, 2 becomes 1, and 1
     * stays 1. Only this row is redrawn, and selection is left unchanged.
     */
    private void assistMinusOperation(WeighConfirmItem item, int position) {
        if (item.getAssistOperateCount() > 1) {
            item.setAssistOperateCount(item.getAssistOperateCount() - 1);
        }
        notifyItemChanged(position);
    }

    private void setAssistStateChange(ImageView ivAssistMinus, ImageView ivAssistPlus, boolean enable) {
        ivAssistMinus.setEnabled(enable);
        ivAssistPlus.setEnabled(enable);
    }

    /**
     * Flips the header, then copies its new state onto every item row in the list with a matching
     * class id. The whole list is redrawn because several rows change at once.
     */
    private void groupOnCheck(WeighGroupBean bean) {
        bean.setAlreadySelected(!bean.isAlreadySelected());
        for (Object data : list) {
            if (data instanceof WeighConfirmItem) {
                WeighConfirmItem item = (WeighConfirmItem) data;
                if (item.getItemClassId() == (bean.getBean().getItemClassId())) {
                    item.setAlreadySelected(bean.isAlreadySelected());
                }
            }
        }

        if (listener != null) {
            listener.allCheckListener(isAllItemIsChecked());
        }
        notifyDataSetChanged();
    }

    /**
     * A tap (isClick) toggles the row. A count change instead selects the row exactly when its
     * count is above 0. The matching header becomes selected only if every item in its own
     * getItemList is selected. Those items must be the same objects as the rows in the list, or
     * the header and the rows will disagree.
     */
    private void detailOnCheck(WeighConfirmItem item, boolean isClick) {
        if (isClick) {
            item.setAlreadySelected(!item.isAlreadySelected());
        } else {
            item.setAlreadySelected(item.getOperateCount() > 0);
        }
        for (Object data : list) {
            if (data instanceof WeighGroupBean) {
                WeighGroupBean bean = (WeighGroupBean) data;
                if (bean.getBean().getItemClassId() == (item.getItemClassId())) {
                    boolean allItemDetailChecked = true;
                    for (WeighConfirmItem temp : bean.getItemList()) {
                        if (!temp.isAlreadySelected()) {
                            allItemDetailChecked = false;
                            break;
                        }
                    }
                    bean.setAlreadySelected(allItemDetailChecked);
                }
            }
        }
        if (listener != null) {
            listener.allCheckListener(isAllItemIsChecked());
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every header and row to the same state. It does not call AllCheckListener, because the
     * activity has already set the select-all icon before calling this.
     */
    public void allItemCheck(boolean isSelected) {
        for (Object data : list) {
            if (data instanceof WeighGroupBean) {
                ((WeighGroupBean) data).setAlreadySelected(isSelected);
            } else {
                ((WeighConfirmItem) data).setAlreadySelected(isSelected);
            }
        }
        notifyDataSetChanged();
    }

    private void setCountMax(WeighConfirmItem item) {
        item.setOperateCount(item.getLastQty());
        item.setAssistOperateCount(item.getAuxiliaryUnitQty());
    }

    private void setCountMin(WeighConfirmItem item) {
        item.setOperateCount(0);
        item.setAssistOperateCount(0);
    }

    /**
     * Returns a new list in display order that holds only selected item rows; it is empty when
     * nothing is selected.
     */
    public List<WeighConfirmItem> getItemsSelected() {
        List<WeighConfirmItem> items = new ArrayList<>();
        for (Object o : list) {
            if (o instanceof WeighConfirmItem) {
                WeighConfirmItem item = (WeighConfirmItem) o;
                if (item.isAlreadySelected()) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    public List<WeighConfirmItem> getItemsList() {
        List<WeighConfirmItem> items = new ArrayList<>();
        for (Object o : list) {
            if (o instanceof WeighConfirmItem) {
                items.add((WeighConfirmItem) o);
            }
        }

        return items;
    }

    /**
     * True only when every header is selected and every item in each header's own item list is
     * selected as well. A list with no headers, including an empty one, counts as all selected.
     */
    private boolean isAllItemIsChecked() {
        boolean allIsChecked = true;
        for (Object o : list) {
            if (!(o instanceof WeighGroupBean))
                continue;
            WeighGroupBean bean = (WeighGroupBean) o;
            if (!bean.isAlreadySelected()) {
                allIsChecked = false;
                break;
            } else {
                boolean allGroupDetailIsChecked = true;
                for (WeighConfirmItem item : bean.getItemList()) {
                    if (!item.isAlreadySelected()) {
                        allGroupDetailIsChecked = false;
                        break;
                    }
                }

                if (!allGroupDetailIsChecked) {
                    allIsChecked = false;
                    break;
                }
            }
        }
        return allIsChecked;
    }

    @Override
    public int getItemCount() {
        // Reports zero before setList, so no other adapter method reads the list while it is null.
        return list == null ? 0 : list.size();
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setAllCheckListener(AllCheckListener listener) {
        this.listener = listener;
    }

    public void setEditMainCountListener(EditMainCountListener editMainCountListener) {
        this.editMainCountListener = editMainCountListener;
    }

    /**
     * Called with the overall all-selected state after a header or row check changes.
     */
    interface AllCheckListener {
        void allCheckListener(boolean isAllChecked);
    }

    /**
     * Receives the tapped count view, the row's bind-time position and its item, so the caller can
     * edit that row and redraw it.
     */
    interface EditMainCountListener {
        void editMainCountListener(View view, int position, WeighConfirmItem item);
    }
}
