/*
 * Wraps a list of ServeRecordItem entries. setServingRecordList keeps the reference passed in, and
 * the getter returns null until it has been called.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

import cn.com.pelribex.pad7.model.http.bean.response.data.ServeRecordItem;

import java.util.List;

public class ServeRecordResponse {

    private List<ServeRecordItem> servingRecordList;

    public List<ServeRecordItem> getServingRecordList() {
        return servingRecordList;
    }

    public void setServingRecordList(List<ServeRecordItem> servingRecordList) {
        this.servingRecordList = servingRecordList;
    }
}
