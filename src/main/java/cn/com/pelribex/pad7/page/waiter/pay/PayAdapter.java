/*
 * Shows each PayWay as a row with its name and an icon. The icon is chosen by typeId; for the
 * online type and the MT group type it is further chosen by id, and unmatched cases fall back to a
 * generic icon. When complex pay is off, the rows for three scan ways are hidden.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public class PayAdapter extends BaseRecyclerAdapter<PayAdapter.ItemHolder, PayWay> {

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_complex_pay;
    }

    /**
     * Defaults to false, which means simple mode. It is read at bind time, so changing it affects
     * only rows that are bound afterwards.
     */
    private boolean isComplexPay;

    public void setComplexPay(boolean complexPay) {
        isComplexPay = complexPay;
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    @Override
    protected void onBindItem(ItemHolder holder, int position, PayWay item) {

        holder.tvName.setText(item.getName());
        holder.ivPay.setImageResource(getIcon(item.getId(), item.getTypeId()));

        // In simple mode the WeChat scan, Alipay scan and sum scan rows are set to GONE and all
        // other rows to VISIBLE; in complex mode visibility is not touched here. The quick pass
        // scan row is not among the hidden ones.
        if (!isComplexPay) {
            //简单支付过滤
            if (item.getId() == Constants.PAY_TYPE_WECHAT_SCAN || item.getId() == Constants.PAY_TYPE_ALIPAY_SCAN || item.getId() == Constants.PAY_TYPE_SUM_SCAN) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * id matters only for the online type and the MT group type. Example: the online type with
     * PAY_TYPE_WECHAT gives the WeChat icon, while the online type with an id not listed breaks
     * out of the switch and gets ic_pay_other.
     */
    public int getIcon(long id, int typeId) {
        switch (typeId) {
            case Constants.PAY_TYPEID_CASH:
                return R.drawable.ic_pay_cash;
            case Constants.PAY_TYPEID_CARD:
                return R.drawable.ic_pay_card;
            case Constants.PAY_TYPEID_CHEQUE:

                return R.drawable.ic_pay_cheque;
            case Constants.PAY_TYPEID_ENTERTAIN:

                return R.drawable.ic_pay_entertain;
            case Constants.PAY_TYPEID_SKIP:

                return R.drawable.ic_pay_skip;
            case Constants.PAY_TYPEID_COUPON:
                return R.drawable.ic_coupon;
            case Constants.PAY_TYPEID_ONLINE:

                if (id == Constants.PAY_TYPE_ALIPAY)
                    return R.drawable.ic_pay_ali;
                else if (id == Constants.PAY_TYPE_WECHAT)
                    return R.drawable.ic_pay_wechat;
                else if (id == Constants.PAY_TYPE_QUICK_PASS)
                    return R.drawable.ic_quick_pass;
                else if (id == Constants.PAY_TYPE_WECHAT_SCAN)
                    return R.drawable.weixin_scan;
                else if (id == Constants.PAY_TYPE_ALIPAY_SCAN)
                    return R.drawable.zhifubao_scan;
                else if (id == Constants.PAY_TYPE_QUICK_PASS_SCAN)
                    return R.drawable.ic_quick_pass_scan;
                else if (id == Constants.PAY_TYPE_SUM_SCAN)
                    return R.drawable.sum_scan;

                // Leaves the switch, so an unmatched online id falls through to the generic icon.
                break;
            case Constants.PAY_TYPEID_CRM:
                return R.drawable.ic_pay_crm;
            case Constants.PAY_TYPEID_MT_GROUP:

                if (id == Constants.PAY_ID_MT)
                    return R.drawable.ic_pay_mt;
                else if (id == Constants.PAY_ID_JU_HE)
                    return R.drawable.ic_pay_juhe;
                // An MT group id that is neither of the two listed ids also falls through to the
                // generic icon.
                break;
        }

        return R.drawable.ic_pay_other;
    }


    /**
     * Row holder whose name and icon views are bound when it is constructed.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_pay)
        ImageView ivPay;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
