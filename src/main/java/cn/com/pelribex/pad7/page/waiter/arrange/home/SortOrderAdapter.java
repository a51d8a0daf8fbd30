/*
 * Shows BizMenuTemps rows with a single selected index. A click selects a row, a second click on
 * it clears the selection, and only the old and new rows are redrawn. In select mode each row
 * shows a checkbox instead of the more-actions icon, and a click on that icon passes the row to
 * the OnMoreActionListener. During binding the selected index sets both the checkbox and the row's
 * selected state, and getSelectedItem reads it back from the list. setSelectMode and setSelection
 * do not notify, so the caller must refresh the rows afterwards.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SortOrderAdapter extends BaseRecyclerAdapter<SortOrderAdapter.SortHolder, BizMenuTemps> {

    private boolean isSelectMode;
    /**
     * -1 means no row is selected; other values are layout positions taken in onClickItem.
     */
    private int selection = -1;
    private OnMoreActionListener onMoreActionListener;
    /**
     * Read once when the adapter is constructed, so a later change to this setting is not seen by
     * this instance.
     */
    private int menuMode = SettingPreference.getQueryConfig().getPutItemsMode();

    public void setList(List<BizMenuTemps> list) {
        super.setList(list);
        notifyDataSetChanged();
    }

    protected void onBindItem(SortHolder holder, final int position, BizMenuTemps data) {
        holder.imgMore.setVisibility(isSelectMode ? View.INVISIBLE : View.VISIBLE);
        holder.cbTake.setVisibility(isSelectMode ? View.VISIBLE : View.INVISIBLE);
        // The listener is called with no null check, so setOnMoreActionListener must be set before
        // the icon can be clicked.
        holder.imgMore.setOnClickListener(view -> onMoreActionListener.showMoreAction(holder.imgMore, position, data));

        holder.tvName.setText(data.getName());
        holder.tvPrice.setText(FormatUtil.formatSmallPrice(data.getItemPrice()));
        holder.tvCount.setText(String.valueOf(data.getTableNum()));

        // The package column shows only when the configured mode is 0. Its text follows the item's
        // own menu mode, so the visible label is blank for items whose mode is not 0.
        holder.tvPkg.setVisibility(menuMode == 0
                ? View.VISIBLE : View.GONE);
        holder.tvPkg.setText(data.getMenuMode() == 0
                ? data.getItemName() : "");

        holder.tvInfo.setText(!TextUtils.isEmpty(data.getOrderContent()) ? data.getOrderContent() : "");
        holder.tvRemark.setText(data.getRemark());

        // The row's selected state copies the checkbox, so the background and the checkbox always
        // show the same selection.
        holder.cbTake.setChecked(selection == position);
        holder.clOrder.setSelected(holder.cbTake.isChecked());
    }

    /**
     * Only stores the flag; rows change on the next bind the caller triggers.
     */
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    /**
     * No notify here; the caller must refresh both the old and the new row.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }

    /**
     * Returns null for -1, for an index past the end and for a null list, because the lookup
     * exception is caught.
     */
    public BizMenuTemps getSelectedItem() {
        try {
            return list.get(selection);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onClickItem(View view, SortHolder holder) {
        final int position = holder.getLayoutPosition();
        // A holder with no layout position, such as one being removed, is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        int oldPosition = selection;
        // With row 2 selected, clicking row 2 sets -1 and redraws row 2. Clicking row 5 sets 5 and
        // redraws rows 2 and 5.
        if (selection == position) {
            selection = -1;
            notifyItemChanged(position);
        } else {
            selection = position;
            if (oldPosition != -1) notifyItemChanged(oldPosition);
            notifyItemChanged(selection);
        }
        // The base handler runs after the selection is updated, so anything it triggers already
        // sees the new value through getSelection.
        super.onClickItem(view, holder);
    }

    @Override
    protected SortHolder newViewHolder(View view) {
        return new SortHolder(view);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_sort_sum;
    }

    /**
     * Its fields are filled by SortOrderAdapter$SortHolder_ViewBinding through ButterKnife.bind in
     * the constructor.
     */
    public static class SortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_more) ImageView imgMore;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_count) TextView tvCount;
        @BindView(R.id.tv_pkg) TextView tvPkg;
        @BindView(R.id.tv_remark) TextView tvRemark;
        @BindView(R.id.tv_info) TextView tvInfo;
        @BindView(R.id.cl_order) ConstraintLayout clOrder;
        @BindView(R.id.cb_take) CheckBox cbTake;

        public SortHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnMoreActionListener(OnMoreActionListener listener) {
        onMoreActionListener = listener;
    }

    @FunctionalInterface
    public interface OnMoreActionListener {
        /**
         * Receives the icon view that was clicked, the position captured at bind time and that
         * row's data.
         */
        void showMoreAction(View view, int position, BizMenuTemps data);
    }
}
