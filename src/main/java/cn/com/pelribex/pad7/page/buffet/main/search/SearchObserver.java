/*
 * Callbacks through which SearchProvider tells the search side about count changes and minus data.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;

public interface SearchObserver {

    void onItemCountChanged(ItemBean item);

    void onReceiveMinusBridge(MinusBridge minusBridge);
}
