/*
 * Shows the class tabs and keeps one selected index: the row at that index is marked selected and
 * shows its line, all others hide it. Clicking another row moves the index, redraws every row and
 * reports the new class to the listener. setSelection only stores the index.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

public class ItemClassAdapter extends BaseRecyclerAdapter<ItemClassAdapter.ClassHolder, ClassGroupBean> {
    /**
     * Defaults to 0, which is the all-items class when the list comes from CallUpPresenter's
     * classList.
     */
    private int selection;
    private OnClassChangedListener onClassChangedListener;

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table_area;
    }

    @Override
    protected ClassHolder newViewHolder(View v) {
        return new ClassHolder(v);
    }

    @Override
    protected void onBindItem(ClassHolder holder, int position, ClassGroupBean bean) {
        holder.tvName.setText(bean.getItemClassName());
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
        return list == null ? 0 : list.size();
    }

    /**
     * Neither redraws nor notifies the listener, so callers must refresh the list themselves.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    public ClassGroupBean getSelectedClass() {
        // Throws if the list is empty or shorter than the stored index.
        return list.get(selection);
    }

    public static class ClassHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View tvLine;

        public ClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onClickItem(View v, ClassHolder holder) {
        int position = holder.getLayoutPosition();
        // Clicking the already selected tab does nothing.
        if (position != selection) {
            selection = position;
            // Both the old and the new selected rows change, so every row is rebound.
            notifyDataSetChanged();
            if (onClassChangedListener != null) {
                onClassChangedListener.onClassChanged(list.get(position));
            }
        }
    }

    public void setOnClassChangedListener(OnClassChangedListener onClassChangedListener) {
        this.onClassChangedListener = onClassChangedListener;
    }

    public interface OnClassChangedListener {
        void onClassChanged(ClassGroupBean bean);
    }
}
