/*
 * Shows a card list with one highlighted row. Each row shows a card's number, balance, score,
 * state and type with fixed label prefixes. The row at the selection index gets a selected
 * background and a visible card image. A click on a different row moves the selection, redraws
 * every row and tells the listener which card was picked; a click on the selected row does
 * nothing.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberCardDetail;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class ChangeCardAdapter extends BaseRecyclerAdapter<ChangeCardAdapter.ChangeCardHolder, MemberCardDetail> {

    /**
     * Starts at 0, so the first row is highlighted until setSelection or a click changes it.
     */
    private int selection;
    private OnCardSelectedListener listener;

    /**
     * No notify is sent, so the new highlight appears only the next time rows are bound.
     */
    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected void onBindItem(ChangeCardHolder holder, int position, MemberCardDetail item) {
        MemberCardDetail detail = list.get(position);
        holder.tvNumber.setText("卡号：" + detail.getCardNo());
        holder.tvBalance.setText("余额：" + detail.getBalanceMoney());
        holder.tvScore.setText("积分：" + detail.getBalanceScore());
        holder.tvState.setText("状态：" + detail.getStatusName());
        holder.tvType.setText("卡型：" + detail.getCardTypeName());


        // Both branches set the selected state and the visibility because holders are reused.
        // Without this, a recycled row would keep the previous card's highlight.
        if (selection == position) {
            holder.clGroup.setSelected(true);
            holder.imgCard.setVisibility(View.VISIBLE);
        } else {
            holder.clGroup.setSelected(false);
            holder.imgCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected ChangeCardHolder newViewHolder(View view) {
        return new ChangeCardHolder(view);
    }

    @Override
    protected void onClickItem(View view, ChangeCardHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        // A holder with no layout position has no row to select, and list.get would fail on it.
        if (layoutPosition == RecyclerView.NO_POSITION) return;
        if (layoutPosition != selection) {
            selection = layoutPosition;
            // A full notifyDataSetChanged rebinds every row, which clears the old highlight
            // without tracking its index.
            notifyDataSetChanged();
            if (listener != null) {
                listener.cardSelected(list.get(layoutPosition));
            }
        }
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_change_card;
    }

    class ChangeCardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;
        @BindView(R.id.img_card)
        ImageView imgCard;

        public ChangeCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCardSelectedListener {
        void cardSelected(MemberCardDetail detail);
    }
}
