/*
 * Adds a device type to BaseRequest's fields. It is preset to 8 and can be overridden by the
 * setter.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class QueryConfigRequest extends BaseRequest {
    private int devType = 8;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
