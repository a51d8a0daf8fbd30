/*
 * Loads one item's sizes from the local database and filters them by group and by self-order and
 * buffet-plan settings. It can also swap each size's standard price for a plan price. Preference
 * flags and the hide and assign key lists are read once in init, so an instance reflects the
 * settings at construction time. Callers set promoteId and selfSizeOrderList before subscribing to
 * getSizes. After the emission, errorSizeMsg names any relations whose size record is missing.
 * Filtering compares keys of the form itemId_sizeId.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.db.entity.DaoSession
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemPlanDao
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class SizeModel {

    /**
     * Only ever assigned, never cleared, by getSizes, so a run with no missing sizes leaves any
     * earlier message in place.
     */
    var errorSizeMsg: String? = null
    private var isShowSelfOrderOutSize = false
    private var isNewBuffetPlanEnable = false
    private var isShowSelfAssignOrder: Boolean = false

    private var hideStringList: List<String>?
    private var assignStringList: List<String>?

    private var isOpenSelf = false

    /**
     * Any nonzero value sends getSizes down the promotion branch of the filter.
     */
    var promoteId: Long = 0
    /**
     * Turned into itemId_itemSizeId keys by selfKeyList on each getSizes call.
     */
    var selfSizeOrderList: List<SelfFreeDetailBean>? = null

    private var itemModel = ItemModel()
    private var itemsRepository = ItemsRepository()

    val daoSession: DaoSession
        get() = PadApplication.getInstance().daoSession

    init {
        isShowSelfOrderOutSize = SettingPreference.isNewBuffetPlanOutSide()
        isNewBuffetPlanEnable = SettingPreference.isNewBuffetPlanEnable()
        isShowSelfAssignOrder = SettingPreference.isNewBuffetPlanOutSideAssignOrder()
        isOpenSelf = SettingPreference.getOpenTableType() == 1

        hideStringList = itemsRepository.convertHideMapToList()
        assignStringList = itemsRepository.convertAssignMapToList()
    }

    /**
     * Evaluated on every access, so protocol version and buffet page type are read live, unlike
     * the flags cached in init.
     */
    private val isNeedToFilterSelfOrder: Boolean get() = ProtocalVersion.isBeyond38() && isNewBuffetPlanEnable && SettingPreference.getBuffetPageType() == 2

    /**
     * A priceFlg of -1 leaves prices alone. Values 0 to 3 take price, priceOne, priceTwo or
     * priceThree from the item's plan row for that size, and other values change nothing.
     */
    fun getSizes(itemId: Long, priceFlg: Long, groupIdList: MutableList<Long>): Observable<MutableList<SizeRelations>> {
        return Observable.create { emitter: ObservableEmitter<MutableList<SizeRelations>> ->
            val result = mutableListOf<SizeRelations>()
            val sizeRelationList = daoSession.sizeRelationsDao.queryBuilder()
                    .where(SizeRelationsDao.Properties.ItemId.eq(itemId))
                    .build().list()

            // Built once per call, so changes to selfSizeOrderList after this point do not affect
            // the current run.
            val selfKeyList: MutableList<String> = this.selfKeyList
            val errorList: MutableList<Long> = mutableListOf()
            for (size: SizeRelations in sizeRelationList) {
                // a relation without its size record is reported as an archive error
                if (size.sizeBean == null) {
                    errorList.add(size.id)
                    continue
                }

                // Sizes outside the given groups are dropped before filtering and are also skipped
                // for price replacement.
                if (!itemModel.isItemSizeInGroup(itemId, size.id, groupIdList)) {
                    continue
                }

                // With a promotion, a size is kept if outside sizes are shown, and otherwise only
                // if its key is listed. Example: itemId 10, size 3, isShowSelfOrderOutSize false
                // keeps the size only if "10_3" is in selfKeyList.
                if (promoteId != 0L) {
                    if (isShowSelfOrderOutSize) {
                        result.add(size)
                    } else {
                        val need: Boolean = isNeedToShow(size, selfKeyList)
                        if (need) {
                            result.add(size)
                        }
                    }
                } else {
                    // Without a promotion and with filtering on, open-self tables keep only sizes
                    // in selfKeyList, while other tables keep sizes missing from the hide list.
                    // With filtering off, every size passes.
                    if (isNeedToFilterSelfOrder) {
                        if (isOpenSelf) {
                            val need: Boolean = isNeedToShow(size, selfKeyList)
                            if (need) {
                                result.add(size)
                            }
                        } else {
                            val need: Boolean = isNeedToShow(size, hideStringList)
                            if (!need) {
                                result.add(size)
                            }
                        }
                    } else {
                        result.add(size)
                    }
                }

                // replace the standard price with the area price if one is set
                if (priceFlg != -1L) {
                    // Runs for every size that passed the group check, including ones the filter
                    // left out of result. It writes stdPrice on the loaded entity itself.
                    val plan = daoSession.itemPlanDao.queryBuilder()
                            .where(ItemPlanDao.Properties.ItemId.eq(itemId))
                            .where(ItemPlanDao.Properties.ItemSizeId.eq(size.id))
                            .build().unique()

                    if (plan != null) {
                        when (priceFlg.toInt()) {
                            0 -> size.stdPrice = plan.price
                            1 -> size.stdPrice = plan.priceOne
                            2 -> size.stdPrice = plan.priceTwo
                            3 -> size.stdPrice = plan.priceThree
                        }
                    }
                }
            }

            // Example: missing size ids 7 and 9 produce 规格[7][9]不存在，请检查档案.
            if (errorList.size > 0) {
                val buffer: StringBuffer = StringBuffer()
                buffer.append("规格")
                for (id: Long in errorList) {
                    buffer.append("[").append(id).append("]")
                }
                buffer.append("不存在，请检查档案")
                errorSizeMsg = buffer.toString()
            }

            emitter.onNext(result)
        }
    }

    fun getDefaultSize(bean: ItemBean): SizeRelations? {
        return itemModel.getDefaultSize(bean, false)
    }

    /**
     * Rebuilt on every read. It holds itemId_itemSizeId keys from selfSizeOrderList plus, when
     * assign orders are shown, all entries of assignStringList, which must then be non-null.
     */
    private val selfKeyList: MutableList<String>
        get() {
            val list: MutableList<String> = mutableListOf()
            if (!ListUtil.isEmpty(selfSizeOrderList)) {
                for (bean: SelfFreeDetailBean in selfSizeOrderList!!) {
                    list.add("${bean.itemId}_${bean.itemSizeId}")
                }
            }
            if (isShowSelfAssignOrder) {
                list.addAll(assignStringList!!)
            }
            return list
        }

    /**
     * A null or empty list gives false. So an empty hide list keeps every size, while an empty
     * selfKeyList drops every size in the branches that require membership.
     */
    private fun isNeedToShow(sizeRelations: SizeRelations, list: List<String>?): Boolean {
        return if (!ListUtil.isEmpty(list)) {
            val key: String = "${sizeRelations.itemId}_${sizeRelations.id}"
            list!!.contains(key)
        } else {
            false
        }
    }
}
