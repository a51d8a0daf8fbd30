/*
 * Screen callbacks that VipLoginPresenter calls on the main thread for SMS, login and QR URL
 * results.
 */
package cn.com.pelribex.pad7.page.vip;

import cn.com.pelribex.pad7.BaseView;

interface VipLoginView extends BaseView {

    void sendSmsSuccess();

    void loginSuccess(String cardNo);

    void getCodeUrlSuccess(String loginUrl);

    void getCodeUrlFailure();
}
