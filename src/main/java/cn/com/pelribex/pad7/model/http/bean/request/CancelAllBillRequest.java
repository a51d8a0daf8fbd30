/*
 * Request body naming a bill (bsId) and a point, plus a token id and an authCode. The ids are
 * primitive longs, so an unset id is 0 rather than null.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class CancelAllBillRequest {


    /**
     * bsId : 0
     * pointId : 0
     * token_id : 0
     * authCode : string
     */

    private long bsId;
    private long pointId;
    /**
     * The underscore in the name is kept in both the accessors and the field, so the field-derived
     * key is token_id, as listed above.
     */
    private long token_id;
    private String authCode;

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getToken_id() {
        return token_id;
    }

    public void setToken_id(long token_id) {
        this.token_id = token_id;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
