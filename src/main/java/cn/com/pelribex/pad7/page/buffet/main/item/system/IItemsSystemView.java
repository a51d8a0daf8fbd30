/*
 * View contract for the system-class item grid: build pages on first load, or refresh them after
 * filtering.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.system;

import cn.com.pelribex.pad7.page.buffet.main.item.IItemsView;

import java.util.List;

public interface IItemsSystemView extends IItemsView {

    void buildPages(List<Object> data, int pageCount);

    void refreshPages(List<Object> data, int pageCount);
}
