/*
 * A mutable data holder for one row awaiting weigh confirmation. Besides its plain fields, it
 * links the shown count text to the numeric operateCount. setOperateCountShow parses the text into
 * operateCount, while setOperateCount changes only the number.
 */
package cn.com.pelribex.pad7.view.viewbean;

/**
 * 待称重确认的菜品行（服务器返回），operateCount为本次确认的数量
 */
public class WeighConfirmItem {
    private long id;
    private long itemId;
    private String itemName;
    private long itemClassId;
    /**
     * 上次的数量
     */
    private double lastQty;
    /**
     * 1: 已确认过称重
     */
    private int isConfirmWeigh;
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    private double auxiliaryUnitQty;
    /**
     * Left unchanged when the text given to setOperateCountShow fails to parse.
     */
    private double operateCount;
    /**
     * 显示的数量文字，设置时同时更新operateCount
     */
    private String operateCountShow;
    private double assistOperateCount;
    /**
     * false until set.
     */
    private boolean alreadySelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getItemClassId() {
        return itemClassId;
    }

    public void setItemClassId(long itemClassId) {
        this.itemClassId = itemClassId;
    }

    public double getLastQty() {
        return lastQty;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    public int getIsConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setIsConfirmWeigh(int isConfirmWeigh) {
        this.isConfirmWeigh = isConfirmWeigh;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public double getOperateCount() {
        return operateCount;
    }

    /**
     * Changes only the number; operateCountShow keeps its old text, so the two can differ after
     * this call.
     */
    public void setOperateCount(double operateCount) {
        this.operateCount = operateCount;
    }

    public String getOperateCountShow() {
        return operateCountShow;
    }

    public double getAssistOperateCount() {
        return assistOperateCount;
    }

    public void setAssistOperateCount(double assistOperateCount) {
        this.assistOperateCount = assistOperateCount;
    }

    public boolean isAlreadySelected() {
        return alreadySelected;
    }

    public void setAlreadySelected(boolean alreadySelected) {
        this.alreadySelected = alreadySelected;
    }

    /**
     * Also sets operateCount from the text; text that is not a number leaves operateCount as it was.
     */
    public void setOperateCountShow(String operateCountShow) {
        // The text is stored even when it does not parse, so the shown text and operateCount can
        // disagree.
        this.operateCountShow = operateCountShow;
        try {
            // Double.parseDouble trims surrounding whitespace and accepts exponent forms: ' 2.5 '
            // sets 2.5 and '1e2' sets 100.0. An empty string or null throws, and the exception is
            // ignored.
            this.operateCount = Double.parseDouble(operateCountShow);
        } catch (NumberFormatException | NullPointerException ignore) {
        }
    }
}
