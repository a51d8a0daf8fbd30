/*
 * Maps the JSON list itemMethodList onto mItemMethods, exposed through getItemMethods and
 * setItemMethods.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemMethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemMethodResponse {

    /**
     * Renaming this key breaks the mapping silently: Gson would just leave the list null.
     */
    @SerializedName("itemMethodList")
    private List<ItemMethod> mItemMethods;

    public List<ItemMethod> getItemMethods() {
        return mItemMethods;
    }

    public void setItemMethods(List<ItemMethod> mItemMethods) {
        this.mItemMethods = mItemMethods;
    }
}
