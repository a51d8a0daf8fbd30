/*
 * Holds a point id and a string parameter value, each exposed through one getter and one setter.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class VipQueryRequest {

    /**
     * Starts at -1 rather than 0, so a request whose setPointId is never called reads -1.
     */
    private long pointId = -1 ;
    private String paramValue;

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
