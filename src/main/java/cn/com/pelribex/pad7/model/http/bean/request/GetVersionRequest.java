/*
 * Adds a device type code, which is 0 until set, to BaseRequest's fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class GetVersionRequest extends BaseRequest {
    private int devType;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

}
