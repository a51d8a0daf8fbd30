/*
 * Carries header values for a bill: guest count, waiter and salesperson codes, seating grade,
 * banquet type id and name, table opening type, table quantity and banquet opening mode. person is
 * a primitive int that defaults to 0. The other numeric fields are boxed Long or Integer and
 * default to null, so an unset value can be told apart from zero for those fields but not for
 * person.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class UpdateBillBean {
    /**
     * 就餐人数
     */
    private int person;
    /**
     * 点菜员
     */
    private String waiterCode;
    /**
     * 营业员
     */
    private String salesmanCode;
    /**
     * 席别
     */
    private Long bsId;
    /**
     * 宴请类型
     */
    private Long dinnerTypeId;
    /**
     * 宴请类型名称
     */
    private String dinnerTypeName;
    /**
     * 开台类型
     */
    private Integer tableType;
    /**
     * 庖菜桌数(预约用)
     */
    private Integer tableQty;
    /**
     * 宴会开台方式
     */
    private Integer banquetOpeningMode;

    /**
     * Returns 0 when never set, since an int field cannot hold null.
     */
    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public String getWaiterCode() {
        return waiterCode;
    }

    public void setWaiterCode(String waiterCode) {
        this.waiterCode = waiterCode;
    }

    public String getSalesmanCode() {
        return salesmanCode;
    }

    public void setSalesmanCode(String salesmanCode) {
        this.salesmanCode = salesmanCode;
    }

    /**
     * This and the other boxed getters return null while unset. Assigning that result to a
     * primitive long or int unboxes it and throws NullPointerException.
     */
    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Long getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(Long dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }

    public String getDinnerTypeName() {
        return dinnerTypeName;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        this.dinnerTypeName = dinnerTypeName;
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

    public Integer getBanquetOpeningMode() { return banquetOpeningMode; }

    /**
     * Like tableType and tableQty, passing null here clears the mode back to the unset state.
     */
    public void setBanquetOpeningMode(Integer banquetOpeningMode) { this.banquetOpeningMode = banquetOpeningMode; }
}
