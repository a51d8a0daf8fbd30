/*
 * Shows dish classes as tabs with one highlighted position. A tap on a different tab moves the
 * selection, redraws the list and reports the newly chosen class to an OnClassChangedListener,
 * while a tap on the current tab does nothing. The selected index can also be set, and the
 * selected class read back, from outside.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

public class ServeClassAdapter extends BaseRecyclerAdapter<ServeClassAdapter.ClassHolder, ClassGroupBean> {

    /**
     * Index in list of the highlighted tab; it starts at 0, so the first entry is highlighted
     * until changed.
     */
    private int selection;

    @Override
    protected ClassHolder newViewHolder(View view) {
        return new ClassHolder(view);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table_area;
    }

    @Override
    protected void onBindItem(ClassHolder holder, int position, ClassGroupBean item) {
        holder.tvName.setText(item.getItemClassName());

        // Selection is shown both by the text view's selected state and by the visible underline.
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
     * Only stores the index: no listener is called, and the caller must refresh the adapter to
     * show it.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    public ClassGroupBean getSelectedClass() {
        // Throws if list is null or the stored index is outside it.
        return list.get(selection);
    }

    @Override
    protected void onClickItem(View view, ClassHolder holder) {
        int position = holder.getLayoutPosition();
        // The layout position is NO_POSITION while the holder is not laid out, so such a tap is
        // dropped.
        if (position == RecyclerView.NO_POSITION) return;
        if (position != selection) {
            selection = position;
            // The whole list is redrawn so the old tab loses its highlight as the new one gains
            // it.
            notifyDataSetChanged();
            if (this.onClassChangedListener != null) {
                this.onClassChangedListener.onClassChanged(list.get(position));
            }
        }
    }

    private OnClassChangedListener onClassChangedListener;

    public void setOnClassChangedListener(OnClassChangedListener listener) {
        this.onClassChangedListener = listener;
    }

    public interface OnClassChangedListener {
        void onClassChanged(ClassGroupBean bean);
    }


    public static class ClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_line)
        View tvLine;

        public ClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
