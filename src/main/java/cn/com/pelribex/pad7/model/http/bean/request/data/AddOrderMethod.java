/*
 * Holds one cooking method attached to an ordered dish line: its id, name, quantity, markup and
 * fee settings. AddOrderSetMealItem keeps these in its methodList, and Gson writes qty through
 * DoubleSerializer instead of its default number handling.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import cn.com.pelribex.pad7.model.http.bean.adapter.DoubleSerializer;

import com.google.gson.annotations.JsonAdapter;

/**
 * 功    能：做法实例
 */
public class AddOrderMethod {
    private long id;
    private String name;
    /**
     * The adapter covers this field only, so raisePrice and feePercentage are written the way the
     * Gson instance handles any double.
     */
    @JsonAdapter(DoubleSerializer.class)
    private double qty;
    private double raisePrice;
    //做法计数
    private Boolean isRelaCount;
    private long serveWayId;
    //是否收取做法费
    private boolean isNeedFee;

    private int feeType;
    private double feePercentage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRaisePrice() {
        return raisePrice;
    }

    public void setRaisePrice(double raisePrice) {
        this.raisePrice = raisePrice;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    /**
     * Treats a null flag as false, so callers always get a plain boolean. getRelaCount returns the
     * raw value, null included, for code that must tell unset from false.
     */
    public boolean isRelaCount() {
        return Boolean.TRUE.equals(isRelaCount);
    }

    public void setRelaCount(Boolean relaCount) {
        isRelaCount = relaCount;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    public Boolean getRelaCount() {
        return isRelaCount;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }
}
