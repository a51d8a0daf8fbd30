/*
 * Holds a method class's id, code and name. MethodClassDao stores it in the method_class table
 * with id as the primary key; code and name may be null and are stored as NULL.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 做法类别
 */
public class MethodClass {

    /**
     * 类别id
     */
    private long id;

    /**
     * 类别编码
     */
    private String code;

    /**
     * 类别名称
     */
    private String name;

    public MethodClass(long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public MethodClass() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
