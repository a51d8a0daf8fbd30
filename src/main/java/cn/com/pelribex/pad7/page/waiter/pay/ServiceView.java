/*
 * Callbacks ServerFeePresenter makes on its view: query result, waive, recover and modify success,
 * and authorization failure.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;

public interface ServiceView extends BaseView {
    void querySuccess(ServiceFeeResponse result);
    void offServiceSuccess();
    void authError();
    void recoverServiceSuccess(double orig_fee);
    void modifyServiceSuccess(double orig_fee);
}
