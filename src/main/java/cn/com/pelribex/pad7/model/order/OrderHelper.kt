/*
 * Computes prices for order lines kept in memory: plain items, set meals and their sub-items,
 * feast packages, multi-eat lines and temporary items. Each path first fixes a unit price through
 * calcFinalPrice (changed price, member price or present price), then adds method surcharges and,
 * for set meals, per-sub-item raise prices read through SetMealItemDao. Results are written back
 * onto the passed item as singlePrice, totalAddPrice and totalPrice, so callers read the item
 * rather than a return value. A non-zero promoteId sends a deal or item to a "self" path that
 * zeroes the unit price and keeps only the surcharges. Percentage surcharges are based on the unit
 * price, so a sub-item's calcFinalPrice runs before its methods are priced.
 */
package cn.com.pelribex.pad7.model.order

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.DoubleUtil
import cn.com.pelribex.pad7.view.viewbean.DealViewBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem

/**
 * A Kotlin object, so one shared instance holds itemModel and serves every caller.
 */
object OrderHelperKt {

    val itemModel = ItemModel()

    //计算套餐及套搭品的价格
    fun countDealPrice(dealItem: MemoryOrderItem, isVip: Boolean) {
        // Only the feast package type goes to countFeastPrice; every other pkgType, including
        // unknown ones, uses the set-meal path.
        if (dealItem.pkgType == Constants.PKG_TYPE_FEAST) {
            countFeastPrice(dealItem, isVip)
        } else {
            countNormalDealPrice(dealItem, isVip)
        }
    }

    /**
     * Ends with the deal's singlePrice from calcFinalPrice, its totalAddPrice, and its totalPrice:
     * each sub-item's raise price plus method surcharges, added per deal.
     */
    private fun countNormalDealPrice(dealItem: MemoryOrderItem, isVip: Boolean) {
        // The null check on dealBean comes first, so a deal without a dealBean always takes the
        // normal branch.
        if (dealItem.dealBean != null && dealItem.dealBean.promoteId != 0L) {
            countSelfDealPrice(dealItem, isVip)
        } else {
            var subItemAddPrice: Double = 0.0
            // When includeMethodPrice is set, the loop is skipped: sub-items get no raise price,
            // no singlePrice and no method surcharge, and subItemAddPrice stays 0.
            if (!dealItem.itemBean.includeMethodPrice) {
                // The DAO is fetched once and reused for every sub-item query in the loop.
                val dao = PadApplication.getInstance().daoSession.setMealItemDao
                dealItem.subItemList?.forEach { subItem ->
                    val count = subItem.count
                    //子套餐品加价
                    subItemAddPrice += calcSetItemPrice(dao,
                            dealItem.itemBean.id, subItem.itemBean.id,
                            subItem.sizeBean?.id ?: -1, subItem.pkgClassId, count)
                    //子套餐品价格
                    calcFinalPrice(subItem, isVip)
                    //子套餐品做法价格
                    subItemAddPrice += countMethodPrice(subItem)
                }
            }
            // Example: count 2 with sub-items adding 3.0 raise plus 1.5 in methods per deal gives
            // totalAddPrice 9.0.
            dealItem.totalAddPrice = DoubleUtil.mul(dealItem.count, subItemAddPrice)
            calcFinalPrice(dealItem, isVip)
            // With unit price 30.0, add-on 4.5 and count 2, totalPrice = (30.0 + 4.5) × 2 = 69.0.
            dealItem.totalPrice = DoubleUtil.mul(
                    DoubleUtil.add(dealItem.singlePrice, subItemAddPrice),
                    dealItem.count)
        }
    }

