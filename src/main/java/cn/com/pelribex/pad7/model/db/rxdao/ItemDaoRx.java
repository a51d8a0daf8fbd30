/*
 * Contract for item data: applying server sell-out and limit updates to local rows, and looking up
 * an item or its pad classes by item id.
 */
package cn.com.pelribex.pad7.model.db.rxdao;

import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate;

import java.util.List;

/**
 * @desc dao接口
 */

public interface ItemDaoRx {
    /**
     * 清空缓存项之后加上修改的尺码或菜品的缓清标识为1
     *
     * @param items 缓清项
     */
    void updateClear(List<ItemUpdate> items);

    /**
     * 重置所有限量之后，将修改的尺码或菜品的限量设为对应数量
     *
     * @param items 限量项
     */
    void updateLimit(List<ItemUpdate> items);

    /**
     * In the greenDAO implementation this returns an empty list when the item has no pad
     * relations.
     */
    List<ItemClassBean> getPadClassByItemId(long itemId);

    ItemBean getItemById(long itemId);
}
