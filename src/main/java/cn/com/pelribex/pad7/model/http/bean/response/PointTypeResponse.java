/*
 * Wraps the list of table types from a reply.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.PointType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointTypeResponse {

    /**
     * The annotation tells Gson to map the JSON key pointTypeList to this field, so the field and
     * its accessors can be renamed while the key stays fixed.
     */
    @SerializedName("pointTypeList")
    private List<PointType> mPointTypes;

    /**
     * 获取点菜台位类型列表
     *
     * @return 点菜台位类型列表
     */
    public List<PointType> getPointTypes() {
        return mPointTypes;
    }

    /**
     * 设置点菜台位类型列表
     *
     * @param mPointTypes 点菜台位类型列表
     */
    public void setPointTypes(List<PointType> mPointTypes) {
        this.mPointTypes = mPointTypes;
    }
}
