/*
 * Gathers size, method lists, side dishes, serve way, quantity, prices, gift values and a
 * confirmResult flag into one mutable data class.
 */
package cn.com.pelribex.pad7.model.bean

import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

/**
 * Every property has a default, so ConfirmData() needs no arguments; the lists default to null
 * rather than empty, changePrice starts at -1.0, and assistUnitBean is built from -1, 1.0 and
 * null.
 */
data class ConfirmData(
    var size: SizeRelations? = null,
    var specialMethodList: List<ItemMethod>? = null,
    var pubMethodList: List<MethodPublic>? = null,
    var tempMethodList: List<TempMethodBean>? = null,
    var sideDishList: List<SideDishViewBean>? = null,
    var moreEatList: List<MultiEatViewBean>? = null,
    var tempMethodBean: TempMethodBean? = null,
    var number: Double = 0.0,
    var changePrice: Double = -1.0,
    var giftReasonId: Long = 0,
    var giftCount: Double = 0.0,
    var isShowTag: Boolean = false,
    var assistUnitBean: AssistUnitBean = AssistUnitBean(-1, 1.0, null),
    var originPrice: Double = 0.0,
    var busiType: Int = 0,
    var selectedServeWay: ServeWay? = null,
    var confirmResult: Boolean = false
)
