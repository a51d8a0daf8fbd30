/*
 * Wraps the shop records as Shop database entities; the list is null until set and is returned as
 * set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Shop;

import java.util.List;

/**
 * 门店档案
 */
public class ShopResponse {

    private List<Shop> shopList;

    public List<Shop> getShopList() {
        return shopList;
    }

    public void setShopList(List<Shop> shopList) {
        this.shopList = shopList;
    }
}
