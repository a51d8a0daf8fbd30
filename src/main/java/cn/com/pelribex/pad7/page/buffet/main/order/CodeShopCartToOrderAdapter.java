package cn.com.pelribex.pad7.page.buffet.main.order;

/**
 * 码点模式的购物车：按点单顺序列出，不分组
 */
public class CodeShopCartToOrderAdapter extends ShopCartToOrderAdapter {
}
