package cn.com.pelribex.pad7.page.buffet.pay;

import cn.com.pelribex.pad7.BaseView;

/**
 * View callbacks for the pay-way dialog; goToCrmPage follows a successful member-card fetch.
 */
public interface PayWayView extends BaseView{
    /**
     * 获取会员卡信息成功
     */
    void goToCrmPage();
}
