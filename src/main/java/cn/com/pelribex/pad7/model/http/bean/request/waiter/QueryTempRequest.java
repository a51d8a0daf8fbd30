/*
 * Wraps a single tempId for a query; an unset tempId reads as 0.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class QueryTempRequest {
    private long tempId;

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
