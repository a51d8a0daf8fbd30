/*
 * Carries a pwDetailId and a cardNo through plain getters and setters; pwDetailId is a primitive
 * long, so it reads 0 until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.order;

public class CrmInfoBean {

    private long pwDetailId;
    private String cardNo;

    public long getPwDetailId() {
        return pwDetailId;
    }

    public void setPwDetailId(long pwDetailId) {
        this.pwDetailId = pwDetailId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
