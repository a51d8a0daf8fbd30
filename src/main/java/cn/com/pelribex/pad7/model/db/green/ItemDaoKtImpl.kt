/*
 * Keeps sell-out flags and limit quantities of items and their size relations in step with a
 * server update list, and looks up items and the pad classes they belong to. Both update methods
 * reset first and then apply: every existing mark is cleared in bulk, then only the rows named in
 * the list are marked again. So a null or empty list leaves everything reset. Each entry targets a
 * size relation when its itemSizeId is not -1, and the item itself otherwise. Both methods end by
 * detaching cached entities, and all access goes through the application's shared daoSession.
 */
package cn.com.pelribex.pad7.model.db.green

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.http.bean.response.data.ItemUpdate

class ItemDaoKtImpl {
    fun updateClear(selloutList: List<ItemUpdate>?) {
        //先全部1恢复为0，再重新刷新数据
        val itemBeanDao = PadApplication.getInstance().daoSession.itemBeanDao
        // Only rows currently flagged 1 are loaded and reset, so rows already at 0 are not
        // rewritten.
        val selloutAll: MutableList<ItemBean> = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.SelloutFlg.eq(1))
            .orderAsc(ItemBeanDao.Properties.Id).build().list()
        selloutAll.forEach {
            it.selloutFlg = 0
        }
        // The whole reset batch is written in one transaction before any new flags are applied.
        itemBeanDao.updateInTx(selloutAll)
        val sizeRelationsDao = PadApplication.getInstance().daoSession.sizeRelationsDao
        val sizeAll: MutableList<SizeRelations> =
            sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.SelloutFlg.eq(1)).build().list()
        sizeAll.forEach {
            it.selloutFlg = 0
        }
        sizeRelationsDao.updateInTx(sizeAll)
        selloutList?.forEach {
            // An entry with itemId 5 and itemSizeId 12 flags the size relation with Id 12 and
            // ItemId 5, while itemId 5 with itemSizeId -1 flags ItemBean 5 instead.
            if (it.itemSizeId != -1L) {
                val sizeRelation =
                    sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.Id.eq(it.itemSizeId), SizeRelationsDao.Properties.ItemId.eq(it.itemId)).build()
                        .unique()
                // If no row matches both ids, the entry is skipped and nothing is flagged.
                sizeRelation?.let {
                    it.selloutFlg = Constants.FLAG_SELL_OUT
                    sizeRelationsDao.update(sizeRelation)
                }
            } else {
                val itemBean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(it.itemId)).build().unique()
                itemBean?.let {
                    it.selloutFlg = Constants.FLAG_SELL_OUT
                    itemBeanDao.update(itemBean)
                }
            }
        }
        // Clearing the identity scope makes later queries on these DAOs read the updated rows from
        // the database, not older cached entity objects.
        itemBeanDao.detachAll()
        sizeRelationsDao.detachAll()
    }


    fun updateLimit(limitList: List<ItemUpdate>?) {
        val itemBeanDao = PadApplication.getInstance().daoSession.itemBeanDao

        //先全部限量改为-1，再重新刷新数据
        val limitAll: MutableList<ItemBean> = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.LimitQuantity.gt(-1)).build().list()
        limitAll.forEach {
            it.limitQuantity = -1.0
        }
        itemBeanDao.updateInTx(limitAll)
        val sizeRelationsDao = PadApplication.getInstance().daoSession.sizeRelationsDao
        val sizeAll: MutableList<SizeRelations> =
            sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.LimitQuantity.gt(-1)).build().list()
        sizeAll.forEach {
            it.limitQuantity = -1.0
        }
        sizeRelationsDao.updateInTx(sizeAll)
        limitList?.forEach {
            if (it.itemSizeId != -1L) {
                val sizeRelation =
                    sizeRelationsDao.queryBuilder().where(SizeRelationsDao.Properties.Id.eq(it.itemSizeId), SizeRelationsDao.Properties.ItemId.eq(it.itemId)).build()
                        .unique()
                sizeRelation?.let { relations ->
                    relations.limitQuantity = it.qty
                    sizeRelationsDao.update(sizeRelation)
                }
            } else {
                val itemBean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(it.itemId)).build().unique()
                itemBean?.let { bean ->
                    bean.limitQuantity = it.qty
                    itemBeanDao.update(itemBean)
                }
            }
        }
        itemBeanDao.detachAll()
        sizeRelationsDao.detachAll()
    }


    /**
     * Each relation row for the item yields one class lookup by its classCustomId, so the result
     * follows relation-row order and can hold the same class twice.
     */
    fun getPadClassByItemId(itemId: Long): List<ItemClassBean> {
        val itemClassBeanDao = PadApplication.getInstance().daoSession.itemClassBeanDao
        val itemClassBeans =
            PadApplication.getInstance().daoSession.itemRelationsPadDao.queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(itemId)).build().list()
                .map {
                    itemClassBeanDao.queryBuilder().where(ItemClassBeanDao.Properties.Id.eq(it.classCustomId)).build().unique()
                }
        return itemClassBeans
    }

    /**
     * Looks up by primary key and returns null when no item has that id.
     */
    fun getItemById(itemId: Long): ItemBean? {
        return PadApplication.getInstance().daoSession.itemBeanDao.load(itemId)
    }
}
