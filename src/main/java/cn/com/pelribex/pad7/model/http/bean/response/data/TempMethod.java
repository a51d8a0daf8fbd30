/*
 * Holds one cooking method with its fee settings, plus an isSelected flag that is not among the
 * documented keys and changes only through setSelected. Every accessor reads or writes a field
 * directly.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class TempMethod {

    /**
     * id : 2274
     * name : 测试方法 烩
     * feeType : 1
     * isNeedFee : true
     * fee : 0
     * feePercentage : 0
     * isRelaCount : 1
     * <p>
     * 制作方法费用规则类型，1= 单价，2=量取比例 ，3=量取 4允许称重，5称重计价
     */

    private long id;
    private String name;
    private boolean isNeedFee;
    private double fee;
    /**
     * isRelaCount is an int, not a boolean, so values other than 0 and 1 are stored as given.
     */
    private int isRelaCount;
    /**
     * feeType is a plain int; nothing here limits it to the five listed rule types.
     */
    private int feeType;
    private double feePercentage;

    private boolean isSelected;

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

    public boolean isNeedFee() {
        return isNeedFee;
    }

    /**
     * Assigns without this. because the parameter needFee does not shadow the field isNeedFee.
     */
    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getIsRelaCount() {
        return isRelaCount;
    }

    public void setIsRelaCount(int isRelaCount) {
        this.isRelaCount = isRelaCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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
