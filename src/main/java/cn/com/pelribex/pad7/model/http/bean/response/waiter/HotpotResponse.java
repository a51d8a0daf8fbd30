/*
 * Wraps a list of Hotpot database entities. The list has no default, so getHuoGuoList returns null
 * until it is set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.db.entity.Hotpot;

import java.util.List;

public class HotpotResponse {
    private List<Hotpot> huoGuoList;

    public List<Hotpot> getHuoGuoList() {
        return huoGuoList;
    }

    public void setHuoGuoList(List<Hotpot> huoGuoList) {
        this.huoGuoList = huoGuoList;
    }
}