    //存在promoteId代表此套餐为自由加价套餐，可以加上子品的加价
    private fun countSelfDealPrice(dealItem: MemoryOrderItem, isVip: Boolean) {
        // Unlike the normal path, sub-items are always priced here, whatever includeMethodPrice
        // says.
        var subItemAddPrice: Double = 0.0
        val dao = PadApplication.getInstance().daoSession.setMealItemDao
        dealItem.subItemList?.forEach { subItem ->
            val count = subItem.count
            //子套餐品加价
            subItemAddPrice += calcSetItemPrice(dao,
                    dealItem.itemBean.id, subItem.itemBean.id,
                    subItem.sizeBean?.id ?: -1, subItem.pkgClassId, count)
            //子套餐品价格
            calcFinalPrice(subItem, isVip)
            //子套餐品做法价格
            subItemAddPrice += countMethodPrice(subItem)
        }
        dealItem.totalAddPrice = DoubleUtil.mul(dealItem.count, subItemAddPrice)
        // The unit price is zeroed, so the deal costs only what its sub-items add: an add-on of
        // 12.0 with count 3 gives totalPrice 36.0.
        dealItem.singlePrice = 0.0
        dealItem.totalPrice = DoubleUtil.mul(subItemAddPrice, dealItem.count)
    }

