/*
 * Recycler adapter that shows each ItemBean's name in one row and marks as selected the row whose
 * item ID equals selectedId. BaseRecyclerAdapter supplies the list and click handling, and this
 * class only supplies the layout, holder and binding. selectedId is read only while a row binds,
 * so changing it later affects only rows bound afterwards.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class TemplateAdapter extends BaseRecyclerAdapter<TemplateAdapter.ItemHolder, ItemBean> {

    private long selectedId;

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public long getSelectedId() {
        return selectedId;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_method_item_full;
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, ItemBean item) {
        holder.tvName.setText(item.getName());
        // Only an exact ID match selects a row; each bind sets the flag either way, so a recycled
        // row does not keep an old selection.
        holder.tvName.setSelected(item.getId() == selectedId);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills tvName from itemView as soon as the holder is created, so onBindItem can use
            // it right away.
            ButterKnife.bind(this, itemView);
        }
    }

}
