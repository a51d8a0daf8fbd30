/*
 * Wraps one list of FeastDefItem read from the key yhPkgDefList, which is the field name, and null
 * when that key is absent.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.FeastDefItem;

import java.util.List;

public class FeastItemResponse {

    private List<FeastDefItem> yhPkgDefList;

    public List<FeastDefItem> getYhPkgDefList() {
        return yhPkgDefList;
    }

    public void setYhPkgDefList(List<FeastDefItem> yhPkgDefList) {
        this.yhPkgDefList = yhPkgDefList;
    }
}
