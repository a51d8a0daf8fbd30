/*
 * Shows the groups of a set meal as a row of tabs, each labelled with the group name and how many
 * of its items may be picked, plus a badge with the quantity chosen so far. Badge counts are
 * summed from the DealViewBean: its item map lists a group's items, and its check map holds the
 * chosen quantity per item key. One position is selected at a time. A click on another tab moves
 * the selection, rebinds every row and reports the new position to the listener. getItemCount
 * returns 0 until a bean with a group list is set.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import java.util.List;

/**
 * 套餐分组适配器
 *
 */

public class DealGroupAdapter extends RecyclerView.Adapter<DealGroupAdapter.ItemClassHolder> implements View.OnClickListener {
    private DealViewBean dealViewBean;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted until
     * setSelection or a click changes it.
     */
    private int selection;
    private boolean isUseDarkMode;
    private OnClickGroupListener onClickClassListener;

    @Override
    public ItemClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen when each holder is created, so changing dark mode later does not
        // restyle holders that already exist.
        if (isUseDarkMode){
            return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buffet_class_dark, parent, false));
        }
        return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buffet_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemClassHolder holder, int position) {
        SetMealGroup setMealGroup = dealViewBean.getGroupList().get(position);
        StringBuffer sb = new StringBuffer();
        sb.append(setMealGroup.getPkgClassName());
        sb.append("（选");
        // When min and max are equal only one number is shown, as in name（选1）; otherwise both are
        // shown, as in name（选1-2）.
        if (setMealGroup.getSelectedMinQty() == setMealGroup.getSelectedMaxQty()){
            sb.append(FormatUtil.formatNumber(setMealGroup.getSelectedMinQty()));
        }else {
            sb.append(FormatUtil.formatNumber(setMealGroup.getSelectedMinQty()));
            sb.append("-");
            sb.append(FormatUtil.formatNumber(setMealGroup.getSelectedMaxQty()));
        }
        sb.append("）");
        holder.tvName.setText(sb.toString());

        // The badge is hidden when nothing in the group is chosen, but its text is set in both
        // cases.
        double groupCheckNumber = getGroupCheckNumber(setMealGroup.getPkgClassId());
        if (groupCheckNumber > 0){
            holder.tvNumber.setVisibility(View.VISIBLE);
        }else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        holder.tvNumber.setText(FormatUtil.formatNumber(groupCheckNumber));

        // The selected tab gets the selected state on its name and shows its underline view.
        if (position == selection){
            holder.tvName.setSelected(true);
            holder.tvLine.setVisibility(View.VISIBLE);
        }else {
            holder.tvName.setSelected(false);
            holder.tvLine.setVisibility(View.GONE);
        }
        // The position is stored as the tag so that the one shared onClick can tell which tab was
        // hit.
        holder.groupClass.setTag(position);
        holder.groupClass.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dealViewBean != null && dealViewBean.getGroupList() != null ? dealViewBean.getGroupList().size() : 0;
    }

    public void setDealViewBean(DealViewBean dealViewBean) {
        this.dealViewBean = dealViewBean;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setUseDarkMode(boolean useDarkMode) {
        isUseDarkMode = useDarkMode;
    }

    public void setOnClickClassListener(OnClickGroupListener onClickClassListener) {
        this.onClickClassListener = onClickClassListener;
    }

    /**
     * Adds up the chosen quantities over the group's items. Items with no entry in the check map
     * count as 0, and a group with no items gives 0. Example: two items chosen at 1 and 0.5 give
     * 1.5.
     */
    private double getGroupCheckNumber(long pkgClassId){
        List<SetmealItemExtend> items = dealViewBean.getItemMap().get(pkgClassId);
        if (ListUtil.isEmpty(items)){
            return 0;
        }
        double number = 0;
        for (SetmealItemExtend item : items){
            Double count = dealViewBean.getGroupCheckMap().get(item.getStringKey());
            if (count != null){
                number += count;
            }
        }
        return number;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set at bind time; clicking the tab that is already selected
        // does nothing.
        int position = (int)v.getTag();
        if (position != selection){
            selection = position;
            // The whole list is rebound so that both the old and the new tab change their
            // highlight.
            notifyDataSetChanged();
            if (onClickClassListener != null){
                onClickClassListener.onClickGroup(position);
            }
        }
    }

    public static class ItemClassHolder extends RecyclerView.ViewHolder{

        ViewGroup groupClass;

        TextView tvName;

        TextView tvNumber;

        View tvLine;

        public ItemClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickGroupListener{
        void onClickGroup(int postion);
    }
}
