/*
 * Records one temporary or custom cooking method chosen for a dish: its id, free text, price and
 * portion number, plus a nested bean and fee settings for the eat-more-pay-more extra. The
 * constructor fixes id, text, price and the fee flag. qty, the more-eat state, the nested bean,
 * feeType and feePercentage keep Java defaults (0, false, null) until their setters run. Because
 * moreEatMethodBean is itself a TempMethodBean, one method can point to another.
 */
package cn.com.pelribex.pad7.view.viewbean;

public class TempMethodBean {

    /**
     * SideDishViewBean calls this with (-1, null, 0, false) for its default, so -1 is the id that
     * placeholder carries.
     */
    public TempMethodBean(long tempMethodId, String customMethod, double tempPrice, boolean needFee) {
        this.tempMethodId = tempMethodId;
        this.customMethod = customMethod;
        this.tempPrice = tempPrice;
        this.isNeedFee = needFee;
    }

    //临时菜做法id
    private long tempMethodId;
    //自定义做法
    private String customMethod;
    //做法价格
    private double tempPrice;
    //临时菜做法数量 也就是当前点的是第几份
    private double qty;
    //多吃多补菜品是否存在 和 多吃多补 子菜
    private boolean isMoreEatState;
    //多吃多补bean
    private TempMethodBean moreEatMethodBean;

    //多吃多补是否需要额外收费
    private boolean isNeedFee;
    //多吃多补额外收费费用计算方式
    private int feeType;
    /**
     * Read alongside feeType. The setter applies no range check, so any double is kept as given.
     */
    private double feePercentage;

    public long getTempMethodId() {
        return tempMethodId;
    }

    public void setTempMethodId(long tempMethodId) {
        this.tempMethodId = tempMethodId;
    }

    public String getCustomMethod() {
        return customMethod;
    }

    public void setCustomMethod(String customMethod) {
        this.customMethod = customMethod;
    }

    public double getTempPrice() {
        return tempPrice;
    }

    public void setTempPrice(double tempPrice) {
        this.tempPrice = tempPrice;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isMoreEatState() {
        return isMoreEatState;
    }

    public void setMoreEatState(boolean moreEatState) {
        isMoreEatState = moreEatState;
    }

    public TempMethodBean getMoreEatMethodBean() {
        return moreEatMethodBean;
    }

    /**
     * Stores the given reference, so the nested bean is shared with any other holder of it rather
     * than copied.
     */
    public void setMoreEatMethodBean(TempMethodBean moreEatMethodBean) {
        this.moreEatMethodBean = moreEatMethodBean;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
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
}
