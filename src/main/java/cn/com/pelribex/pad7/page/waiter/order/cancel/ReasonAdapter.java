/*
 * Base adapter for a grid of reason names in which one item at a time is shown as selected.
 * Subclasses supply the text through getItemText. A tap stores that row's position as the
 * selection and redraws every row, so the highlight moves to the tapped item.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public abstract class ReasonAdapter<T> extends BaseRecyclerAdapter<ReasonAdapter.ReasonHolder, T> {

    /**
     * -1 means no row is selected. Otherwise it holds the layout position of the selected row.
     */
    protected int selection = -1;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_reasons;
    }

    protected abstract String getItemText(T t);

    @Override
    protected ReasonHolder newViewHolder(View view) {
        return new ReasonHolder(view);
    }

    @Override
    protected void onBindItem(ReasonHolder holder, int position, T bean) {
        // Only the row whose position equals selection is drawn as selected.
        holder.tvName.setSelected(position == selection);
        final String itemText = getItemText(bean);
        holder.tvName.setText(itemText);
        // Text longer than 12 characters is drawn at 14dp and shorter text at 18dp. For example, a
        // 13-character reason gets 14dp.
        if (itemText.length() > 12) {//太长了使用小字体
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
    }

    @Override
    protected void onClickItem(View v, ReasonHolder holder) {
        super.onClickItem(v, holder);

        if (holder.getLayoutPosition() != selection) {
            selection = holder.getLayoutPosition();
        }
        // Redraws all rows so the old highlight clears and the new one shows, even if the same row
        // was tapped again.
        notifyDataSetChanged();
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ReasonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
