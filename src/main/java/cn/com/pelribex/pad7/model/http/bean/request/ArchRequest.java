/*
 * Request body with one integer code on top of BaseRequest's fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import com.google.gson.annotations.SerializedName;

public class ArchRequest extends BaseRequest{
    /**
     * The JSON key is archType, not the field name.
     */
    @SerializedName("archType")
    private int archCode;

    public int getArchCode() {
        return archCode;
    }

    public void setArchCode(int archCode) {
        this.archCode = archCode;
    }
}
