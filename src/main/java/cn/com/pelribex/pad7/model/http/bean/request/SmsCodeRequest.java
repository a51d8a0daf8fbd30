/*
 * Holds a mobile number, an SMS code and a wuuSms switch. The flag is a primitive boolean, so it
 * is false unless setWuuSms(true) is called.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 短信验证码
 */
public class SmsCodeRequest {

    private String mobile;

    private String smsCode;

    private boolean wuuSms;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public boolean isWuuSms() {
        return wuuSms;
    }

    public void setWuuSms(boolean wuuSms) {
        this.wuuSms = wuuSms;
    }
}