    //计算子菜品的套餐加价（不包括做法）
    private fun calcSetItemPrice(dao: SetMealItemDao, pkgId: Long, subItemId: Long, subSizeId: Long, pkgClassId: Long?,
                                 itemCount: Double): Double {
        // Looks up the set-meal row for this package, sub-item and size; a sub-item without a size
        // is matched with size id -1.
        val query = dao.queryBuilder()
        query.where(SetMealItemDao.Properties.PkgId.eq(pkgId))
        query.where(SetMealItemDao.Properties.ItemId.eq(subItemId))
        query.where(SetMealItemDao.Properties.ItemSizeId.eq(subSizeId))
        // The package class filter applies only when pkgClassId is neither null nor 0; otherwise
        // rows from any class can match.
        if (pkgClassId != null && pkgClassId != 0L) {
            query.where(SetMealItemDao.Properties.PkgClassId.eq(pkgClassId))
        }
        // greenDAO's unique() gives null when nothing matches and throws when more than one row
        // matches the filters.
        val setMealItem = query.build().unique()
        var subItemAddPrice: Double = 0.0
        // No matching row, or a raise price of 0 or less, yields 0.
        if (setMealItem != null && setMealItem.raisePrice > 0.0) {
            // Example: raise price 2.0 and sub-item count 3 gives 6.0 when raising by quantity,
            // otherwise a flat 2.0.
            if (setMealItem.isRaiseByQty == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {
                subItemAddPrice = DoubleUtil.add(subItemAddPrice, setMealItem.raisePrice * itemCount)
            } else {
                subItemAddPrice = DoubleUtil.add(subItemAddPrice, setMealItem.raisePrice)
            }
        }
        return subItemAddPrice
    }


    //计算精效套餐总价
    fun countFeastPrice(dealItem: MemoryOrderItem, isVip: Boolean) {

        // The self-pricing check reads promoteId on the item itself, not on dealBean as the
        // set-meal path does.
        if (dealItem.promoteId != 0L) {
            countSelfFeastPrice(dealItem, isVip)
        } else {
            var subItemAddPrice: Double = 0.0
            // Feast sub-items add only method surcharges; no set-meal raise price is looked up,
            // and neither feast path changes totalAddPrice.
            if (!dealItem.itemBean.includeMethodPrice) {
                dealItem.subItemList?.forEach { subItem ->
                    //子套餐品价格
                    calcFinalPrice(subItem, isVip)
                    //子套餐品做法价格
                    subItemAddPrice = DoubleUtil.add(subItemAddPrice, countMethodPrice(subItem))
                }
            }
            calcFinalPrice(dealItem, isVip)
            dealItem.totalPrice = DoubleUtil.mul(
                DoubleUtil.add(dealItem.singlePrice, subItemAddPrice),
                dealItem.count)

        }
    }

    //存在promoteId代表此套精效餐为自由加价套餐，可以加上子品的加价
    private fun countSelfFeastPrice(dealItem: MemoryOrderItem, isVip: Boolean) {
        // Sub-items are priced here whatever includeMethodPrice says.
        var subItemAddPrice: Double = 0.0
        dealItem.subItemList?.forEach { subItem ->
            //子套餐品价格
            calcFinalPrice(subItem, isVip)
            //子套餐品做法价格
            subItemAddPrice = DoubleUtil.add(subItemAddPrice, countMethodPrice(subItem))
        }
        // Example: sub-item surcharges of 5.0 and count 2 give totalPrice 10.0 with a unit price
        // of 0.
        dealItem.singlePrice = 0.0
        dealItem.totalPrice = DoubleUtil.mul(subItemAddPrice, dealItem.count)

    }


    //计算菜品总价
    fun countPrice(item: MemoryOrderItem, isVip: Boolean) {
        countPriceWith(item, isVip)
    }

    //计算多吃多占菜品总价
    fun countPrice(item: MultiEatViewBean) {
        countPriceWithMoreEat(item)
    }

    //计算加价商品的总价
    fun countSubPrice(item: MemoryOrderItem, isVip: Boolean, subAddPrice: Double) {
        // subAddPrice is added once to the total, not multiplied by count, and is kept out of
        // totalAddPrice.
        countPriceWith(item, isVip, subAddPrice)
    }

    private fun countPriceWith(item: MemoryOrderItem, isVip: Boolean, subAddPrice: Double = 0.0) {
        //存在promoteId代表此为自由加价套餐，可以加上子品的加价
        val id = item.itemViewBean?.promoteId?:0
        if (id == 0L) {
            countNormalPrice(item, isVip, subAddPrice)
        } else {
            countSelfNormalPrice(item)
        }
    }

    private fun countPriceWithMoreEat(item: MultiEatViewBean) {
        // Percentage methods are based on the unit presentPrice, not on the stored total in
        // item.price.
        val methodPrice = countMoreEatMethodPrice(item)
        // Example: presentPrice 12.0, count 2 and methods 1.5 give 25.5; changedPrice and member
        // price play no part here.
        item.price = DoubleUtil.add(
                DoubleUtil.mul(item.itemPrice.presentPrice, item.count),
                methodPrice)
    }

    /**
     * A size's member price wins over the item's; -1.0 is returned when neither is present.
     */
    private fun getVipPriceFrom(bean: ItemBean?, size: SizeRelations?): Double {
        return size?.memberPrice ?: (bean?.memberPrice ?: -1.0)
    }

    /**
     * Must run before countMethodPrice, because percentage surcharges read the singlePrice set
     * here.
     */
    private fun calcFinalPrice(item: MemoryOrderItem, isVip: Boolean) {
        val result = calcFinalPrice(item.itemPrice, item.changedPrice, item.itemBean, item.sizeBean, isVip)
        item.isVipPrice = result.isVip
        item.singlePrice = result.price
    }


    /**
     * Mutable pair of the chosen unit price and whether it is the member price.
     */
    data class FinalResult(var price:Double, var isVip:Boolean)

    /**
     * Picks a unit price without touching any item; isVip starts false and is set true only when
     * the member price is used.
     */
    fun calcFinalPrice(itemPrice: ItemPrice, changedPrice: Double, itemBean: ItemBean?, sizeBean: SizeRelations?,
                       isVip: Boolean):FinalResult {
        val finalResult = FinalResult(0.0 ,false)
        val presentPrice = itemPrice.presentPrice
        var singlePrice:Double
        finalResult.isVip= false
        /**
         * Only a changedPrice of exactly -1.0 lets member or present pricing run; any other value,
         * 0.0 included, is the price as given, with isVip false.
         */
        if (changedPrice == -1.0) {
            if (isVip) {
                val memberPrice: Double = getVipPriceFrom(itemBean, sizeBean)
                // Example: presentPrice 20.0, member price 18.0 and a VIP customer give 18.0
                // unless the price type is promote, which keeps 20.0.
                if (memberPrice != -1.0 && itemPrice.priceType != Constants.PRICE_TYPE_PROMOTE) {
                    finalResult.isVip = true
                    singlePrice = memberPrice
                } else {
                    singlePrice = presentPrice
                }
            } else {
                singlePrice = presentPrice
            }
        } else {
            singlePrice = changedPrice
        }
        finalResult.price = singlePrice
        return finalResult
    }

    /**
     * totalAddPrice gets only the method surcharges; subAddPrice goes into totalPrice alone.
     */
    private fun countNormalPrice(item: MemoryOrderItem, isVip: Boolean, subAddPrice: Double = 0.0) {
        calcFinalPrice(item, isVip)
        val methodPrice = countMethodPrice(item)
        val singlePrice = item.singlePrice
        item.totalAddPrice = methodPrice
        //总价=(单价*数量) + 加价。
        item.totalPrice = DoubleUtil.add(DoubleUtil.mul(singlePrice, item.count), methodPrice)
        // Example: unit 10.0, count 2, methods 3.0, subAddPrice 5.0 give totalPrice 28.0 and
        // totalAddPrice 3.0.
        item.totalPrice += subAddPrice
    }

    private fun countSelfNormalPrice(item: MemoryOrderItem) {
        item.singlePrice = 0.0
        // singlePrice is zeroed first, so percentage methods here add 0 and only fixed fees count.
        val methodPrice = countMethodPrice(item)
        item.totalAddPrice = methodPrice
        //总价=(单价*数量) + 加价。
        item.totalPrice = methodPrice
    }


    /**
     * Uses the item's existing singlePrice without calling calcFinalPrice; changedPrice, when not
     * -1.0, replaces it only in the total.
     */
    fun countPrice(item: TempOrderItem) {
        var methodPrice = countMethodPrice(item)
        val singlePrice = item.singlePrice
        item.singlePrice = singlePrice
        item.totalAddPrice = methodPrice
        // Percentage methods were already priced on singlePrice, even when changedPrice is used
        // for the total.
        if (item.changedPrice == -1.0) {
            item.totalPrice = DoubleUtil.add(DoubleUtil.mul(singlePrice, item.count), methodPrice)
        } else {
            item.totalPrice = DoubleUtil.add(DoubleUtil.mul(item.changedPrice, item.count), methodPrice)
        }
    }

    /**
     * Sums item methods, public methods and temporary methods, all based on the current
     * singlePrice.
     */
    private fun countMethodPrice(item: MemoryOrderItem): Double {
        var methodPrice = 0.0
        methodPrice += countItemMethodPrice(item.methodList, item.count, item.singlePrice)
        methodPrice += countPubMethodPrice(item.pubMethodList, item.count, item.singlePrice)

        methodPrice += countTempMethodPrice(item.tempMethodBean, item.tempMethodList, item.count, item.singlePrice)
        return methodPrice
    }

    private fun countMoreEatMethodPrice(item: MultiEatViewBean): Double {
        var methodPrice = 0.0
        methodPrice += countItemMethodPrice(item.methodList, item.count, item.itemPrice.presentPrice)
        methodPrice += countPubMethodPrice(item.pubMethodList, item.count, item.itemPrice.presentPrice)
        // Passing null for the list means only the single tempMethodBean is priced.
        methodPrice += countTempMethodPrice(item.tempMethodBean, null, item.count, item.itemPrice.presentPrice)
        return methodPrice
    }

    /**
     * The temp item's methodList is priced as public methods; item-specific methods are not
     * counted.
     */
    private fun countMethodPrice(item: TempOrderItem): Double {
        var methodPrice = 0.0
        methodPrice += countPubMethodPrice(item.methodList, item.count, item.singlePrice)
        methodPrice += countTempMethodPrice(item.tempMethodBean, item.tempMethodList, item.count, item.singlePrice)
        return methodPrice
    }

    /**
     * A non-empty tempList replaces the single bean: the bean is priced only when the list is null
     * or empty.
     */
    fun countTempMethodPrice(bean: TempMethodBean, tempList: MutableList<TempMethodBean>?, itemCount: Double, itemPrice: Double): Double {
        var methodPrice = 0.0
        if (tempList?.isNotEmpty() == true) {
            tempList.forEach {
                methodPrice += countTempMethodPrice(it, itemCount, itemPrice)
            }
        } else {
            methodPrice = countTempMethodPrice(bean, itemCount, itemPrice)
        }
        return methodPrice
    }

    //计算临时做法价格
    private fun countTempMethodPrice(bean: TempMethodBean, itemCount: Double, itemPrice: Double): Double {
        // Example: price 40.0, 10 percent and qty 2 give 8.0; temporary methods are never
        // multiplied by the item count.
        return if (bean.feeType == Constants.METHOD_FEE_PERCENT) {
            DoubleUtil.mul(DoubleUtil.mul(itemPrice, bean.feePercentage / 100), bean.qty)//百分比 = 菜品价格 * 比例
        } else {
            DoubleUtil.mul(bean.tempPrice, bean.qty)
        }
    }

    //计算菜单单品做法价格
    fun countItemMethodPrice(methodList: List<ItemMethod>?, count: Double, itemPrice: Double): Double {
        // Each method adds either a percentage of itemPrice or a fixed fee, both scaled by method
        // qty and, if tied to quantity, by the item count.
        var totalAddPrice = 0.0
        methodList?.forEach {
            if (it.feeType == Constants.METHOD_FEE_PERCENT) {
                totalAddPrice = DoubleUtil.add(totalAddPrice, countMethodPercentPrice(it.qty, it.feePercentage, itemPrice, it.isRelaCount, count))
            } else {
                totalAddPrice = DoubleUtil.add(totalAddPrice, countMethodStablePrice(it.qty, it.fee, it.isRelaCount, count))
            }
        }
        return totalAddPrice
    }

    /**
     * Same rules as countItemMethodPrice, applied to public methods.
     */
    fun countPubMethodPrice(methodList: List<MethodPublic>?, count: Double, itemPrice: Double): Double {
        var totalAddPrice = 0.0
        methodList?.forEach {
            if (it.feeType == Constants.METHOD_FEE_PERCENT) {
                totalAddPrice = DoubleUtil.add(totalAddPrice, countMethodPercentPrice(it.qty, it.feePercentage, itemPrice, it.isRelaCount, count))
            } else {
                totalAddPrice = DoubleUtil.add(totalAddPrice, countMethodStablePrice(it.qty, it.fee, it.isRelaCount, count))
            }
        }
        return totalAddPrice
    }

    private fun countMethodStablePrice(methodCount: Double, fee: Double, isRelaCount: Int, itemCount: Double): Double {
        var totalAddPrice = 0.0
        // A fee of 0 or less adds nothing.
        if (fee > 0) {
            // A method qty of 0 is treated as 1.
            val count = if (methodCount == 0.0) {
                1.0
            } else {
                methodCount
            }
            // Example: fee 2.0, qty 0 and item count 3 give 6.0 when tied to quantity, otherwise
            // 2.0.
            if (isRelaCount == Constants.METHOD_RELATE_TO_NUM) {
                totalAddPrice = DoubleUtil.add(totalAddPrice, fee * itemCount * count)
            } else {
                totalAddPrice = DoubleUtil.add(totalAddPrice, fee * count)
            }
        }
        return totalAddPrice
    }

    /**
     * 做法按比例加价
     */
    private fun countMethodPercentPrice(methodCount: Double, percentage: Double, itemPrice: Double, isRelaCount: Int, itemCount: Double): Double {
        // No positive check here, so a negative percentage gives a negative amount. Example: price
        // 30.0, 10 percent, qty 2, count 3, tied to quantity gives 3.0 × 3 × 2 = 18.0.
        val itemAddPrice = DoubleUtil.mul(itemPrice, percentage / 100)//百分比 = 菜品价格 * 比例
        var totalAddPrice = 0.0
        val count = if (methodCount == 0.0) {
            1.0
        } else {
            methodCount
        }
        if (isRelaCount == Constants.METHOD_RELATE_TO_NUM) {
            totalAddPrice = DoubleUtil.add(totalAddPrice, itemAddPrice * itemCount * count)
        } else {
            totalAddPrice = DoubleUtil.add(totalAddPrice, itemAddPrice * count)
        }
        return totalAddPrice
    }


    /**
     * Prices a deal from the selection state in a DealViewBean, before sub-items exist as order
     * items.
     */
    fun preCountDealPrice(dealItem: MemoryOrderItem, dealViewBean: DealViewBean, isVip: Boolean) {
        dealItem.totalAddPrice = 0.0
        // With includeMethodPrice set, selected sub-items add nothing.
        val subAddPrice = if (!dealItem.itemBean.includeMethodPrice) {
            countDealSubAddPrice(dealItem.dealBean.groupCheckMap, dealViewBean)
        } else {
            0.0
        }
        // promoteId is read from the view bean here; a non-zero value zeroes the unit price.
        if (dealViewBean.promoteId != 0L) {
            dealItem.singlePrice = 0.0
        } else {
            calcFinalPrice(dealItem, isVip)
        }
        dealItem.totalAddPrice = DoubleUtil.mul(dealItem.count, subAddPrice)
        dealItem.totalPrice = DoubleUtil.mul(DoubleUtil.add(dealItem.singlePrice, subAddPrice), dealItem.count)

    }

    /**
     * Walks every group's items and looks up each selected count in checkMap by stringKey; missing
     * or non-positive counts are skipped.
     */
    private fun countDealSubAddPrice(checkMap: Map<String, Double>, bean: DealViewBean): Double {
        var totalAddPrice = 0.0
        bean.itemMap?.values?.forEach { itemList ->
            itemList.forEach {
                val count = checkMap[it.stringKey] ?: 0.0
                if (count > 0) {
                    totalAddPrice += getDealItemAddPrice(it, count)
                }
            }
        }
        return totalAddPrice
    }

    /**
     * Raise price plus method surcharges, all priced on the sub-item's presentPrice with the
     * selected count as item count.
     */
    fun getDealItemAddPrice(item: SetmealItemExtend, count: Double): Double {
        var totalAddPrice = 0.0
        if (item.setMealItem.raisePrice > 0) {
            if (item.setMealItem.isRaiseByQty == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {
                totalAddPrice = DoubleUtil.add(totalAddPrice, item.setMealItem.raisePrice * count)
            } else {
                totalAddPrice = DoubleUtil.add(totalAddPrice, item.setMealItem.raisePrice)
            }
        }

        // Percentage methods here use presentPrice, not a member or changed price.
        totalAddPrice += countItemMethodPrice(item.selectedMethodList, count, item.itemPrice.presentPrice)
        totalAddPrice += countPubMethodPrice(item.selectedPubMethodList, count, item.itemPrice.presentPrice)
        totalAddPrice += countTempMethodPrice(item.tempMethodBean, null, count, item.itemPrice.presentPrice)
        return totalAddPrice
    }

    /**
     * Returns a seat count only when isBeyond42() holds, the buffet page type is 2 or isArrange is
     * true, and both seat settings are on; otherwise null.
     */
    fun getSeatNum(isArrange: Boolean): Int? {
        return if (ProtocalVersion.isBeyond42() && (SettingPreference.getBuffetPageType() == 2 || isArrange)
                && SettingPreference.isUseSeat() && SettingPreference.isTotalQtyBySeats()) {
            // A confirmed seat number of 0 becomes 1.
            if (SettingPreference.getConfirmSeatNum() != 0) {
                SettingPreference.getConfirmSeatNum()
            } else {
                1
            }
        } else {
            null
        }
    }
}
