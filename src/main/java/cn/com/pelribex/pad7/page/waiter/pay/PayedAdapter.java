/*
 * Shows the payment entries already chosen as rows of a RecyclerView. The BaseRecyclerAdapter base
 * takes the row layout from getItemLayoutRes, builds holders through newViewHolder and calls
 * onBindItem for each item. A tap on a row's remove icon goes to the OnRemoveListener given
 * through setOnRemoveListener, and a tap on the row body goes to the base class's onClickItem.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class PayedAdapter extends BaseRecyclerAdapter<PayedAdapter.ItemHolder, SelectPayWayBean>{
    private OnRemoveListener onRemoveListener;

    public static class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_way)
        TextView tvWay;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this , itemView);
        }
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener){
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, SelectPayWayBean bean) {
        holder.tvPrice.setText(FormatUtil.formatNumber(bean.getTakeMoney()));
        holder.tvWay.setText(bean.getName());
        // The listener is called without a null check, so setOnRemoveListener must run before a
        // remove icon can be tapped; position and bean are the values captured at this bind.
        holder.ivRemove.setOnClickListener(v -> onRemoveListener.onRemove(position, bean));
        holder.llPay.setOnClickListener(v -> onClickItem(holder.llPay, holder));
        // The card number line appears only for the CRM pay type, when the entry is not an
        // exchange certificate and has a card number; the else branch hides it so a recycled row
        // does not keep an earlier entry's number.
        if (bean.getPaywayTypeId() == Constants.PAY_TYPEID_CRM && !bean.isExchangeCertificate() && !TextUtils.isEmpty(bean.getCardNumber())) {
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvNumber.setText("卡号："+ FormatUtil.cardNumberFormat(bean.getCardNumber()));
        } else {
            holder.tvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_complex_payed;
    }

    public interface OnRemoveListener{
        void onRemove(int index, SelectPayWayBean payway);
    }
}
