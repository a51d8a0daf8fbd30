/*
 * Holds a list of temp order items so they travel as one object.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import java.util.List;

public class OrderTempPack {
    public List<TempOrderItem> orderList;
}
