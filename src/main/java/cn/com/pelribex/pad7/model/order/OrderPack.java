/*
 * Holds the lists an order is built from: regular items, items grouped by table key, and temporary
 * items.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import java.util.List;
import java.util.Map;

public class OrderPack {

    public List<MemoryOrderItem> orderList;//普通商品列表
    public Map<String,List<MemoryOrderItem>> orderMap;//桌号与点菜集合
    public List<TempOrderItem> tempOrderList;//临时商品列表

}
