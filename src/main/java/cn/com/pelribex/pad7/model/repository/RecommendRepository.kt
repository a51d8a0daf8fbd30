/*
 * Builds recommendations for the current in-memory order. Each normal order line with an item is
 * looked up in the recommend table by item and size. A recommended item is kept only if it is not
 * already ordered or recommended, is not sold out (nor is its size, when one is given) and belongs
 * to the requested groups. Items are keyed as itemId_sizeId, with -1 for no size, and one map
 * tracks both ordered and already added keys.
 */
package cn.com.pelribex.pad7.model.repository

import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.RecommendItem
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.Recommend
import cn.com.pelribex.pad7.model.db.entity.RecommendDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import io.reactivex.Observable

class RecommendRepository : BaseRepository() {
    private val itemModel = ItemModel()

    fun getRecommends(groupIdList: List<Long>): Observable<List<RecommendItem>> {
        return Observable.create { subscribe ->
            val normalOrderItems = MemoryOrder.getInstance().normalList
            val recommendItems = arrayListOf<RecommendItem>()

            // 已点的菜品都不推荐
            val map = linkedMapOf<String, Boolean>()
            // All ordered keys are marked before any recommendation is checked, so an item stays
            // excluded even when it appears later in the order.
            normalOrderItems.filter { it.type == Constants.ITEM_VIEW_TYPE_NORMAL && it.itemBean != null }.forEach { map[it.toKey()] = true }

            normalOrderItems.filter {
                it.type == Constants.ITEM_VIEW_TYPE_NORMAL && it.itemBean != null
            }.forEach { memoryItem ->
                val itemId = memoryItem.itemId
                val sizeId = memoryItem.sizeBean?.id ?: -1
                // Lines without a size query rows whose ItemSizeId is -1.
                getRecommends(itemId, sizeId).forEach { dbRecommend ->
                    val dbKey = "${dbRecommend.id}_${dbRecommend.sizeId}"
                    // For example, ordering item 5 with size 2 marks 5_2. A recommended item 7
                    // with no size gives 7_-1, which is added once and then marked, so other lines
                    // that recommend it don't add it again.
                    if (map[dbKey] == null) {
                        var itemBean = getItemBean(dbRecommend.id)
                        if (itemBean != null && itemBean.selloutFlg != Constants.FLAG_SELL_OUT) {
                            // A given size must exist and not be sold out, otherwise
                            // return@forEach skips just this recommend row. A size of -1 means no
                            // size and yields null.
                            val itemSizeBean = if (dbRecommend.sizeId != -1L) {
                                getItemSizeBean(dbRecommend.id, dbRecommend.sizeId)
                                        ?.takeIf { bean -> bean.selloutFlg != Constants.FLAG_SELL_OUT
                                        } ?: return@forEach
                            } else null
                            if (isItemInGroup(itemBean, groupIdList)) {
                                recommendItems += RecommendItem(itemBean, itemSizeBean)
                                map[dbKey] = true
                            }
                        }
                    }
                }
            }
            subscribe.onNext(recommendItems)
            subscribe.onComplete()
        }
    }

    /**
     * An empty group list means no group filter is applied.
     */
    private fun isItemInGroup(itemBean: ItemBean, groupIdList: List<Long>) = if (groupIdList.isNotEmpty())
            itemModel.isItemInGroup(itemBean, groupIdList)
        else true

    private fun getRecommends(itemId: Long, sizeId: Long): List<Recommend> = daoSession.recommendDao.queryBuilder()
            .where(RecommendDao.Properties.ItemId.eq(itemId))
            .where(RecommendDao.Properties.ItemSizeId.eq(sizeId))
            .build()
            .list()

    private fun getItemBean(itemId: Long): ItemBean? = daoSession.itemBeanDao.queryBuilder()
            .where(ItemBeanDao.Properties.Id.eq(itemId))
            .build()
            .unique()

    private fun getItemSizeBean(itemId: Long, sizeId: Long): SizeRelations? = daoSession.sizeRelationsDao.queryBuilder()
            .where(SizeRelationsDao.Properties.ItemId.eq(itemId))
            .where(SizeRelationsDao.Properties.Id.eq(sizeId))
            .build()
            .unique()

    private fun MemoryOrderItem.toKey(): String = "${itemId}_${sizeBean?.id ?: -1}"
}
