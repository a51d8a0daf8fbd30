/*
 * Fixed-value category used when grouping order lines; BasePlanModel.createGroup copies its four
 * fields into a ClassGroupBean header.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

/**
 * 点单分组用的分类（平板分类或系统分类）
 */
public class AbsClass {
    private long id;
    private String code;
    private String name;
    /**
     * Boxed, so it may be null; the value reaches the header unchanged.
     */
    private Integer sortOrder;

    public AbsClass(long id, String code, String name, Integer sortOrder) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
