/*
 * Holds two lists from a menu response, item-to-method-group links and method entries, both typed
 * as entity classes from the db package.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenu;
import cn.com.pelribex.pad7.model.db.entity.MethodMenu;

import java.util.List;

public class MenuMethodGroupResponse {

    /**
     * itemAndMethodGroupList : [{"itemCode":"3","itemId":3,"methodGroupId":1}]
     * methodList : [{"bmId":"acb6398111e74f9293df8781e73dc9cd","dockingCode":"11","finalPrice":20,"methodCode":"22","methodName":"起司","orderId":"87584a74ac9f432cbae6df95e62297df","price":20}]
     */

    private List<MethodGroupMenu> itemAndMethodGroupList;
    private List<MethodMenu> methodList;

    /**
     * Getters return the stored list itself, not a copy, and give null until a setter has filled
     * the field; changes to the returned list change this object.
     */
    public List<MethodGroupMenu> getItemAndMethodGroupList() {
        return itemAndMethodGroupList;
    }

    public void setItemAndMethodGroupList(List<MethodGroupMenu> itemAndMethodGroupList) {
        this.itemAndMethodGroupList = itemAndMethodGroupList;
    }

    public List<MethodMenu> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodMenu> methodList) {
        this.methodList = methodList;
    }

}
