/*
 * Maps the response key methodList onto a list of MethodPublic entities held in mMethodPublics;
 * getMethods and setMethods read and replace that same list reference.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MethodPublic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodPublicResponse {
    @SerializedName("methodList")
    private List<MethodPublic> mMethodPublics;

    public List<MethodPublic> getMethods() {
        return mMethodPublics;
    }

    public void setMethods(List<MethodPublic> mMethodPublics) {
        this.mMethodPublics = mMethodPublics;
    }
}
