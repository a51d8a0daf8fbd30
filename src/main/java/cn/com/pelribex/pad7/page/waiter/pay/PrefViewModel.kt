/*
 * Backs the discount screen of the waiter's pay page: it builds the list of discounts that can be
 * chosen and a summary of those already applied to the bill, and sends discount changes to the
 * server. The bill snapshot in queryOrderAllResponse is the shared state that every builder and
 * request reads. loadPref builds the local entries first, then fetches the server's discount plans
 * and merges them in. Every change (wipe, fixed amount, plan discount) follows one path: service
 * call, refreshOrder, then onOrderChanged, which stores the new bill, publishes it and rebuilds
 * both lists. An auth error on a change does not show a message; it emits a retry callback through
 * inputAuthCode.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.helper.PointBillInstance
import cn.com.pelribex.pad7.model.helper.SettleManager
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest
import cn.com.pelribex.pad7.model.http.bean.request.WipeZeroRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CheckMutexRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DiscountItemBean
import cn.com.pelribex.pad7.model.http.bean.request.waiter.DiscountRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FixDiscRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryDisCountRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SelectedPlanBean
import cn.com.pelribex.pad7.model.http.bean.response.SingleItem
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.CheckMutexResponse
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryDiscountResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.DoubleUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable

/**
 * composite, applySchedulers, waiterService, loadingObserver, messageObserver and resource all
 * come from BaseViewModel; every subscription here passes composite to its SimpleObserver.
 */
class PrefViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Must be set before loadPref or any change call. While it is null the builders only produce
     * entries that need no bill data, and wipeZero and fixedDisc send nothing.
     */
    var queryOrderAllResponse: QueryOrderAllResponse? = null
    /**
     * Written by the map step of discountSelectedPlan from the server's disc_money and read in the
     * onNext of the same chain.
     */
    var tempDiscMoney = 0.0

    var prefItems = MutableLiveData<List<PrefItem>>()
    /**
     * Filled from inside Observable.create with postValue, so it can be set from whichever thread
     * runs that block.
     */
    var prefSelectedItems = MutableLiveData<List<PrefSelectedItem>>()
    var billChanged = MutableLiveData<QueryOrderAllResponse>()
    /**
     * Carries a listener that calls the failed operation again with the code the user enters.
     */
    var inputAuthCode = MutableLiveData<InputAuthFragment.OnInputListener>()
    var fixedDiscSuccess = MutableLiveData<Boolean>()
    /**
     * Each reply carries the PrefItem that was checked, in its data field.
     */
    var checkMutex = MutableLiveData<CheckMutexResponse>()


    /**
     * Only the merged list reaches prefItems. If the plan fetch fails, the error message is shown
     * and prefItems keeps its old value, although prefSelectedItems has already been posted.
     */
    fun loadPref() {
        toAllPref().flatMap {
            getDiscountPlanList(it)
        }.compose(applySchedulers()).subscribe(object : SimpleObserver<MutableList<PrefItem>>(composite) {

            override fun onNext(t: MutableList<PrefItem>) {
                prefItems.value = t
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                messageObserver.value = e.message
            }
        })
    }

    /**
     * The wipe entry appears only when the config flag equals 1. The manual fixed entry is always
     * listed. A gift appears only in the applied summary, never as a choice.
     */
    private fun toAllPref(): Observable<MutableList<PrefItem>> {
        return Observable.create { emitter ->
            val prefs = mutableListOf<PrefItem>()
            val selectedPrefs = mutableListOf<PrefSelectedItem>()

            //1、抹零优惠
            if (SettingPreference.getQueryConfig().isCanWipeZero == 1) {
                // Any non-zero wipeMoney counts as applied, negative values included, whereas
                // fixed and gift amounts must be above zero. For example, wipeMoney -0.3 marks
                // wipe as selected, while discFixMoney 0.0 leaves the fixed entry unselected.
                val isWipeSelect = (queryOrderAllResponse?.wipeMoney ?: 0.0) != 0.0
                prefs.add(PrefItem(PrefType.WIPE,
                    "抹零优惠",
                    isWipeSelect))
                // isWipeSelect can only be true if both the response and wipeMoney are non-null,
                // so the !! below cannot throw here.
                if (isWipeSelect) {
                    selectedPrefs.add(PrefSelectedItem(
                        PrefType.WIPE, "抹零优惠",
                        "减[${FormatUtil.formatNumber(queryOrderAllResponse!!.wipeMoney!!)}]",
                        true))
                }
            }

            //2、手工定额
            val isFixedSelect = (queryOrderAllResponse?.discFixMoney ?: 0.0) > 0.0
            prefs.add(PrefItem(PrefType.MANUEL,
                "手工定额", isFixedSelect))
            if (isFixedSelect) {
                selectedPrefs.add(PrefSelectedItem(
                    PrefType.MANUEL,
                    "手工定额",
                    "减[${FormatUtil.formatNumber(queryOrderAllResponse!!.discFixMoney!!)}]",
                    true))
            }

            //3、赠送优惠（只出现在已选里）
            val isGift = (queryOrderAllResponse?.presentMoney ?: 0.0) > 0.0
            if (isGift) {
                selectedPrefs.add(PrefSelectedItem(
                    PrefType.GIFT,
                    "赠送优惠",
                    "减[${FormatUtil.formatNumber(queryOrderAllResponse!!.presentMoney!!)}]",
                    false))
            }
            // Each applied plan gets its own summary row carrying its id and type.
            queryOrderAllResponse?.discPlanList?.forEach {
                selectedPrefs.add(PrefSelectedItem(
                    it.prefType,
                    it.name,
                    "减[${FormatUtil.formatNumber(it.money)}]",
                    true,
                    it.id,
                    it.type))
            }

            // All bill-level entries are collapsed into one row with their summed money. For
            // example, 5.0 and 2.5 give "减[7.5]", built with a plain string template rather than
            // FormatUtil.
            if (!ListUtil.isEmpty(queryOrderAllResponse?.discTypeAllList)) {
                var discMoney = 0.0
                queryOrderAllResponse!!.discTypeAllList.forEach {
                    discMoney += it.money
                }
                selectedPrefs.add(PrefSelectedItem(
                    PrefType.DISCOUNT_BILL,
                    "全单优惠",
                    "减[${discMoney}]",
                    true,
                    discType = DiscType.BILL)
                )
            }

            // Same summing as the bill-level row, applied to the single-item discount list.
            if (!ListUtil.isEmpty(queryOrderAllResponse?.discTypeSingleList)) {
                var discSingleMoney = 0.0
                queryOrderAllResponse!!.discTypeSingleList.forEach {
                    discSingleMoney += it.money
                }
                selectedPrefs.add(PrefSelectedItem(
                    PrefType.DISCOUNT_SINGLE,
                    "单品优惠",
                    "减[${discSingleMoney}]",
                    true,
                    discType = DiscType.SINGLE))
            }

            // Posted before emitting, so the applied summary updates even when the later plan
            // fetch fails.
            prefSelectedItems.postValue(selectedPrefs)

            emitter.onNext(prefs)
            emitter.onComplete()
        }
    }

    private fun getDiscountPlanList(prefs: MutableList<PrefItem>): Observable<MutableList<PrefItem>> {
        // getBsId is null when no bill is loaded, and the request is then sent without a bill id.
        val request = QueryDisCountRequest(getPointId(),
            getBsId(), false)
        val params = BaseUserParamsRequest<QueryDisCountRequest>()
        params.params = request
        return waiterService().queryDiscPlanList(params)
            .flatMap { ResponseFlatMap.result(it) }
            .flatMap {
                convertPlanList(it, prefs)
            }
    }

    /**
     * Merge order is: the entries from toAllPref, then the three order-level entries, then the
     * server plans. prefItems keeps this order.
     */
    private fun convertPlanList(response: QueryDiscountResponse, prefs: MutableList<PrefItem>)
            : Observable<MutableList<PrefItem>> {
        return Observable.create { emitter ->
            val items = mutableListOf<PrefItem>()
            items.addAll(prefs)
            val selectedNames = mutableListOf<String>()
            // A plan is selected when its name matches an applied plan's name. The id is not
            // compared, so two plans that share a name are marked selected together.
            queryOrderAllResponse?.discPlanList?.forEach {
                selectedNames.add(it.name)
            }

            addOrderDiscount(items, selectedNames)

            // Plans whose discMode is neither 0 nor 1 are left out of the list.
            response.discountPlanList.forEach {
                //订单尚未选择打折方案时全部未选中
                if (ListUtil.isEmpty(queryOrderAllResponse?.discPlanList)) {
                    when {
                        it.discMode == 0 -> items.add(PrefItem(PrefType.DISCOUNT_COMMON, it.name, false, it.id, DiscType.PREF))//一般打折
                        it.discMode == 1 -> items.add(PrefItem(PrefType.DISCOUNT_N, it.name, false, it.id, DiscType.PREF))//第N杯打折
                    }
                } else {
                    when {
                        it.discMode == 0 -> items.add(PrefItem(PrefType.DISCOUNT_COMMON, it.name, selectedNames.contains(it.name), it.id, DiscType.PREF))//一般打折
                        it.discMode == 1 -> items.add(PrefItem(PrefType.DISCOUNT_N, it.name, selectedNames.contains(it.name), it.id, DiscType.PREF))//第N杯打折
                    }
                }
            }
            emitter.onNext(items)
            emitter.onComplete()
        }
    }

    /**
     * Single-item and bill entries are selected when the bill's matching list is non-empty. The
     * scale entry is selected only when an applied plan has exactly that label as its name.
     */
    private fun addOrderDiscount(prefs: MutableList<PrefItem>, selectedNames: List<String>) {
        prefs.add(PrefItem(PrefType.DISCOUNT_SINGLE,
            "单品优惠",
            !ListUtil.isEmpty(queryOrderAllResponse?.discTypeSingleList), discType = DiscType.SINGLE))//单品优惠
        prefs.add(PrefItem(PrefType.DISCOUNT_SCALE,
            "比例优惠",
            selectedNames.contains("比例优惠"), discType = DiscType.SCALE))//比例优惠
        prefs.add(PrefItem(PrefType.DISCOUNT_BILL,
            "全单优惠",
            !ListUtil.isEmpty(queryOrderAllResponse?.discTypeAllList),
            discType = DiscType.BILL))//全单优惠
    }

    /**
     * Reads the current point from the PointBillInstance singleton, so a point must be set there
     * first.
     */
    private fun getPointId(): Long = PointBillInstance.getInstance().point.pointId

    private fun getBsId() = queryOrderAllResponse?.bsId

    private fun refreshOrder(): Observable<QueryOrderAllResponse> {
        val request = QueryOrderAllRequest(getPointId(), 1, 1)
        return waiterService().queryOrderAll(BaseUserParamsRequest<QueryOrderAllRequest>(request))
            .flatMap { ResponseFlatMap.result(it) }
    }

    /**
     * The bill is stored before loadPref runs, because the builders read queryOrderAllResponse.
     */
    private fun onOrderChanged(t: QueryOrderAllResponse) {
        queryOrderAllResponse = t
        billChanged.value = t
        loadPref()
    }

    /**
     * executeWipe true applies the wipe and false cancels it; the flag also picks the success
     * message. The reply body is not needed (resultNull), so the chain moves straight on to
     * refetching the order.
     */
    fun wipeZero(executeWipe: Boolean) {
        loadingObserver.value = true
        queryOrderAllResponse?.let {
            val request = WipeZeroRequest(it.bsId, executeWipe)
            waiterService().wipeZero(BaseUserParamsRequest<WipeZeroRequest>(request))
                .flatMap { ResponseFlatMap.resultNull(it) }
                .flatMap { refreshOrder() }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<QueryOrderAllResponse>(composite) {
                    override fun onNext(t: QueryOrderAllResponse) {
                        loadingObserver.value = false
                        if (executeWipe) {
                            messageObserver.value = resource.getString(R.string.pref_success)
                        } else {
                            messageObserver.value = resource.getString(R.string.pref_cancel_success)
                        }
                        onOrderChanged(t)
                    }

                    override fun onError(e: Throwable) {
                        loadingObserver.value = false
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
        }
    }

    /**
     * authCode is null on the first call. After an auth error, the retry listener calls this
     * method again with the same money and the entered code.
     */
    fun fixedDisc(money: Double, authCode: String? = null) {
        loadingObserver.value = true
        queryOrderAllResponse?.let {
            val request = FixDiscRequest(getPointId(), it.bsId, money,
                authCode)
            waiterService().fixDisc(BaseUserParamsRequest<FixDiscRequest>(request))
                .flatMap { ResponseFlatMap.resultNull(it) }
                .flatMap { refreshOrder() }
                .compose(applySchedulers())
                .subscribe(object : SimpleObserver<QueryOrderAllResponse>(composite) {
                    override fun onNext(t: QueryOrderAllResponse) {
                        loadingObserver.value = false
                        // Set before onOrderChanged, so observers learn of success before the new
                        // bill is published.
                        fixedDiscSuccess.value = true
                        onOrderChanged(t)
                    }

                    override fun onError(e: Throwable) {
                        loadingObserver.value = false
                        e.printStackTrace()
                        // An auth error shows no message: the UI is expected to ask for a code and
                        // invoke the listener.
                        if (e is PadException.AuthErrorException) {
                            inputAuthCode.value = InputAuthFragment.OnInputListener {
                                fixedDisc(money, it)
                            }

                        } else {
                            messageObserver.value = e.message
                        }
                    }
                })
        }
    }

    fun isPayWayExist(): Boolean = !ListUtil.isEmpty(SettleManager.get().payList)

    /**
     * Adds each item's subTotal string after DoubleUtil.parse. For example, "12.5" and "3" give
     * 15.5. A missing bill or item list gives 0.0.
     */
    fun getItemsTotalMoney(): Double {
        var total = 0.0
        queryOrderAllResponse?.itemList?.let {
            it.forEach {
                total = DoubleUtil.add(total, DoubleUtil.parse(it.subTotal))
            }
        }
        return total
    }

    /**
     * Upper limit for a manual fixed discount: lastTotal minus buffetDeposit when a deposit
     * exists. For example, 100.0 - 20.0 = 80.0. With no bill loaded the result is 0.0.
     */
    fun getMaxFixedDiscMoney(): Double {
        return if (queryOrderAllResponse?.buffetDeposit == null) {
            queryOrderAllResponse?.lastTotal ?: 0.0
        } else {
            DoubleUtil.sub(queryOrderAllResponse?.lastTotal!!,
                queryOrderAllResponse?.buffetDeposit!!)
        }
    }

    fun getFixedDiscMoney(): Double = queryOrderAllResponse?.discFixMoney ?: 0.0

    /**
     * isDiscount true applies typeIndex. False sends disctype 0, scale 100.0 and cancelDisctype
     * typeIndex. isScaleDiscount is checked afterwards, so it overrides the scale even on a
     * cancel; for example, cancelling with discScale 0.9 sends 0.9, not 100.0.
     */
    fun discountSelectedPlan(isDiscount: Boolean, isScaleDiscount: Boolean, typeIndex: Int, authCode: String,
                             discScale: Double = 1.0, planId: Long? = null, items: List<DiscountItemBean>? = null) {
        loadingObserver.value = true
        val request = DiscountRequest()
        request.pointId = getPointId()
        request.bsId = getBsId()
        request.authCode = authCode
        if (isDiscount) {
            request.disctype = typeIndex
        } else {
            request.disctype = 0
            request.discscale = 100.0
            request.cancelDisctype = typeIndex
        }
        if (isScaleDiscount) {
            request.discscale = discScale
        }
        request.planid = planId
        request.items = items
        val params = BaseUserParamsRequest<DiscountRequest>()
        params.params = request
        waiterService().discount(params)
            .flatMap { ResponseFlatMap.result(it) }
            .map {
                // This map emits Unit, which the next flatMap ignores. Its only effect is storing
                // disc_money for onNext.
                tempDiscMoney = it.disc_money
            }.flatMap {
                refreshOrder()
            }
            .compose(applySchedulers())
            .subscribe(object : SimpleObserver<QueryOrderAllResponse>(composite) {
                override fun onNext(t: QueryOrderAllResponse) {
                    loadingObserver.value = false
                    if (isDiscount) {
                        // The message appears only when applying, and only when the server reports
                        // exactly zero discount money.
                        if (tempDiscMoney == 0.0) {
                            messageObserver.value = "不满足活动条件"
                        }
                    }
                    onOrderChanged(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingObserver.value = false
                    if (e is PadException.AuthErrorException) {
                        inputAuthCode.value = InputAuthFragment.OnInputListener {
                            // The retry repeats every original argument and swaps in only the
                            // entered code.
                            discountSelectedPlan(isDiscount, isScaleDiscount, typeIndex, it, discScale, planId, items)
                        }
                    } else {
                        messageObserver.value = e.message
                    }
                }
            })
    }

    /**
     * Keeps the input order, one DiscountItemBean of id and discScale per item. An empty input
     * gives an empty list.
     */
    fun convertDiscList(itemList: List<SingleItem>): List<DiscountItemBean> {
        val result = mutableListOf<DiscountItemBean>()
        itemList.forEach {
            result.add(DiscountItemBean(it.id, it.discScale))
        }
        return result
    }

    /**
     * Lists the id and type of each plan already applied to the bill. The list is empty when no
     * bill or no plans exist.
     */
    private fun convertSelectedPlan(): List<SelectedPlanBean> {
        val result = mutableListOf<SelectedPlanBean>()
        queryOrderAllResponse?.discPlanList?.forEach {
            result.add(SelectedPlanBean(it.id, it.type))
        }
        return result
    }

    /**
     * Call this only with items that carry a planId, that is, the server plans built in
     * convertPlanList. The other entries have no planId, and the !! would throw on them.
     */
    fun checkMutexPlan(data: PrefItem) {
        loadingObserver.value = true
        //新添加：即优惠的选中
        val planId = data.planId!!
        val discType = data.discType
        //已选择的优惠
        val plans = convertSelectedPlan()

        val request = CheckMutexRequest(planId, discType, plans.toMutableList())
        request.newPlanId = data.planId
        request.newDiscType = data.discType

        val params = BaseUserParamsRequest<CheckMutexRequest>()
        params.params = request
        waiterService().checkMutex(params)
            .compose(applySchedulers())
            .flatMap { ResponseFlatMap.result(it) }
            .subscribe(object : SimpleObserver<CheckMutexResponse>(composite) {
                override fun onNext(t: CheckMutexResponse) {
                    loadingObserver.value = false
                    // The tapped item is attached to the reply so that the observer of checkMutex
                    // knows which choice the result refers to.
                    t.data = data
                    checkMutex.value = t
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loadingObserver.value = false
                    messageObserver.value = e.message
                }
            })
    }


    /**
     * Collects the paywayId of each pre-settle pay way in list order. The result is empty when no
     * bill is loaded.
     */
    private fun createPrePayWayList(): List<Long> {
        val result = mutableListOf<Long>()
        queryOrderAllResponse?.let {
            it.preSettlePaywayList.forEach {
                result.add(it.paywayId)
            }
        }
        return result
    }

}
