/*
 * Request body for generating a payment collection code: the point, bsId, two money amounts, the
 * pay ways as SettlePayWay entries and a pre-settle flag. Every scalar field is primitive, so
 * unset values go out as 0 or false, and only paywayList can be null.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import java.util.List;

/**
 * 功    能：生成收款码请求参数
 */
public class QrCodeParams {
    private long pointId;
    private long bsId;
    private double lastTotal;
    private double takeMoney;
    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private List<SettlePayWay> paywayList;
    private boolean isWuuPosPreSettle;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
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

    public List<SettlePayWay> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<SettlePayWay> paywayList) {
        this.paywayList = paywayList;
    }

    public boolean isWuuPosPreSettle() {
        return isWuuPosPreSettle;
    }

    public void setWuuPosPreSettle(boolean wuuPosPreSettle) {
        isWuuPosPreSettle = wuuPosPreSettle;
    }
}
