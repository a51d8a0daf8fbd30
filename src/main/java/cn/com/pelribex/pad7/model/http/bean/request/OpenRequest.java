/*
 * Request body for opening a point with a guest count, staff ids, remarks, dining mode and buffet
 * details. Boxed fields such as peopleQty, waiterId and buffetPlanId stay null until set.
 * memberPriceFlg and isContinuedBill are primitives and default to false. dinnerMode starts at 1.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.request.data.EaterInfo;

import java.util.List;

public class OpenRequest {
    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    private long pointId;//席位id

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    /**
     * Boxed, so leaving it unset is distinct from a count of 0.
     */
    private Integer peopleQty;//人数

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    private Long waiterId;//点单员编号

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    private Long salesmanId;//美食家编号

    public boolean isMemberPriceFlg() {
        return memberPriceFlg;
    }

    public void setMemberPriceFlg(boolean memberPriceFlg) {
        this.memberPriceFlg = memberPriceFlg;
    }

    private boolean memberPriceFlg;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;//单据备注

    //是否接单
    private boolean isContinuedBill;

    /**
     * The primitive field is returned boxed, so this getter never returns null.
     */
    public Boolean getContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(Boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    //正常 0 快速 1
    private int dinnerMode = 1;

    /**
     * Boxes the primitive dinnerMode, which starts at 1 unless changed.
     */
    public Integer getDinnerMode() {
        return dinnerMode;
    }

    public void setDinnerMode(Integer dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    //自助餐标准
    public Long getBuffetPlanId() {
        return buffetPlanId;
    }

    public void setBuffetPlanId(Long buffetPlanId) {
        this.buffetPlanId = buffetPlanId;
    }

    private Long buffetPlanId;

    public List<EaterInfo> getEaters() {
        return eaters;
    }

    public void setEaters(List<EaterInfo> eaters) {
        this.eaters = eaters;
    }

    /**
     * The setter stores the caller's list itself, not a copy.
     */
    private List<EaterInfo> eaters;

    //用餐类型id
    public Long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(Long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    private Long dinnerTypeId;

    public Integer getTableType() {
        return tableType;
    }

    public void setTableType(Integer tableType) {
        this.tableType = tableType;
    }

    public Integer getTableQty() {
        return tableQty;
    }

    public void setTableQty(Integer tableQty) {
        this.tableQty = tableQty;
    }

    //0大桌 1小桌
    private Integer tableType;
    /**
     * Boxed like tableType, so both stay null when no table split is chosen.
     */
    private Integer tableQty;

    //buffet保证金
    private Long depositId;
    /**
     * Amount paid as a buffet deposit, tied to depositId and null until set.
     */
    private Double buffetDeposit;

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public Double getBuffetDeposit() {
        return buffetDeposit;
    }

    public void setBuffetDeposit(Double buffetDeposit) {
        this.buffetDeposit = buffetDeposit;
    }
}
