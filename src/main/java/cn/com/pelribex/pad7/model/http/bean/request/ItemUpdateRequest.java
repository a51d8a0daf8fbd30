/*
 * Adds three string codes for item pictures, sold-out status and limits to BaseRequest's fields.
 * Each stays null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class ItemUpdateRequest extends BaseRequest {

    /**
     * itemPicCode : string
     * selloutCode : string
     * limitCode : string
     */

    private String itemPicCode;
    private String selloutCode;
    private String limitCode;

    public String getItemPicCode() {
        return itemPicCode;
    }

    public void setItemPicCode(String itemPicCode) {
        this.itemPicCode = itemPicCode;
    }

    public String getSelloutCode() {
        return selloutCode;
    }

    public void setSelloutCode(String selloutCode) {
        this.selloutCode = selloutCode;
    }

    public String getLimitCode() {
        return limitCode;
    }

    public void setLimitCode(String limitCode) {
        this.limitCode = limitCode;
    }
}
