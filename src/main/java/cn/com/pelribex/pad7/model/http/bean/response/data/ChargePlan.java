/*
 * A service-charge plan: id, name, a charge interval in minutes and two int rule flags.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

/**
 * 服务费收费方案
 */
public class ChargePlan {

    private long id;

    private String name;

    /**
     * 收费间隔(分钟)
     */
    private int chargeInterval;

    /**
     * Only stored and returned; this class attaches no meaning or allowed range to the value.
     */
    private int addRulesFlg1;

    /**
     * Like addRulesFlg1, a raw int that this class does not interpret.
     */
    private int addRulesFlg2;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Minutes as an int. 0 until set, and nothing here rejects 0 or negative values.
     */
    public int getChargeInterval() {
        return chargeInterval;
    }

    public void setChargeInterval(int chargeInterval) {
        this.chargeInterval = chargeInterval;
    }

    public int getAddRulesFlg1() {
        return addRulesFlg1;
    }

    public void setAddRulesFlg1(int addRulesFlg1) {
        this.addRulesFlg1 = addRulesFlg1;
    }

    public int getAddRulesFlg2() {
        return addRulesFlg2;
    }

    public void setAddRulesFlg2(int addRulesFlg2) {
        this.addRulesFlg2 = addRulesFlg2;
    }
}
