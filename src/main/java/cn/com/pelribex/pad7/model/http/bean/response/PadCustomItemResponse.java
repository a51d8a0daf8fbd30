/*
 * Maps the padCustomItemList key onto ItemRelationsPad entities stored in mItemCustoms. Its
 * accessors keep the m prefix in their names, as getmItemCustoms and setmItemCustoms.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PadCustomItemResponse {
    @SerializedName("padCustomItemList")
    private List<ItemRelationsPad> mItemCustoms;

    public List<ItemRelationsPad> getmItemCustoms() {
        return mItemCustoms;
    }

    public void setmItemCustoms(List<ItemRelationsPad> mItemCustoms) {
        this.mItemCustoms = mItemCustoms;
    }

}
