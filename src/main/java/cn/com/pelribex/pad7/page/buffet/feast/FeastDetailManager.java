/*
 * Holds one list of ItemViewBean details that any caller can reach through getInstance. The
 * instance is created lazily under a class lock. destroy drops it, so the next getInstance returns
 * a fresh manager whose list is null until setDetailList is called.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public class FeastDetailManager {
    private List<ItemViewBean> detailList;
    private static FeastDetailManager mInstance;

    public static FeastDetailManager getInstance() {
        if (mInstance == null) {
            synchronized (FeastDetailManager.class) {
                if (mInstance == null) {
                    mInstance = new FeastDetailManager();
                }
            }
        }
        return mInstance;
    }

    public List<ItemViewBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ItemViewBean> detailList) {
        this.detailList = detailList;
    }

    public void destroy() {
        mInstance = null;
    }
}
