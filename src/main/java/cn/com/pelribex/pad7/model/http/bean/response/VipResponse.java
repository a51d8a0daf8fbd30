/*
 * Wraps a single CrmMemberInfo, which is null until setCrmMemberInfo stores one; the getter
 * returns that same reference.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;

public class VipResponse {

    private CrmMemberInfo crmMemberInfo;

    public CrmMemberInfo getCrmMemberInfo() {
        return crmMemberInfo;
    }

    public void setCrmMemberInfo(CrmMemberInfo crmMemberInfo) {
        this.crmMemberInfo = crmMemberInfo;
    }
}
