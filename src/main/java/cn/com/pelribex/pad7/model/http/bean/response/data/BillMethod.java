/*
 * Plain mutable holder for one method entry: a long id, a name, and numeric pricing and quantity
 * values. It does no validation and no calculation.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class BillMethod {
    /**
     * 口味id
     **/
    private long id;
    /**
     * 名称
     **/
    private String name;
    /**
     * 加价
     **/
    private double raisePrice;
    /**
     * 数量
     **/
    private double qty;
    /**
     * 加价模式
     */
    private int feeType;
    /**
     * 加价百分比
     */
    private double feePercentage;

    /**
     * The getters return the stored feeType and feePercentage as they are; this class never
     * combines them with raisePrice or qty.
     */
    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRaisePrice() {
        return raisePrice;
    }

    public void setRaisePrice(double raisePrice) {
        this.raisePrice = raisePrice;
    }

    /**
     * qty is a double, so fractional quantities such as 0.5 can be stored; a new instance starts
     * at 0.0.
     */
    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }
}
