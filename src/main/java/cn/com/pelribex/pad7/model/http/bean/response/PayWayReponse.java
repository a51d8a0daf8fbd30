/*
 * Carries two PayWay lists from one response: paywayList, bound through @SerializedName to
 * mPayWays, and limitPaywayList, matched by its own field name. Both hold the same entity type, so
 * only the field that holds an entry tells which list it came from.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.PayWay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayWayReponse {
    @SerializedName("paywayList")
    private List<PayWay> mPayWays;

    private List<PayWay> limitPaywayList;

    public List<PayWay> getPayWays() {
        return mPayWays;
    }

    public void setPayWays(List<PayWay> mPayWays) {
        this.mPayWays = mPayWays;
    }

    public List<PayWay> getLimitPaywayList() {
        return limitPaywayList;
    }

    public void setLimitPaywayList(List<PayWay> limitPaywayList) {
        this.limitPaywayList = limitPaywayList;
    }
}
