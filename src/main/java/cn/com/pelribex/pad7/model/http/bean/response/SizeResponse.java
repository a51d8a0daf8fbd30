/*
 * Wraps the list of item sizes from a reply.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizeResponse {


    /**
     * The annotation maps the JSON key sizeList to this field, so the m-prefixed field name never
     * appears on the wire.
     */
    @SerializedName("sizeList")
    private List<ItemSizeBean> mItemSizeBeans;

    /**
     * 获取规格列表
     *
     * @return 规格列表
     */
    public List<ItemSizeBean> getItemSizeBeans() {
        return mItemSizeBeans;
    }

    /**
     * 设置规格列表
     *
     * @param mItemSizeBeans 规格列表
     */
    public void setItemSizeBeans(List<ItemSizeBean> mItemSizeBeans) {
        this.mItemSizeBeans = mItemSizeBeans;
    }
}
