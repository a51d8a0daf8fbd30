/*
 * Wraps the list of Area entities for the area records; the list is null rather than empty when
 * never set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Area;

import java.util.List;

/**
 * 区域档案
 */
public class AreaResponse {

    private List<Area> areaList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }
}
