/*
 * Groups three entity lists from one response: method groups, the items linked to them and the
 * methods in them. The fields carry no @SerializedName, so a name-based JSON mapper matches each
 * list by its field name. Nothing here links entries across the three lists.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItem;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethod;

import java.util.List;

public class MethodGroupResponse {

    private List<MethodGroup> methodGroupList;

    private List<MethodGroupItem> itemList;

    private List<MethodGroupMethod> methodList;

    public List<MethodGroup> getMethodGroupList() {
        return methodGroupList;
    }

    public void setMethodGroupList(List<MethodGroup> methodGroupList) {
        this.methodGroupList = methodGroupList;
    }

    public List<MethodGroupItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MethodGroupItem> itemList) {
        this.itemList = itemList;
    }

    public List<MethodGroupMethod> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodGroupMethod> methodList) {
        this.methodList = methodList;
    }

}
