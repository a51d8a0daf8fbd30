/*
 * Returns a point's card number, bs id and code, and point state as four plain fields with getters
 * and setters.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

public class PointQueryResponse {

    private String cardNo;

    /**
     * bsId and pointState are primitives, so they read 0 until set, and a real id or state of 0
     * cannot be told apart from an unset one.
     */
    private long bsId;

    private String bsCode;

    private int pointState;

    public int getPointState() {
        return pointState;
    }
    public void setPointState(int pointState) {
        this.pointState = pointState;
    }
    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
