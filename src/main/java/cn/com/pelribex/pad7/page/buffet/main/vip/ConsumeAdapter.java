/*
 * Shows a flat mixed list in a RecyclerView. Each MemberConsumeInfo entry becomes a group row, and
 * every other entry becomes a detail row, read as a ConsumeItem. getItemViewType picks the row
 * kind from the entry's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Tapping a group row passes the group to its observer and rebinds
 * every row, so the selected flags then decide which arrows are marked and which detail rows are
 * visible. setList has to be called before the list is drawn, because getItemCount reads it
 * directly.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.ConsumeItem;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberConsumeInfo;

import java.util.List;

public class ConsumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. They are returned by getItemViewType and compared in both
     * onCreateViewHolder and onBindViewHolder.
     */
    private final int GROUP = 1;
    private final int DETAIL = 2;

    /**
     * Display order is list order. Any entry that is not a MemberConsumeInfo must be a
     * ConsumeItem, or the cast in onBindViewHolder fails.
     */
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [group, item, item, group] gives the types 1, 2, 2, 1.
        return getList().get(position) instanceof MemberConsumeInfo ? GROUP : DETAIL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == GROUP ?
                new ConsumeGroupHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_group, parent, false)
                )
                : new ConsumeDetailHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_detail, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case GROUP:
                ConsumeGroupHolder groupHolder = (ConsumeGroupHolder) holder;
                MemberConsumeInfo data = (MemberConsumeInfo) getList().get(position);
                groupHolder.tvName.setText(data.getConsumeShop());
                groupHolder.tvTime.setText(data.getConsumeDate());
                groupHolder.tvPrice.setText("¥" + data.getLastTotal());
                // notifyDataSetChanged rebinds every row, so flag changes the observer makes to
                // other groups and items also show up.
                groupHolder.clGroup.setOnClickListener(view -> {
                    data.getObserver().onSelectedItem(data);
                    notifyDataSetChanged();
                });
                // Both branches set the arrow state, because a recycled holder still carries the
                // previous row's state.
                if (data.isSelected()) {
                    groupHolder.imgRight.setSelected(true);
                } else {
                    groupHolder.imgRight.setSelected(false);
                }
                break;
            case DETAIL:
                ConsumeDetailHolder detailHolder = (ConsumeDetailHolder) holder;
                ConsumeItem item = (ConsumeItem) getList().get(position);
                // Unselected detail rows stay in the list but are collapsed with GONE. Their texts
                // are filled in only when they are shown.
                if (item.isSelected()) {
                    detailHolder.clDetail.setVisibility(View.VISIBLE);
                    detailHolder.tvName.setText(item.getItemName());
                    detailHolder.tvCount.setText(item.getCount() + "");
                    detailHolder.tvPrice.setText("¥" + item.getPrice());
                } else {
                    detailHolder.clDetail.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    /**
     * Holder for group rows. ButterKnife fills its fields from the inflated row.
     */
    class ConsumeGroupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.img_right)
        ImageView imgRight;

        public ConsumeGroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for detail rows. clDetail is the container whose visibility hides or shows the whole
     * row.
     */
    class ConsumeDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_detail)
        ConstraintLayout clDetail;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ConsumeDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
