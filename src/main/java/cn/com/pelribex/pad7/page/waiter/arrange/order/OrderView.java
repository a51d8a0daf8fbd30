/*
 * View contract with one callback that receives a feast template's ID and text.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import cn.com.pelribex.pad7.BaseView;

public interface OrderView extends BaseView {

    void setFeastTemplate(long id, String temp);
}
