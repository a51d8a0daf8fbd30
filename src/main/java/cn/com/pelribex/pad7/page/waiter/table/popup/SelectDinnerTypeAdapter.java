/*
 * Shows dinner types as text items in the staff-selection item layout and marks as selected the
 * one whose id matches the bean set through setDinnerTypeBean. The adapter has no click logic of
 * its own; the owning fragment updates the chosen bean and refreshes the list.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

import java.util.Objects;

public class SelectDinnerTypeAdapter extends BaseRecyclerAdapter<SelectDinnerTypeAdapter.DinnerTypeHolder, DinnerTypeBean> {

    /**
     * The currently chosen type; null means no item is marked.
     */
    private DinnerTypeBean dinnerTypeBean;

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_select_person_item;
    }

    @Override
    protected SelectDinnerTypeAdapter.DinnerTypeHolder newViewHolder(View itemView) {
        return new DinnerTypeHolder(itemView);
    }

    @Override
    protected void onBindItem(SelectDinnerTypeAdapter.DinnerTypeHolder holder, int position, DinnerTypeBean bean) {
        // Items are matched by id through Objects.equals, so a different instance with the same id
        // still shows as selected, and a null id matches only another null id.
        if (dinnerTypeBean != null && Objects.equals(dinnerTypeBean.getId(), bean.getId())) {
            holder.tvPerson.setSelected(true);
        } else {
            holder.tvPerson.setSelected(false);
        }
        holder.tvPerson.setText(bean.getName());
    }

    public static class DinnerTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_person)
        TextView tvPerson;

        public DinnerTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDinnerTypeBean(DinnerTypeBean dinnerTypeBean) {
        this.dinnerTypeBean = dinnerTypeBean;
    }
}
