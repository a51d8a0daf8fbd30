/*
 * String keys for bus events about ordering, self-service payment, shift closing and termination.
 * Each value is the lower-case form of its constant's name, and senders and receivers must use
 * exactly the same string.
 */
package cn.com.pelribex.pad7.conf;

public class BusActions {
    //----------------点菜----------
    public final static String ADD_ORDER_SUCCESS = "add_order_success";
    public final static String ONLINE_ADD_ORDER_SUCCESS = "online_add_order_success";//线上点菜成功
    public final static String TO_TABLE_AFTER_ORDER = "to_table_after_order";//自主点菜返回后，提示显示餐桌图
    public final static String TO_TABLE_AFTER_ADD_ORDER = "to_table_after_add_order";//返回点菜，提示显示餐桌图
    //----------------自助----------
    public final static String PAY_SUCCESS = "pay_success";
    public final static String SHIFT_CLOSED = "shift_closed";//班次关闭

    //终止
    public final static String TERMINATE = "terminate";

    //自助结账成功点菜
    public final static String ADD_ORDER_SUCCESS_AUTO_PAY = "add_order_success_auto_pay";

}
