/*
 * Queries a member's consumption history by card number alone, the only field this request holds.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 会员消费记录
 */
public class VipConsumeRequest {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
