/*
 * View contract for the search fragment, adding nothing to BaseView.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import cn.com.pelribex.pad7.BaseView;

public interface IDealSearchView extends BaseView {




}
