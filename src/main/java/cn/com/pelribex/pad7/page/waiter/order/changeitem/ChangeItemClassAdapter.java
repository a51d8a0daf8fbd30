/*
 * Shows the class groups as a horizontal tab strip with one selected entry, marked by a selected
 * name and a visible underline. A tap on another tab moves the selection, redraws the strip, and
 * tells the listener which group was chosen. The activity wires that listener to
 * presenter.changeClass.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

public class ChangeItemClassAdapter extends BaseRecyclerAdapter<ChangeItemClassAdapter.ClassHolder, ClassGroupBean> {

    /**
     * The selection defaults to 0, so the first class starts highlighted. setList does not reset
     * it.
     */
    private int selection;

    private OnClassChangedListener onClassChangedListener;

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table_area;
    }

    @Override
    protected ClassHolder newViewHolder(View view) {
        return new ClassHolder(view);
    }

    @Override
    protected void onBindItem(ClassHolder holder, int position, ClassGroupBean bean) {
        holder.tvName.setText(bean.getItemClassName());
        // Only the row at the selection index is highlighted, and every other row is reset,
        // because recycled holders keep their earlier state.
        if (position == selection) {
            holder.tvName.setSelected(true);
            holder.tvLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setSelected(false);
            holder.tvLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Changing the selection here does not redraw; a notify call is needed to update the
     * highlight.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    public ClassGroupBean getSelectedClass() {
        // This throws if the list is empty or shorter than the selection index.
        return list.get(selection);
    }

    @Override
    protected void onClickItem(View view, ClassHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        // A holder that is no longer laid out reports NO_POSITION, and the click is ignored then.
        if (layoutPosition == RecyclerView.NO_POSITION) return;
        // Tapping the tab that is already selected does nothing, so the listener fires only on a
        // real change.
        if (layoutPosition != selection) {
            selection = layoutPosition;
            // The whole strip is redrawn so that the old tab loses its highlight and the new one
            // gains it.
            notifyDataSetChanged();

            if (onClassChangedListener != null) {
                onClassChangedListener.onClassChanged(list.get(layoutPosition));
            }
        }
    }

    public void setOnClassChangedListener(OnClassChangedListener onClassChangedListener) {
        this.onClassChangedListener = onClassChangedListener;
    }

    public interface OnClassChangedListener {
        void onClassChanged(ClassGroupBean bean);
    }

    public static class ClassHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        View tvLine;

        public ClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
