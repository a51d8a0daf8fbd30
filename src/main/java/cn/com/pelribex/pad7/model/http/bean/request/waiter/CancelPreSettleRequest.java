/*
 * Carries what is needed to undo a pre-settlement: the order and point ids, the order number, the
 * sale type and the amounts on the bill, plus an optional payway id. No constructor sets the
 * fields, so primitives start at 0 and the Long and String fields at null until their setters run.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class CancelPreSettleRequest {
    /**
     订单id
     */
    private long bsId;
    /**
     工作站id
     */
    private long pointId;
    /**
     订单号
     */
    private String orderCode;
    /**
     1：堂食，2：外卖
     */
    private int saleType;
    /**
     菜品总额
     */
    private double lastTotal;
    /**
     取钱
     */
    private double takeMoney;
    /**
     找钱
     */
    private double giveChange;

    /**
     * Boxed, so null means no payway was given; every other field is a primitive or a String.
     */
    private Long tsPaywayId;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Reads 0 until set, which is neither of the two documented sale types.
     */
    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public double getGiveChange() {
        return giveChange;
    }

    public void setGiveChange(double giveChange) {
        this.giveChange = giveChange;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }
}
