/*
 * Looks up and redeems a group-buy coupon code, either while adding dishes to an order or while
 * settling a bill, depending on isAddOrder. checkCoupon sends the code with the remaining amount
 * and keeps the reply in ticketResponse and ticketAllParam. getMoneyPayed and verifyCoupon both
 * read that stored reply, so a successful checkCoupon must come first, or the lateinit fields
 * throw. verifyCoupon combines the reply with payments already recorded in SettleManager and the
 * optional dish to add; on success it clears those local payments and posts verifyData. The caller
 * must set bsId, posId, pointId, payWay, moneyToPay, lastTotal and isAddOrder before these calls.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.helper.SettleManager
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderItem
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderMethod
import cn.com.pelribex.pad7.model.http.bean.request.data.AddOrderSetMealItem
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CouponPayWay
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryJuHeTicketRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyJuHePayWay
import cn.com.pelribex.pad7.model.http.bean.request.waiter.VerifyJuHeTicketRequest
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeUseItem
import cn.com.pelribex.pad7.model.http.bean.response.waiter.JuHeTicketBean
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryJuHeTicketData
import cn.com.pelribex.pad7.page.buffet.deal.DealJuHeInstance
import cn.com.pelribex.pad7.utils.DoubleUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend

import kotlinx.coroutines.CoroutineExceptionHandler

class JuHeViewModel(application: Application): BaseViewModel(application) {
    //剩余支付金额
    var moneyToPay = 0.0
    /**
     * Copied unchanged into the redemption request; nothing here updates it.
     */
    var lastTotal = 0.0

    /**
     * bsId goes into both the query and the redemption request; posId and pointId go only into the
     * redemption request.
     */
    var bsId: Long = 0
    var posId: Long = 0
    var pointId: Long = 0

    /**
     * Describes the payment entry that verifyCoupon appends for this coupon, so it must be
     * assigned before verifyCoupon runs.
     */
    lateinit var payWay: PayWay

    //是否修改菜品
    var isAddOrder = false
    /**
     * Set to true only when a query returns a code other than 1.
     */
    var clearCouponNo = MutableLiveData<Boolean>()
    //查询券的响应信息
    var ticketData = MutableLiveData<QueryJuHeTicketData>()
    /**
     * Receives the query reply in place of ticketData when isAddOrder is true, so each mode
     * observes its own stream.
     */
    var addOrderData = MutableLiveData<QueryJuHeTicketData>()
    //核销券成功
    var verifyData = MutableLiveData<Boolean>()

    //查询券码
    fun checkCoupon(couponNumber: String, numberIndex: Int) {
        // The first block builds and sends the request, and the last block handles the reply;
        // exceptions are passed to dispatchCommonError.
        launchSingleThread({
            var request = QueryJuHeTicketRequest()
            request.bsId = bsId
            request.couponCode = couponNumber
            request.methodOfCode = numberIndex
            request.remainMoney = moneyToPay

            //1:修改菜品 ，2：结算
            request.queryType = if (isAddOrder) 1 else 2
            // The !! throws a NullPointerException when the response carries no data.
            ktService.queryJuHeTicket(request).data!!
        }, CoroutineExceptionHandler { _, throwable -> dispatchCommonError(throwable) }, true, {
            if (it.code == 1) {
                // Only the first ticket entry decides the coupon type. Type 6 is rejected, and the
                // earlier stored reply is left in place.
                if (it.data.ticketAllParam[0].couponType == 6) {
                    messageObserver.value = "暂不支持"
                } else {
                    // The stored reply is what getMoneyPayed and verifyCoupon later read.
                    ticketResponse = it.data
                    ticketAllParam = it.data.ticketAllParam
                    if (isAddOrder) {
                        addOrderData.value = it.data
                    } else {
                        ticketData.value = it.data
                    }
                }
            } else {
                messageObserver.value = it.msg
                clearCouponNo.value = true
            }
        })
    }
    //核销券
    fun verifyCoupon(couponNumber: String, count: Int, moneyPayed: Double, addItem: JuHeAddItem?) {
        launchSingleThread({
            var request = VerifyJuHeTicketRequest()
            request.bsId = bsId
            request.posId = posId
            request.pointId = pointId
            request.ticketCode = couponNumber
            request.ticketCount = count
            request.lastTotal = lastTotal
            request.ticketAllParam = ticketAllParam
            // The ticket value and channel are taken from the first ticket entry only.
            request.ticketValue = ticketAllParam[0].discount
            request.channel = ticketAllParam[0].channel.toString()
            request.mealTotal = moneyPayed

            // Uses the same coding as queryType: 1 for adding dishes, 2 for settling.
            request.verifyType = if (isAddOrder) 1 else 2

            // The payment list holds earlier payments plus this coupon at moneyPayed, and
            // takeMoney is their sum. For example, cash taking 20 plus a coupon worth 30 gives 50.
            request.paywayList = createJuHeCouponPreSettleRequest(moneyPayed)
            request.takeMoney = getTotalTakeMoney(request.paywayList)
            if (isAddOrder) {
                request.itemList = getAddItems(addItem, count)
            } else {
                // For couponType 1, whose deduction is discount times count, no items are sent.
                // Every other type sends the first count usable items.
                request.useItems = if (ticketAllParam[0].couponType != 1) getUseItems(count) else null
            }

            ktService.verifyJuHeTicket(request).data!!
        }, CoroutineExceptionHandler { _, throwable -> dispatchCommonError(throwable) }, true, {
            if (it.code == 1) {
                // Locally recorded payments are cleared only after a successful redemption,
                // because they were already sent in paywayList.
                SettleManager.get().clearLocalPay()
                verifyData.value = true
                messageObserver.value = "核销成功"
            } else {
                messageObserver.value = it.msg
            }
        })
    }

    /**
     * Returns 0 for a null or empty list. The !! throws if any entry has a null takeMoney.
     */
    private fun getTotalTakeMoney(list: List<VerifyJuHePayWay>?): Double {
        var total = 0.0
        if (!ListUtil.isEmpty(list)) {
            for (pay in list!!) {
                total = DoubleUtil.add(total, pay.takeMoney!!)
            }
        }
        return total
    }
    /**
     * The ticketValue parameter receives moneyPayed from verifyCoupon. In add-order mode, earlier
     * payments are skipped, so the list holds only this coupon.
     */
    private fun createJuHeCouponPreSettleRequest(ticketValue: Double): MutableList<VerifyJuHePayWay>? {
        val list = mutableListOf<VerifyJuHePayWay>()
        val payList: List<SelectPayWayBean>? = if (isAddOrder) mutableListOf() else SettleManager.get().payList
        //已经添加的支付方式
        if (payList?.isNotEmpty() == true) {
            for (bean in payList) {
                val item = VerifyJuHePayWay()
                item.paywayId = bean.paywayId.toString()
                item.paywayTypeId = bean.paywayTypeId.toString()
                item.paywayName = bean.name
                item.payMoney = bean.payMoney
                item.takeMoney = bean.takeMoney
                item.sortOrder = bean.sortOrder
                if (bean.crmrs != null) {
                    item.crmrs = bean.crmrs
                }
                // Earlier coupon payments carry their ticket value, change flag and ticket count
                // (as text) in paramsMap.
                if (bean.paywayTypeId.toInt() == Constants.PAY_TYPEID_COUPON) {
                    var couponPayWay = CouponPayWay()
                    couponPayWay.ticketValue = bean.ticketValue.toDouble()
                    couponPayWay.noGiveChan = bean.noGiveChan
                    couponPayWay.ticketCount = "${bean.ticketNum}"
                    item.paramsMap = couponPayWay
                }
                list.add(item)
            }
        }
        //本次核销券的支付方式
        var ticketPayWay = VerifyJuHePayWay()
        ticketPayWay.paywayId = payWay.id.toString()
        ticketPayWay.paywayTypeId = payWay.typeId.toString()
        ticketPayWay.paywayName = payWay.name
        ticketPayWay.payMoney = ticketValue
        ticketPayWay.takeMoney = ticketValue
        // The new coupon entry always gets sortOrder 1, whatever the earlier entries use.
        ticketPayWay.sortOrder = 1
        list.add(ticketPayWay)
        return list
    }


    private lateinit var ticketResponse: QueryJuHeTicketData
    private lateinit var ticketAllParam: MutableList<JuHeTicketBean>
    /**
     * Returns the first count entries of canUseItems. For example, a count of 2 with 5 items gives
     * the first two. A count at or above the list size gives all of them, and a count of 0 or less
     * gives an empty list.
     */
    private fun getUseItems(count: Int): MutableList<JuHeUseItem>? {
        val list = mutableListOf<JuHeUseItem>()
        if (!ListUtil.isEmpty(ticketResponse.canUseItems)) {
            var index = 0
            for (item in ticketResponse.canUseItems) {
                if (index < count) {
                    list.add(item)
                }
                ++index
            }
        }
        return list
    }
    /**
     * A null item gives an empty list. itemType 0 is sent as a plain item, and any other value as
     * a package with its sub items.
     */
    private fun getAddItems(juheItem: JuHeAddItem?, count: Int): MutableList<AddOrderItem>? {
        val addItems = mutableListOf<AddOrderItem>()
        if (juheItem != null) {
            if (juheItem.itemType == 0) {
                val item = AddOrderItem()
                fillNormalItem(juheItem, item, count)
                addItems.add(item)
            } else {
                val item = AddOrderItem()
                fillNormalItem(juheItem, item, count)
                // Packages overwrite the size set in fillNormalItem with -1.
                item.itemSizeId = -1
                item.notFollowAmount = juheItem.pkgBaseInfo.isNotFollowAmount
                item.isIncludeMethodPrice = juheItem.pkgBaseInfo.includeMethodPrice
                addItems.add(item)

                // Sub entries that are not SetmealItemExtend are silently skipped.
                if (!ListUtil.isEmpty(juheItem.pkgDetailList)) {
                    item.pkgList = mutableListOf()
                    for (sub in juheItem.pkgDetailList) {
                        if (sub is SetmealItemExtend) {
                            val subAdd = AddOrderSetMealItem()
                            getSubItem(sub, subAdd)
                            item.pkgList.add(subAdd)
                        }
                    }
                }
            }
        }
        return addItems
    }

    private fun fillNormalItem(juheItem: JuHeAddItem, addItem: AddOrderItem, count: Int) {
        // Maps the local type to the request type: 0 becomes 1, 1 becomes 3, and any other value
        // becomes 0.
        addItem.itemType = when (juheItem.itemType) {
            0 -> 1
            1 -> 3
            else -> 0
        }
        addItem.itemId = juheItem.itemId
        // The weigh-confirmation flag is read from item only for type 0, and is false for
        // everything else.
        addItem.isConfirmWeigh = if (juheItem.itemType == 0) juheItem.item.isConfirmWeigh else false
        addItem.itemSizeId = juheItem.itemSizeId
        // The quantity is the redeemed coupon count, so two coupons add two units.
        addItem.qty = count.toDouble()
        addItem.methodList = mutableListOf()
        // Item methods are appended first and public methods after them, so the request keeps that
        // order.
        if (!ListUtil.isEmpty(juheItem.methodList)) {
            for (method in juheItem.methodList!!) {
                addItem.methodList.add(itemMethodToRequest(method))
            }
        }
        if (!ListUtil.isEmpty(juheItem.pubMethodList)) {
            for (mp in juheItem.pubMethodList!!) {
                addItem.methodList.add(publicMethodToRequest(mp))
            }
        }
        val atOnceServeWay = getAtOnceServeWay()
        // Falls back to serve way 1 when the serve-way table is empty.
        addItem.serveWayId = atOnceServeWay?.id  ?: 1
    }
    private fun getSubItem(subItem: SetmealItemExtend, subAdd: AddOrderSetMealItem) {
        subAdd.itemId = subItem.setMealItem.itemId
        // A missing size is sent as -1, and a zero count is sent as quantity 1.
        subAdd.itemSizeId = subItem.sizeBean?.id ?: -1
        subAdd.qty = if (subItem.getCount() == 0.0) 1.0 else subItem.getCount()
        subAdd.methodList = mutableListOf()
        if (!ListUtil.isEmpty(subItem.selectedMethodList)) {
            for (method in subItem.selectedMethodList) {
                subAdd.methodList.add(itemMethodToRequest(method))
            }
        }
        if (!ListUtil.isEmpty(subItem.selectedPubMethodList)) {
            for (mp in subItem.selectedPubMethodList) {
                subAdd.methodList.add(publicMethodToRequest(mp))
            }
        }
        val atOnceServeWay = getAtOnceServeWay()
        subAdd.serveWayId = atOnceServeWay?.id  ?: 1
        subAdd.isApportionFlg = subItem.setMealItem.apportionFlg
    }
    private fun itemMethodToRequest(method: ItemMethod): AddOrderMethod {
        val addMethod = AddOrderMethod()
        addMethod.id = method.id
        addMethod.relaCount = method.isRelaCount == 1
        addMethod.name = method.name
        addMethod.raisePrice = method.fee
        // A zero method quantity is sent as 1.
        addMethod.qty = if (method.qty == 0.0) 1.0 else method.qty
        addMethod.isNeedFee = method.isNeedFee
        addMethod.feeType = method.feeType
        addMethod.feePercentage = method.feePercentage
        return addMethod
    }
    private fun publicMethodToRequest(method: MethodPublic): AddOrderMethod {
        val addMethod = AddOrderMethod()
        addMethod.id = method.id
        addMethod.relaCount = method.isRelaCount == 1
        addMethod.name = method.name
        addMethod.raisePrice = method.fee
        // The public method quantity is converted with DoubleUtil.getDouble, then the same
        // zero-to-one rule is applied.
        val qty = DoubleUtil.getDouble(method.qty)
        addMethod.qty = if (qty == 0.0) 1.0 else qty
        addMethod.isNeedFee = method.isNeedFee
        addMethod.feeType = method.feeType
        addMethod.feePercentage = method.feePercentage
        return addMethod
    }
    /**
     * Returns the first row of the serve-way table as the query returns it, or null if the table
     * is empty. It runs a fresh database query for every item and sub item.
     */
    private fun getAtOnceServeWay(): ServeWay? {
        val data = PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().build().list()
        if (!ListUtil.isEmpty(data)) {
            return data[0]
        }
        return null
    }

    //已抵扣的钱数
    fun getMoneyPayed(count: Int): Double {
        var moneyPayed = 0.0
        val bean = ticketAllParam[0]
        val items = ticketResponse.canUseItems

        when (bean.couponType) {
            1 -> {
                moneyPayed = bean.discount * count
            }
            4, 5 -> {
                if (!ListUtil.isEmpty(ticketResponse.classTicketMoneyList)) {
                    var index = 0
                    for (item in ticketResponse.classTicketMoneyList) {
                        if (index < ticketResponse.canUseMaxCount) {
                            moneyPayed += item
                        }
                        ++index
                    }
                }
            }
            else -> {
                if (!ListUtil.isEmpty(items)) {
                    var index = 0
                    for (item in items) {
                        if (index < count) {
                            moneyPayed += item.lastSubtotal
                        }
                        ++index
                    }
                }
            }
        }
        //剩余金额为负，说明抵扣的金额太多，直接按照剩余金额使用
        return if (DoubleUtil.sub(moneyPayed, moneyToPay) > 0) {
            moneyToPay
        } else {
            moneyPayed
        }
    }

    /**
     * Clears the selected deal on the shared DealJuHeInstance only. This ViewModel's stored ticket
     * state is left untouched.
     */
    fun clearDealDetail() {
        DealJuHeInstance.getInstance().selectedDealBean = null
    }
}
