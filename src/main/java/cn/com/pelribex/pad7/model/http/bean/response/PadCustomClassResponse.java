/*
 * Maps the padCustomClassList key onto a list of ItemClassBean entities; the accessors expose that
 * list reference directly and return null until it is set.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PadCustomClassResponse {
    @SerializedName("padCustomClassList")
    private List<ItemClassBean> mItemClassBeans;

    public List<ItemClassBean> getItemClassBeans() {
        return mItemClassBeans;
    }

    public void setItemClassBeans(List<ItemClassBean> mItemClassBeans) {
        this.mItemClassBeans = mItemClassBeans;
    }
}
