/*
 * Holds one row of the to_order table as ToOrderBeanDao maps it: a nullable database key, the
 * point the row belongs to and one order string. greenDAO fills it through the three-argument
 * constructor or through the setters.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 待下单菜品
 */
public class ToOrderBean {

    /**
     * Stays null until the row is inserted. ToOrderBeanDao leaves a null key unbound so SQLite
     * assigns one, then writes the new row id back here.
     */
    private Long uniqueId;

    private long pointId;

    private String orderString;

    public ToOrderBean(Long uniqueId, long pointId, String orderString) {
        this.uniqueId = uniqueId;
        this.pointId = pointId;
        this.orderString = orderString;
    }

    public ToOrderBean() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getPointId() {
        return this.pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getOrderString() {
        return this.orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
