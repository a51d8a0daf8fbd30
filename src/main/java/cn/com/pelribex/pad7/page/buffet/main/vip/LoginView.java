/*
 * Callbacks a login screen implements: the member, or null on failure, and the sign-up URL.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;

public interface LoginView extends BaseView {
    void loginResult(CrmMemberInfo crmMemberInfo);
    void showRegisterUrl(String url);
}
