/*
 * Holds associatedDTOList, a list of PartAssociatedClass entities matched by its own field name
 * since no @SerializedName is given; getter and setter share the list reference.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.PartAssociatedClass;

import java.util.List;

public class PartAssociatedClassResponse {

    private List<PartAssociatedClass> associatedDTOList;

    public List<PartAssociatedClass> getAssociatedDTOList() {
        return associatedDTOList;
    }

    public void setAssociatedDTOList(List<PartAssociatedClass> associatedDTOList) {
        this.associatedDTOList = associatedDTOList;
    }
}
