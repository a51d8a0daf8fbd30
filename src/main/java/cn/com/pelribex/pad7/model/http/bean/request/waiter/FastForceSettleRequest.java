/*
 * Forces settlement of a bill whose scan payment has not been confirmed. The constructor sets the
 * bill id, bill code, force flag and authorization code, and the page serial number and payment
 * record id are set afterwards when needed.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

/**
 * describe:扫码支付未确认时的快速强制结账请求参数
 */
public class FastForceSettleRequest {
    private long bsId;//订单ID
    private String bsCode;//订单校验热码
    private String forceFlg;//强制结账标志, "1" 强制
    private String authCode;//授权码
    private String pageSerialNo;//支付界面流水号
    /**
     * tsPaywayId is a boxed Long, so it stays null when not set, unlike the primitive bsId, which
     * would read 0.
     */
    private Long tsPaywayId;//支付流水ID 多方式结账使用

    /**
     * There is no no-argument constructor, so every instance must be built with these four values.
     */
    public FastForceSettleRequest(long bsId, String bsCode, String forceFlg, String authCode) {
        this.bsId = bsId;
        this.bsCode = bsCode;
        this.forceFlg = forceFlg;
        this.authCode = authCode;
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

    public String getForceFlg() {
        return forceFlg;
    }

    public void setForceFlg(String forceFlg) {
        this.forceFlg = forceFlg;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPageSerialNo() {
        return pageSerialNo;
    }

    public void setPageSerialNo(String pageSerialNo) {
        this.pageSerialNo = pageSerialNo;
    }

    public Long getTsPaywayId() {
        return tsPaywayId;
    }

    public void setTsPaywayId(Long tsPaywayId) {
        this.tsPaywayId = tsPaywayId;
    }
}
