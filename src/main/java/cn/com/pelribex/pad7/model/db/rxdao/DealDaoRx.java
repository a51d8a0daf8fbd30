/*
 * Contract for reactively loading deal view data by deal class, pad mode, combo item and current
 * item.
 */
package cn.com.pelribex.pad7.model.db.rxdao;

import cn.com.pelribex.pad7.view.viewbean.DealViewBean;

import io.reactivex.Observable;

public interface DealDaoRx {
    Observable<DealViewBean> queryDeal(long dealClassId, boolean isPad, long comboItemId, long currentItemId);
}
