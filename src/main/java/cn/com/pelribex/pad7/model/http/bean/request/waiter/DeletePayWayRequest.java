/*
 * Carries the parameters for removing a payment way from a bill as a plain mutable holder: each
 * private field is read and written only through its matching getter and setter, with no
 * validation or derived values. Most fields are boxed types, so any value left unset stays null.
 * Whatever serializes the object decides whether those nulls are sent. Only ifCheckTicketTimeOut
 * is a primitive, so it is false until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;

import java.util.List;
import java.util.Map;

/**
 * describe:删除支付方式请求Bean
 */

public class DeletePayWayRequest {

    /**
     * Boxed Long, so an unset bsId stays null rather than 0, and code that unboxes the result of
     * getBsId into a long will throw a NullPointerException if it was never set.
     */
    private Long bsId;
    private Long pointId;
    /**
     * lastTotal, takeMoney and giveChange are held as Double, so sums over them carry binary
     * floating-point rounding; for example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private Double lastTotal;
    private Long paywayId;
    private Long pwDetailId;
    private Double takeMoney;
    private Double giveChange;
    private Integer wuupaytypeid;
    private String wuuorderid;
    private Long tsPaywayId;
    /**
     * The setter stores the caller's list reference, so later changes the caller makes to that
     * list are seen through this request too.
     */
    private List<SelectPayWayBean> paywayList;
    private String authCode;
    private Long empId;
    /**
     * Boxed Boolean, so it has three states: null when unset, distinct from an explicit false.
     */
    private Boolean ifNewCancel;
    /**
     * Each map is an untyped key-value record; nothing here checks its keys or value types, so
     * their shape is whatever producer and receiver agree on.
     */
    private List<Map<String, Object>> unsettleTicketDetails;
    /**
     * Primitive boolean, so unlike ifNewCancel it can never be null and defaults to false; its
     * getter uses the is prefix rather than get.
     */
    private boolean ifCheckTicketTimeOut;

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Double getLastTotal() {
        return lastTotal;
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

    public Long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(Long paywayId) {
        this.paywayId = paywayId;
    }

    public Integer getWuupaytypeid() {
        return wuupaytypeid;
    }

    public void setWuupaytypeid(Integer wuupaytypeid) {
        this.wuupaytypeid = wuupaytypeid;
    }

    public String getWuuorderid() {
        return wuuorderid;
    }

    public void setWuuorderid(String wuuorderid) {
        this.wuuorderid = wuuorderid;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }

    public Long getPwDetailId() {
        return pwDetailId;
    }

    public void setPwDetailId(Long pwDetailId) {
        this.pwDetailId = pwDetailId;
    }

    public List<SelectPayWayBean> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<SelectPayWayBean> paywayList) {
        this.paywayList = paywayList;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Boolean getIfNewCancel() {
        return ifNewCancel;
    }

    public void setIfNewCancel(Boolean ifNewCancel) {
        this.ifNewCancel = ifNewCancel;
    }

    public Long getEmpId() {
        return empId;
    }

    public void setEmpId(Long empId) {
        this.empId = empId;
    }

    public List<Map<String, Object>> getUnsettleTicketDetails() {
        return unsettleTicketDetails;
    }

    public void setUnsettleTicketDetails(List<Map<String, Object>> unsettleTicketDetails) {
        this.unsettleTicketDetails = unsettleTicketDetails;
    }

    public boolean isIfCheckTicketTimeOut() {
        return ifCheckTicketTimeOut;
    }

    public void setIfCheckTicketTimeOut(boolean ifCheckTicketTimeOut) {
        this.ifCheckTicketTimeOut = ifCheckTicketTimeOut;
    }

}
