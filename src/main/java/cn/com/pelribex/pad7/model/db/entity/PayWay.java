/*
 * Describes one payment method: id, code, name, type id, ticket face value, and two flags for
 * ticket classes and stand-alone use. It also carries five string fields for a settlement remark,
 * a reason name, a reason id, a check number and a reason type id. PayWayDao has no columns for
 * those five, so they only live in memory and the DAO never sets them.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 支付方式
 */
public class PayWay {

    /**
     * 支付方式id
     */
    private long id;

    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 类型id
     */
    private int typeId;

    /**
     * 券面值
     */
    private double ticketValue;

    /**
     * 是否启用券类
     */
    private boolean isEnableTicketClass;

    /**
     * 是否单独使用
     */
    private boolean isUseAlone;

    /**
     * 结算备注
     */
    private String remark;

    /**
     * 原因名称
     */
    private String dis_name;

    /**
     * 原因id
     */
    private String reasonId;

    /**
     * 支票号
     */
    private String card_no;

    /**
     * 原因类型id
     */
    private String type_id;

    /**
     * Takes only the seven stored fields, in the order PayWayDao reads them; the remark and reason
     * fields stay null.
     */
    public PayWay(long id, String code, String name, int typeId, double ticketValue, boolean isEnableTicketClass, boolean isUseAlone) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.typeId = typeId;
        this.ticketValue = ticketValue;
        this.isEnableTicketClass = isEnableTicketClass;
        this.isUseAlone = isUseAlone;
    }

    /**
     * Leaves every field at its default until setters or the DAO fill it.
     */
    public PayWay() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public double getTicketValue() {
        return this.ticketValue;
    }

    public void setTicketValue(double ticketValue) {
        this.ticketValue = ticketValue;
    }

    public boolean getIsEnableTicketClass() {
        return this.isEnableTicketClass;
    }

    public void setIsEnableTicketClass(boolean isEnableTicketClass) {
        this.isEnableTicketClass = isEnableTicketClass;
    }

    public boolean getIsUseAlone() {
        return this.isUseAlone;
    }

    public void setIsUseAlone(boolean isUseAlone) {
        this.isUseAlone = isUseAlone;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDis_name() {
        return this.dis_name;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name;
    }

    public String getReasonId() {
        return this.reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getCard_no() {
        return this.card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    /**
     * type_id is a separate String field, not linked in this code to the int typeId, which is the
     * one PayWayDao stores.
     */
    public String getType_id() {
        return this.type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
