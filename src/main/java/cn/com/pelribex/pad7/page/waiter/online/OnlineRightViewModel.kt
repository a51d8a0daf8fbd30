/*
 * Backs a waiter screen for online orders. It loads one order's detail from the server, groups its
 * items under category header beans using local database lookups, and publishes the rows through
 * LiveData. It also submits, cancels and prints orders, and finds the table's bill id. Detail data
 * flows from queryDetailByOrder through ResponseFlatMap.result into classifyDetailInfo, then to
 * detailInfo and onlineData on the main thread. The response is kept in wuuResponse, so
 * isContainException only gives a useful answer after a detail query has succeeded.
 * queryPointStatus either posts a bill id directly or calls openTable, which posts one.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.AddWuuOrderRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseRequest
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.OpenRequest
import cn.com.pelribex.pad7.model.http.bean.request.WuuOrderDetailRequest
import cn.com.pelribex.pad7.model.http.bean.request.WuuOrderIdRequest
import cn.com.pelribex.pad7.model.http.bean.request.data.PointQueryParams
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse
import cn.com.pelribex.pad7.model.http.bean.response.MakeMethodResponse
import cn.com.pelribex.pad7.model.http.bean.response.OpenTableResponse
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse
import cn.com.pelribex.pad7.model.http.bean.response.WuuOrderDetailResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderDetailItem
import cn.com.pelribex.pad7.model.http.bean.response.data.WuuOrderGroupBean
import cn.com.pelribex.pad7.model.http.bean.response.utils.NotOpenFun
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddOrderResponse
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.ListUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OnlineRightViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the last detail response received. It is set inside the chain before classification,
     * and read by onNext and isContainException. It stays null until the first successful query.
     */
    var wuuResponse: WuuOrderDetailResponse? = null
    /**
     * Holds a mixed list. Each WuuOrderGroupBean header is followed by its WuuOrderDetailItem
     * rows, and each package row is followed by its sub-item rows.
     */
    val detailInfo: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    val addWuuOrder: MutableLiveData<Boolean> = MutableLiveData()
    val cancelWuuOrder: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the bill id of the order's table, or -1 when the status query or the table opening
     * fails.
     */
    val bsId: MutableLiveData<Long> = MutableLiveData()
    val onlineData: MutableLiveData<WuuOrderDetailResponse> = MutableLiveData()


    /**
     * Shows loading, fetches the detail and classifies it, then publishes the list and the raw
     * response together on the main thread. Any error hides loading and posts the error text to
     * messageObserver.
     */
    fun queryDetailByOrder(orderId: Long) {
        showLoading(true)
        val wuuOrderDetailRequest = WuuOrderDetailRequest(orderId)
        val detailRequest = BaseUserParamsRequest<WuuOrderDetailRequest>()
        detailRequest.params = wuuOrderDetailRequest
        val observable: Observable<ArrayList<Any>> = BuffetClient.getInstance().waiterService.queryWuuOrderDetail(detailRequest)
                .flatMap { ResponseFlatMap.result(it) }
                .flatMap { wuuOrderDetailResponse ->
                    wuuResponse = wuuOrderDetailResponse
                    // classifyDetailInfo changes these item objects in place, so wuuResponse.items
                    // later carries the errorState values that isContainException reads.
                    val items = wuuOrderDetailResponse.items
                    classifyDetailInfo(items)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        observable.subscribe(object : SimpleObserver<ArrayList<Any>>(composite) {
            override fun onNext(t: ArrayList<Any>) {
                showLoading(false)
                detailInfo.value = t
                onlineData.value = wuuResponse
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                messageObserver.value = e.message
            }

        })
    }

    /**
     * Works in two passes. The first pass gives each item a smallClassId and builds one header
     * bean per item in a LinkedHashSet. The second pass lists each header, then the items that
     * match it, and totals them. Whether two items share a header depends on how WuuOrderGroupBean
     * defines equality, because a new bean is built for every item. The database queries run only
     * when the returned Observable is subscribed, inside the detail chain.
     */
    private fun classifyDetailInfo(wuuOrderDetailtemList: List<WuuOrderDetailItem>): Observable<ArrayList<Any>> {
        val observable = Observable.create<ArrayList<Any>> { emitter ->
            //显示到界面的list
            var showList = arrayListOf<Any>()
            //用于分类的list
            var smallClassIds = linkedSetOf<WuuOrderGroupBean>()
            //遍历菜品，查出所属小类并生成分类bean
            for (wuuOrderDetailItem in wuuOrderDetailtemList) {
                //通过店铺菜品id查询到对应店铺菜品
                var dbItemBean = daoSession.itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(wuuOrderDetailItem.itemId)).unique()
                // An item that is missing from the local item table gets errorState 1 and class
                // -1, so it lands in the fallback group.
                if (dbItemBean == null) {
                    //店铺中找不到该菜品，标记错误并归入其他类目
                    wuuOrderDetailItem.errorState = 1
                    wuuOrderDetailItem.smallClassId = -1
                } else {
                    wuuOrderDetailItem.smallClassId = dbItemBean.smallClassId
                }
                //查询小类名
                var dbSmallClassBean = daoSession.systemClassDao.queryBuilder().where(SystemClassDao.Properties.Id.eq(wuuOrderDetailItem.smallClassId)).unique()
                var wuuClassBean: WuuOrderGroupBean?
                wuuClassBean = WuuOrderGroupBean()
                // If the class lookup fails, which includes the -1 set above, the header becomes
                // "其他" with id -1. This is the same id that unknown items carry, so they match it
                // in the second pass.
                if (dbSmallClassBean == null) {
                    //如果查询不到分类名，存一个其他类目的bean
                    wuuClassBean.className = "其他"
                    wuuClassBean.smallClassId = -1
                } else {
                    wuuClassBean.className = dbSmallClassBean.name
                    wuuClassBean.smallClassId = dbSmallClassBean.id
                }
                //放入存储小类ID的set中
                smallClassIds.add(wuuClassBean)
            }
            //根据smallClassId分类，并存储
            for (wuuOrderGroupBean in smallClassIds) {
                //添加分类bean
                showList.add(wuuOrderGroupBean);
                // Loops over every item for each header, so an item is listed under each header
                // whose smallClassId equals its own.
                for (wuuOrderDetailItem in wuuOrderDetailtemList) {
                    //将小类ID相同的放在一起
                    if (wuuOrderDetailItem.smallClassId == wuuOrderGroupBean.smallClassId) {
                        //设置显示名称和做法
                        wuuOrderDetailItem.showName = convertNameAndSize(wuuOrderDetailItem)
                        // Builds the method text only for a non-empty list. Otherwise showMethod
                        // keeps its previous value.
                        if (!ListUtil.isEmpty(wuuOrderDetailItem.itemMoListMap)) {
                            wuuOrderDetailItem.showMethod = convertMethod(wuuOrderDetailItem.itemMoListMap)
                        }
                        // Adds to the header's totals. For example, two items in one class with
                        // sumPrice 12 and 8 give count 2 and sumPrice 20.
                        wuuOrderGroupBean.count += 1
                        wuuOrderGroupBean.sumPrice += wuuOrderDetailItem.sumPrice
                        //如果是套餐
                        if (wuuOrderDetailItem.isPackage) {
                            // For a package, this replaces the name-and-size text set above with
                            // the "[套]" marker plus itemName.
                            wuuOrderDetailItem.showName = "[套]" + wuuOrderDetailItem.itemName
                            if (!ListUtil.isEmpty(wuuOrderDetailItem.itemMoListMap)) {
                                wuuOrderDetailItem.showMethod = convertMethod(wuuOrderDetailItem.itemMoListMap)
                            }
                            showList.add(wuuOrderDetailItem)
                            //在showList中添加子菜品信息
                            for (subItemMos in wuuOrderDetailItem.wuuOrderItemDetails) {
                                // Prefixes each sub-item name with a dot so the rows show as
                                // children of the package row.
                                subItemMos.subItemName = "·" + subItemMos.itemName
                                if (!ListUtil.isEmpty(subItemMos.itemMoListMap)) {
                                    subItemMos.showMethod = convertMethod(subItemMos.itemMoListMap)
                                }
                                //验证子菜品的错误
                                val actualItem = daoSession.itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(subItemMos.itemId)).unique()
                                //如果子菜品没有店铺数据,标记错误
                                if (actualItem == null) {
                                    // A sub-item missing from the local item table marks itself 1
                                    // and its parent package 3.
                                    subItemMos.errorState = 1
                                    wuuOrderDetailItem.errorState = 3
                                }
                                // Runs the parent's method check only while the parent's state is
                                // still 0, so an earlier 1 or 3 is kept. It runs once per
                                // sub-item, so a package with no sub-items never has its methods
                                // checked.
                                if (wuuOrderDetailItem.errorState == 0) {
                                    if(!ListUtil.isEmpty(wuuOrderDetailItem.itemMoListMap)) {
                                        wuuOrderDetailItem.errorState = findItemMethodError(wuuOrderDetailItem.itemMoListMap)
                                    }
                                }
                                showList.add(subItemMos)
                            }
                        } else {
                            //普通菜品处理
                            //如果普通菜品是正常的
                            showList.add(wuuOrderDetailItem)
                            // An ordinary item's methods are checked only when its state is 0, so
                            // a state of 1 from the first pass is kept.
                            if (wuuOrderDetailItem.errorState == 0) {
                                if(!ListUtil.isEmpty(wuuOrderDetailItem.itemMoListMap)) {
                                    wuuOrderDetailItem.errorState = findItemMethodError(wuuOrderDetailItem.itemMoListMap)
                                }
                            }
                        }
                    }
                }
            }
            // Emits one list and completes, so the flatMap in queryDetailByOrder gives one value
            // per response.
            emitter.onNext(showList)
            emitter.onComplete()
        }
        return observable
    }

    /**
     * Puts a bar before each name, then removes the first bar. For example, names A and B give
     * "|A|B", which becomes "A|B". An empty list gives an empty string.
     */
    private fun convertMethod(itemMoListMap: List<MakeMethodResponse>): String {
        val res = StringBuilder()
        for (makeMethod in itemMoListMap) {
            res.append("|")
                    .append(makeMethod.name)
        }
        return res.toString().replaceFirst("|", "")
    }

    /**
     * A null or empty name gives "[无]". A missing size gives the plain name. Size L with name Rice
     * gives "(L)Rice".
     */
    private fun convertNameAndSize(wuuOrderDetailItem: WuuOrderDetailItem): String {
        val res: String
        if (wuuOrderDetailItem.itemName == null || wuuOrderDetailItem.itemName.isEmpty()) {
            res = "[" + "无" + "]"
        } else if (TextUtils.isEmpty(wuuOrderDetailItem.itemSizeName)) {
            res = wuuOrderDetailItem.itemName
        } else {
            res = "(" + wuuOrderDetailItem.itemSizeName + ")" + wuuOrderDetailItem.itemName
        }
        return res
    }


    /**
     * Returns 2 at the first method id not found in the local method table, and 0 otherwise,
     * including for an empty list.
     */
    private fun findItemMethodError(makeMethodResponseList: List<MakeMethodResponse>): Int {
        for (method in makeMethodResponseList) {
            var make = daoSession.methodPublicDao.queryBuilder().where(MethodPublicDao.Properties.Id.eq(method.id)).unique()
            if (make == null) return 2
        }
        return 0
    }


    /**
     * Returns true if any top-level item of the last response has a non-zero errorState (1, 2 or
     * 3), and false when no response has arrived yet. Sub-item states are not read here, but a
     * missing sub-item has already set its parent to 3.
     */
    fun isContainException(): Boolean {
        val items = wuuResponse?.items
        items?.forEach { item ->
            if (item.errorState != 0) {
                return true
            }
        }
        return false
    }

    /**
     * getToken reuses this value when it is non-empty and requests a new token otherwise.
     */
    var tokenId :String? = null
        private set

    /**
     * A null or empty tokenId triggers a token request to buffetService, and the token from the
     * response is passed downstream.
     */
    private fun getToken(): Observable<String> {
        return if (TextUtils.isEmpty(tokenId)) {
            BuffetClient.getInstance().buffetService.getToken(BaseRequest())
                    .flatMap { ResponseFlatMap.result(it) }
        } else {
            // Wraps the cached token as a single emission so both branches have the same shape.
            Observable.create { emitter ->
                emitter.onNext(tokenId!!)
                emitter.onComplete()
            }
        }
    }


    /**
     * Gets a token, builds the add request from the order's point id and order id, and submits it
     * to the server.
     */
    fun wuOrderCommit(item: CheckWuuOrderListResponse.WuuOrderItem) {
        showLoading(true)
        getToken().flatMap {
            val addWuuOrderRequest = AddWuuOrderRequest()
            addWuuOrderRequest.pointId = item.pointId
            addWuuOrderRequest.orderId = item.id
            // A non-numeric token makes toLong throw inside flatMap, and RxJava delivers that
            // exception to onError.
            addWuuOrderRequest.tokenId = it.toLong()
            val addWuuOrder = BaseUserParamsRequest<AddWuuOrderRequest>()
            addWuuOrder.params = addWuuOrderRequest
            BuffetClient.getInstance().waiterService.addWuuOrderBill(addWuuOrder)
        }
                .flatMap { ResponseFlatMap.result(it) }
                .retryWhen(object : NotOpenFun(item) {})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<AddOrderResponse>(composite) {
                    override fun onNext(t: AddOrderResponse) {
                        showLoading(false)
                        messageObserver.value = "下单成功"
                        // This addWuuOrder is the LiveData field. The local variable with the same
                        // name exists only inside the flatMap lambda.
                        addWuuOrder.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message

                    }

                })
    }

    /**
     * Cancels the order by id. resultNullData handles responses that have no data body, and
     * success posts true to cancelWuuOrder.
     */
    fun wuOrderCancel(id: Long) {
        showLoading(true)
        val request = BaseUserParamsRequest<WuuOrderIdRequest>()
        val wuuOrderIdRequest = WuuOrderIdRequest(id)
        request.params = wuuOrderIdRequest
        BuffetClient.getInstance().waiterService.cancelWuuOrderBill(request)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<String>(composite) {
                    override fun onNext(t: String) {
                        showLoading(false)
                        cancelWuuOrder.value = true
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })

    }

    /**
     * Asks the server to print the order by id. Success posts the "打印成功" message, and failure
     * posts the error text.
     */
    fun wuOrderPrint(id: Long) {
        showLoading(true)
        val request = BaseUserParamsRequest<WuuOrderIdRequest>()
        request.params = WuuOrderIdRequest(id)
        BuffetClient.getInstance().waiterService.printWuuOrderBill(request)
                .flatMap { ResponseFlatMap.resultNullData(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<String>(composite) {
                    override fun onNext(t: String) {
                        showLoading(false)
                        messageObserver.value = "打印成功"
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }

                })
    }

    /**
     * A null order or point id makes the query use -1. This path shows no loading indicator.
     */
    fun queryPointStatus(orderBean: CheckWuuOrderListResponse.WuuOrderItem?) {
        val queryParams: PointQueryParams = PointQueryParams()
        val id:Long = orderBean?.pointId?:-1
        queryParams.pointId = id
        val request: BaseUserParamsRequest<PointQueryParams> = BaseUserParamsRequest(queryParams)
        BuffetClient.getInstance().waiterService.queryPointStatus(request)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<PointQueryResponse>(composite) {
                    override fun onNext(pointQueryResponse: PointQueryResponse) {
                        // A free table is opened first, and openTable then posts the new bill id.
                        // Any other state already has a bill, so its bsId is posted directly.
                        if (pointQueryResponse.pointState == Constants.POINT_STATUS_FREE) {
                            openTable(orderBean)
                        } else {
                            bsId.value = pointQueryResponse.bsId
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Posts -1 so observers of bsId can tell a failure from a real id. The
                        // error text is shown as a message.
                        bsId.value = -1
                        showMessage(e.message.toString())
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Opens the table with a fixed party of 2, no member prices, and the logged-in user as waiter.
     * A null orderBean or pointId throws NullPointerException before any request is sent.
     */
    fun openTable(orderBean: CheckWuuOrderListResponse.WuuOrderItem?) {
        val openTableParams: OpenRequest = OpenRequest()
        openTableParams.peopleQty = 2
        openTableParams.pointId = orderBean?.pointId!!
        openTableParams.isMemberPriceFlg = false
        openTableParams.waiterId = SettingPreference.getLoginUserId()
        val request = BaseUserParamsRequest<OpenRequest>()
        request.params = openTableParams
        BuffetClient.getInstance().waiterService.openTable(request)
                .flatMap { ResponseFlatMap.result(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<OpenTableResponse>(composite) {
                    override fun onNext(openTableResponse: OpenTableResponse) {
                        bsId.value = openTableResponse.bsId
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Posts -1 without showing a message, unlike the error path in
                        // queryPointStatus.
                        bsId.value = -1
                    }
                })
    }
}
