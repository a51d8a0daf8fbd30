/*
 * Holds the fields of a print call: a business id, a device type, a point id and an incremental
 * guest-bill flag. All are primitives, so each reads 0 until set, and an absent value cannot be
 * told from an explicit 0.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class PrintRequest {

    private long bsId;
    private int deviceType;
    private long pointId;
    /**
     * This is an int flag rather than a boolean, so callers compare it against a number.
     */
    private int isIncrementalPrintGuestBill;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public int getIsIncrementalPrintGuestBill() {
        return isIncrementalPrintGuestBill;
    }

    public void setIsIncrementalPrintGuestBill(int isIncrementalPrintGuestBill) {
        this.isIncrementalPrintGuestBill = isIncrementalPrintGuestBill;
    }
}
