/*
 * Wraps the unit records as Unit database entities; the list is null until set and is returned as
 * set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Unit;

import java.util.List;

/**
 * 单位档案
 */
public class UnitResponse {

    private List<Unit> unitList;

    public List<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }
}
