/*
 * Describes one cooking method offered for a specific item. It holds the method's own id, the item
 * id, a display name and pinyin code, and the markup settings: a fixed fee, whether the fee
 * follows quantity, whether it is charged at all, the fee type and a percentage. uniqueId is a
 * separate nullable row key. qty is a working value that the constructor does not set, so it
 * starts at 0.
 */
package cn.com.pelribex.pad7.model.db.entity;

/**
 * 菜品专有做法
 */
public class ItemMethod {

    /**
     * Nullable row key, separate from the method id below, which is stored as an ordinary column.
     */
    private Long uniqueId;

    /**
     * 做法id
     */
    private long id;

    /**
     * 菜品id
     */
    private long itemId;

    /**
     * 做法名称
     */
    private String name;

    /**
     * 拼音码
     */
    private String pinyin;

    /**
     * 加价
     */
    private double fee;

    /**
     * 加价是否关联数量
     */
    private int isRelaCount;

    /**
     * 是否收费
     */
    private boolean isNeedFee;

    /**
     * 加价方式
     */
    private int feeType;

    /**
     * 加价比例
     */
    private double feePercentage;

    /**
     * 选择数量
     */
    private double qty;

    /**
     * Takes every field except qty, which is left at 0.0 and must be set separately.
     */
    public ItemMethod(Long uniqueId, long id, long itemId, String name, String pinyin, double fee, int isRelaCount, boolean isNeedFee, int feeType, double feePercentage) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.itemId = itemId;
        this.name = name;
        this.pinyin = pinyin;
        this.fee = fee;
        this.isRelaCount = isRelaCount;
        this.isNeedFee = isNeedFee;
        this.feeType = feeType;
        this.feePercentage = feePercentage;
    }

    public ItemMethod() {
    }

    public Long getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(Long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public double getFee() {
        return this.fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * isRelaCount is kept as an int rather than a boolean, so callers compare it with a number,
     * while isNeedFee is a real boolean.
     */
    public int getIsRelaCount() {
        return this.isRelaCount;
    }

    public void setIsRelaCount(int isRelaCount) {
        this.isRelaCount = isRelaCount;
    }

    public boolean getIsNeedFee() {
        return this.isNeedFee;
    }

    public void setIsNeedFee(boolean isNeedFee) {
        this.isNeedFee = isNeedFee;
    }

    public int getFeeType() {
        return this.feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return this.feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public double getQty() {
        return this.qty;
    }

    /**
     * qty is not part of the constructor, so callers set it after building or loading an
     * ItemMethod.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }
}
