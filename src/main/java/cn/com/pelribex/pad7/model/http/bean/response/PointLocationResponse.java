/*
 * Describes one point and what is open on it: identity and name, advance balance, billing info,
 * flags, timing, capacity, booking contact and reservation details, team and dinner type, deposit
 * and bill amount. Each field has a getter and setter that only read or replace the stored value,
 * with no checks or conversion. Boxed fields (Double, Integer, Long) can be null and throw on
 * unboxing. Primitive fields fall back to 0, false or their initializer when never set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.BillingInfo;

public class PointLocationResponse {

    /**
     * Primitive long, so an unset id reads as 0 rather than null, and callers cannot tell an
     * absent id from zero.
     */
    private long id;
    private String name;

    /**
     * Boxed Double that stays null when no balance was set; assigning getAdvanceBalance() to a
     * double then throws NullPointerException.
     */
    private Double advanceBalance;

    /**
     * The setter stores the given BillingInfo object and the getter returns that same object, so
     * changes made through the getter's result show up in this object.
     */
    private BillingInfo billingInfo;

    /**
     * addFlag and haveItems are Integer, so null is a third state beside any numeric value.
     */
    private Integer addFlag;
    /**
     * Primitive long, 0 when unset; the class does not say what clock or unit it uses.
     */
    private long currentTimeStamp;
    private int mainPointFlg;
    private String salesman;

    private String startTime;
    private Integer defCapacity;
    private String bookContactTelBS;//联系人手机号
    private String bookPerson;//姓名+女士/先生
    private String remark;//备注
    private String bookSource;//渠道
    private Long bookMarketEmpId;//预约手机号的市场员工ID
    private String bookMarketEmpCode;//销售员工编号
    /**
     * Explicitly starts false. Its accessors are isContinuedBill and setContinuedBill, so bean
     * tools see a property named continuedBill.
     */
    private boolean isContinuedBill = false;
    private int tableQty;
    /**
     * deposit is a double while bookDeposit further down is a String; they are separate fields,
     * and setting one leaves the other unchanged.
     */
    private double deposit;
    private String bookingName;
    private String bookReserveDate;//预留日期时间
    private String bookDeposit;//预定金额
    private String bookreservePeopleQty;//预留人数
    private String upStatus;//上行状态
    private String teamName;
    private String teamCode;
    private Integer haveItems;
    private String dinnerTypeName;
    private String dinnerTypeId;
    private double billAmount;
    /**
     * Starts at 1, so an object whose gender was never set reports 1.
     */
    private int bookGender = 1;//预订性别 1先生 2女士
    /**
     * Held as a String, so comparisons must use the text form, for example "1", not the number 1.
     */
    private String bookType;//0桌号预定 1包厢预定
    private String foodProgress;
    private String bookingTimes;//用餐时间
    private String bookMarketEmpName;//销售员工姓名

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    /**
     * Returns the boxed value as stored, so null comes back when no capacity was set.
     */
    public Integer getDefCapacity() {
        return defCapacity;
    }

    public void setDefCapacity(Integer defCapacity) {
        this.defCapacity = defCapacity;
    }

    /**
     * Plain double, 0.0 until set; no rounding is applied on get or set.
     */
    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public boolean isContinuedBill() {
        return isContinuedBill;
    }

    public void setContinuedBill(boolean continuedBill) {
        isContinuedBill = continuedBill;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getHaveItems() {
        return haveItems;
    }

    public void setHaveItems(Integer haveItems) {
        this.haveItems = haveItems;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookingName() {
        return bookingName;
    }

    public void setBookingName(String bookingName) {
        this.bookingName = bookingName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(String upStatus) {
        this.upStatus = upStatus;
    }

    public String getFoodProgress() {
        return foodProgress;
    }

    public void setFoodProgress(String foodProgress) {
        this.foodProgress = foodProgress;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public Integer getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(Integer addFlag) {
        this.addFlag = addFlag;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingInfo billingInfo) {
        this.billingInfo = billingInfo;
    }

    public Double getAdvanceBalance() {
        return advanceBalance;
    }

    public void setAdvanceBalance(Double advanceBalance) {
        this.advanceBalance = advanceBalance;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public int getMainPointFlg() {
        return mainPointFlg;
    }

    public void setMainPointFlg(int mainPointFlg) {
        this.mainPointFlg = mainPointFlg;
    }

    public String getBookPerson() {
        return bookPerson;
    }

    public void setBookPerson(String bookPerson) {
        this.bookPerson = bookPerson;
    }

    public String getBookContactTelBS() {
        return bookContactTelBS;
    }

    public void setBookContactTelBS(String bookContactTelBS) {
        this.bookContactTelBS = bookContactTelBS;
    }

    public String getBookReserveDate() {
        return bookReserveDate;
    }

    public void setBookReserveDate(String bookReserveDate) {
        this.bookReserveDate = bookReserveDate;
    }

    public String getBookreservePeopleQty() {
        return bookreservePeopleQty;
    }

    public void setBookreservePeopleQty(String bookreservePeopleQty) {
        this.bookreservePeopleQty = bookreservePeopleQty;
    }

    public String getBookSource() {
        return bookSource;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public String getBookMarketEmpName() {
        return bookMarketEmpName;
    }

    public void setBookMarketEmpName(String bookMarketEmpName) {
        this.bookMarketEmpName = bookMarketEmpName;
    }

    public String getBookDeposit() {
        return bookDeposit;
    }

    public void setBookDeposit(String bookDeposit) {
        this.bookDeposit = bookDeposit;
    }

    public String getBookingTimes() {
        return bookingTimes;
    }

    public void setBookingTimes(String bookingTimes) {
        this.bookingTimes = bookingTimes;
    }

    public int getBookGender() {
        return bookGender;
    }

    public void setBookGender(int bookGender) {
        this.bookGender = bookGender;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookMarketEmpCode() {
        return bookMarketEmpCode;
    }

    public void setBookMarketEmpCode(String bookMarketEmpCode) {
        this.bookMarketEmpCode = bookMarketEmpCode;
    }

    /**
     * Returns a Long that is null when unset; unboxing it into a long then throws.
     */
    public Long getBookMarketEmpId() {
        return bookMarketEmpId;
    }

    public void setBookMarketEmpId(Long bookMarketEmpId) {
        this.bookMarketEmpId = bookMarketEmpId;
    }

    /**
     * Primitive int, 0 until set, so a table count of 0 and an unset count look alike.
     */
    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    public String getDinnerTypeName() {
        return dinnerTypeName;
    }

    public void setDinnerTypeName(String dinnerTypeName) {
        this.dinnerTypeName = dinnerTypeName;
    }

    public String getDinnerTypeId() {
        return dinnerTypeId;
    }

    public void setDinnerTypeId(String dinnerTypeId) {
        this.dinnerTypeId = dinnerTypeId;
    }
}
