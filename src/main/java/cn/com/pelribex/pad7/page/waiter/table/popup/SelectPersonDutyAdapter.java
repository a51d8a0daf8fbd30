/*
 * Shows staff duties as a horizontal strip with exactly one duty highlighted, the one at the index
 * held in selection. A click moves the highlight by rebinding only the old and new rows.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.StaffDuty;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

/**
 * 选择员工职务
 */
public class SelectPersonDutyAdapter extends BaseRecyclerAdapter<SelectPersonDutyAdapter.DutyHolder,StaffDuty> {

    /**
     * Position of the highlighted duty, starting at the first item. setSelection does not redraw,
     * so callers must notify the adapter themselves.
     */
    private int selection = 0;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_person_duty;
    }

    @Override
    protected DutyHolder newViewHolder(View itemView) {
        return new DutyHolder(itemView);
    }

    @Override
    protected void onBindItem(DutyHolder holder, int position, StaffDuty bean) {

        holder.tvName.setText(bean.getName());
        holder.tvName.setSelected(position == selection);

        // The focus marker is shown only under the selected duty and is removed from the layout
        // everywhere else.
        holder.vFocus.setVisibility(position != selection ? View.GONE:View.VISIBLE);
    }

    @Override
    protected void onClickItem(View itemView, DutyHolder holder) {
        // The base handler runs before the early return, so clicking the already selected duty
        // still reaches the click listener.
        super.onClickItem(itemView, holder);
        int position = holder.getLayoutPosition();
        if (position == selection) return;

        int preSelection = selection;
        selection = position;

        notifyItemChanged(preSelection);
        notifyItemChanged(selection);
    }

    public static class DutyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_focus)
        View vFocus;
        @BindView(R.id.tv_name)
        TextView tvName;
        public DutyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
