/*
 * Wraps relationList as PointGroup entities; PointGroupItemResponse reuses the key relationList
 * for PointGroupItem entries instead.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.PointGroup;

import java.util.List;

public class PointGroupResponse {

    private List<PointGroup> relationList;

    public List<PointGroup> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<PointGroup> relationList) {
        this.relationList = relationList;
    }
}
