/*
 * Looks up member rules by a single mobile number, which is null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 会员规则
 */
public class VipRuleRequest {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
