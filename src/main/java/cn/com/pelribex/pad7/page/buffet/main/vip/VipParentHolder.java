/*
 * Lets the child pages in the member dialog read the shared ids and the logged-in member, and ask
 * the parent to switch pages or report login and logout; VipDialog implements it.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmMemberInfo;

/**
 * 会员信息
 */
public interface VipParentHolder {
    long getPointId();

    long getBsId();

    /**
     * 获取会员信息
     */
    CrmMemberInfo getCrmMemberInfo();

    /**
     * 展示注册页面
     */
    void showRegisterPage(String url);

    /**
     * 显示会员所有卡
     */
    void showCardsInfo();

    /**
     * 会员卡详情
     */
    void showVipCardInfoDetail();

    /**
     * 编辑标签
     */
    void showLabel();

    /**
     * Called when label editing ends; VipDialog then reloads labels on the card detail page.
     */
    void refreshLabel();

    /**
     * 返回首页
     */
    void backToHome();

    /**
     * 登录结果
     */
    void loginResult(boolean success, CrmMemberInfo crmMemberInfo);

    /**
     * 登出成功
     */
    void logoutSuccess();

    /**
     * 返回登录页
     */
    void backToLogin(boolean isNewCard);
}
