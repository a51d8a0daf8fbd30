/*
 * Shows a list of ItemClassViewBean rows in a RecyclerView. Each row has a name, a count that is
 * shown only when it is positive, and an underline that appears on the single selected row. The
 * caller supplies the list, the first selection, the layout choice and a click listener through
 * setters. The adapter itself handles clicks for every row and reads the row's position from the
 * view tag. A click on a different row moves the selection, rebinds all rows and then passes that
 * row to the listener.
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

public class ItemsBigClassAdapter extends RecyclerView.Adapter<ItemsBigClassAdapter.ItemClassHolder> implements View.OnClickListener {

    private List<ItemClassViewBean> list;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until setSelection or a click changes it.
     */
    private int selection;
    private OnClickClassListener onClickClassListener;
    /**
     * Only onCreateViewHolder reads this flag, so it must be set before rows are created; holders
     * that already exist keep their layout.
     */
    private boolean isWhite;

    public void setWhite(boolean white) {
        isWhite = white;
    }

    @NonNull
    @Override
    public ItemClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When isWhite is true the _dark layout is inflated, otherwise the plain one; both layouts
        // must contain the four ids the holder binds.
        if (isWhite) {
            return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xj_big_class_dark, parent, false));
        } else {
            return new ItemClassHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xj_big_class, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClassHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        if (list.get(position).getCount() > 0) {
            holder.tvNumber.setVisibility(View.VISIBLE);
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
        // The text is set even when the count is hidden, so a recycled holder carries this row's
        // number whenever it becomes visible.
        holder.tvNumber.setText(FormatUtil.formatNumber(list.get(position).getCount()));
        if (position == selection) {
            holder.tvName.setSelected(true);
            holder.tvLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setSelected(false);
            holder.tvLine.setVisibility(View.GONE);
        }
        // The tag records the position this holder is bound to for onClick. A click calls
        // notifyDataSetChanged, which rebinds the rows and rewrites these tags.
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
     * Only the reference is stored and nothing is notified, so the caller must refresh the adapter
     * after setting or changing the list.
     */
    public void setList(List<ItemClassViewBean> list) {
        this.list = list;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public void setOnClickClassListener(OnClickClassListener onClickClassListener) {
        this.onClickClassListener = onClickClassListener;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        // For example, with selection 2, a click on row 5 sets selection to 5 and rebinds. Row 2
        // loses its underline, row 5 gains it, and the listener receives (5, list.get(5)).
        // Clicking row 5 again does nothing and fires no callback.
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
