/*
 * Wraps relationList as PointGroupItem entities; PointGroupResponse uses the same key name with a
 * different element type.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.PointGroupItem;

import java.util.List;

public class PointGroupItemResponse {

    private List<PointGroupItem> relationList;

    public List<PointGroupItem> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<PointGroupItem> relationList) {
        this.relationList = relationList;
    }

}
