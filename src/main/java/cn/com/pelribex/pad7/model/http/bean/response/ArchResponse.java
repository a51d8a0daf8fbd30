/*
 * Response holder filled by Gson from JSON, holding an arch code string, an int update type and a
 * nested ArchCodes object.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.http.bean.response.data.ArchCodes;

import com.google.gson.annotations.SerializedName;

public class ArchResponse {

    /**
     * The annotation gives the JSON key archCode, the same as the field name, so renaming the
     * field leaves the key unchanged.
     */
    @SerializedName("archCode")
    private String archCode;
    private int updateType;
    private ArchCodes archCodes;

    public String getArchCode() {
        return archCode;
    }

    public void setArchCode(String archCode) {
        this.archCode = archCode;
    }

    /**
     * updateType is a primitive int, so a reply without it reads as 0.
     */
    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public ArchCodes getArchCodes() {
        return archCodes;
    }

    public void setArchCodes(ArchCodes archCodes) {
        this.archCodes = archCodes;
    }
}
