/*
 * Shows every stored serve way as a two-column grid inside a common dialog and reports the one the
 * user taps. onInitView sets up the grid and spacing, then loadServeWays reads all rows and hands
 * them to ItemAdapter together with serveWayId, which marks the current choice. A tap passes the
 * ServeWay to the listener, if one is set, and dismisses the dialog. serveWayId is copied into the
 * adapter during onInitView, so setServeWayId must be called before the view is created. The
 * listener is read at tap time.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import java.util.List;

public class ServeWayFragment extends CommonDialogFragment.ContentFragment {

    RecyclerView rvWays;

    private OnSelectServeWayListener onSelectServeWayListener;
    private long serveWayId;

    @Override
    protected void onInitView() {
        rvWays.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvWays.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing is set by grid slot: rows after the first get an 18dp top margin, and
                // the right column gets a 12dp left margin. Example: position 3 is row 1, column
                // 1, so it gets both, while position 0 gets neither. A NO_POSITION (-1) child
                // gives -1/2 = 0 and -1%2 = -1, so it gets no offsets.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition / 2 > 0) {
                    outRect.top = ScreenUtils.dip2px(18);
                }
                if (childAdapterPosition % 2 == 1) {
                    outRect.left = ScreenUtils.dip2px(12);
                }
            }
        });
        loadServeWays();
    }

    public void setOnSelectServeWayListener(OnSelectServeWayListener onSelectServeWayListener) {
        this.onSelectServeWayListener = onSelectServeWayListener;
    }

    private void loadServeWays() {
        // loadAll returns every ServeWay row with no filtering, so the grid lists them all.
        List<ServeWay> serveWays = PadApplication.getInstance().getDaoSession().getServeWayDao().loadAll();

        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.setList(serveWays);
        itemAdapter.setInitServeId(serveWayId);
        itemAdapter.setOnItemClickListener((view, pos, serveWay) -> {
            if (onSelectServeWayListener != null) {
                onSelectServeWayListener.onSelectServeWay(serveWay);
            }
            dismissAllowingStateLoss();
        });
        rvWays.setAdapter(itemAdapter);
    }

    public void setServeWayId(long id) {
        this.serveWayId = id;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_serve_way;
    }

    @Override
    public boolean onConfirm() {
        return false;
    }

    public interface OnSelectServeWayListener {
        void onSelectServeWay(ServeWay serveWay);
    }

    public static class ItemAdapter extends BaseRecyclerAdapter<ItemHolder, ServeWay> {

        /**
         * Holds the id to highlight. It is set once from serveWayId and is not changed by taps,
         * since a tap closes the dialog.
         */
        private long selectedServeId;

        @Override
        protected void onBindItem(ItemHolder holder, int position, ServeWay serveWay) {
            holder.tvName.setText(list.get(position).getName());
            // The else branch clears the selected state, so a recycled holder does not keep a
            // highlight from another row.
            if (list.get(position).getId() == selectedServeId) {
                holder.tvName.setSelected(true);
            } else {
                holder.tvName.setSelected(false);
            }
        }

        @Override
        protected ItemHolder newViewHolder(View convertView) {
            return new ItemHolder(convertView);
        }

        public void setInitServeId(long initServeId) {
            this.selectedServeId = initServeId;
        }

        @Override
        protected int getItemLayoutRes() {
            return R.layout.adapter_serve_way_item;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills tvName through ServeWayFragment$ItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
