/*
 * Binds ItemClassViewBean entries to RecyclerView rows, showing each name, a count only when it is
 * above zero, and a line under the one selected row. The list, starting selection, layout flag and
 * listener arrive through setters. Each row's group view stores its position as a tag and sends
 * clicks to this adapter. A click on an unselected row updates the selection, redraws every row,
 * and reports the position and bean to the listener.
 */
package cn.com.pelribex.pad7.page.buffet.main.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;

import java.util.List;

public class ItemsClassAdapter extends RecyclerView.Adapter<ItemsClassAdapter.ItemClassHolder> implements View.OnClickListener {

    private List<ItemClassViewBean> list;
    /**
     * Defaults to 0, so row 0 shows as selected until it is changed.
     */
    private int selection;
    private OnClickClassListener onClickClassListener;
    /**
     * Used only when holders are created, so change it before the RecyclerView first lays out
     * rows.
     */
    private boolean isWhite;

    @NonNull
    @Override
    public ItemClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A true flag picks adapter_buffet_class_dark, and false picks adapter_buffet_class.
        if (isWhite) {
            return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buffet_class_dark, parent, false));
        } else {
            return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buffet_class, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClassHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        if (list.get(position).getCount()>0) {
            holder.tvNumber.setVisibility(View.VISIBLE);
        }else{
            holder.tvNumber.setVisibility(View.GONE);
        }
        // The number is written on every bind, whether or not it is shown, so a reused holder
        // holds the current value.
        holder.tvNumber.setText(FormatUtil.formatNumber(list.get(position).getCount()));
        if (position == selection) {
            holder.tvName.setSelected(true);
            holder.tvLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setSelected(false);
            holder.tvLine.setVisibility(View.GONE);
        }
        // onClick later reads this position back from the tag. After a click, notifyDataSetChanged
        // rebinds the rows and refreshes the tags.
        holder.groupClass.setTag(position);
        holder.groupClass.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The list is stored without notifyDataSetChanged, so the caller has to trigger the refresh.
     */
    public void setList(List<ItemClassViewBean> list) {
        this.list = list;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    public void setOnClickClassListener(OnClickClassListener onClickClassListener) {
        this.onClickClassListener = onClickClassListener;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // For example, if selection is 0 and row 3 is clicked, selection becomes 3, all rows
        // rebind so only row 3 is underlined, and onClickClass(3, list.get(3)) runs. A repeat
        // click on row 3 changes nothing.
        if (position != selection) {
            selection = position;
            notifyDataSetChanged();
            if (onClickClassListener != null) {
                onClickClassListener.onClickClass(position, list.get(position));
            }
        }
    }

    public static class ItemClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_class)
        ViewGroup groupClass;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_line)
        View tvLine;

        public ItemClassHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickClassListener {
        void onClickClass(int position, ItemClassViewBean itemClassViewBean);
    }

}
