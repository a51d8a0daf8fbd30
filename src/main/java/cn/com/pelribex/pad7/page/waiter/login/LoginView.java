/*
 * Callback that LoginPresenter uses to report a successful login.
 */
package cn.com.pelribex.pad7.page.waiter.login;

import cn.com.pelribex.pad7.BaseView;

public interface LoginView extends BaseView{
    void loginSuccess();
}
