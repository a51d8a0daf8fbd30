/*
 * Binds one single hotpot dish from an ItemViewBean into the shared hotpot row. It mirrors the
 * set-meal adapter, but takes the price text from the bean and uses the hotpot-specific sold-out
 * flag and limit.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public class HotpotSingleItemAdapter extends AbsHotpotItemAdapter<ItemViewBean> {
    @Override
    protected void onBindItem(ItemHolder holder, int position, ItemViewBean item) {

        ItemBean itemBean = item.getBean();
        // Only a null wrapper is checked here. A non-null size wrapper must therefore hold an
        // inner size, because its name is read without a further check.
        if(item.getSizeBean() ==null){
            holder.tvName.setText(itemBean.getName());
        }else{
            holder.tvName.setText(itemBean.getName() + "(" + item.getSizeBean().getSizeBean().getName() + ")");
        }
        // The price arrives already formatted from the view bean.
        holder.tvPrice.setText(item.getPriceText());
        holder.tvPriceMem.setVisibility(View.GONE);
        GlideRequest<Drawable> request = AppGlide.with(holder.ivItem.getContext()).load(item.getImageUrl());
        if (item.getFileSignatureKey() != null) {
            request.signature(item.getFileSignatureKey());
        }
        request.placeholder(R.drawable.ic_item_def).error(R.drawable.ic_item_def).into(holder.ivItem);

        setCount(holder.tvCount, item.getCount());

        // The same hotpot sold-out flag both disables the add button and shows the overlay, so the
        // two always agree.
        setAddListener(holder.ivAdd, position, item, !item.isHotpotItemSoldOut());

        holder.groupSoldOut.setVisibility(item.isHotpotItemSoldOut() ? View.VISIBLE : View.GONE);
        // A negative hotpot limit hides the limit group. Otherwise the formatted limit is followed
        // by the dish's unit name.
        if (item.getHotpotItemLimit() >= 0) {
            holder.tvLimit.setText(FormatUtil.formatNumber(item.getHotpotItemLimit()) + item.getBean().getUnitName());
            holder.groupLimit.setVisibility(View.VISIBLE);
        } else {
            holder.groupLimit.setVisibility(View.GONE);
        }
    }
}
