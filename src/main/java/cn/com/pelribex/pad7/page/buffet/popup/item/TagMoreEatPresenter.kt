/*
 * Drives a side-dish picker for one ordered item: it loads the classes linked to that item's small
 * class, caches the non-package items of those classes, and publishes lists and added entries
 * through LiveData. Database work runs inside RxJava observables on the io scheduler, and results
 * arrive on the main thread, where the LiveData values are set. loadOrderClasses must run first,
 * because it fills allClassList and selects the first class before triggering the first item load
 * that fills allItemList. Later class switches and keyword searches only filter that cache.
 * Confirmed choices are validated by checkConfirmData and collected in moreEatList by addToLeft,
 * which merges entries that share a unique key.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.BasePresenter
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.PartAssociatedClassDao
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.helper.ItemOrderModel
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.model.order.OrderHelperKt.countPrice
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagMoreEatPresenter : BasePresenter<TagMoreEatView>() {

    /**
     * Class tabs emitted by queryClasses, with the first one marked selected.
     */
    val classListData = MutableLiveData<List<SideDishClassesBean>>()
    /**
     * Items currently listed; set by each item load and by each keyword search.
     */
    val multiEatListData = MutableLiveData<List<MultiEatViewBean>>()
    /**
     * Entry just added to or merged into moreEatList, posted each time addToLeft changes the list.
     */
    val addToLeftState = MutableLiveData<MultiEatViewBean>()

    /**
     * View beans for the non-package items of every linked class, appended on each first-time load
     * and filtered later by class and keyword.
     */
    private val allItemList = arrayListOf<MultiEatViewBean>()
    private val currentItemList = arrayListOf<MultiEatViewBean>()
    /**
     * Holds the same class beans as the emitted class list, so isSelected flags set through either
     * are seen by both; read by queryMultiEatItem, getSelectedClassId and queryOrderByKey.
     */
    private val allClassList = arrayListOf<SideDishClassesBean>()

    private val itemOrderModel = ItemOrderModel()
    private val itemModel = ItemModel()

    /**
     * Chosen entries, at most one per unique key, because addToLeft merges counts into a key that
     * is already present.
     */
    val moreEatList: MutableList<MultiEatViewBean> = arrayListOf()
    private val uniqueKeyList = arrayListOf<String>()

    /**
     * Shows loading, runs the class query off the main thread, then publishes the classes and
     * chains the first item load; any failure, including an unknown item id or no linked classes,
     * ends in onError with the exception's message shown.
     */
    fun loadOrderClasses(itemId: Long) {
        view.showLoading()
        queryClasses(itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<List<SideDishClassesBean>>(compositeDisposable) {
                override fun onNext(t: List<SideDishClassesBean>) {
                    view.dismissLoading()
                    classListData.value = t
                    // Runs only after queryClasses has filled allClassList and selected the first
                    // class, because the first-time load reads those flags.
                    loadMultiEatItems(true, null)
                }

                override fun onError(e: Throwable) {
                    view.dismissLoading()
                    e.printStackTrace()
                    view.showMessage(e.message)
                }
            })
    }

    fun loadMultiEatItems(isFirstTime: Boolean, classId: Long?) {
        queryMultiEatItem(isFirstTime, classId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<List<MultiEatViewBean>>(compositeDisposable) {
                override fun onNext(t: List<MultiEatViewBean>) {
                    multiEatListData.value = t
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view.showMessage(e.message)
                }
            })
    }

    /**
     * Resolves the item, then its small class, then every class associated with it through
     * PartAssociatedClassDao, skipping ids with no matching class. RxJava passes exceptions thrown
     * inside Observable.create to onError, so a missing item or class ends there.
     */
    private fun queryClasses(itemId: Long): Observable<List<SideDishClassesBean>> {
        return Observable.create {
            // Gives each kept class its position, 0, 1, 2 and so on in query order; skipped ids
            // take no index.
            var id = 0
            val retList = arrayListOf<SideDishClassesBean>()
            val bean = daoSession.itemBeanDao.queryBuilder()
                .where(ItemBeanDao.Properties.Id.eq(itemId))
                .unique()
            val sc = daoSession.systemClassDao.queryBuilder()
                .where(SystemClassDao.Properties.Id.eq(bean.smallClassId))
                .unique()
            for (pac in daoSession.partAssociatedClassDao.queryBuilder().where(PartAssociatedClassDao.Properties.SmallClassId.eq(sc.id)).list()) {
                val sc1 =
                    daoSession.systemClassDao.queryBuilder().where(SystemClassDao.Properties.Id.eq(pac.partClassId)).unique()
                if (sc1 != null) {
                    val classesBean = SideDishClassesBean().apply {
                        index = id++
                        classBean = sc1
                        name = sc1.name
                    }
                    retList.add(classesBean)
                    // The bean goes into both the emitted list and the shared cache, so both hold
                    // the same objects.
                    allClassList.add(classesBean)
                }
            }
            // If no class was kept, indexing the empty list throws and the subscriber's onError
            // runs.
            retList[0].isSelected = true
            it.onNext(retList)
            it.onComplete()
        }
    }

    /**
     * A first-time load queries every class and emits the items of the selected classes; later
     * loads only filter allItemList by classId, so a null classId yields an empty list.
     */
    private fun queryMultiEatItem(
        isFirstTime: Boolean,
        classId: Long?
    ): Observable<List<MultiEatViewBean>> {
        return Observable.create {
            val currentItemList = arrayListOf<MultiEatViewBean>()
            if (isFirstTime) {
                // Ids of the classes with isSelected set; right after queryClasses this is only
                // the first class.
                val sideClassIds = arrayListOf<Long>()
                allClassList.forEach { classBean ->
                    if (classBean.classBean != null && classBean.isSelected) {
                        sideClassIds.add(classBean.classBean!!.id)
                    }
                }
                // items of the selected classes
                sideClassIds.forEach { subClassId ->
                    val itemList = daoSession.itemBeanDao.queryBuilder()
                        .where(ItemBeanDao.Properties.SmallClassId.eq(subClassId))
                        .list()
                    if (!ListUtil.isEmpty(itemList)) {
                        itemList.forEach { itemBean ->
                            if (itemBean.isPackage == 0) {
                                // Only items whose isPackage is 0 get a view bean, and the cache
                                // below uses the same filter.
                                val viewBean = createMultiEatViewBean(itemBean)
                                currentItemList.add(viewBean)
                            }
                        }
                    }
                }

                // items of all classes
                allClassList.forEach { classBean ->
                    if (classBean.classBean != null) {
                        // The cache gets its own view beans, so the beans emitted on the first
                        // load are not the objects that later loads filter from allItemList.
                        val itemList = daoSession.itemBeanDao.queryBuilder()
                            .where(ItemBeanDao.Properties.SmallClassId.eq(classBean.classBean!!.id))
                            .list()
                        if (!ListUtil.isEmpty(itemList)) {
                            itemList.forEach { itemBean ->
                                if (itemBean.isPackage == 0) {
                                    val viewBean = createMultiEatViewBean(itemBean)
                                    allItemList.add(viewBean)
                                }
                            }
                        }
                    }
                }
            } else {
                // items of the given class
                allItemList.forEach { viewBean ->
                    val smallClassId = viewBean.smallClassId
                    // Matches the smallClassId copied from the item; for example, classId 12 keeps
                    // only beans whose item has smallClassId 12.
                    if (classId != null && smallClassId == classId) {
                        currentItemList.add(viewBean)
                    }
                }
            }
            // Each load builds and emits its own list, so a later load never changes the list an
            // earlier observer received.
            it.onNext(currentItemList)
            it.onComplete()
        }
    }

    /**
     * Builds the default entry for an item, with no size or method chosen; its key is only the
     * item id, so item 305 gets "305".
     */
    private fun createMultiEatViewBean(itemBean: ItemBean): MultiEatViewBean {
        val viewBean = MultiEatViewBean().apply {
            this.itemBean = itemBean
            uniqueKey = "${itemBean.id}"
            smallClassId = itemBean.smallClassId
            isSellout = (itemBean.selloutFlg == 1)
            // The Boolean overload marks whether a limit exists, which is true unless
            // limitQuantity is -1.0; the Double overload then stores the limit itself.
            setLimitQty(itemBean.limitQuantity != -1.0)
            setLimitQty(itemBean.limitQuantity)
            // A minimum of zero or less falls back to 1.0, and the count starts at the minimum:
            // minAddQty 0.0 gives count 1.0, while 2.0 gives count 2.0.
            minAddQty = if (itemBean.minAddQty > 0.0) itemBean.minAddQty else 1.0
            count = minAddQty
            busiType = 4
            showName = itemBean.name
            isHasSpecialMethod = itemModel.isItemHasMethod(itemBean.id)
            price = itemBean.stdPrice
            itemPrice = itemModel.loadItemPrice(this.itemBean!!.id, -1L, -1L)
        }
        return viewBean
    }

    /**
     * Applies a confirmed dialog result to a bean: it copies the methods, assist unit and serve
     * way, renames the bean for its size, recomputes the key, validates the number, reloads prices
     * and rebuilds the method text. The caller reads the outcome from data.confirmResult and, on
     * rejection, from data.number.
     */
    private fun setConfirmData(viewBean: MultiEatViewBean, data: ConfirmData) {
        viewBean.pubMethodList = data.pubMethodList
        viewBean.methodList = data.specialMethodList
        viewBean.tempMethodBean = data.tempMethodBean
        viewBean.assistUnitBean = data.assistUnitBean
        // A size with an id other than -1 prefixes the item name, so size "Large" on item "Rice"
        // gives "(Large)Rice"; building from itemBean.name keeps repeated calls from stacking
        // prefixes.
        viewBean.showName = if (viewBean.sizeBean == null || viewBean.sizeBean!!.id == -1L) {
            viewBean.showName
        } else {
            "(${viewBean.sizeBean!!.sizeBean.name})${viewBean.itemBean!!.name}"
        }
        viewBean.serveWay = data.selectedServeWay
        val uniqueKey = getUniqueKey(viewBean, data)
        viewBean.uniqueKey = uniqueKey
        // An empty error message from the check means the number is accepted.
        val numberCheckError = itemOrderModel.checkPopupNumber(viewBean, uniqueKey, null, data.number)
        val lastSizeId = getSizeIdFrom(viewBean)
        viewBean.itemPrice = itemModel.loadItemPrice(viewBean.itemBean!!.id, lastSizeId, -1L)
        if (TextUtils.isEmpty(numberCheckError.errorMessage)) {
            viewBean.count = data.number
            val curSizeId = getSizeIdFrom(viewBean)
            // A second price reload happens only when the size id differs from the one read before
            // the count was set; a bean with a nonzero promoteId is then priced from
            // data.originPrice.
            if (curSizeId != lastSizeId) {
                if (viewBean.promoteId != 0L) {
                    viewBean.itemPrice = itemModel.loadItemPrice(data.originPrice)
                } else {
                    viewBean.itemPrice = itemModel.loadItemPrice(viewBean.itemBean!!.id, curSizeId, -1L)
                }
            }
            data.confirmResult = true
        } else {
            // On rejection the bean's count stays unchanged, and data.number receives the count
            // that the check returned.
            view.showMessage(numberCheckError.errorMessage)
            data.number = numberCheckError.count
            data.confirmResult = false
        }
        // Rebuilt in both branches, so the method text follows the copied methods even when the
        // number is rejected.
        viewBean.methodStringList = MemoryOrder.parseMethodTextList(
            viewBean.methodList,
            viewBean.pubMethodList,
            viewBean.tempMethodBean
        )
    }

    /**
     * Builds a new bean from the item and the dialog's size, then applies the result; unlike the
     * other overload it does not call countPrice.
     */
    fun checkConfirmData(itemBean: ItemBean, data: ConfirmData): MultiEatViewBean {
        val viewBean = MultiEatViewBean().apply {
            this.itemBean = itemBean
            sizeBean = data.size
            smallClassId = itemBean.smallClassId
            showName = itemBean.name
        }
        setConfirmData(viewBean, data)
        return viewBean
    }

    /**
     * Keeps the existing bean's sizeBean while applying the result, then recomputes its price.
     */
    fun checkConfirmData(viewBean: MultiEatViewBean, data: ConfirmData) {
        setConfirmData(viewBean, data)
        countPrice(viewBean)
    }

    /**
     * Combines the item id, the dialog's size id (-1 when there is none) and every chosen method,
     * so the same item with another size or method gets its own key and stays a separate entry in
     * moreEatList.
     */
    private fun getUniqueKey(bean: MultiEatViewBean, data: ConfirmData): String {
        val sizeId = data.size?.id ?: -1L
        return UniqueKeyProvider.createUniqueKey(
            bean.itemBean!!.id,
            sizeId,
            UniqueKeyProvider.MethodPart(
                data.specialMethodList,
                data.pubMethodList,
                data.tempMethodBean?.customMethod
            )
        )
    }

    private fun getSizeIdFrom(bean: MultiEatViewBean): Long {
        return bean.sizeBean?.id ?: -1L
    }

    /**
     * Copies the picked bean into a new object, so later edits to the picker's bean leave the
     * stored entry unchanged.
     */
    private fun addNewMoreEat(data: MultiEatViewBean) {
        val viewBean = MultiEatViewBean().apply {
            itemBean = data.itemBean
            uniqueKey = data.uniqueKey
            showName = data.showName
            smallClassId = data.smallClassId
            isSellout = data.isSellout
            setLimitQty(data.isLimitQty())
            setLimitQty(data.getLimitQty())
            minAddQty = data.minAddQty
            count = data.count
            busiType = data.busiType
            isHasSpecialMethod = data.isHasSpecialMethod
            methodStringList = data.methodStringList
            sizeBean = data.sizeBean
            pubMethodList = data.pubMethodList
            methodList = data.methodList
            tempMethodBean = data.tempMethodBean
            assistUnitBean = data.assistUnitBean
            itemPrice = data.itemPrice
            // Line total from the unit present price, for example 12.5 times count 2 gives 25.0,
            // before countPrice runs.
            price = data.itemPrice!!.presentPrice * data.count
            // When no serve way was chosen, falls back to the item's default serveWayId, which may
            // give null.
            serveWay = data.serveWay ?: getServeWay(data.itemBean!!.serveWayId)
        }
        countPrice(viewBean)
        moreEatList.add(viewBean)
        // LiveData.setValue must be called on the main thread, so addToLeft must be called there
        // too.
        addToLeftState.value = viewBean
    }

    private fun updateMoreEat(viewBean: MultiEatViewBean, data: MultiEatViewBean) {
        // Counts add up, so an entry holding 2 that receives 1 becomes 3.
        viewBean.count += data.count
        countPrice(viewBean)
        addToLeftState.value = viewBean
    }

    private fun getUniqueKeyList(): MutableList<String> {
        uniqueKeyList.clear()
        // Each entry needs a non-null uniqueKey, or the !! throws.
        moreEatList.forEach { uniqueKeyList.add(it.uniqueKey!!) }
        return uniqueKeyList
    }

    /**
     * Merges into the entry with the same unique key, or appends a copy when the key is new.
     */
    fun addToLeft(data: MultiEatViewBean) {
        if (getUniqueKeyList().contains(data.uniqueKey)) {
            moreEatList.forEach { item ->
                if (item.uniqueKey == data.uniqueKey) {
                    // Merging stops when the combined count would exceed the entry's limit
                    // quantity; the message shows that limit.
                    if (item.isLimitQty() && item.count + data.count > item.getLimitQty()) {
                        // With a limit of 5 and 4 already taken, adding 2 gives 6 and is refused,
                        // while adding 1 passes, since only going over the limit is blocked.
                        view.showMessage("${data.showName}限量${FormatUtil.formatNumber(item.getLimitQty())}")
                        // forEach is inline, so this return leaves addToLeft itself, not just the
                        // lambda.
                        return
                    }
                    updateMoreEat(item, data)
                    return
                }
            }
        } else {
            addNewMoreEat(data)
        }
    }

    /**
     * Returns the first selected class's id, or -1 when no class is selected; a selected bean
     * whose classBean is null throws.
     */
    private fun getSelectedClassId(): Long {
        for (classBean in allClassList) {
            if (classBean.isSelected) {
                return classBean.classBean!!.id
            }
        }
        return -1
    }

    /**
     * Filters by the class currently flagged isSelected in allClassList, not by the classId last
     * passed to loadMultiEatItems.
     */
    fun queryOrderByKey(keyword: String) {
        // Disposes pending loads so that none of them can overwrite this result when it finishes
        // later.
        compositeDisposable.clear()
        // A keyword that is blank after trimming lists every cached item of the selected class.
        if (TextUtils.isEmpty(keyword.trim())) {
            val tempList = arrayListOf<MultiEatViewBean>()
            allItemList.forEach {
                if (it.smallClassId == getSelectedClassId()) {
                    tempList.add(it)
                }
            }
            multiEatListData.value = tempList
        } else {
            val itemList = arrayListOf<MultiEatViewBean>()
            allItemList.forEach {
                if (it.smallClassId == getSelectedClassId()) {
                    // A bean without an item matches on showName; otherwise code and name match
                    // case-sensitively and pinyin case-insensitively, and the keyword is not
                    // trimmed here, so " mf" fails where "mf" would match "MiFan".
                    if (it.itemBean == null) {
                        if (it.showName!!.contains(keyword)) {
                            itemList.add(it)
                        }
                    } else {
                        if (it.itemBean!!.code.contains(keyword)) {
                            itemList.add(it)
                        } else if (it.itemBean!!.pinyin.toLowerCase().contains(keyword.toLowerCase())) {
                            itemList.add(it)
                        } else if (it.itemBean!!.name.contains(keyword)) {
                            itemList.add(it)
                        }
                    }
                }
            }
            multiEatListData.value = itemList
        }
    }

    /**
     * Reads through the application's DAO session rather than the inherited one; greenDAO's
     * unique() returns null when no row matches.
     */
    private fun getServeWay(id: Long): ServeWay? {
        return PadApplication.getInstance().daoSession.serveWayDao.queryBuilder()
            .where(ServeWayDao.Properties.Id.eq(id))
            .unique()
    }
}
