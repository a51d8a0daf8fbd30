/*
 * Screen contract on top of BaseView that delivers order detail rows of mixed types, order info
 * and an edit request, and reports deletion and cleared detail.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderInfoResponse;

import java.util.List;

public interface SortView extends BaseView {

    void getOrderDetail(List<Object> list);

    void getOrderInfo(OrderInfoResponse orderInfoResponse);


    void editOrder(ArrangeEditRequest request);

    void deleteSuccess();

    void clearBizDetail();
}
