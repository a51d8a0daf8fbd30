/*
 * One member coupon: a name, an int type, an amount, a count, a validity text, a minimum spend and
 * a reason it cannot be used.
 */
package cn.com.pelribex.pad7.model.http.bean.response.vip;

/**
 * 会员券
 */
public class VipTicket {

    private String name;

    /**
     * 2 折扣券 4 礼品券 其他 代金券
     */
    private int type;

    /**
     * Stored as a plain double for every type; this class does not interpret it differently by
     * type.
     */
    private double money;

    private int count;

    /**
     * A validity string kept unparsed, so callers must read its format themselves.
     */
    private String validDate;

    /**
     * 最低消费, 0 为无
     */
    private int threshold;

    /**
     * 1 不可用 2 已过期
     */
    private int notUseReason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw code. Any value other than 2 or 4 counts as a voucher, so the 0 of an unset
     * instance also reads as a voucher.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Returns 0 when there is no minimum spend. The field is an int, so a minimum of 100 is held
     * as 100, with no fractional part.
     */
    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The default 0 matches neither documented reason, 1 or 2.
     */
    public int getNotUseReason() {
        return notUseReason;
    }

    public void setNotUseReason(int notUseReason) {
        this.notUseReason = notUseReason;
    }
}
