/*
 * Shows the hotpot bases as a row of tags, with exactly one position drawn as selected. It uses
 * adapter_hotpot_tag for each row and tracks the highlighted index itself.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Hotpot;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class TagAdapter extends BaseRecyclerAdapter<TagAdapter.TagHolder, Hotpot> {
    public static class TagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public TagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the index of the highlighted tag. It starts at 0, so the first tag is selected until
     * the selection is changed.
     */
    private int selection = 0;

    @Override
    protected void onBindItem(TagHolder holder, int position, Hotpot item) {
        holder.tvName.setText(item.getName());
        // The view's selected flag drives the tag's highlighted look.
        holder.tvName.setSelected(position == selection);
    }

    /**
     * Returns whether the selection moved, and redraws only the two affected rows. For example,
     * from 0, setSelection(2) redraws rows 0 and 2 and returns true. Calling setSelection(2) again
     * redraws nothing and returns false.
     */
    public boolean setSelection(int selection) {
        int previous = this.selection;
        this.selection = selection;
        if(selection != previous){
            notifyItemChanged(previous);
            notifyItemChanged(selection);
            return true;
        }
        return false;
    }

    @Override
    protected TagHolder newViewHolder(View contentView) {
        return new TagHolder(contentView);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_hotpot_tag;
    }
}
