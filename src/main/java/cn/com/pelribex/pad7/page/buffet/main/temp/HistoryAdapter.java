/*
 * Shows earlier temporary items as rows reading name and "price/unit". It keeps at most one row
 * highlighted, and a tap moves the highlight to the tapped row.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryAdapter.TagHolder, TempItem> {

    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted.
     */
    private int selection = -1;

    @Override
    protected TagHolder newViewHolder(View itemView) {
        return new TagHolder(itemView);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_tag_temp_history;
    }

    @Override
    protected void onBindItem(TagHolder holder, int position, TempItem bean) {
        // The highlight is applied to the row view and both text views, so all of them draw their
        // selected state together.
        boolean activated = position == selection;
        holder.tvName.setText(bean.getTempName());
        holder.tvPrice.setText(FormatUtil.formatPrice(bean.getTempPrice(), true) + "/" + bean.getTempUnitName());
        holder.tvName.setSelected(activated);
        holder.tvPrice.setSelected(activated);
        holder.itemView.setSelected(activated);
    }

    @Override
    protected void onClickItem(View v, TagHolder holder) {
        super.onClickItem(v, holder);
        int lastSelection = selection;
        // If the selection is 2 and row 5 is tapped, row 5 is rebound first and then row 2, and
        // only these two rows are redrawn.
        selection = holder.getLayoutPosition();
        notifyItemChanged(selection);
        if (lastSelection != -1) {
            notifyItemChanged(lastSelection);
        }
    }

    public static class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
