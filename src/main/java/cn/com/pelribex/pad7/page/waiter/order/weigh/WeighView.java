/*
 * Screen contract for weigh confirmation: it receives the flattened list of headers and items, and
 * the server's result string after a successful submit.
 */
package cn.com.pelribex.pad7.page.waiter.order.weigh;

import cn.com.pelribex.pad7.BaseView;

import java.util.List;

public interface WeighView extends BaseView{

    void showWeighOrder(List<Object> allBean);

    void submitSuccess(String msg);
}
