/*
 * Maps the response key methodClassList onto a list of MethodClass entities. @SerializedName ties
 * that key to the field mMethodClasss, and the accessors are named after the key instead of the
 * field.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MethodClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MethodClassResponse {
    @SerializedName("methodClassList")
    private List<MethodClass> mMethodClasss;

    public List<MethodClass> getMethodClassList() {
        return mMethodClasss;
    }

    public void setMethodClassList(List<MethodClass> mMethodClasss) {
        this.mMethodClasss = mMethodClasss;
    }
}
