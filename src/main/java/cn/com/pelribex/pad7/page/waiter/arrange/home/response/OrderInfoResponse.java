/*
 * Carries a total count and a list of BizMenuTemps entries, as filled in from a response. The list
 * starts empty, and the count is a separate field, so nothing here keeps the count equal to the
 * list size.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.response;

import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoResponse {

    private int bizMenuTempsTotal;
    private List<BizMenuTemps> bizMenuTemps = new ArrayList<>();

    public int getBizMenuTempsTotal(){
        return bizMenuTempsTotal;
    }

    public void setBizMenuTempsTotal(int bizMenuTempsTotal){
        this.bizMenuTempsTotal = bizMenuTempsTotal;
    }

    public List<BizMenuTemps> getBizMenuTempsList(){
        return bizMenuTemps;
    }

    /**
     * Replaces the list reference outright, so passing null makes the getter return null instead
     * of the initial empty list.
     */
    public void setBizMenuTempsList(List<BizMenuTemps> bizMenuTemps){
        this.bizMenuTemps = bizMenuTemps;
    }
}
