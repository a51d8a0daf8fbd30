/*
 * Lets the search presenter tell the screen to load a background image, refresh a single item or
 * rebuild its pages.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public interface ISearchView extends BaseView {

    void loadBackgroundImage(String url);

    void notifyItemChanged(ItemViewBean itemBean);

    void buildPages(List<Object> items, int currentCategory);
}
