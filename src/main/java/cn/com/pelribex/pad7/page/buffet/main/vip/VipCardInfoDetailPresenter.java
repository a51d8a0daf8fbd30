/*
 * Presenter for the card detail page; adds nothing to BasePresenter.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BasePresenter;

public class VipCardInfoDetailPresenter extends BasePresenter {
}
