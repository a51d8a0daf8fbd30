/*
 * Shows VIP tickets in a RecyclerView with one adapter_ticket row per ticket. The list comes from
 * setList and is read directly for every count and bind, so it must be non-null before the
 * RecyclerView asks for items. Binding fills the name, validity date, an optional count and a
 * price label whose text and background color both depend on the ticket type.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.vip.VipTicket;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.List;

public class VipTicketAdapter extends RecyclerView.Adapter<VipTicketAdapter.VipTicketViewHolder> {
    private List<VipTicket> list;

    public List<VipTicket> getList() {
        return list;
    }

    public void setList(List<VipTicket> list) {
        this.list = list;
    }

    public VipTicketAdapter() {

    }

    @Override
    public VipTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticket, parent, false);
        return new VipTicketViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VipTicketViewHolder holder, int position) {
        VipTicket ticket = getList().get(position);

        holder.tvName.setText(ticket.getName());
        holder.tvTime.setText(ticket.getValidDate());
        // The count is written only when ProtocalVersion.isBeyond20() holds; otherwise tvCount
        // keeps whatever the layout or an earlier bind left in it.
        if (ProtocalVersion.isBeyond20())
            holder.tvCount.setText(ticket.getCount() + "张");
        // Type 2 shows the formatted money as a discount rate, type 4 shows a fixed gift-coupon
        // label with no amount, and every other type shows the formatted money with a ¥ prefix.
        if (2 == ticket.getType()) {
            //折扣券
            holder.tvPrice.setText(FormatUtil.formatNumber(ticket.getMoney()) + "折");
        } else if (4 == ticket.getType()) {
            holder.tvPrice.setText("赠品券");
        } else {
            holder.tvPrice.setText("¥" + FormatUtil.formatNumber(ticket.getMoney()));
        }

        updatePriceBg(holder.tvPrice, ticket);
    }

    private void updatePriceBg(TextView view, VipTicket ticket) {
        // mutate() gives this row its own drawable state, so recoloring it does not recolor other
        // rows that share the layout's background; the cast requires the tv_price background to be
        // a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground().mutate();
        // Types 1 to 4 each pick a coupon color, and any other type leaves the drawable's current
        // color unchanged.
        switch (ticket.getType()) {
            case 1:
                gradientDrawable.setColor(view.getResources().getColor(R.color.coupon_fee));
                break;
            case 2:
                gradientDrawable.setColor(view.getResources().getColor(R.color.coupon_count));
                break;
            case 3:
                gradientDrawable.setColor(view.getResources().getColor(R.color.coupon_item));
                break;
            case 4:
                gradientDrawable.setColor(view.getResources().getColor(R.color.coupon_gift));
                break;
        }

        view.setBackgroundDrawable(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    class VipTicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public VipTicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
