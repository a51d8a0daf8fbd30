/*
 * Holds the scan-to-pay QR code URL and a description text shown with it.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

/**
 * 扫码支付二维码
 */
public class QrCodeResponse {

    private String payUrl;

    /**
     * Plain text with no format imposed here; null until set.
     */
    private String describe;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
