/*
 * Request body for a member discount lookup. It carries the payable amount, the point, the bill,
 * an authCode, a card number, a type, a card-kind id and a member-price flag. actualPay starts at
 * 0 and pointId starts as null because it is boxed. The other numeric fields default to 0, and the
 * flag defaults to false.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class CrmDiscountRequest {
    private Double actualPay = 0d;
    private Long pointId;

    public Double getActualPay() {
        return actualPay;
    }

    public void setActualPay(Double actualPay) {
        this.actualPay = actualPay;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    private long bsId;

    private String authCode;

    private String cardNo;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }
    /**
     * The accessors for this field are named CardKindId, but a key taken from the field name would
     * be crmTypeId.
     */
    private String crmTypeId;

    /**
     * The setter and getter drop the "is" prefix, so the field name and the accessor names differ.
     */
    private boolean isMemberprice;

    public String getCardKindId() {
        return crmTypeId;
    }

    public void setCardKindId(String cardKindId) {
        this.crmTypeId = cardKindId;
    }

    public boolean isMemberprice() {
        return isMemberprice;
    }

    public void setMemberprice(boolean memberprice) {
        isMemberprice = memberprice;
    }
}
