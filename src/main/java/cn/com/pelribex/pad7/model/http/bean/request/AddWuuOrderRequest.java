/*
 * Request body for an order identified by pointId, orderId, tokenId and authCode. The long ids
 * default to 0 until set, and authCode stays null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class AddWuuOrderRequest {
    private long pointId;
    private long orderId;
    private String authCode;
    private long tokenId;
    /**
     * No getter or setter exists, so every instance carries 3 unless it is changed by reflection.
     */
    private int orderSource = 3;//3代表pad

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getTokenId() {
        return tokenId;
    }

    public void setTokenId(long tokenId) {
        this.tokenId = tokenId;
    }
}
