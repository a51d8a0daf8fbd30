/*
 * Wraps the list of reservation bills in a reply; getBillList returns that stored list directly,
 * or null if none was set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.ReserveBill;

import java.util.List;

public class ReserveResponse {
    private List<ReserveBill> billList;

    public List<ReserveBill> getBillList() {
        return billList;
    }

    public void setBillList(List<ReserveBill> billList) {
        this.billList = billList;
    }
}
