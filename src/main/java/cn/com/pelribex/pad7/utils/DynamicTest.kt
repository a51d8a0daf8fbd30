/*
 * Builds canned ItemUpdateResponse objects in code. clearUpdate returns six fixed entries and
 * restoreClearUpdate returns an empty list. Both stamp selloutCode with the current time in
 * milliseconds, so successive calls carry different codes.
 */
package cn.com.pelribex.pad7.utils

import cn.com.pelribex.pad7.model.http.bean.response.ItemUpdateResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate

object DynamicTest {
    /**
     * 设置清除单模拟数据
     */
    fun clearUpdate(): ItemUpdateResponse {
        val response = ItemUpdateResponse()
        response.selloutCode = System.currentTimeMillis().toString()
        response.selloutList = ArrayList()
        // The first two entries pass -1L as the second value.
        response.selloutList.add(ItemUpdate(9800000000005282, -1L, 0.0))
        response.selloutList.add(
            ItemUpdate(
                9800000000005283,
                -1L,
                0.0
            )
        )
        // The remaining four share one first value and differ only in the second.
        response.selloutList.add(ItemUpdate(9800000000005281, 9800000000005040L, 0.0))
        response.selloutList.add(ItemUpdate(9800000000005281, 9800000000005041L, 0.0))
        response.selloutList.add(ItemUpdate(9800000000005281, 9800000000005002L, 0.0))
        response.selloutList.add(ItemUpdate(9800000000005281, 9800000000005003L, 0.0))
        return response
    }

    /**
     * 恢复设置清除单模拟数据
     */
    fun restoreClearUpdate(): ItemUpdateResponse {
        val response = ItemUpdateResponse()
        response.selloutCode = System.currentTimeMillis().toString()
        response.selloutList = ArrayList()
        return response
    }

}
