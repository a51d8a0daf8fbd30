/*
 * Contract for order items: insert-or-update, lookup by root item, item and combo flag, delete and
 * full listing, mostly returned as RxJava Observables, plus queries for deal orders by root item
 * or by table.
 */
package cn.com.pelribex.pad7.model.db.rxdao;

import cn.com.pelribex.pad7.model.bean.DealOrderBean;
import cn.com.pelribex.pad7.model.db.entity.BaseOrderBean;

import io.reactivex.Observable;

import java.util.List;

public interface OrderDaoRx {

    void doInsertOrUpdateOrderItem(BaseOrderBean bean);

    Observable<BaseOrderBean> insertOrUpdateOrderItem(BaseOrderBean bean);

    Observable<BaseOrderBean> queryExistedOrderItem(long rootItemId, long itemId, int comboFlag);

    Observable<BaseOrderBean> deleteOrderItem(BaseOrderBean bean);

    Observable<List<BaseOrderBean>> queryOrder();

    Observable<List<DealOrderBean>> queryExistedDeals(long rootItemId);

    /**
     * 点击组合大类菜品时，查询是否已生成子项目
     */
    Observable<DealOrderBean> queryDealOrder(long tableId);
}
