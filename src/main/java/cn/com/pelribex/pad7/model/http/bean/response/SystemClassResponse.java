/*
 * Carries one list of SystemClass entities, stored and returned through a single getter and
 * setter.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.SystemClass;

import java.util.List;

public class SystemClassResponse {

    /**
     * Starts null, not empty, until setItemClassList runs; the getter hands back that same list
     * object.
     */
    private List<SystemClass> itemClassList;

    public List<SystemClass> getItemClassList() {
        return itemClassList;
    }

    public void setItemClassList(List<SystemClass> itemClassList) {
        this.itemClassList = itemClassList;
    }
}
