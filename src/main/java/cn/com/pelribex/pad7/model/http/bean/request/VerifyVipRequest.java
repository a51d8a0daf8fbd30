/*
 * Links a member card to a bill by sending the card number with the point id and bill id. Both ids
 * are primitive longs and read 0 when unset, while the card number stays null.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 会员验证(把会员绑定到账单)
 */
public class VerifyVipRequest {

    private String cardNo;

    private long pointId;

    private long bsId;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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
}
