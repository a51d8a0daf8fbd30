/*
 * Maps the JSON list itemList onto mItemBeans.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemResponse {

    /**
     * The annotation decouples the field name from the key, so the field can be renamed but the
     * string must match the reply.
     */
    @SerializedName("itemList")
    private List<ItemBean> mItemBeans;

    public List<ItemBean> getItemBeans() {
        return mItemBeans;
    }

    public void setItemBeans(List<ItemBean> mItemBeans) {
        this.mItemBeans = mItemBeans;
    }
}
