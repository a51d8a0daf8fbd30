/*
 * Holds one area row: a primitive long id, a code, a name, a price scheme number and a boolean
 * flag. The five-argument constructor matches the order AreaDao reads columns in. The empty
 * constructor leaves id, priceFlag and the flag at 0 or false until setters are called.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 区域
 */
public class Area {

    /**
     * 区域id
     */
    private long id;

    /**
     * 区域编码
     */
    private String code;

    /**
     * 区域名称
     */
    private String name;

    /**
     * 价格方案
     */
    private int priceFlag;

    /**
     * 加菜时是否自动加服务费
     */
    private boolean isAddServiceWhenAddorder;

    /**
     * The arguments follow the table's column order, so AreaDao.readEntity can pass cursor values
     * straight through.
     */
    public Area(long id, String code, String name, int priceFlag, boolean isAddServiceWhenAddorder) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.priceFlag = priceFlag;
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }

    public Area() {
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

    public int getPriceFlag() {
        return this.priceFlag;
    }

    public void setPriceFlag(int priceFlag) {
        this.priceFlag = priceFlag;
    }

    /**
     * Named getIs and setIs to match the field as written, and AreaDao calls these exact names.
     */
    public boolean getIsAddServiceWhenAddorder() {
        return this.isAddServiceWhenAddorder;
    }

    public void setIsAddServiceWhenAddorder(boolean isAddServiceWhenAddorder) {
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }
}
