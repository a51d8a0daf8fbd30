/*
 * Wraps the recommended items as Recommend database entities; the list is null until set and is
 * returned as the same object.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Recommend;

import java.util.List;

/**
 * 推荐品项
 */
public class RecommendResponse {

    private List<Recommend> itemList;

    public List<Recommend> getItemList() {
        return itemList;
    }

    public void setItemList(List<Recommend> itemList) {
        this.itemList = itemList;
    }
}
