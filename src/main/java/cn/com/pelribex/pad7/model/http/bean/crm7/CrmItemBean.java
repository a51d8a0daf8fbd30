/*
 * Carries a bill's amounts and items as mutable fields with plain accessors, grouping a list of
 * per-item entries and a list of per-class totals beside the bill-level money and flag values.
 * Nothing here ties the two lists or the amounts together, and the setters store whatever they are
 * given.
 */
package cn.com.pelribex.pad7.model.http.bean.crm7;

import java.util.List;

/**
 * 传给 CRM7 页面的账单品项
 */
public class CrmItemBean {

    private double billRealMoney;

    private double cardShouldPay;

    /**
     * These int codes are kept as given: the bean defines no allowed values, so their meaning is
     * set by whoever fills and reads it.
     */
    private int maLingType;

    private int maLingLocation;

    private int hasOtherReduction;

    private List<CrmItemListBean> itemList;

    private List<CrmItemClassBean> itemClassList;

    public double getBillRealMoney() {
        return billRealMoney;
    }

    public void setBillRealMoney(double billRealMoney) {
        this.billRealMoney = billRealMoney;
    }

    public double getCardShouldPay() {
        return cardShouldPay;
    }

    public void setCardShouldPay(double cardShouldPay) {
        this.cardShouldPay = cardShouldPay;
    }

    public int getMaLingType() {
        return maLingType;
    }

    public void setMaLingType(int maLingType) {
        this.maLingType = maLingType;
    }

    public int getMaLingLocation() {
        return maLingLocation;
    }

    public void setMaLingLocation(int maLingLocation) {
        this.maLingLocation = maLingLocation;
    }

    public int getHasOtherReduction() {
        return hasOtherReduction;
    }

    public void setHasOtherReduction(int hasOtherReduction) {
        this.hasOtherReduction = hasOtherReduction;
    }

    public List<CrmItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list after the call are visible
     * here.
     */
    public void setItemList(List<CrmItemListBean> itemList) {
        this.itemList = itemList;
    }

    public List<CrmItemClassBean> getItemClassList() {
        return itemClassList;
    }

    public void setItemClassList(List<CrmItemClassBean> itemClassList) {
        this.itemClassList = itemClassList;
    }
}
