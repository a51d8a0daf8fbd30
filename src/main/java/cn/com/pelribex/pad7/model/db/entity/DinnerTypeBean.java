/*
 * Holds one meal-period row, with a Long id, a name and an int sort order, which DinnerTypeBeanDao
 * reads from and writes to the dinner_type table.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 餐别
 */
public class DinnerTypeBean {

    /**
     * 餐别id
     */
    private Long id;

    /**
     * 餐别名称
     */
    private String name;

    /**
     * 排序号
     */
    private int sortOrder;

    /**
     * Takes a primitive long id, so a bean built here always has a non-null id. The no-arg
     * constructor leaves id null until setId is called.
     */
    public DinnerTypeBean(long id, String name, int sortOrder) {
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public DinnerTypeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
