/*
 * Holds the state of one item being edited in a popup and the checks and lookups the popup needs.
 * setContractData must run first: it sets the item bean, default size, temp item, start quantity
 * and promotion id, then writes a standard price onto the size or the item. Later size changes
 * repeat that price step. Sizes and temporary-method saves run on the io scheduler and report back
 * on the main thread. Results go out through LiveData, and warnings go out through
 * messageObserver.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ItemPrice
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup
import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.HistoryTempMethodRequest
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse
import cn.com.pelribex.pad7.model.http.bean.response.HistoryTempMethodResponse
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.popup.item.SizeModel
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ItemDarkViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A non-zero value switches loadPrice to the promotion path. loadSizes also passes it to
     * sizeModel.
     */
    private var promoteId = 0L
    var tempItem: TempItem? = null
        private set
    var defSize: SizeRelations? = null
        private set
    var itemBean: ItemBean? = null
        private set
    /**
     * Starts as the contract's start number. limitDown reads it but never writes it, so the caller
     * must store the result.
     */
    var editNumber = 0.0
    private var selfSizeOrderList: List<SelfFreeDetailBean>? = null
    private val itemModel = ItemModel()
    private val sizeModel = SizeModel()
    /**
     * Assigned only in the feast-online branch of setContractData. loadPrice reads it only when
     * isOtherItemBean is true, so it is never read before it is set.
     */
    private lateinit var otherItemPrice: ItemPrice
    private var isOtherItemBean = false
    private var contractData: ItemDarkDialog.ContractData? = null

    /**
     * setContractData overwrites this value, so a call made before setContractData has no lasting
     * effect.
     */
    fun setPromoteId(promoteId: Long) {
        this.promoteId = promoteId
    }

    /**
     * loadSizes copies this list into sizeModel when it is called, so set it before loadSizes.
     */
    fun setSelfSizeOrderList(selfSizeOrderList: List<SelfFreeDetailBean>?) {
        this.selfSizeOrderList = selfSizeOrderList
    }

    fun setGiftAssistNumber(number: String) {
        giftAssistNumber.value = number
    }

    /**
     * Both getters use contractData!!, so they throw until setContractData has run.
     */
    val itemId: Long
        get() = contractData!!.basic.itemId
    val priceFlg: Long
        get() = contractData!!.basic.priceFlg

    /**
     * When the item is not feast-online, the bean is loaded by item id and may be null if no row
     * exists. isNormalItem then becomes false. A size id of -1 skips the size query, so defSize
     * keeps whatever it held before (null on the first call).
     */
    fun setContractData(data: ItemDarkDialog.ContractData) {
        contractData = data
        mFocusSizeId = data.size.sizeId
        if (data.basic.isFeastOnline) {
            isOtherItemBean = true
            itemBean = data.basic.otherItemBean
            // Feast-online contract data must carry otherItemPrice, because the !! throws
            // otherwise.
            otherItemPrice = data.basic.otherItemPrice!!
        } else {
            isOtherItemBean = false
            itemBean = daoSession.itemBeanDao.load(data.basic.itemId)
        }

        editNumber = data.basic.startNumber
        promoteId = data.basic.promoteId
        tempItem = data.basic.tempItem
        //属于尺寸异常的情况,不用赋值
        if (data.size.sizeId != -1L) {
            // unique() yields null when no row matches both item and size id. loadPrice then
            // writes the price to itemBean instead.
            defSize = daoSession.sizeRelationsDao.queryBuilder()
                    .where(SizeRelationsDao.Properties.ItemId.eq(data.basic.itemId))
                    .where(SizeRelationsDao.Properties.Id.eq(data.size.sizeId)).build().unique()
        }
        loadPrice(data.size.sizeId)
    }

    val isControlNumber: Boolean
        get() = contractData!!.basic.onNumberListener != null

    /**
     * Picks the base price from the contract (feast-online) or from itemModel. With a promotion,
     * it derives a new ItemPrice from the base present price. It then writes originPrice when
     * promoted, and presentPrice otherwise, into defSize if one exists, or else into itemBean.
     * Example: promoteId 0, defSize null, itemBean set gives itemBean.stdPrice = presentPrice. If
     * both defSize and itemBean are null, nothing is written.
     */
    private fun loadPrice(sizeId: Long) {
        var itemPrice: ItemPrice? = null
        if (isOtherItemBean) {
            itemPrice = otherItemPrice
        } else {
            itemPrice = itemModel.loadItemPrice(itemId, sizeId, priceFlg)
        }
        if (promoteId != 0L) {
            itemPrice = itemModel.loadItemPrice(itemPrice!!.presentPrice)
        }

        if (defSize == null) {
            if (itemBean != null) {
                if (promoteId != 0L) {
                    itemBean!!.stdPrice = itemPrice!!.originPrice!!
                } else {
                    itemBean!!.stdPrice = itemPrice!!.presentPrice
                }
            }
        } else if (promoteId != 0L) {
            defSize!!.stdPrice = itemPrice!!.originPrice!!
        } else {
            defSize!!.stdPrice = itemPrice!!.presentPrice
        }
    }

    var mFocusSizeId = -1L
    val isEnableShopMenuFlag = SettingPreference.isEnableShopMenu() //是否启动商品管理更新菜品信息
    var giftAssistNumber: MutableLiveData<String> = MutableLiveData() //选礼品的时候,需要选赠送的数量
    val sizeData: MutableLiveData<List<SizeRelations>> = MutableLiveData()
    //添加临时做法后返回的做法id,失败时为-1
    val historyTempMethodIdData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Carries no data. It is set to true after onFocusSizeChanged has recomputed the price.
     */
    val priceData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 减去一个数量，如果最小值就不能再减了
     */
    fun limitDown(): Double {
        // Example: editNumber 1.0 with enableHalf 1 gives 0.0, which is clamped to 0.5. Without
        // half portions, or for a non-normal item, the floor is 1.0. 3.0 returns 2.0.
        var bottom = editNumber - 1
        val min: Double
        min = if (isNormalItem) {
            if (itemBean!!.enableHalf == 1) 0.5 else 1.0
        } else {
            1.0
        }
        if (bottom < min) bottom = min
        return bottom
    }

    fun loadSizes(itemId: Long, priceFlg: Long, groupIdList: List<Long>) {
        // These copies must happen before getSizes so the size query sees the current promotion
        // and self-service order list.
        sizeModel.promoteId = promoteId
        sizeModel.selfSizeOrderList = selfSizeOrderList
        sizeModel.getSizes(itemId, priceFlg, groupIdList.toMutableList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<SizeRelations>>(composite) {
                    override fun onNext(sizeRelations: List<SizeRelations>) {
                        sizeData.value = sizeRelations
                        // The size list is posted first. A size error message held by sizeModel is
                        // then posted as well.
                        if (sizeModel.errorSizeMsg != null) {
                            messageObserver.value = sizeModel.errorSizeMsg
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * 尺寸变化后
     */
    fun onFocusSizeChanged(sizeId: Long) {
        // The query uses itemBean!!.id, so this throws for items without a bean. A size id with no
        // row sets defSize to null, and the price goes to itemBean instead.
        mFocusSizeId = sizeId
        //获取对应的尺寸信息
        defSize = daoSession.sizeRelationsDao.queryBuilder()
                .where(SizeRelationsDao.Properties.ItemId.eq(itemBean!!.id))
                .where(SizeRelationsDao.Properties.Id.eq(sizeId)).build().unique()
        loadPrice(sizeId)
        priceData.value = true
    }

    /**
     * 判断是否有自己的做法
     */
    fun hasSpecialMethods(itemId: Long): Boolean {
        // -1 marks "no item" and returns false without querying.
        if (itemId == -1L) {
            return false
        }
        return daoSession.itemMethodDao.queryBuilder()
                .where(ItemMethodDao.Properties.ItemId.eq(itemId))
                .buildCount().count() > 0
    }

    /**
     * 加价类型是否冲突
     */
    fun isFeeConflict(itemMethodList: List<ItemMethod>, method: MethodPublic): Boolean {
        // Only a method that itself carries a fee (fee > 0 or isNeedFee) is checked. A free method
        // never conflicts.
        val isRelaCount = method.isRelaCount
        if (method.fee > 0 || method.isNeedFee) {
            if (isFeeTypeConflict(itemMethodList, isRelaCount)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true at the first fee-bearing method whose isRelaCount differs from type, and posts
     * the matching warning. A null or empty list, or one with no fee-bearing methods, gives false.
     * Example: type 1 and an existing fee method with isRelaCount 0 posts fee_conflict_steady.
     */
    private fun isFeeTypeConflict(itemMethodList: List<ItemMethod>?, type: Int): Boolean {
        if (!ListUtil.isEmpty(itemMethodList)) {
            for (method in itemMethodList!!) {
                if (method.fee > 0 || method.isNeedFee) {
                    if (method.isRelaCount != type) {
                        if (type == 1) { //单位为份
                            messageObserver.value = getString(R.string.fee_conflict_steady)
                        } else {
                            messageObserver.value = getString(R.string.fee_conflict_num)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 获取自助限制的信息
     */
    fun getSelfSizeErrorText(item: ItemViewBean?, focusSizeId: Long, peopleQty: Int, itemList: List<QueryOrderItem>?): String? {
        // Both self-service checks delegate to itemModel with the same arguments.
        return itemModel.getSizeSelfErrorText(item, focusSizeId, peopleQty, itemList)
    }

    /**
     * 根据尺寸，获取自助限制的数量
     */
    fun getSelfSizeOrderLimitCount(item: ItemViewBean?, focusSizeId: Long, peopleQty: Int, itemList: List<QueryOrderItem>?): Double {
        return itemModel.getSizeSelfOrderLimitCount(item, focusSizeId, peopleQty, itemList)
    }

    /**
     * 判断能否加减
     *
     * @param group       加减的套餐组
     * @param groupNumber 套餐组内 已加减的数量
     * @param number      本次加减的数量
     * @return false 不能加减
     */
    fun checkSubIncreaseItem(bean: SetmealItemExtend, group: SetMealGroup, groupNumber: Double, number: Double): Boolean {
        //2 判断个单品的最大值 有数量限制
        if (bean.setMealItem.changeLimitedQty != 0.0 && number > bean.setMealItem.changeLimitedQty) {
            // A changeLimitedQty of 0 means no per-item limit. Example: limit 2 and number 3 posts
            // the warning and returns false.
            messageObserver.setValue(bean.setMealItem.itemBean.name + "最多能加" + FormatUtil.formatNumber(bean.setMealItem.changeLimitedQty) + "份")
            return false
        }
        //3 判断组的最大值 有数量限制
        if (groupNumber + number > group.selectedMaxQty) {
            val name = group.pkgClassName + "最多可以点" + FormatUtil.formatNumber(group.selectedMaxQty) + "份"
            messageObserver.setValue(name)
            return false
        }
        return true
    }

    /**
     * Looks up by id through the application-wide DAO session rather than the inherited one.
     */
    fun getServeWay(id: Long): ServeWay {
        return PadApplication.getInstance().daoSession.serveWayDao.queryBuilder()
                .where(ServeWayDao.Properties.Id.eq(id)).unique()
    }

    /**
     * 特殊做法和公共做法可能存在重复
     */
    fun filterRepeatPubMethods(spList: List<ItemMethod>?, pubList: List<MethodPublic>): List<MethodPublic> {
        // Drops public methods whose id equals a special method id. Example: special ids [3, 5]
        // and public ids [1, 3] give [1]. If either list is null or empty, the public list itself
        // is returned unchanged.
        if (!ListUtil.isEmpty(spList)) {
            val repeatList: MutableList<MethodPublic> = ArrayList()
            val contractList: MutableList<Long> = ArrayList()
            if (!ListUtil.isEmpty(spList) && !ListUtil.isEmpty(pubList)) {
                for (method in spList!!) { //1提取出特殊做法Id
                    contractList.add(method.id)
                }
                for (mp in pubList) {
                    if (!contractList.contains(mp.id)) {
                        repeatList.add(mp)
                    }
                }
                return repeatList
            }
        }
        return pubList
    }

    /**
     * True when a bean was found in the database or supplied by feast-online contract data.
     */
    val isNormalItem: Boolean
        get() = itemBean != null

    val isTempItem: Boolean
        get() = tempItem != null

    fun addHistoryTempMethod(bean: TempMethodBean) {
        showLoading(true)
        val request = HistoryTempMethodRequest()
        request.name = bean.customMethod
        request.isNeedFee = bean.isNeedFee
        request.feeType = bean.feeType
        // A fee type of 2 sends a percentage. Any other type sends the fixed temp price, and the
        // unused field is left unset.
        if (bean.feeType == 2) {
            request.feePercentage = bean.feePercentage
        } else {
            request.stdPrice = bean.tempPrice
        }
        request.type = 0
        val baseUserParamsRequest = BaseUserParamsRequest<HistoryTempMethodRequest>()
        baseUserParamsRequest.params = request
        //直接往历史记录里面添加
        BuffetClient.getInstance().waiterService
                .updateTempMethod(baseUserParamsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<BaseResponse<HistoryTempMethodResponse>>(composite) {
                    // historyTempMethodIdData gets a value on success and on error, so an observer
                    // can always close its wait on it.
                    override fun onNext(response: BaseResponse<HistoryTempMethodResponse>) {
                        showLoading(false)
                        //return Long后续加入到编辑的商品里面
                        historyTempMethodIdData.setValue(queryTempMethodId(bean.customMethod, response.data!!))
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        showLoading(false)
                        messageObserver.value = e.message
                        historyTempMethodIdData.setValue(-1L)
                    }
                })
    }

    //按名称循环比对获取做法id
    private fun queryTempMethodId(name: String, data: HistoryTempMethodResponse): Long {
        // With duplicate names, the first match wins. An empty list, or no match, returns -1.
        for (method in data.methodList) {
            if (name == method.name) {
                return method.id
            }
        }
        return -1
    }

    /**
     * 临时做法和其它做法有没有冲突
     * 返回值为需要返回的提示语
     */
    fun isTempMethodAndOtherMethodConflict(
            customMethod: String, hasRaisedPrice: Boolean,
            tempMethod: TempMethod?,
            specialList: List<ItemMethod>?,
            publicList: List<MethodPublic>?
    ): String {
        // Returns "" when nothing conflicts; otherwise it returns the first warning found. Special
        // methods are checked before public ones. Only fee-bearing methods with isRelaCount 1 can
        // conflict.
        var mMessage = ""
        //先检查特殊做法加价
        if (specialList != null && specialList.isNotEmpty()) {
            for (method in specialList) {
                //没有临时做法对象时按自定义做法名提示
                if (tempMethod == null) {
                    if (hasRaisedPrice) {
                        if ((method.fee > 0 || method.isNeedFee) && method.isRelaCount == 1) {
                            mMessage = "临时做法【" + customMethod + "】" + "为固定做法加价，不能与按数量加价的做法同时选择"
                            return mMessage
                        }
                    }
                } else {
                    // With a tempMethod, its own fee or isNeedFee decides and hasRaisedPrice is
                    // ignored. Example: tempMethod fee 2 against a special method with isNeedFee
                    // and isRelaCount 1 returns the warning naming tempMethod.name.
                    if ((tempMethod.fee > 0 || tempMethod.isNeedFee) && (method.fee > 0 || method.isNeedFee) && method.isRelaCount == 1) {
                        mMessage = "临时做法【" + tempMethod.name + "】" + "为固定做法加价，不能与按数量加价的做法同时选择"
                        return mMessage
                    }
                }
            }
        }
        //再做公共做法加价
        if (publicList != null && publicList.isNotEmpty()) {
            // The same two rules are applied to public methods.
            for (mp in publicList) {
                //没有临时做法对象时按自定义做法名提示
                if (tempMethod == null) {
                    if (hasRaisedPrice) {
                        if (mp.fee > 0 || mp.isNeedFee) {
                            if (mp.isRelaCount == 1) {
                                mMessage = "临时做法【" + customMethod + "】" + "为固定做法加价，不能与按数量加价的做法同时选择"
                                return mMessage
                            }
                        }
                    }
                } else {
                    if ((tempMethod.fee > 0 || tempMethod.isNeedFee) && (mp.fee > 0 || mp.isNeedFee) && mp.isRelaCount == 1) {
                        mMessage = "临时做法【" + tempMethod.name + "】" + "为固定做法加价，不能与按数量加价的做法同时选择"
                        return mMessage
                    }
                }
            }
        }
        return mMessage
    }

    fun getDefaultSize(bean: ItemBean): SizeRelations? {
       // Delegates to sizeModel and may return null.
       return sizeModel.getDefaultSize(bean)
    }
}
