/*
 * Binds one set-meal entry of the hotpot menu to a row, showing its name with an optional size,
 * its raise price, image, ordered count, add button, sold-out overlay and limit badge. The display
 * data comes from the SetmealItemExtend, its nested set-meal item and that item's ItemBean.
 * setCount and setAddListener come from the parent AbsHotpotItemAdapter.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.GlideRequest;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public class HotpotSetItemAdapter extends AbsHotpotItemAdapter<SetmealItemExtend> {
    @Override
    protected void onBindItem(ItemHolder holder, int position, SetmealItemExtend item) {

        ItemBean itemBean = item.getSetMealItem().getItemBean();
        // The size is appended only when both the size wrapper and its inner size exist, so a dish
        // named Beef with size Large shows as Beef(Large).
        if (item.getSizeBean() != null && item.getSizeBean().getSizeBean() != null) {
            holder.tvName.setText(itemBean.getName() + "(" + item.getSizeBean().getSizeBean().getName() + ")");

        } else {
            holder.tvName.setText(itemBean.getName());
        }

        // The price shown is the set meal's raise price, not the dish's own price, and the member
        // price view is hidden on every bind.
        holder.tvPrice.setText(FormatUtil.formatSmallPrice(item.getSetMealItem().getRaisePrice()));
        holder.tvPriceMem.setVisibility(View.GONE);
        GlideRequest<Drawable> request = AppGlide.with(holder.ivItem.getContext()).load(item.getImageUrl());
        // A signature is added only when a key exists, and otherwise the image is cached by URL
        // alone. The default item icon covers both loading and failure.
        if (item.getFileSignatureKey() != null) {
            request.signature(item.getFileSignatureKey());
        }
        request.placeholder(R.drawable.ic_item_def).error(R.drawable.ic_item_def).into(holder.ivItem);

        setCount(holder.tvCount, item.getCount());

        // Adding is enabled only while the item is not sold out, which keeps the button in step
        // with the overlay below.
        setAddListener(holder.ivAdd, position, item, !item.isSoldOut());

        holder.groupSoldOut.setVisibility(item.isSoldOut() ? View.VISIBLE : View.GONE);
        // A negative limit hides the limit group. Zero or more shows the formatted limit followed
        // by the item's unit name.
        if (item.getLimit() >= 0) {
            holder.tvLimit.setText(FormatUtil.formatNumber(item.getLimit()) + item.getSetMealItem().getItemBean().getUnitName());
            holder.groupLimit.setVisibility(View.VISIBLE);
        } else {
            holder.groupLimit.setVisibility(View.GONE);
        }
    }
}
