/*
 * A mutable data holder for one class entry in a list, with getters and setters only.
 */
package cn.com.pelribex.pad7.view.viewbean;

/**
 * 点菜页左侧的菜品类别，count为该类已点的份数
 */
public class ItemClassViewBean {
    private long id;
    private long pid;
    private String code;
    private String name;
    /**
     * A boxed Integer, so it can be null.
     */
    private Integer sortOrder;
    /**
     * A double, so the amount can hold fractions such as 0.5, not only whole numbers.
     */
    private double count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
