/*
 * Pairs one BizMenuTemps with a list of OrderDetailInfoResponse entries. Both fields stay null
 * until set, and the setter keeps the given list reference itself rather than a copy.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;

import java.util.List;

public class ForegroundSortOrder {
    private BizMenuTemps bizMenuTemps;
    private List<OrderDetailInfoResponse> detailList;

    public BizMenuTemps getBizMenuTemps() {
        return bizMenuTemps;
    }

    public void setBizMenuTemps(BizMenuTemps bizMenuTemps) {
        this.bizMenuTemps = bizMenuTemps;
    }

    public List<OrderDetailInfoResponse> getDetailList() {
        return detailList;
    }

    /**
     * The list is assigned by reference, so later changes to the caller's list show up through
     * getDetailList.
     */
    public void setDetailList(List<OrderDetailInfoResponse> detailList) {
        this.detailList = detailList;
    }
}
