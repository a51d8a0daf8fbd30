/*
 * Container contract for the deal order side: exiting or reloading the deal, plus access to the
 * presenter, view bean, plan flag, deal count and the isSupportAssist and isVipPrice flags.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;

public interface IDealOrderHolder extends IFragmentHolder {

    void exit();
    void reloadDeal();
    void exitWithSuccess();
    boolean isSupportAssist();

    DealPresenter getPresenter();

    DealViewBean getDealViewBean();

    boolean isSystemPlan();

    double getDealCount();

    boolean isVipPrice();
}
