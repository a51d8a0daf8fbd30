/*
 * Binds each row as ShopCartAdapter does, then appends a served marker to the name of served
 * lines; every row is cast to OrderSideItem.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

/**
 * 码点模式的已点列表：不分组，已上的菜在名称后标明
 */
public class CodeShopCartAdapter extends ShopCartAdapter {

    @Override
    protected void onBindItemHolder(ItemHolder holder, int position) {
        super.onBindItemHolder(holder, position);
        OrderSideItem item = (OrderSideItem) list.get(position);
        if (item.isServe()) {
            holder.tvName.append("(已上)");
        }
    }
}
