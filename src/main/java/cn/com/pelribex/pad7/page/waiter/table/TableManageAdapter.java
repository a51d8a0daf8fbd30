/*
 * Shows the table list as tiles that switch between checked and unchecked colours when tapped, and
 * reports when the whole list becomes all-checked or stops being so. A tap goes through
 * onClickItem: the optional OnPreCheckListener can veto it, otherwise the item's check flag flips,
 * its row is redrawn, checkSelectAll recomputes the all-checked state, and only then does the base
 * adapter's click handling run. selectAll sets every item at once without notifying the listener.
 * isSelectAll holds the last state reported, so listeners hear about changes only.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.PointControl;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class TableManageAdapter extends BaseRecyclerAdapter<TableManageAdapter.TableHolder, PointControl> {
    /**
     * Compared against in checkSelectAll so onSelectAllChanged fires only on a real change, not on
     * every tap.
     */
    private boolean isSelectAll;

    public void setOnSelectAllListener(OnSelectAllListener onSelectAllListener) {
        this.onSelectAllListener = onSelectAllListener;
    }

    private OnSelectAllListener onSelectAllListener;

    public void setOnPreCheckListener(OnPreCheckListener onPreCheckListener) {
        this.onPreCheckListener = onPreCheckListener;
    }

    private OnPreCheckListener onPreCheckListener;

    @Override
    protected TableHolder newViewHolder(View view) {
        return new TableHolder(view);
    }

    @Override
    protected void onBindItem(TableHolder holder, int position, PointControl item) {
        holder.tvName.setText(item.getPoint().getName());
        // Long names get a smaller font to fit the tile: a 13-character name is drawn at 16dp, a
        // 12-character one at 24dp.
        if (item.getPoint().getName().length() > 12) {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
        // Every extra widget is hidden on each bind, so selection is shown only by the name colour
        // and the tile background.
        holder.ivAdd.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.GONE);
        holder.tvMoney.setVisibility(View.GONE);
        holder.tvPerson.setVisibility(View.GONE);
        holder.ivVip.setVisibility(View.GONE);
        holder.ivCheck.setVisibility(View.GONE);
        holder.ivCheckBg.setVisibility(View.GONE);
        // Checked tiles get white text on the status_ordered colour; unchecked ones get text_sub
        // on status_free.
        if (item.isCheck()) {
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
            updateStatusColor(holder.itemView, holder.itemView.getResources().getColor(R.color.status_ordered));
        } else {
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.text_sub));
            updateStatusColor(holder.itemView, holder.itemView.getResources().getColor(R.color.status_free));
        }
    }

    private void updateStatusColor(View view, int color) {
        // The cast requires the item layout's background to be a GradientDrawable. mutate() gives
        // this view its own drawable state, so recolouring one tile does not recolour others that
        // share the same background resource.
        GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
        drawable.setColor(color);
        view.setBackgroundDrawable(drawable);
    }

    @Override
    protected void onClickItem(View view, TableHolder holder) {
        int position = holder.getLayoutPosition();
        // A holder whose row has been removed or not yet laid out reports NO_POSITION; the tap is
        // ignored rather than indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) return;
        PointControl pointControl = list.get(position);
        // The veto runs before anything changes, so a rejected tap leaves the item, the
        // all-checked state and the base click handling untouched.
        if (onPreCheckListener != null && !onPreCheckListener.isSelectable(pointControl)) {
            return;
        }
        pointControl.setCheck(!pointControl.isCheck());
        notifyItemChanged(position);
        checkSelectAll();
        super.onClickItem(view, holder);
    }

    public void checkSelectAll() {
        boolean selectALl = true;
        // With an empty list the loop never runs and the result stays true, so an empty list
        // counts as all-checked.
        for (int i = 0; i < getItemCount(); i++) {
            if (!list.get(i).isCheck()) {
                selectALl = false;
                break;
            }
        }
        if (selectALl != this.isSelectAll) {
            this.isSelectAll = selectALl;
            // Any click or call that changes the all-checked state reaches this line, so
            // onSelectAllListener must be set before then.
            onSelectAllListener.onSelectAllChanged(selectALl);
        }
    }

    public void selectAll(boolean selectAll) {
        // The new state is stored without calling the listener because the caller already knows
        // it, and a later checkSelectAll then sees no change.
        this.isSelectAll = selectAll;
        for (int i = 0; i < getItemCount(); i++) {
            list.get(i).setCheck(selectAll);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table;
    }

    public static class TableHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so the generated binding class can assign them
         * directly.
         */
        ImageView ivCheck;
        View ivCheckBg;
        TextView tvName;
        ImageView ivAdd;
        TextView tvPerson;
        TextView tvTime;
        TextView tvMoney;
        ImageView ivVip;

        public TableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectAllListener {
        void onSelectAllChanged(boolean selectAll);
    }

    public interface OnPreCheckListener {
        boolean isSelectable(PointControl pointControl);
    }
}
