/*
 * Holds the display data for one cell of the buffet menu page: names in two languages, price
 * strings, the cell's area in the style page, the linked ItemViewBean, and flags for image layout,
 * visibility and ordering scenes. It has no logic of its own, since each accessor reads or writes
 * exactly one field. Objects such as the list and the view bean are stored as passed, so the
 * setter's caller and this item share the same instance.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.dalvalio.view.dragonmenu.style.StylePageView;

import java.util.List;

public class MenuItem {
    private String name;
    private String nameEng;
    /**
     * Prices are kept as display strings and are never parsed or checked here.
     */
    private String price;
    private String memberPrice;
    private String memberPriceNoTag;

    /**
     * Holds a reference to the page view's own ItemArea type, stored as given.
     */
    private StylePageView.ItemArea itemArea;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through here. It is null until set.
     */
    private List<MenuItem> orderMenuList;//已下单列表

    // for image
    private boolean isImageVertical; // 图片是否为竖版
    /**
     * Defaults to 0 until set.
     */
    private int adapterType;  // image情况类型

    private boolean isImageBaseOnHeight;

    /**
     * MenuItemFragment's click handlers call getItemViewBean().getBean() with no null check, so
     * this must be set before the item reaches the adapter's listeners.
     */
    private ItemViewBean itemViewBean;

    private boolean isShow; //是否显示
    /**
     * Passed with isGif to the presenter's image download on a long press.
     */
    private int imageType;//菜品的图的类型
    private boolean isGif;

    private String blurImageUrl;

    /**
     * The boolean flags all default to false until set.
     */
    private boolean isOrderPicChange;//是否已经点过餐

    private boolean isNeedToPlayScene;//是否播放点餐的场景图

    private boolean isNeedPlayImage2;//是否播放图2

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMemberPriceNoTag() {
        return memberPriceNoTag;
    }

    public void setMemberPriceNoTag(String memberPriceNoTag) {
        this.memberPriceNoTag = memberPriceNoTag;
    }

    public StylePageView.ItemArea getItemArea() {
        return itemArea;
    }

    public void setItemArea(StylePageView.ItemArea itemArea) {
        this.itemArea = itemArea;
    }

    public boolean isImageVertical() {
        return isImageVertical;
    }

    public void setImageVertical(boolean imageVertical) {
        isImageVertical = imageVertical;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public boolean isImageBaseOnHeight() {
        return isImageBaseOnHeight;
    }

    public void setImageBaseOnHeight(boolean imageBaseOnHeight) {
        isImageBaseOnHeight = imageBaseOnHeight;
    }

    public ItemViewBean getItemViewBean() {
        return itemViewBean;
    }

    public void setItemViewBean(ItemViewBean itemViewBean) {
        this.itemViewBean = itemViewBean;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public List<MenuItem> getOrderMenuList() {
        return orderMenuList;
    }

    public void setOrderMenuList(List<MenuItem> orderMenuList) {
        this.orderMenuList = orderMenuList;
    }

    public String getBlurImageUrl() {
        return blurImageUrl;
    }

    public void setBlurImageUrl(String blurImageUrl) {
        this.blurImageUrl = blurImageUrl;
    }

    public boolean isOrderPicChange() {
        return isOrderPicChange;
    }

    public void setOrderPicChange(boolean orderPicChange) {
        isOrderPicChange = orderPicChange;
    }

    public boolean isNeedToPlayScene() {
        return isNeedToPlayScene;
    }

    public void setNeedToPlayScene(boolean needToPlayScene) {
        isNeedToPlayScene = needToPlayScene;
    }

    public boolean isNeedPlayImage2() {
        return isNeedPlayImage2;
    }

    public void setNeedPlayImage2(boolean needPlayImage2) {
        isNeedPlayImage2 = needPlayImage2;
    }

}
