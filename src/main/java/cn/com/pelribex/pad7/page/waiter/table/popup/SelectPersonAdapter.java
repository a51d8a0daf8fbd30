/*
 * Shows staff as code-name items and keeps at most one selected, tracked as a Staff object rather
 * than a position. onClickItem toggles or moves that selection and rebinds only the affected rows.
 * onBindItem marks a row by comparing ids, so the selection survives when the list is swapped.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Staff;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

/**
 * 选择员工
 */
public class SelectPersonAdapter extends BaseRecyclerAdapter<SelectPersonAdapter.PersonHolder, Staff> {

    private Staff selectedStaff;

    public void setSelectedStaff(Staff selectedStaff) {
        this.selectedStaff = selectedStaff;
    }

    public Staff getSelectedStaff() {
        return selectedStaff;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_select_person_item;
    }

    @Override
    protected PersonHolder newViewHolder(View itemView) {
        return new PersonHolder(itemView);
    }

    @Override
    protected void onBindItem(PersonHolder holder, int position, Staff bean) {
        if (selectedStaff == null){
            holder.tvPerson.setSelected(false);
        } else {
            // Ids are compared as long values, so a different Staff instance with the same id is
            // still shown as selected.
            holder.tvPerson.setSelected(bean.getId().longValue() == selectedStaff.getId().longValue());
        }
        holder.tvPerson.setText(bean.getCode()+"-"+bean.getName());
    }

    @Override
    protected void onClickItem(View itemView, PersonHolder holder) {
        int holderPosition = holder.getLayoutPosition();
        // Id of the clicked staff. It is compared with the current selection's id to pick one of
        // three cases: none selected, another staff selected, or this staff already selected.
        long mSelection = list.get(holderPosition).getId();
        if (selectedStaff == null){
            //刷新当前选择
            selectedStaff = list.get(holderPosition);
        } else {
            if (selectedStaff.getId() != mSelection){
                //先刷新上次选择，取消当前选择
                long lastId = selectedStaff.getId();
                selectedStaff = list.get(holderPosition);
                notifyStaffChanged(lastId);
            } else {
                // Clicking the selected staff again deselects it.
                selectedStaff = null;
            }
        }
        notifyItemChanged(holderPosition);
        super.onClickItem(itemView, holder);
    }

    /**
     * Rebinds the first row whose staff has the given id. If that staff is not in the current
     * list, nothing is redrawn.
     */
    private void notifyStaffChanged(long id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i).getId()==id) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public static class PersonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_person)
        TextView tvPerson;
        public PersonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
