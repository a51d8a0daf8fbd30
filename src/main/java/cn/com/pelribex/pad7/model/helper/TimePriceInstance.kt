/*
 * Keeps one shared, nullable list of time items, and turns any such list into a lookup map.
 */
package cn.com.pelribex.pad7.model.helper

import cn.com.pelribex.pad7.model.http.bean.response.TimeItem

object TimePriceInstance {

        private var list: List<TimeItem>? = null

        fun getList(): List<TimeItem>? {
            return list
        }

        fun setList(list: List<TimeItem>?) {
            this.list = list
        }

        fun toTimePriceMap(itemList: List<TimeItem>?): Map<String, TimeItem> {
            val map = HashMap<String, TimeItem>()
            itemList?.forEach {
                // Key is itemId, an underscore, then itemSizeId, so 5 and 2 give "5_2". A later
                // item with the same key replaces the earlier one.
                map[it.itemId.toString() + "_" + it.itemSizeId?.toString()] = it
            }
            return map
        }
}
