/*
 * Mutable holder for one order line: a bean of caller-chosen type T plus its class id, display
 * name, item key, base and assist-unit quantities, and flags. It only stores values; no setter
 * checks ranges or links one quantity to another, so callers must keep the quantities consistent.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class CancelOrderItem<T> {

    private long classId;
    private String name;
    private boolean isSub;
    /**
     * Defaults to 1, unlike the other numeric fields, which start at 0.
     */
    private int fromIndex = 1;
    /**
     * Stored exactly as given; this class does not build the key the way CallUpViewItem.getKey
     * does.
     */
    private String itemKey;
    private int discFlg;
    /**
     * Quantities are doubles, so fractional amounts are kept; number and operateQty are
     * independent, and setting one leaves the other unchanged.
     */
    private double number;
    /**
     * Typed by T, so each list of these items can carry its own source bean without casts.
     */
    private T bean;
    private double operateQty;

    /**
     * Not compared with operateAssistQty or operateCancelAssistQty anywhere in this class.
     */
    private double AssistMaxQty;
    /**
     * Null until setAssistUnitBean is called, so callers that read assist-unit details must check
     * it.
     */
    private AssistUnitBean assistUnitBean;
    private double operateAssistQty = 0;//辅助单位增减数量
    private double minAddQty;
    private double operateCancelAssistQty = 0;//辅助单位退款数量
    private String itemUnit;//基本单位
    private int orderType;
    /**
     * 做法/属性名
     */
    private String methodText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }


    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public double getOperateQty() {
        return operateQty;
    }

    public void setOperateQty(double operateQty) {
        this.operateQty = operateQty;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public double getMinAddQty() {
        return minAddQty;
    }

    public void setMinAddQty(double minAddQty) {
        this.minAddQty = minAddQty;
    }

    public double getAssistMaxQty() {
        return AssistMaxQty;
    }

    public void setAssistMaxQty(double assistMaxQty) {
        AssistMaxQty = assistMaxQty;
    }

    public double getOperateAssistQty() {
        return operateAssistQty;
    }

    public void setOperateAssistQty(double operateAssistQty) {
        this.operateAssistQty = operateAssistQty;
    }

    public double getOperateCancelAssistQty() {
        return operateCancelAssistQty;
    }

    public void setOperateCancelAssistQty(double operateCancelAssistQty) {
        this.operateCancelAssistQty = operateCancelAssistQty;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        // orderType and discFlg are plain ints with no validation, so any int value is stored.
        this.orderType = orderType;
    }
}
