/*
 * Gson target for the payload of a push command. Field names must match the JSON keys, and numeric
 * keys missing from the JSON stay 0.
 */
package cn.com.pelribex.pushlib.socket;

public class PushBean {

    /**
     * shopId : 客户id
     * devId : 设备id（如果有的话）
     */

    private long shopId;
    private String devId;
    /**
     * PushLogHandler requests an upload only when this equals 1.
     */
    private int actionType;
    /**
     * Checked by PushLogHandler against the device clock in milliseconds; a missing value stays 0
     * and falls outside the ten-minute window.
     */
    private long modifyTime;
    private String uploadUrl;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
