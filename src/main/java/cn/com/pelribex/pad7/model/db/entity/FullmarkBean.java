/*
 * Holds one whole-bill remark, with a primitive long id, a code and a text, which FullmarkBeanDao
 * stores in the bill_remark table.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 整单备注
 */
public class FullmarkBean {

    /**
     * 备注id
     */
    private long id;

    /**
     * 备注编码
     */
    private String code;

    /**
     * 备注内容
     */
    private String name;

    /**
     * Because id is a primitive long, a bean from the no-arg constructor has id 0 rather than null
     * until setId is called.
     */
    public FullmarkBean(long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public FullmarkBean() {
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
