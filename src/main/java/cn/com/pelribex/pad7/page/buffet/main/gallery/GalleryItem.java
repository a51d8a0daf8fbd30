/*
 * Holds one dish for the large-image browser: the ItemViewBean it stands for plus ready-made
 * price, member price and image URL strings, each set on its own through unchecked setters.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

/**
 * 大图浏览中的一个菜品
 */
public class GalleryItem {
    /**
     * Nothing here derives the strings below from this bean; whoever builds the item fills each
     * one.
     */
    private ItemViewBean bean;
    private String price;
    private String memberPrice;
    private String imageUrl;

    public ItemViewBean getBean() {
        return bean;
    }

    public void setBean(ItemViewBean bean) {
        this.bean = bean;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
