/*
 * Holds one payment line of an order's settled payments, with amounts, pay way identity,
 * stored-value card data and coupon data. The class only stores values; among its object fields
 * only cardNo has a non-null default, and every boxed field stays null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

public class PrePayWayBean {

    /**
     * id is a boxed Long, so it is null rather than 0 until set; per the note beside it, ways
     * other than stored-value consumption need 0 set explicitly.
     */
    private Long id; // 支付方式储值消费传支付明细在支付中的ID,其他传0消费
    private String pageSerialNo; // 界面序号
    private Long paywayId; // 消费方式ID
    private String paywayName; // 消费方式名称
    private Long paywayTypeId; // 消费方式类别ID
    /**
     * takeMoney and payMoney are stored independently and may differ; both read 0.0 until set.
     */
    private double takeMoney; // 应收金额
    private double payMoney; // 实收金额
    private int isDeposit; //（原字段）该支付方式是否可以缴纳押金
    /**
     * cardNo starts as "1", so a line built without setCardNo reports the wallet-supported
     * stored-value case; for non-card ways the caller must set an empty string.
     */
    private String cardNo = "1"; // （原字段）非储值卡时，传空字符串；储值消费支持钱包传1，不支持钱包传2
    private Long pwdetailid; // 储值消费支付明细ID（支付明细表ID)
    private String crmrs; // 会员支付返回结果
    private Integer wuupaytypeid; // wuu支付方式参数
    private String wuuorderid; // wuu订单号
    /**
     * ticketCount is kept as one string in the format shown, not as a list, and this class does
     * not parse it; ticketValue below it is a boxed Double and may be null.
     */
    private String ticketCount; // 折让券消费数量数组，格式 {{"count":1,"ticketId":1},{...}}
    private String noGiveChan; // 不可找零通道
    /**
     * sortOrder is a primitive int and reads 0 until set, so lines never given an order all share
     * 0.
     */
    private int sortOrder;
    private Double ticketValue;//折让券金额

    /**
     * isConfirmDelete is exposed through isConfirmDelete and setConfirmDelete, so its JavaBeans
     * property is confirmDelete; it reads false until set.
     */
    private boolean isConfirmDelete;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public Long getPaywayId() {
        return paywayId;
    }

    public void setPaywayId(Long paywayId) {
        this.paywayId = paywayId;
    }

    public String getPaywayName() {
        return paywayName;
    }

    public void setPaywayName(String paywayName) {
        this.paywayName = paywayName;
    }

    public Long getPaywayTypeId() {
        return paywayTypeId;
    }

    public void setPaywayTypeId(Long paywayTypeId) {
        this.paywayTypeId = paywayTypeId;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public boolean isConfirmDelete() {
        return isConfirmDelete;
    }

    public void setConfirmDelete(boolean confirmDelete) {
        isConfirmDelete = confirmDelete;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCrmrs() {
        return crmrs;
    }

    public void setCrmrs(String crmrs) {
        this.crmrs = crmrs;
    }

    public Long getPwdetailid() {
        return pwdetailid;
    }

    public void setPwdetailid(Long pwdetailid) {
        this.pwdetailid = pwdetailid;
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

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getNoGiveChan() {
        return noGiveChan;
    }

    public void setNoGiveChan(String noGiveChan) {
        this.noGiveChan = noGiveChan;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Double getTicketValue() {
        return ticketValue;
    }

    public void setTicketValue(Double ticketValue) {
        this.ticketValue = ticketValue;
    }
}
