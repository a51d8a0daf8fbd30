/*
 * Holds one item-class entry made up of two code strings, a name, a count and a money amount, with
 * plain accessors and no checks.
 */
package cn.com.pelribex.pad7.model.http.bean.crm7;

/**
 * CRM7 品项类别
 */
public class CrmItemClassBean {

    private String code;

    private String classCode;

    private String className;

    /**
     * The count is a double rather than an int, so fractional quantities can be stored, and
     * nothing relates it to money.
     */
    private double count;

    private double money;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
