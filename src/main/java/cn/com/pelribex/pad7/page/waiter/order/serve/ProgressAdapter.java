/*
 * Shows one row per ProgressViewItem in a serving-progress list and tracks which unserved rows the
 * user has checked. onBindItem fills each recycled row with the item's name and count, a chain of
 * ServeProgress step views built by addProgress, an edit icon, a serve toggle and a check box.
 * isServed compares the item's count with its served quantity, and that same test keeps served
 * rows out of checking, select-all and getSelectItems. Clicks go to an optional OnItemListener,
 * which is also told after every check toggle whether all unserved rows are now checked.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.widget.ServeProgress;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends BaseRecyclerAdapter<ProgressAdapter.ItemHolder, ProgressViewItem> {

    private Context context;

    /**
     * May stay null; every callback checks it at click time, so a listener set after binding still
     * receives clicks.
     */
    private OnItemListener onItemListener;

    /**
     * Reused buffer filled by getSelectItems; the same list object is handed out and then cleared
     * again on the next call.
     */
    List<ProgressViewItem> selectItems;

    public ProgressAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_serve_progress_item;
    }

    @Override
    protected ProgressAdapter.ItemHolder newViewHolder(View view) {
        return new ProgressAdapter.ItemHolder(view);
    }

    @Override
    protected void onBindItem(ProgressAdapter.ItemHolder holder, int position, final ProgressViewItem item) {
        holder.tvName.setText(item.getName());
        holder.tvCount.setText(item.getCount());
        // Rows are recycled, so step views left from an earlier item must be removed before this
        // item's steps are appended.
        holder.llProgress.removeAllViews();
        List<ProgressBean> progressList = item.getProgressList();
        for (ProgressBean progressBean : progressList) {
            addProgress(holder.llProgress, progressBean);
        }
        // Edit shows only when the remaining quantity is above one and FormatUtil.isInteger
        // accepts it; e.g. a lastQty of 1 hides it. INVISIBLE keeps the icon's space in the
        // layout.
        if (item.getBean().getLastQty() > 1 && FormatUtil.isInteger(item.getBean().getLastQty())) {
            holder.ivEdit.setVisibility(View.VISIBLE);
        } else {
            holder.ivEdit.setVisibility(View.INVISIBLE);
        }
        // The listener is set on every bind and replaces the one for any item this recycled holder
        // showed before.
        holder.ivEdit.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onEdit(item);
            }
        });
        // Computed once per bind; onServe receives this captured value, so the row must be rebound
        // after the served quantity changes for a click to report the new state.
        boolean served = isServed(item);
        holder.ivOperation.setSelected(served);
        holder.ivOperation.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onServe(item, served);
            }
        });
        //大于等于39版本展示多选框 否则不展示
        if(served){
            holder.ivCheck.setVisibility(View.INVISIBLE);
            // Removes a name-click toggle left from an unserved item this holder showed earlier,
            // so served rows cannot be checked by tapping the name.
            holder.tvName.setOnClickListener(null);
        }else{
            if (ProtocalVersion.isBeyond39()) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.INVISIBLE);
            }
            // The selection mirrors the item even when the box is hidden on older protocol
            // versions, and tapping the name still toggles it there.
            holder.ivCheck.setSelected(item.isChecked());
            holder.ivCheck.setOnClickListener(view -> {
                processCheck(holder, item);
            });
            holder.tvName.setOnClickListener(view -> {
                processCheck(holder, item);
            });
        }
    }

    /**
     * Parses the count text as a double and compares it exactly with the served quantity; e.g.
     * count "2" with served 2 is served, with served 1 it is not. Count text that is not a number
     * makes parseDouble throw.
     */
    private boolean isServed(ProgressViewItem item) {
        double count = Double.parseDouble(item.getCount());
        return count == item.getServingPty();
    }

    private void processCheck(ProgressAdapter.ItemHolder holder, ProgressViewItem item) {
        // The check state lives on the item, so it survives holder recycling and is read back on
        // the next bind.
        item.setChecked(!item.isChecked());
        holder.ivCheck.setSelected(item.isChecked());
        if (onItemListener != null) {
            // Reports whether every unserved row of the whole list is now checked, for example so
            // a select-all box can follow.
            onItemListener.onItemCheck(isEqualProgressViewItem(getList()));
        }
    }

    /**
     * Appends one step view per call. The order step hides its left side and the finish step hides
     * its right, so the chain has open ends. Type or status values not listed leave the view's
     * defaults.
     */
    public void addProgress( LinearLayout layout,ProgressBean progressBean) {
        ServeProgress serveProgress = new ServeProgress(layout.getContext());
        serveProgress.setStatus(progressBean.getStatus());
        serveProgress.setTime(progressBean.getTime());
        switch (progressBean.getType()) {
            case Constants.SERVE_PRO_ORDER:
                serveProgress.hideLeft();
                break;
            case Constants.SERVE_PRO_FINISH:
                serveProgress.hideRight();
                break;
            default:
                break;
        }
        switch (progressBean.getStatusType()) {
            case Constants.SERVE_STATUS_NOT_START:
                serveProgress.setNotStart();
                break;
            case Constants.SERVE_STATUS_PART:
                serveProgress.setPartFinish();
                break;
            case Constants.SERVE_STATUS_FINISH:
                serveProgress.setFinished();
                break;

            default:
                break;
        }
        layout.addView(serveProgress);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must not be read before it
     * runs.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_item)
        ConstraintLayout groupItem;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.iv_operation)
        ImageView ivOperation;
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Collects the checked rows that are not served, so a checked row that has since become served
     * is left out. Callers that keep the returned list will see it change on the next call.
     */
    public List<ProgressViewItem> getSelectItems() {
        if (ListUtil.isEmpty(selectItems)) {
            selectItems = new ArrayList<>();
        } else {
            selectItems.clear();
        }
        List<ProgressViewItem> list = getList();
        for (ProgressViewItem item : list) {
            if (item.isChecked() && !isServed(item)) {
                selectItems.add(item);
            }
        }
        return selectItems;
    }

    /**
     * Served rows keep their check state. notifyDataSetChanged rebinds every row so the boxes show
     * the new values. No onItemCheck callback fires from here.
     */
    public void cbAllSelect(boolean isAllCheck){
        List<ProgressViewItem> list = getList();
        for (ProgressViewItem item : list) {
            if (!isServed(item)) {
                item.setChecked(isAllCheck);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 判断列表中所有未上菜的条目是否都已选中
     */
    public  boolean isEqualProgressViewItem(List<ProgressViewItem> list){
        // A null or empty list gives false. A list whose rows are all served gives true, because
        // it has no unchecked unserved row. E.g. rows [served, checked, unchecked and unserved]
        // give false.
        if(list != null && list.size() >0){
            for(ProgressViewItem item : list){
                if (!item.isChecked() && !isServed(item)) {
                    return false;
                }
            }
            return true;
        }else{
            return false;
        }

    }

    /**
     * True only for a non-empty list in which every row passes isServed; null or empty gives
     * false, as in isEqualProgressViewItem.
     */
    public  boolean isServedProgressViewItem(List<ProgressViewItem> list){
        if(list != null && list.size() >0){
            for(ProgressViewItem item : list){
                if (!isServed(item)) {
                    return false;
                }
            }
            return true;
        }else{
            return false;
        }

    }

    /**
     * onServe carries the served state captured at bind time, and onItemCheck carries the
     * all-unserved-checked result from processCheck.
     */
    public interface OnItemListener {

        void onEdit(ProgressViewItem item);

        void onServe(ProgressViewItem item, boolean isServe);

        void onItemCheck(Boolean isCheck);
    }
}
