/*
 * Describes one discount plan applied to a bill: id, type, preference type, name and amount.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

/**
 * 账单上已执行的优惠方案
 */
public class DiscPlanInfo {

    private long id;

    private int type;

    private int prefType;

    private String name;

    private double money;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * prefType, name and money have getters but no setters, so code outside the class can read
     * them but not change them; only id and type can be set.
     */
    public int getPrefType() {
        return prefType;
    }

    public String getName() {
        return name;
    }

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
