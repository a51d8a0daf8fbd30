/*
 * Builds a feast package from dishes that are already ordered. loadMainFeastInfo records bsType
 * and fetches the default feast info. loadOrderList then turns either the in-memory order (type 0)
 * or the server's sub-items (type 1) into the left-hand list, and queryOrderByKey filters that
 * list. The chosen right-hand items are either sent to the server by submitFeast or packed into
 * the in-memory order by formFeast, which also rewrites the shared MemoryOrder orderPack lists
 * through filterSurplusOrder. feastMainData is lateinit, so getPkgId and submitFeast need
 * loadMainFeastInfo to have succeeded first.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.FormFeastSubItem
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryFormFeastMainRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryFormFeastMainResponse
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubmitFormFeastRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.SubmitFormFeastSubItem
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.page.buffet.feast.FeastModel
import cn.com.pelribex.pad7.page.buffet.feast.FeastOrderItem
import cn.com.pelribex.pad7.page.buffet.feast.FormFeastOrderItem
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler

class FormFeastViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Chooses the branch in toViewFormList: 0 reads the in-memory order, 1 reads the passed
     * sub-items, and any other value yields an empty list; it is set by loadMainFeastInfo before
     * the request starts.
     */
    private var bsType = 0
    /**
     * Reading this through getPkgId or submitFeast before loadMainFeastInfo delivers data throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feastMainData: QueryFormFeastMainResponse
    var includeMethodPrice = false
    private val feastModel = FeastModel()
    /**
     * Holds the MemoryOrder singleton's formList reference taken at construction; its contents are
     * read only when toViewFormList runs.
     */
    private val orderList = MemoryOrder.getInstance().formList
    val leftList = MutableLiveData<List<FormFeastOrderItem>>()
    val feastInfo = MutableLiveData<QueryFormFeastMainResponse>()
    val addToOrderState = MutableLiveData<Boolean>()
    val submitState = MutableLiveData<Boolean>()

    /**
     * 获取默认宴席的信息
     */
    fun loadMainFeastInfo(bsId: Long, type: Int) {
        bsType = type
        // The first lambda builds and sends the request and returns the response data or throws;
        // errors go to dispatchCommonError and the data reaches the last lambda.
        launchSingleThread({
            val queryFormFeastMainRequest = QueryFormFeastMainRequest(
                bsId,
                type
            )
            val baseUserParamsRequest = BaseUserParamsRequest<QueryFormFeastMainRequest>()
            baseUserParamsRequest.params = queryFormFeastMainRequest
            val result = ktService.getDefaultMainFeast(baseUserParamsRequest)
            // A result of 1 is success; any other value becomes an exception carrying the server's
            // error code and message, handled by the CoroutineExceptionHandler.
            if (result.result != 1){
                throw handleResultError(result.errorCode, result.msg)
            } else {
                result.data
            }
        }, CoroutineExceptionHandler { _, e ->
            dispatchCommonError(e)
        },true,{
            // Null data throws here; includeMethodPrice is kept so formFeast can stamp it onto the
            // feast bean.
            feastMainData = it!!
            includeMethodPrice = it.includeMethodPrice!!
            feastInfo.value = feastMainData
        })
    }

    /**
     * 将左侧列表装载
     */
    fun loadOrderList(list: List<FormFeastSubItem>) {
        // subscribeOn takes effect wherever it sits in the chain, so the conversion, including
        // item database lookups, runs on the io scheduler and onNext runs on the main thread.
        toViewFormList(list)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<List<FormFeastOrderItem>>(composite) {
                override fun onNext(t: List<FormFeastOrderItem>) {
                    // The cast holds because toViewFormList emits a mutableListOf list;
                    // currentItemList keeps the full unfiltered list that queryOrderByKey
                    // searches.
                    currentItemList = t as MutableList<FormFeastOrderItem>
                    leftList.value = currentItemList
                }

                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })
    }

    //for search
    var currentItemList: MutableList<FormFeastOrderItem> = mutableListOf()
        private set

    /**
     * Appends new wrapper objects to currentItemList without clearing it first; each copy shares
     * the same feastOrderItem instance as its source.
     */
    private fun setAllLeftListForSearch(leftList: List<FormFeastOrderItem>) {
        if (!ListUtil.isEmpty(leftList)) {
            for (item in leftList) {
                val formFeastOrderItem = FormFeastOrderItem()
                formFeastOrderItem.feastOrderItem = item.feastOrderItem
                formFeastOrderItem.scId = item.scId
                formFeastOrderItem.sumPrice = item.sumPrice
                formFeastOrderItem.methodString = item.methodString
                formFeastOrderItem.uniqueKey = item.uniqueKey
                formFeastOrderItem.isTemp = item.isTemp
                currentItemList.add(formFeastOrderItem)
            }
        }
    }

    /**
     * 将点单数据或宴会子项转换成左侧列表数据
     *
     * @param toList 加单后的宴会子项
     * @return 左侧列表
     */
    private fun toViewFormList(toList: List<FormFeastSubItem>): Observable<List<FormFeastOrderItem>> {
        return Observable.create { emitter ->
            val list:MutableList<FormFeastOrderItem> = mutableListOf()
            when(bsType){
                // 加单前
                0 -> {
                    // Normal items keep their uniqueKey, method lists and totalPrice; temp items
                    // use tempId as uniqueKey and isTemp true, which filterSurplusOrder later uses
                    // to match them. Items of any other class are skipped.
                    for (item in orderList) {
                        if (item is MemoryOrderItem) {
                            val formFeastOrderItem = FormFeastOrderItem()
                            val feastOrderItem = feastModel.createNewOrderItem(item, item.count)
                            formFeastOrderItem.uniqueKey = item.uniqueKey
                            formFeastOrderItem.feastOrderItem = feastOrderItem
                            feastOrderItem.methodList = item.methodList
                            feastOrderItem.pubMethodList = item.pubMethodList
                            feastOrderItem.tempMethodBean = item.tempMethodBean
                            formFeastOrderItem.sumPrice = item.totalPrice
                            formFeastOrderItem.isTemp = false
                            formFeastOrderItem.methodString = createMethodTextString(item.methodTextList)
                            list.add(formFeastOrderItem)
                        } else if (item is TempOrderItem) {
                            val tempOrderItem = FormFeastOrderItem()
                            val feastOrderItem = feastModel.createFeastTempOrderItem(item.item, item.count)
                            tempOrderItem.uniqueKey = item.item.tempId.toString()
                            tempOrderItem.feastOrderItem = feastOrderItem
                            tempOrderItem.sumPrice = item.totalPrice
                            tempOrderItem.isTemp = true
                            tempOrderItem.methodString = createMethodTextString(item.methodTextList)
                            // For temp items the method list goes into pubMethodList, not
                            // methodList.
                            feastOrderItem.pubMethodList = item.methodList
                            feastOrderItem.tempMethodBean = item.tempMethodBean
                            list.add(tempOrderItem)
                        }
                    }
                }
                // 加单后
                1 -> {
                    // This branch ignores the in-memory order; scId is set so createDetailList can
                    // send it, while uniqueKey and isTemp stay unset.
                    for (formFeastSubItem in toList) {
                        val formFeastOrderItem = FormFeastOrderItem()
                        formFeastOrderItem.feastOrderItem = createNewOrderItem(formFeastSubItem)
                        formFeastOrderItem.sumPrice = formFeastSubItem.lastSubtotal
                        formFeastOrderItem.scId = formFeastSubItem.scId
                        list.add(formFeastOrderItem)
                    }
                }
            }
            emitter.onNext(list)
            emitter.onComplete()
        }
    }

    /**
     * Looks up the local item row by id; unique() gives null when no row matches.
     */
    fun getItemBean(itemId:Long):ItemBean?{
        return PadApplication.getInstance().daoSession.itemBeanDao
            .queryBuilder().where(ItemBeanDao.Properties.Id.eq(itemId))
            .build().unique()
    }
    /**
     * Joins the texts with no separator, e.g. ["less salt", "spicy"] gives "less saltspicy"; a
     * null or empty list gives "".
     */
    private fun createMethodTextString(methodList: List<String>?): String {
        return if (ListUtil.isEmpty(methodList)) "" else {
            val builder = StringBuilder()
            for (s in methodList!!) {
                builder.append(s)
            }
            builder.toString()
        }
    }

    private fun createNewOrderItem(viewBean: FormFeastSubItem): FeastOrderItem {
        val feastOrderItem = FeastOrderItem()
        // itemBean stays null when the local database lacks the item, and queryOrderByKey then
        // matches such items by name only.
        feastOrderItem.itemBean = getItemBean(viewBean.itemId)
        feastOrderItem.name = viewBean.name //名字一定要赋值
        feastOrderItem.count = viewBean.lastQty
        feastOrderItem.unitName = viewBean.unitName

        //初始化辅助单位
        viewBean.auxiliaryUnitId?.let {
            feastOrderItem.assistUnitBean = AssistUnitBean(
                viewBean.auxiliaryUnitId!!,
                1.0,
                viewBean.auxiliaryUnitName
            )
        }
        return feastOrderItem
    }

    /**
     * Adds up sumPrice, e.g. 12.5 and 30.0 give 42.5; an empty or null list gives 0.0, and a null
     * sumPrice throws.
     */
    fun getOrderPriceSum(rightList: List<FormFeastOrderItem>): Double {
        var d = 0.0
        if (!ListUtil.isEmpty(rightList)) {
            for (item in rightList) {
                d += item.sumPrice!!
            }
        }
        return d
    }

    /**
     * 搜索
     */
    fun queryOrderByKey(keyword: String) {
        compositeDisposable.clear()
        // A blank keyword restores the full list; trimming drops every char up to and including
        // the space, control characters among them.
        if (TextUtils.isEmpty(keyword.trim { it <= ' ' })) {
            leftList.value = currentItemList
        } else {
            val leftList: MutableList<FormFeastOrderItem> = mutableListOf()
            for (item in currentItemList) {
                val feastOrderItem = item.feastOrderItem
                // Items without an itemBean are matched on name only, case-sensitively; a null
                // name throws.
                if (feastOrderItem?.itemBean == null) {
                    if (feastOrderItem?.name!!.contains(keyword)) {
                        leftList.add(item)
                    }
                } else {
                    val str = feastOrderItem.itemBean?.code
                    // Code, pinyin and name are tried in turn, so an item is added at most once.
                    // The pinyin match ignores case; the code and name matches are case-sensitive.
                    if (str?.contains(keyword)!!) {
                        leftList.add(item)
                    } else if (feastOrderItem.itemBean?.pinyin!!.lowercase().contains(keyword, ignoreCase = true)) {
                        leftList.add(item)
                    } else if (feastOrderItem.itemBean?.name!!.contains(keyword)) {
                        leftList.add(item)
                    }
                }
            }
            // The local leftList shadows the LiveData field, so this. is needed to post the
            // filtered result.
            this.leftList.value = leftList
        }
    }

    fun getPkgId():Long{
        // Throws if the loaded feast info has no defaultPkgId.
        return feastMainData.defaultPkgId!!
    }

    fun submitFeast(feastId:Long, feastPrice:Double, rightList: List<FormFeastOrderItem>) {
        // Sends feastId as pkgId, feastPrice as the part price, the loaded pointId and one detail
        // per right-hand item.
        launchSingleThread({
            val submitFormFeastRequest = SubmitFormFeastRequest()
            submitFormFeastRequest.pkgId = feastId
            submitFormFeastRequest.pkgPartPrice = feastPrice
            submitFormFeastRequest.pointId = feastMainData.pointId
            submitFormFeastRequest.detailList = createDetailList(rightList)
            val baseUserParamsRequest = BaseUserParamsRequest<SubmitFormFeastRequest>()
            baseUserParamsRequest.params = submitFormFeastRequest
            val result = ktService.submitFormFeast(baseUserParamsRequest)
            if (result.result != 1){
                throw handleResultError(result.errorCode, result.msg)
            } else {
                result.data
            }
        }, CoroutineExceptionHandler { _, e ->
            dispatchCommonError(e)
        },true,{
            messageObserver.value = "组成宴会套餐成功"
            submitState.value = true
        })
    }

    private fun createDetailList(rightList: List<FormFeastOrderItem>): MutableList<SubmitFormFeastSubItem> {
        val list: MutableList<SubmitFormFeastSubItem> = mutableListOf()
        for (item in rightList) {
            // scId is set only for items from the type 1 branch or copied by
            // setAllLeftListForSearch, so right-hand items built from the in-memory order throw
            // here.
            list.add(SubmitFormFeastSubItem(item.scId!!))
        }
        return list
    }

    fun formFeast(
        feastId: Long,
        feastPrice: Double,
        rightList: List<FormFeastOrderItem>,
        leftList: List<FormFeastOrderItem>,
        isVipPrice: Boolean,
        isSystemPlan: Boolean
    ) {
        // Builds the feast with quantity 1.0 from the right-hand items. filterSurplusOrder then
        // rewrites the in-memory order, MemoryOrder.addFeast adds the new feast item, and onNext
        // sets addToOrderState.
        val feastMainBean = feastModel.getFeastBean(feastId)
        // Keeps the flag from the last loaded feast info; before that load it is false.
        feastMainBean.includeMethodPrice = this.includeMethodPrice

        val list: MutableList<FeastOrderItem> = mutableListOf()
        for (item in rightList) {
            // Each right-hand item must carry a feastOrderItem or this throws.
            list.add(item.feastOrderItem!!)
        }

        feastModel.addFeastToOrder(
            feastMainBean,
            1.0,
            feastPrice,
            list,
            isVipPrice,
            isSystemPlan,
            0,
            true
        )
            .flatMap { memoryOrderItem ->
                filterSurplusOrder(leftList, rightList, memoryOrderItem)
            }
            .flatMap { memoryOrderItem ->
                MemoryOrder.getInstance().addFeast(memoryOrderItem)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<MemoryOrderItem>(composite) {
                override fun onNext(t: MemoryOrderItem) {
                    addToOrderState.value = true
                }

                override fun onError(e: Throwable) {
                    showLoading(false)
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })
    }

    /**
     *  过滤掉外部单个单品, 如果有的话。
     */
    private fun filterSurplusOrder(
        leftList: List<FormFeastOrderItem>,
        rightList: List<FormFeastOrderItem>,
        memoryOrderItem: MemoryOrderItem
    ): Observable<MemoryOrderItem> {
        // Example: the order holds normal A and B and temp T, with right [A] and left [B, T].
        // orderList becomes B plus any type 1 or 2 entries, tempList becomes [T], and A's itemId
        // key is removed from orderMap.
        return Observable.create { emitter ->
            val formList: MutableList<MemoryOrderItem> = mutableListOf()
            val tempOrderList: MutableList<TempOrderItem> = mutableListOf()
            val orderList = MemoryOrder.getInstance().orderPack.orderList
            val tempList = MemoryOrder.getInstance().orderPack.tempOrderList
            val orderMap = MemoryOrder.getInstance().orderPack.orderMap
            for (leftItem in leftList) {
                // isTemp is set only by the type 0 branch, so left-hand items from the type 1
                // branch throw here.
                if (leftItem.isTemp!!) {
                    for (tempItem in tempList) {
                        val feastOrderItem = leftItem.feastOrderItem!!
                        // Temp items match by tempId and normal ones by uniqueKey; every orderPack
                        // entry that matches is kept, duplicates included.
                        if (feastOrderItem.tempItem.tempId == tempItem.item.tempId) {
                            tempOrderList.add(tempItem)
                        }
                    }
                } else {
                    for (itemItem in orderList) {
                        if (leftItem.uniqueKey == itemItem.uniqueKey) {
                            formList.add(itemItem)
                        }
                    }
                }
            }
            //从orderMap中删除与rightList重合的数据
            for (rightItem in rightList) {
                for (itemItem in orderList) {
                    if (rightItem.uniqueKey == itemItem.uniqueKey) {
                        // orderMap is keyed by itemId as a string, so the whole key for that item
                        // id is removed, not just one entry.
                        orderMap.remove(itemItem.itemId.toString())
                    }
                }
            }
            //保留套餐或套餐子项
            for (item in orderList) {
                // Entries with type 1 or 2 are kept whatever the left and right lists contain.
                if (item.type == 1 || item.type == 2) {
                    formList.add(item)
                }
            }
            // The lists are cleared and refilled in place, so anyone holding these orderPack lists
            // sees the new contents; formList and tempOrderList were gathered first because they
            // reference items from the lists being cleared.
            orderList.clear()
            tempList.clear()
            orderList.addAll(formList)
            tempList.addAll(tempOrderList)
            emitter.onNext(memoryOrderItem)
            emitter.onComplete()
        }
    }
}
