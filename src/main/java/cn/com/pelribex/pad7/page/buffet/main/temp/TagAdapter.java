/*
 * Shows a single-choice list of tag names. Each row shows a TagBean's name and is marked selected
 * when its position equals the tracked selection. A click moves the selection and rebinds both the
 * old and the new row, and getSelectedItem reads the list at that index. An optional line limit
 * set through setMaxLine is copied into each holder when the holder is created.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class TagAdapter<T> extends BaseRecyclerAdapter<TagAdapter.TagHolder, TagBean<T>> {
    /**
     * -1 means no row is selected.
     */
    private int selection = -1;

    /**
     * -1 means no line limit. Only newViewHolder reads it, so holders created before setMaxLine
     * keep the earlier value.
     */
    private int maxLine = -1;

    @Override
    protected void onBindItem(TagHolder holder, int position, TagBean<T> item) {
        holder.tvName.setText(item.getName());
        holder.tvName.setSelected(selection == position);
    }

    /**
     * Both rows are notified so the old row loses its selected state and the new row gains it. The
     * old row is skipped when it was -1.
     */
    public void updateSelection(int position) {
        int last = selection;
        selection = position;
        notifyItemChanged(position);
        if (last != -1) {
            notifyItemChanged(last);
        }
    }

    @Override
    protected void onClickItem(View view, TagHolder holder) {
        super.onClickItem(view, holder);
        int position = holder.getLayoutPosition();
        updateSelection(position);
    }

    /**
     * With selection -1 or an index past the end of the list, list.get throws and null is
     * returned.
     */
    public TagBean<T> getSelectedItem() {
        try {
            return list.get(selection);
        } catch (Exception e) {
            return null;
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    @Override
    protected TagHolder newViewHolder(View view) {
        TagHolder holder = new TagHolder(view);
        holder.setMaxLine(maxLine);
        return holder;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_tag_grid_item;
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setMaxLine(int maxLine) {
            if (maxLine != -1) {
                tvName.setMaxLines(maxLine);
                tvName.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }
}
