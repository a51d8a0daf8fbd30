/*
 * Mutable data holder for changing an open table, filled through setters after the implicit
 * no-argument constructor. Most optional values are boxed and start null, while pointId,
 * isContinuedBill, dinnerMode and the two clear flags are primitives with fixed defaults.
 * dinnerMode is the one field with an explicit starting value. The class holds values only and
 * enforces no link between related fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import cn.com.pelribex.pad7.model.http.bean.request.data.EaterInfo;

import java.util.List;

public class UpdateTableRequest {

    /**
     * bsId is a boxed Long that may be null, while pointId is a primitive long that reads 0 when
     * unset.
     */
    private Long bsId;
    private long pointId;
    private Integer peopleQty;
    private Long salesmanId;
    private Long waiterId;
    private String remark;
    /**
     * Primitive flag, false until setContinuedBill is called; the setter name drops the 'is'
     * prefix the field carries.
     */
    private boolean isContinuedBill;
    /**
     * Starts at 1 rather than 0, so a request that never calls setDinnerMode still reads 1.
     */
    private int dinnerMode = 1;
    private Long dinnerTypeId;
    private Integer tableType;
    private Integer tableQty;
    private String authCode;
    /**
     * buffetPlanId, depositId and buffetDeposit are boxed and start null; nothing here requires
     * them to be set together.
     */
    private Long buffetPlanId ;
    private Long depositId ;
    private Double buffetDeposit ;
    /**
     * The eaters list is stored and returned by reference, so edits made to it after setEaters
     * show in this request.
     */
    private List<EaterInfo> eaters ;
    private Integer banquetOpeningMode ;
    /**
     * clearWaiterFlag and clearSalesmanFlag are ints kept apart from waiterId and salesmanId; no
     * method here ties a flag to its id, and both read 0 until set.
     */
    private int clearWaiterFlag;
    private int clearSalesmanFlag;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public Integer getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(Integer peopleQty) {
        this.peopleQty = peopleQty;
    }

    public Long getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(Long waiterId) {
        this.waiterId = waiterId;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public int getDinnerMode() {
        return dinnerMode;
    }

    public void setDinnerMode(int dinnerMode) {
        this.dinnerMode = dinnerMode;
    }

    public Long getBuffetPlanId() {
        return buffetPlanId;
    }

    public void setBuffetPlanId(Long buffetPlanId) {
        this.buffetPlanId = buffetPlanId;
    }

    public List<EaterInfo> getEaters() {
        return eaters;
    }

    public void setEaters(List<EaterInfo> eaters) {
        this.eaters = eaters;
    }

    public Long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(Long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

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

    public Integer getBanquetOpeningMode() {
        return banquetOpeningMode;
    }

    public void setBanquetOpeningMode(Integer banquetOpeningMode) {
        this.banquetOpeningMode = banquetOpeningMode;
    }

    public int getClearSalesmanFlag() {
        return clearSalesmanFlag;
    }

    public void setClearSalesmanFlag(int clearSalesmanFlag) {
        this.clearSalesmanFlag = clearSalesmanFlag;
    }

    public int getClearWaiterFlag() {
        return clearWaiterFlag;
    }

    public void setClearWaiterFlag(int clearWaiterFlag) {
        this.clearWaiterFlag = clearWaiterFlag;
    }
}
