/*
 * Carries three updates side by side, each as a version code string paired with a list of
 * ItemUpdate entries. All three lists share one element type, so an entry's meaning comes only
 * from which list holds it. Any list or code the reply omits is null.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;

import java.util.List;

public class ItemUpdateResponse {
    //商品图片版本号
    private String itemPicCode;
    //商品图片列表
    private List<ItemUpdate> itemPicList;
    //商品沽清版本号
    private String selloutCode;
    //商品沽清列表
    private List<ItemUpdate> selloutList;
    //全局限量版本号
    private String limitCode;
    //全局限量列表
    private List<ItemUpdate> limitList;

    /**
     * Codes are opaque strings that nothing here compares. Each code and its list are set
     * independently, and nothing keeps them in step.
     */
    public String getItemPicCode() {
        return itemPicCode;
    }

    public void setItemPicCode(String itemPicCode) {
        this.itemPicCode = itemPicCode;
    }

    public List<ItemUpdate> getItemPicList() {
        return itemPicList;
    }

    public void setItemPicList(List<ItemUpdate> itemPicList) {
        this.itemPicList = itemPicList;
    }

    public String getSelloutCode() {
        return selloutCode;
    }

    public void setSelloutCode(String selloutCode) {
        this.selloutCode = selloutCode;
    }

    public List<ItemUpdate> getSelloutList() {
        return selloutList;
    }

    public void setSelloutList(List<ItemUpdate> selloutList) {
        this.selloutList = selloutList;
    }

    public String getLimitCode() {
        return limitCode;
    }

    public void setLimitCode(String limitCode) {
        this.limitCode = limitCode;
    }

    public List<ItemUpdate> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<ItemUpdate> limitList) {
        this.limitList = limitList;
    }

}
