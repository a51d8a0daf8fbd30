/*
 * Request body with two picture codes. Their JSON keys, homePageCode and screenSaverCode, differ
 * from the field names.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

import com.google.gson.annotations.SerializedName;

public class PicupRequest extends BaseRequest{


    @SerializedName("homePageCode")
    private String buildhomepageCode;
    @SerializedName("screenSaverCode")
    private String buildScreensaverCode;

    /**
     * The accessor names follow the JSON key rather than the field name.
     */
    public String getHomePageCode() {
        return buildhomepageCode;
    }

    public void setHomePageCode(String homePageCode) {
        this.buildhomepageCode = homePageCode;
    }

    public String getScreenSaverCode() {
        return buildScreensaverCode;
    }

    public void setScreenSaverCode(String screenSaverCode) {
        this.buildScreensaverCode = screenSaverCode;
    }
}
