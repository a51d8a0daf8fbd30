/*
 * Presenter for OrderView that keeps the arrange edit request passed to setRequest; it stores the
 * reference, not a copy.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;

public class OrderPresenter extends BasePresenter<OrderView> {

    private ArrangeEditRequest request;

    public void setRequest(ArrangeEditRequest request) {
        this.request = request;
    }

}
