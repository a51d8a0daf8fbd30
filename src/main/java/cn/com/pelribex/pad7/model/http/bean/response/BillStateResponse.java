/*
 * Holds a single int settled state read from a response, left at 0 when the key is absent.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class BillStateResponse {
    /**
     * 账单状态
     */
    private int isSettled;

    public int getIsSettled() {
        return isSettled;
    }

    public void setIsSettled(int isSettled) {
        this.isSettled = isSettled;
    }
}
