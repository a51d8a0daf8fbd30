/*
 * Adds the two calls that fill the paged item grid: build it once, then refresh its data.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import cn.com.pelribex.pad7.page.buffet.main.item.IItemsView;

import java.util.List;

public interface IItemsNormalView extends IItemsView {

    void refreshPages(List<Object> pages, int size);

    void buildPages(List<Object> pageList, int size);
}
