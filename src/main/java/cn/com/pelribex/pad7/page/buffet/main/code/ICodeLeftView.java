/*
 * Callbacks for showing a large message, receiving a gained order item, refreshing the order
 * display and clearing the entered code.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public interface ICodeLeftView extends BaseView {
    void showBigMessage(String message);
    
    void gainOrderSuccess(ItemViewBean itemViewBean);

    void notifyOrderChanged();

    void clearTextCode();
}
