/*
 * Shows dining areas as a single-choice list: each row shows the area name, and only the row at
 * the selected position gets a selected name and a visible tv_line view. A click on a different
 * row moves the selection, redraws all rows and passes the chosen Area to an optional
 * OnAreaChangedListener. Layout, holder creation and click dispatch plug into BaseRecyclerAdapter.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class AreaAdapter extends BaseRecyclerAdapter<AreaAdapter.AreaHolder, Area> {
    /**
     * Adapter position of the highlighted area; as an int field it starts at 0, so the first area
     * is highlighted until changed.
     */
    private int selection;
    private OnAreaChangedListener onAreaChangedListener;

    public AreaAdapter() {
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table_area;
    }

    @Override
    protected AreaHolder newViewHolder(View itemView) {
        return new AreaHolder(itemView);
    }

    @Override
    protected void onBindItem(AreaHolder holder, int position, Area item) {
        holder.tvName.setText(item.getName());
        if (position == selection) {
            holder.tvName.setSelected(true);
            holder.tvLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setSelected(false);
            holder.tvLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list==null?0:list.size();
    }

    /**
     * Only stores the position and does not notify the adapter; callers must refresh it for the
     * change to show.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected void onClickItem(View view, AreaHolder holder) {
        int position = holder.getLayoutPosition();
        // NO_POSITION means the holder has no current layout position, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return;
        // Clicking the already selected row does nothing, so the listener fires only on a real
        // change; notifyDataSetChanged redraws both the old and the new highlighted rows.
        if (position != selection) {
            selection = position;
            notifyDataSetChanged();
            if (onAreaChangedListener != null) {
                onAreaChangedListener.onAreaChanged(list.get(position));
            }
        }
    }

    public void setOnAreaChangedListener(OnAreaChangedListener onAreaChangedListener) {
        this.onAreaChangedListener = onAreaChangedListener;
    }

    public static class AreaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_line)
        View tvLine;

        public AreaHolder(View itemV) {
            super(itemV);
            ButterKnife.bind(this, itemV);
        }
    }

    public interface OnAreaChangedListener {
        void onAreaChanged(Area area);
    }

}
