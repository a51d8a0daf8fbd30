/*
 * Three primitive fields with plain accessors and no checks. There is only a no-argument
 * constructor, so all three values are filled through setters, and each stays 0 until it is set.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 本地保存的点单项（组合大类菜品以 rootItemId、itemId、comboFlag 查找）
 */
public class BaseOrderBean {

    /**
     * 所属组合大类菜品id
     */
    private long rootItemId;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 组合标识
     */
    private int comboFlag;

    public BaseOrderBean() {
    }

    public long getRootItemId() {
        return rootItemId;
    }

    public void setRootItemId(long rootItemId) {
        this.rootItemId = rootItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getComboFlag() {
        return comboFlag;
    }

    public void setComboFlag(int comboFlag) {
        this.comboFlag = comboFlag;
    }
}
