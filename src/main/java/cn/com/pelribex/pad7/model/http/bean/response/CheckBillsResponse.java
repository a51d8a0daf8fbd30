/*
 * Holds a point name, an open time kept as text, people and table counts, and a list of
 * CheckBillsItem entries. Values pass straight through setters and getters with no conversion, and
 * the list is null when the reply omits it.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.CheckBillsItem;

import java.util.List;

public class CheckBillsResponse {

    private String pointName;
    /**
     * openTime stays a raw string with no date parsing here, so its format is whatever the reply
     * carries.
     */
    private String openTime;
    /**
     * The two counts are primitive ints, so a missing key reads as 0, not null.
     */
    private int peopleQty;
    private int tableQty;
    private List<CheckBillsItem> bills;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public int getTableQty() {
        return tableQty;
    }

    public void setTableQty(int tableQty) {
        this.tableQty = tableQty;
    }

    public List<CheckBillsItem> getBills() {
        return bills;
    }

    public void setBills(List<CheckBillsItem> bills) {
        this.bills = bills;
    }


}
