/*
 * Presenter created for the search fragment; it adds nothing to BasePresenter, since search calls
 * go to the holder's DealPresenter.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.BasePresenter;

public class DealSearchPresenter extends BasePresenter<IDealSearchView> {

}
