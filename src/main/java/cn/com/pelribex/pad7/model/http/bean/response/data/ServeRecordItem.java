/*
 * Holds one serving record for a portion: its number, quantity, serving-type code, time text and
 * sequence count, each read and written directly with no checks.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ServeRecordItem {
    /**
     * sc_id
     * 
     * 分量号
     */
    private long scId;

    /**
     * qty
     * 
     * 数量
     */
    private double qty;

    /**
     * serving_type
     * 
     * 服务方式 0提前 1叫起 2补料 3称重 4分次
     */
    private int servingType;

    /**
     * serving_time
     * 
     * 上菜时间
     */
    private String servingTime;

    /**
     * times
     * 
     * 第几次出品
     */
    private int times;

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Returns the raw code; nothing here keeps it within the five listed values, so callers must
     * handle any other int.
     */
    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public String getServingTime() {
        return servingTime;
    }

    public void setServingTime(String servingTime) {
        this.servingTime = servingTime;
    }

    /**
     * An int that reads as 0 when never set.
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
