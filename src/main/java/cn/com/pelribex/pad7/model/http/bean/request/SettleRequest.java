/*
 * Mutable data holder for a settlement, filled through setters after the implicit no-argument
 * constructor. It carries ids, amounts, a remark, an order code, a payment list and two flags.
 * Only invoiceMoney, state and the reception flag get special handling: the first two start at
 * zero instead of null, and the flag's getter turns null into false.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;

import java.util.List;

public class SettleRequest {

    /**
     * Every id and amount here is boxed, so unlike the primitive ids in the other request beans
     * they start null.
     */
    private Long bsId;
    private Long pointId;
    private String authCode;
    private String tsRemark;
    /**
     * invoiceMoney and state are the only fields with initializers, starting at 0.0 and 0, though
     * their setters still accept null.
     */
    private Double invoiceMoney = 0.0;
    private Integer state = 0;
    private Double lastTotal;
    private String orderCode;
    private Integer saleType;
    /**
     * takeMoney, giveChange and lastTotal are stored separately; no method here works out one from
     * the others.
     */
    private Double takeMoney;
    private Double giveChange;
    private Double depositTotal;
    private Long paywayId;
    /**
     * The list reference is stored and returned as is, so changes to the caller's list show in
     * this request.
     */
    private List<SelectPayWayBean> paywayList;
    /**
     * Primitive flag that reads false until setSelfService is called.
     */
    private boolean isSelfService;
    private Long tsPaywayId;
    private String pageSerialNo;
    /**
     * Boxed flag that stays null until setReceptionSettleFlag runs.
     */
    private Boolean isReceptionSettleFlag;

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTsRemark() {
        return tsRemark;
    }

    public void setTsRemark(String tsRemark) {
        this.tsRemark = tsRemark;
    }

    public Double getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(Double invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public Double getLastTotal() {
        return lastTotal;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setLastTotal(Double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public Double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(Double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public Double getGiveChange() {
        return giveChange;
    }

    public void setGiveChange(Double giveChange) {
        this.giveChange = giveChange;
    }

    public List<SelectPayWayBean> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<SelectPayWayBean> paywayList) {
        this.paywayList = paywayList;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean selfService) {
        isSelfService = selfService;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public boolean isReceptionSettleFlag() {
        // unset flag counts as false
        return isReceptionSettleFlag != null && isReceptionSettleFlag;
    }

    /**
     * The parameter is a primitive boolean, so once this setter has run the field can no longer go
     * back to null.
     */
    public void setReceptionSettleFlag(boolean receptionSettleFlag) {
        isReceptionSettleFlag = receptionSettleFlag;
    }

    public Long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(Long paywayId) {
        this.paywayId = paywayId;
    }

    public Double getDepositTotal() {
        return depositTotal;
    }

    public void setDepositTotal(Double depositTotal) {
        this.depositTotal = depositTotal;
    }
}
