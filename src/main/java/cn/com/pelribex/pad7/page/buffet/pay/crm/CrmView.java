/*
 * View callbacks that receive the CRM discount JSON and settle success.
 */
package cn.com.pelribex.pad7.page.buffet.pay.crm;

import cn.com.pelribex.pad7.BaseView;

public interface CrmView extends BaseView {
    void sendDiscountData(String json);

    void settleSuccess();
}
