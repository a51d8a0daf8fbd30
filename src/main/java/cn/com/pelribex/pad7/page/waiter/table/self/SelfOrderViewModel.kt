/*
 * Loads self-service free plans and their tickets from the local database and publishes them in
 * selfFreeData, then opens or updates a table on the server from the chosen plan, tickets, waiter
 * and deposit. querySelfPlan feeds querySelfTicket on an IO thread, and the finished list is
 * delivered on the main thread. Opening and updating both build their bodies through
 * createSelfRequest or createUpdateRequest plus createEaterList, and report back through the
 * SelfView, updateState, inputAuth or messageObserver. searchWaiter stores the waiter in mWaiter,
 * which selfOpenTable reads on success, so a waiter lookup must come before opening a table, and
 * setSingleView must run before any server call returns.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.db.entity.SelfFreeTicketBeanDao
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.db.entity.StaffDao
import cn.com.pelribex.pad7.model.db.entity.ToOrderBeanDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.helper.PointModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTableRequest
import cn.com.pelribex.pad7.model.http.bean.request.data.EaterInfo
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.data.PromotePlanBean
import cn.com.pelribex.pad7.model.http.bean.response.data.PromoteTicketBean
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelfOrderViewModel(application: Application) : BaseViewModel(application) {
    private lateinit var view: SelfView
    /**
     * Set only by searchWaiter, and null when the last lookup found nothing or threw.
     */
    private var mWaiter: Staff? = null
    fun setSingleView(view: SelfView) {
        this.view = view
    }

    val selfFreeData = MutableLiveData<List<PromotePlanBean>>()
    fun querySelfData() {
        showLoading(true)
        // subscribeOn runs both database reads in the create blocks on the IO scheduler, and
        // observeOn brings the finished list back to the main thread so LiveData can be assigned
        // through value.
        val observable = querySelfPlan()
            .flatMap { querySelfTicket(it) }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        observable.subscribe(object : SimpleObserver<List<PromotePlanBean>>(composite) {
            override fun onNext(t: List<PromotePlanBean>) {
                showLoading(false)
                selfFreeData.value = t
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                messageObserver.value = e.message
            }
        })
    }

    private fun querySelfPlan(): Observable<List<PromotePlanBean>> {
        // Wraps each stored plan in a PromotePlanBean, preselected when the plan is marked
        // default; an empty table emits an empty list.
        return Observable.create<List<PromotePlanBean>> {
            val planList: MutableList<PromotePlanBean> = mutableListOf()
            daoSession.selfFreePlanBeanDao.queryBuilder().list().forEach { selfPlan ->
                planList.add(PromotePlanBean().also { promotePlanBean ->
                    promotePlanBean.planBean = selfPlan
                    promotePlanBean.isSelected = selfPlan.isDefault
                })
            }
            it.onNext(planList)
            it.onComplete()
        }
    }

    /**
     * True when at least one plan is selected; an empty list or no selection gives false.
     */
    fun isHasDefaultPlan(planList: List<PromotePlanBean>): Boolean {
        val isDefault = planList.find { it.isSelected }
        if (isDefault != null) {
            return true
        }
        return false
    }

    /**
     * Fills each plan's ticketList with the stored tickets whose PromoteId equals the plan id,
     * keeping only tickets whose itemId is among the stored item ids. Example: a plan with tickets
     * for items 5 and 9, where only item 5 is stored, ends with one ticket. A plan with no stored
     * tickets keeps whatever ticketList it already had.
     */
    private fun querySelfTicket(planList: List<PromotePlanBean>): Observable<List<PromotePlanBean>> {
        return Observable.create<List<PromotePlanBean>> {
            planList.forEach { promotePlan ->
                val ticketBeanList = mutableListOf<PromoteTicketBean>()
                val selfTicketList = daoSession.selfFreeTicketBeanDao.queryBuilder().where(
                    SelfFreeTicketBeanDao.Properties.PromoteId.eq(promotePlan.planBean.id)
                ).list()
                // The full item id list is read again for every plan.
                val itemList = daoSession.itemBeanDao.queryBuilder().list().map { item ->
                    item.id
                }
                if (selfTicketList.isNotEmpty()) {
                    selfTicketList.forEach { selfTicket ->
                        if (itemList.contains(selfTicket.itemId)) {
                            PromoteTicketBean().also { promoteTicketBean ->
                                promoteTicketBean.ticketBean = selfTicket
                                ticketBeanList.add(promoteTicketBean)
                            }
                        }
                    }
                    promotePlan.ticketList = ticketBeanList
                }
            }
            it.onNext(planList)
            it.onComplete()
        }
    }

    /**
     * Opens the table on the server. On success it builds a BuffetPoint from the point and the
     * returned bsId and bsCode, clears the point's pending to-order record, and hands the result
     * to the view together with the stored waiter's id.
     */
    fun selfOpenTable(
        point: PointStatus,
        planId: Long,
        ticketList: List<PromoteTicketBean>,
        waiterId: Long,
        deposit: Double
    ) {
        showLoading(true)
        val request = BaseUserParamsRequest<OpenRequest>().also {
            it.params = createSelfRequest(point, planId, ticketList, waiterId, deposit)
        }
        val observable = BuffetClient.getInstance().waiterService.openTable(request)
            .flatMap { ResponseFlatMap.result(it) }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        observable.subscribe(object : SimpleObserver<OpenTableResponse>(composite) {
            override fun onNext(t: OpenTableResponse) {
                showLoading(false)
                val buffetPoint = BuffetPoint().also {
                    it.pointId = point.pointId
                    it.pointName = point.pointName
                    it.bsId = t.bsId
                    it.bsCode = t.bsCode
                    it.priceFlag = PointModel().loadPriceFlag(point.pointId).toLong()
                }
                clearDbToOrderString(point.pointId)
                // The id passed here comes from mWaiter, not from the waiterId argument, which
                // only goes into the request.
                view.selfOpenSuccess(mWaiter!!.id, buffetPoint, planId)
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                // A closed-shift error goes to the view instead of to the message LiveData.
                if (e is PadException.ClosedException) {
                    view.shiftClosed()
                } else {
                    messageObserver.value = e.message
                }
            }

        })
    }

    /**
     * Deletes the single ToOrderBean stored for this point, if there is one, then detaches all
     * cached entities so later reads load fresh rows from the database.
     */
    private fun clearDbToOrderString(pointId: Long) {
        val toOrderBean = PadApplication.getInstance().daoSession.toOrderBeanDao.queryBuilder().where(
            ToOrderBeanDao.Properties.PointId.eq(pointId)
        ).build().unique()
        if (toOrderBean != null) {
            daoSession.toOrderBeanDao.deleteByKey(toOrderBean.uniqueId)
            daoSession.toOrderBeanDao.detachAll()
        }

    }

    /**
     * Updates the existing table identified by bsId; authCode may be null on the first attempt.
     */
    fun selfUpdateTable(
        point: PointStatus,
        planId: Long,
        ticketList: List<PromoteTicketBean>,
        waiterId: Long,
        bsId: Long,
        authCode: String?,
        deposit: Double,
        depositId: Long
    ) {
        showLoading(true)
        val request = BaseUserParamsRequest<UpdateTableRequest>().also {
            it.params = createUpdateRequest(point, planId, ticketList, waiterId, bsId, deposit, depositId)
            it.params.authCode = authCode
        }
        val observable = BuffetClient.getInstance().waiterService.updateTable(request)
            .flatMap { ResponseFlatMap.resultNull(it) }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        observable.subscribe(object : SimpleObserver<Any>(composite) {
            override fun onNext(t: Any) {
                showLoading(false)
                // Success is reported only as true through updateState.
                updateState.value = true
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                // On an authorization error, publishes a listener that reruns the whole update
                // with the code the user enters, keeping every other argument. This can repeat
                // until the server accepts a code.
                if (e is PadException.AuthErrorException) {
                    inputAuth.value = InputAuthFragment.OnInputListener {
                        selfUpdateTable(point, planId, ticketList, waiterId, bsId, it, deposit, depositId)
                    }
                } else {
                    messageObserver.value = e.message
                }
            }

        })
    }

    val updateState = MutableLiveData<Boolean>()
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()

    private fun createSelfRequest(
        point: PointStatus,
        planId: Long,
        ticketList: List<PromoteTicketBean>,
        waiterId: Long,
        deposit: Double
    ): OpenRequest {
        val request = OpenRequest()
        request.eaters = createEaterList(ticketList)
        request.pointId = point.pointId
        request.buffetPlanId = planId
        // The head count comes from the point's default capacity, not from the ticket quantities.
        request.peopleQty = point.defCapacity
        // dinnerMode is fixed at 2 for every self-service open and update.
        request.dinnerMode = 2
        request.waiterId = waiterId
        // The deposit is sent only when the stored deposit flag is 1; otherwise buffetDeposit
        // keeps the request's default.
        if (SettingPreference.getDepositBean().depositSetFlg == 1) {
            request.buffetDeposit = deposit
        }
        return request
    }

    private fun createUpdateRequest(
        point: PointStatus,
        planId: Long,
        ticketList: List<PromoteTicketBean>,
        waiterId: Long,
        bsId: Long,
        deposit: Double,
        depositId: Long
    ): UpdateTableRequest {
        val request = UpdateTableRequest()
        request.eaters = createEaterList(ticketList)
        request.pointId = point.pointId
        request.buffetPlanId = planId
        request.peopleQty = point.defCapacity
        request.dinnerMode = 2
        request.waiterId = waiterId
        request.bsId = bsId
        // The deposit id and the amount are sent together, and only when the deposit flag is 1.
        if (SettingPreference.getDepositBean().depositSetFlg == 1) {
            request.depositId = depositId
            request.buffetDeposit = deposit
        }
        return request
    }

    /**
     * Maps each ticket to one EaterInfo carrying its eater type, quantity, item and size, keeping
     * the order and length of ticketList; an empty input gives an empty list.
     */
    private fun createEaterList(ticketList: List<PromoteTicketBean>): MutableList<EaterInfo> {
        val eaterList: MutableList<EaterInfo> = mutableListOf()
        ticketList.forEach { ticket ->
            val eterInfo = EaterInfo().also {
                it.eaterId = ticket.ticketBean.eaterTypeId
                it.eaterQty = ticket.qty
                it.itemId = ticket.ticketBean.itemId
                it.itemSizeId = ticket.ticketBean.sizeId
            }
            eaterList.add(eterInfo)
        }
        return eaterList
    }

    /**
     * Looks up a staff member by code. Any exception from the query leaves the result null, and
     * the outcome, null included, replaces mWaiter.
     */
    fun searchWaiter(code: String): Staff? {
        var waiter: Staff? = null
        try {
            waiter = daoSession.staffDao.queryBuilder().where(StaffDao.Properties.Code.eq(code)).build().unique()
        } catch (e: Exception) {
            // a failed lookup leaves no waiter selected
        }
        mWaiter = waiter
        return waiter
    }

    fun getWaiter(): Staff? = mWaiter
}
