/*
 * Validates and sends open-table and update-table requests for one table, then reports the results
 * through a SelfView and LiveData. Callers must set the table with setTable and the view with
 * setSingleView before opening or updating, because both are lateinit and are read during checks
 * and callbacks. checkInput parses the head count and looks up the waiter and salesman codes into
 * shared fields, which the request builders then read. Requests run on the io scheduler and
 * results arrive on the main thread, where loading is hidden and messageObserver, updateState or
 * inputAuth is set.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean
import cn.com.pelribex.pad7.model.db.entity.Staff
import cn.com.pelribex.pad7.model.db.entity.StaffDao
import cn.com.pelribex.pad7.model.db.entity.ToOrderBeanDao
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.helper.PointModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest
import cn.com.pelribex.pad7.model.http.bean.request.UpdateTableRequest
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.ListUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SingleOrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Head count parsed by the last checkInput call. It is assigned before the capacity checks,
     * even when those checks then fail.
     */
    private var mPerson: Int = 0

    /**
     * Filled by searchWaiter and searchSalesman during checkInput, then read by the request
     * builders and by the open callback.
     */
    private var mWaiter: Staff? = null
    private var mSalesman: Staff? = null

    private lateinit var mTable: PointStatus

    private lateinit var view: SelfView

    /**
     * Set to true on the main thread once an update request succeeds.
     */
    val updateState = MutableLiveData<Boolean>()

    /**
     * Receives a callback when the server reports an auth error. Passing it a code reruns
     * updateTable with that code.
     */
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()

    fun searchWaiter(code: String?) {
        // Any exception from the query, such as more than one staff sharing the code, leaves the
        // field null, the same result as no match.
        try {
            mWaiter =
                daoSession.staffDao.queryBuilder().where(StaffDao.Properties.Code.eq(code)).build().unique()
        } catch (e: Exception) {
            mWaiter = null
        }
    }

    fun searchSalesman(code: String?) {
        try {
            mSalesman =
                daoSession.staffDao.queryBuilder().where(StaffDao.Properties.Code.eq(code)).build().unique()
        } catch (e: Exception) {
            mSalesman = null
        }

    }

    fun getWaiter(): Staff? {
        return mWaiter
    }

    fun getSalesman(): Staff? {
        return mSalesman
    }

    fun setTable(table: PointStatus) {
        mTable = table
    }

    fun setSingleView(view: SelfView) {
        this.view = view
    }

    /**
     * Checks run in order and stop at the first failure, which posts exactly one message: a
     * non-numeric count, above a positive max capacity, below a positive min capacity, below 1, a
     * missing required waiter, an unknown waiter, then an unknown salesman. For example,
     * maxCapacity 4 with person "6" fails on capacity, maxCapacity 0 skips that check, and "0"
     * with no minimum set fails only at the at-least-one check.
     */
    private fun checkInput(
        person: String,
        waiter: String?,
        salesman: String?,
        isWaiterRequired: Boolean
    ): Boolean {
        try {
            mPerson = person.toInt()
        } catch (e: Exception) {
            messageObserver.value = "请输入正确的人数"
            return false
        }
        if (mTable.bean.maxCapacity >= 1 && mTable.bean.maxCapacity < mPerson) {
            messageObserver.value = "该客位最大容量为${mTable.bean.maxCapacity}人"
            return false
        }

        if (mTable.bean.minCapacity > 0) {
            if (mPerson < mTable.bean.minCapacity) {
                messageObserver.value = "该客位最小容量为${mTable.bean.minCapacity}人"
                return false
            }
        }

        if (mPerson < 1) {
            messageObserver.value = "开台人数至少为1"
            return false
        }
        if (TextUtils.isEmpty(waiter) && isWaiterRequired) {
            messageObserver.value = "请输入服务员"
            return false
        }
        // An empty waiter code leaves mWaiter as it was from earlier calls, whereas an empty
        // salesman code clears mSalesman below.
        if (!TextUtils.isEmpty(waiter)) {
            searchWaiter(waiter)
            if (mWaiter == null) {
                messageObserver.value = "服务员不存在"
                return false
            }
        }
        if (!TextUtils.isEmpty(salesman)) {
            searchSalesman(salesman)
            if (mSalesman == null) {
                messageObserver.value = "营销员不存在"
                return false
            }
        } else {
            mSalesman = null
        }
        return true
    }

    /**
     * 开台
     **/
    fun openTable(
        person: String?,
        waiter: String?,
        salesman: String?,
        authCode: String?,
        remark: String?,
        isContinue:Boolean,
        dinnerTypeBean:DinnerTypeBean?
    ) {
        // The waiter is required here, so once this passes mWaiter is non-null and the !! below
        // holds. person must be non-null or this line throws.
        if (!checkInput(person!!, waiter, salesman, true)) return

        val openRequest = OpenRequest()
        openRequest.peopleQty = mPerson
        openRequest.pointId = mTable.pointId
        openRequest.isMemberPriceFlg = false
        openRequest.continuedBill = isContinue
        openRequest.waiterId = mWaiter!!.id
        mSalesman?.let {
            openRequest.salesmanId = it.id
        }
        // The remark is sent only when ProtocalVersion.isBeyond23() returns true.
        if (ProtocalVersion.isBeyond23()) {
            openRequest.remark = remark
        }
        // A null dinner type and the default bean from getDinnerTypeBean, whose id is null, both
        // leave dinnerTypeId null.
        if(null==dinnerTypeBean){
            openRequest.dinnerTypeId=null
        }else{
            openRequest.dinnerTypeId = dinnerTypeBean.id
        }

        showLoading(true)

        val baseUserParamsRequest = BaseUserParamsRequest<OpenRequest>()
        baseUserParamsRequest.params = openRequest

        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, while
        // observeOn runs the observer on the main thread, where LiveData values may be set
        // directly.
        BuffetClient.getInstance().waiterService
            .openTable(baseUserParamsRequest)
            .flatMap { ResponseFlatMap.result(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<OpenTableResponse>(composite) {
                override fun onNext(openTableResponse: OpenTableResponse) {
                    showLoading(false)
                    val buffetPoint = BuffetPoint()
                    buffetPoint.pointId = mTable.pointId
                    buffetPoint.pointName = mTable.pointName
                    buffetPoint.bsId = openTableResponse.bsId
                    buffetPoint.bsCode = openTableResponse.bsCode

                    val pointModel = PointModel()
                    // priceFlag is loaded for this table through PointModel and converted to Long.
                    buffetPoint.priceFlag = pointModel.loadPriceFlag(mTable.pointId).toLong()
                    // Removes any locally stored to-order record for this table before the opened
                    // point is handed to the view.
                    clearDbToOrderString(mTable.pointId)
                    view.openSuccess(mWaiter!!.id, buffetPoint)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showLoading(false)

                    // A closed shift is reported through the view instead of the message LiveData.
                    if(e is PadException.ClosedException){
                        view.shiftClosed()
                    }else{
                        messageObserver.value= e.message
                    }

                }

            })
    }

    /**
     * Looks up the single record for pointId. After deleting it, detachAll empties the DAO's
     * identity scope, so later loads do not return the deleted entity from cache.
     */
    private fun clearDbToOrderString(pointId:Long){
        val toOrderBean = PadApplication.getInstance().daoSession.toOrderBeanDao.queryBuilder().where(ToOrderBeanDao.Properties.PointId.eq(pointId)).build().unique()
        if (toOrderBean != null){
            daoSession.toOrderBeanDao.deleteByKey(toOrderBean.uniqueId)
            daoSession.toOrderBeanDao.detachAll()
        }
    }

    /**
     * 修改台位信息
     * */
    fun updateTable(
        person: String?,
        waiter: String?,
        salesman: String?,
        bsId: Long,
        authCode: String?,
        remark: String?,
        isContinue:Boolean,
        dinnerTypeBean:DinnerTypeBean?
    ) {
        // Unlike openTable, the waiter is optional here.
        if (!checkInput(person!!, waiter, salesman, false)) return
        val updateTableRequest = UpdateTableRequest()
        updateTableRequest.peopleQty = mPerson
        updateTableRequest.pointId = mTable.pointId
        updateTableRequest.bsId =  bsId
        // waiterId is set only when mWaiter holds a staff whose id is not null.
        mWaiter?.let {
            if (null!=it.id) {
                updateTableRequest.waiterId = it.id
            }
        }
        // authCode is whatever the caller passed. On a retry from the auth prompt, it is the code
        // that was entered.
        updateTableRequest.authCode = authCode
        mSalesman?.let {
            updateTableRequest.salesmanId = it.id
        }
        if (ProtocalVersion.isBeyond23()) {
            updateTableRequest.remark = remark
        }
        if(null==dinnerTypeBean){
            updateTableRequest.dinnerTypeId=null
        }else{
            updateTableRequest.dinnerTypeId = dinnerTypeBean.id
        }
        updateTableRequest.isContinuedBill=isContinue
        showLoading(true)

        val baseUserParamsRequest = BaseUserParamsRequest<UpdateTableRequest>()
        baseUserParamsRequest.params = updateTableRequest

        BuffetClient.getInstance().waiterService
            .updateTable(baseUserParamsRequest)
            .flatMap { ResponseFlatMap.resultNull(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<Any>(composite) {
                // Success carries no data that is used here. It only sets updateState.
                override fun onNext(any: Any) {
                    showLoading(false)
                    updateState.value = true
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showLoading(false)
                    // On an auth error, the same arguments are kept in a closure. Once a code is
                    // entered, updateTable runs again from checkInput with that code as authCode,
                    // and each further auth error raises the prompt again.
                    if (e is PadException.AuthErrorException) {
                        inputAuth.value = InputAuthFragment.OnInputListener { code ->
                            updateTable(
                                person,
                                waiter,
                                salesman,
                                bsId,
                                code,
                                remark,
                                isContinue,
                                dinnerTypeBean
                            )
                        }

                    }else{
                        messageObserver.value = e.message
                    }

                }

            })
    }

    /**
     * Returns null instead of throwing when the dinner types cannot be loaded.
     */
    fun getDinnerTypes():List<DinnerTypeBean>?{
        try {
            return PadApplication.getInstance().daoSession.dinnerTypeBeanDao.loadAll()
        }catch (e:Exception){
            return null
        }
    }

    /**
     * Returns the first stored dinner type. When none are stored or loading failed, it returns an
     * unsaved bean with the default name and a null id.
     */
    fun getDinnerTypeBean():DinnerTypeBean{
        val dinnerTypes = getDinnerTypes()
        if(!ListUtil.isEmpty(dinnerTypes)){
            return dinnerTypes!!.get(0)
        }else{
            val  dinnerTypeBean = DinnerTypeBean()
            dinnerTypeBean.name="普通就餐"
            dinnerTypeBean.id=null
            return dinnerTypeBean
        }
    }

}
