/*
 * Holds one method entry attached to an ordered item, with plain getters and setters and no logic
 * of its own; PkgDetail keeps a list of these in its methodList.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

public class MethodDetail {

    private long id;       // 做法ID
    private String name;   // 做法名称
    private double vprice;    // 做法价格
    /**
     * The boolean accessors are isRelaCount and setRelaCount, so under JavaBeans naming the
     * property is relaCount, the key used in PkgDetail's sample.
     */
    private boolean isRelaCount; // 是否关联主品数量
    /**
     * qty is a double, so fractional quantities are allowed; in PkgDetail's sample both entries
     * carry qty 1.
     */
    private double qty;    // 做法数量
    /**
     * feeType, feePercentage and isNeedFee are primitives, so they read 0, 0.0 and false until
     * set.
     */
    private int feeType;
    private double feePercentage;
    private boolean isNeedFee;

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

    public double getVprice() {
        return vprice;
    }

    public void setVprice(double vprice) {
        this.vprice = vprice;
    }

    public boolean isRelaCount() {
        return isRelaCount;
    }

    public void setRelaCount(boolean relaCount) {
        isRelaCount = relaCount;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }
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

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }
}
