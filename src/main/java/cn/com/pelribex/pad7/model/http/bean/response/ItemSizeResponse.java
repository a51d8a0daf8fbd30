/*
 * Maps the JSON list itemSizeList onto a list of SizeRelations.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemSizeResponse {

    @SerializedName("itemSizeList")
    private List<SizeRelations> mItemSizeBeans;

    /**
     * The accessors keep the m prefix of the field, giving getmItemSizeBeans and
     * setmItemSizeBeans.
     */
    public List<SizeRelations> getmItemSizeBeans() {
        return mItemSizeBeans;
    }

    public void setmItemSizeBeans(List<SizeRelations> mItemSizeBeans) {
        this.mItemSizeBeans = mItemSizeBeans;
    }
}
