/*
 * Carries a self-service bill: identifiers for the bill, point and POS, the opening time, the
 * people count, three money totals, member card data, the latest self-service remark, the
 * whole-bill remarks and the dish lines. Every field is a plain mutable property. The two lists
 * are stored by reference and start null.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.BillFullMark;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillItem;

import java.util.List;

/**
 * 自助点餐的账单
 */
public class BillResponse {

    private long bsId;

    private String bsCode;

    private String pointCode;

    private String pointName;

    private long posId;

    private String posName;

    /**
     * openTime is kept as a plain string, so no date parsing or time zone handling happens in this
     * class.
     */
    private String openTime;

    /**
     * peopleQty is a double, not an int, so it is stored exactly as given.
     */
    private double peopleQty;

    /**
     * origTotal, discTotal and lastTotal are independent doubles, and nothing here checks that
     * they agree. An original of 100.0 with a 12.0 discount and a final of 88.0 are simply three
     * stored numbers.
     */
    private double origTotal;

    private double discTotal;

    private double lastTotal;

    private String cardNo;

    /**
     * 最近一次自助点餐备注
     */
    private String lastSSRemark;

    /**
     * billRemarkList holds the whole-bill remarks. lastSSRemark is separate and keeps only the
     * latest self-service remark as one string.
     */
    private List<BillFullMark> billRemarkList;

    private List<BillItem> itemList;

    /**
     * cardType sits alongside cardNo, and both are null until set.
     */
    private String cardType;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public double getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(double peopleQty) {
        this.peopleQty = peopleQty;
    }

    public double getOrigTotal() {
        return origTotal;
    }

    public void setOrigTotal(double origTotal) {
        this.origTotal = origTotal;
    }

    public double getDiscTotal() {
        return discTotal;
    }

    public void setDiscTotal(double discTotal) {
        this.discTotal = discTotal;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLastSSRemark() {
        return lastSSRemark;
    }

    public void setLastSSRemark(String lastSSRemark) {
        this.lastSSRemark = lastSSRemark;
    }

    public List<BillFullMark> getBillRemarkList() {
        return billRemarkList;
    }

    public void setBillRemarkList(List<BillFullMark> billRemarkList) {
        this.billRemarkList = billRemarkList;
    }

    public List<BillItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<BillItem> itemList) {
        this.itemList = itemList;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
