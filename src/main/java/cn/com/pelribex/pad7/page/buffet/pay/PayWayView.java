package cn.com.pelribex.pad7.page.buffet.pay;

import cn.com.pelribex.pad7.BaseView;

/**
 * View callbacks for the pay-way dialog; goToCrmPage follows a successful member-card fetch,
 * setCrmEnable a failed one.
 */
public interface PayWayView extends BaseView{
    /**
     * 获取会员卡信息成功
     */
    void goToCrmPage();

    /**
     * 获取会员卡信息失败，会员卡入口可再点
     */
    void setCrmEnable();
}
