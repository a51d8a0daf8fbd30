/*
 * Callbacks NetSettingPresenter uses to update the network settings screen.
 */
package cn.com.pelribex.pad7.page.setting.net;

import cn.com.pelribex.pad7.BaseView;

public interface NetSettingView extends BaseView {

    void showDeviceCode(String code);

    @Override
    void showMessage(String msg);

    void onShopChanged();

}
