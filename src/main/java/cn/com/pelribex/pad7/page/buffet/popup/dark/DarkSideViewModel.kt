/*
 * Loads the side dishes linked to one dish (itemId) from the local database, groups them into
 * classes headed by an "all" class, and publishes both through LiveData for a popup.
 * loadOrderClasses runs queryClasses on an IO thread and delivers the result on the main thread,
 * where it fills currentItemList. queryOrderByKey later filters currentItemList by keyword.
 * checkConfirmData applies a confirmed size, methods and quantity to one side dish and reprices it
 * when the size changes. itemId must be set before loadOrderClasses runs.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.bean.ConfirmData
import cn.com.pelribex.pad7.model.bean.SideDishClassesBean
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEatDao
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao
import cn.com.pelribex.pad7.model.helper.ItemModel
import cn.com.pelribex.pad7.model.helper.ItemOrderModel
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.order.MemoryOrder
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 边菜
 */
class DarkSideViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Class list in display order, where index 0 is always the "all" class.
     */
    val classListData = MutableLiveData<List<SideDishClassesBean>>()
    val allLeftListData = MutableLiveData<List<SideDishViewBean>>()
    /**
     * Source list for keyword search, filled from the "all" class after loading.
     */
    val currentItemList = mutableListOf<SideDishViewBean>()

    /**
     * Read only when queryClasses is subscribed, so it must be assigned before loadOrderClasses.
     */
    var itemId = 0L

    private val itemOrderModel = ItemOrderModel()
    private val itemModel = ItemModel()

    fun loadOrderClasses() {
        showLoading(true)
        // Database work runs on the IO scheduler, and results arrive on the main thread, where
        // LiveData.value may be assigned.
        val itemList = queryClasses().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        itemList.subscribe(object : SimpleObserver<List<SideDishClassesBean>>(composite) {
            override fun onNext(t: List<SideDishClassesBean>) {
                showLoading(false)
                // 边菜类型数据
                classListData.value = t
                // 全部边菜数据
                currentItemList.addAll(t[0].itemList)
                allLeftListData.value = currentItemList
            }

            override fun onError(e: Throwable) {
                showLoading(false)
                e.printStackTrace()
                messageObserver.value = e.message
            }
        })
    }

    private fun queryClasses(): Observable<List<SideDishClassesBean>> {
        return Observable.create {
            // Each row links itemId to one side dish id (moreEatId).
            val moreEatList = daoSession.itemMoreEatDao.queryBuilder().where(ItemMoreEatDao.Properties.ItemId.eq(itemId)).build().list()

            val classList = mutableListOf<SideDishClassesBean>()
            val sideDishList = mutableListOf<SideDishViewBean>()
            val classIdList = mutableListOf<Long>()

            // 先子边菜清单
            var index = 0
            // The "all" class is created first at index 0 and selected by default; its items are
            // copied in last from the per-class lists.
            val allClass = SideDishClassesBean("全部", index, isSelected = true)
            classList.add(allClass)
            // sortIndex is the row position, not a count of found dishes, so rows 0, 1, 2 with row
            // 1 missing give sortCodes 0 and 2.
            moreEatList.forEachIndexed { sortIndex, temp ->
                val sideDishBean = daoSession.itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(temp.moreEatId)).build().unique()
                if (sideDishBean != null) {
                    sideDishList.add(createSideDishBean(sideDishBean, sortIndex))
                    // Keeps small class ids unique, in the order they are first seen.
                    if (!classIdList.contains(sideDishBean!!.smallClassId))
                        classIdList.add(sideDishBean.smallClassId)
                }
            }

            // 将边菜分类装入分类列表中
            classIdList.forEach {
                val bean = daoSession!!.systemClassDao.queryBuilder().where(SystemClassDao.Properties.Id.eq(it)).build().unique()
                if (bean != null) {
                    val smallClassBean = SideDishClassesBean()
                    // Classes are numbered 1, 2, … after "all"; an id with no SystemClass row is
                    // skipped and uses no number.
                    smallClassBean.index = ++index
                    smallClassBean.classBean = bean
                    smallClassBean.name = bean!!.name
                    classList.add(smallClassBean)
                }
            }

            // 装载每个分类的边菜
            classList.forEach { classBean ->
                if (classBean.classBean != null) {
                    // A side dish whose small class has no SystemClass row joins no class, and
                    // therefore is not in "all" either.
                    sideDishList.forEach { itemBean ->
                        if (itemBean.smallClassId == classBean.classBean?.id) {
                            classBean.itemList.add(itemBean)
                        }
                    }
                    // The "all" list is built class by class, so with classes A then B it lists
                    // all of A's dishes before B's, whatever their sortCode.
                    allClass.itemList.addAll(classBean.itemList)
                }
            }

            // Emits exactly one list and then completes.
            it.onNext(classList)
            it.onComplete()
        }
    }

    private fun createSideDishBean(itemBean: ItemBean, sortIndex: Int): SideDishViewBean {
        val sideDishBean = SideDishViewBean()
        sideDishBean.itemBean = itemBean
        sideDishBean.sortCode = sortIndex
        sideDishBean.smallClassId = itemBean.smallClassId
        sideDishBean.isSellout = itemBean.selloutFlg == 1
        // Only -1.0 means unlimited; any other value, including 0, counts as a limit.
        sideDishBean.isLimitQty = itemBean.limitQuantity != -1.0
        sideDishBean.limitQty = itemBean.limitQuantity
        // A non-positive minimum falls back to 1.0, and the starting count equals the minimum, so
        // a minimum of 0 gives a count of 1.0.
        sideDishBean.minAddQty = if (itemBean.minAddQty > 0) itemBean.minAddQty else 1.0
        sideDishBean.count = sideDishBean.minAddQty
        sideDishBean.busiType = 3
        sideDishBean.showName = itemBean.name
        sideDishBean.isHasSpecialMethod = itemModel.isItemHasMethod(itemBean.id)
        sideDishBean.serveWay = getServeWay(itemBean.serveWayId)

        // 沽清 限量
        if (sideDishBean.isLimitQty) {
            sideDishBean.showName += "(限量${sideDishBean.limitQty})"
        } else if (sideDishBean.isSellout) {
            sideDishBean.showName += "(沽清)"
        }

        return sideDishBean
    }

    /**
     * Filters the full currentItemList, not one class, and posts the result to allLeftListData.
     */
    fun queryOrderByKey(keyword: String) {
        var keywords = keyword
        if (!TextUtils.isEmpty(keywords)) {
            keywords = keywords.trim { it <= ' ' }
        }

        // An empty or whitespace-only keyword restores the whole list.
        if (TextUtils.isEmpty(keywords)) {
            this.allLeftListData.setValue(currentItemList)
        } else {
            val dishViewDtoList = ArrayList<SideDishViewBean>()

            // 匹配时使用未去空格的关键字
            for (viewDishDto in currentItemList) {
                // Entries without an ItemBean can match only on showName.
                if (viewDishDto.getItemBean() == null) {
                    if (viewDishDto.showName!!.contains(keyword)) {
                        dishViewDtoList.add(viewDishDto)
                    }
                    continue
                }
                // Code, then pinyin, then name are tried, and the first match adds the dish once.
                // Pinyin and keyword are both lowercased, so "AB" matches pinyin "ab".
                if (viewDishDto.getItemBean()?.getCode()?.contains(keyword)!!) {
                    dishViewDtoList.add(viewDishDto)
                    continue
                }
                val dishPinYin = viewDishDto.getItemBean()?.getPinyin()?.toLowerCase()
                if (dishPinYin!!.contains(keyword.toLowerCase())) {
                    dishViewDtoList.add(viewDishDto)
                    continue
                }
                if (viewDishDto.getItemBean().getName().contains(keyword)) {
                    dishViewDtoList.add(viewDishDto)
                    continue
                }
            }
            // Matches keep their order from currentItemList.
            allLeftListData.setValue(dishViewDtoList)
        }
    }

    /**
     * Checks the quantity with itemOrderModel.checkPopupNumber and reports the outcome in
     * data.confirmResult.
     */
    fun checkConfirmData(viewBean: SideDishViewBean, data: ConfirmData) {
        // The key is built from the confirmation's size and methods before they are copied onto
        // the bean.
        val uniqueKey = getUniqueKey(viewBean, data)
        // Read before the next line overwrites sizeBean, so a size change can be detected later.
        val originSizeId = getSizeIdFrom(viewBean)
        // The size, method and serve-way fields are applied whether or not the quantity check
        // passes.
        viewBean.sizeBean = data.size
        viewBean.pubMethodList=data.pubMethodList
        viewBean.methodList = data.specialMethodList
        viewBean.tempMethodBean = data.tempMethodBean
        viewBean.assistUnitBean = data.assistUnitBean
        viewBean.serveWay = data.selectedServeWay

        val checkResultBean = itemOrderModel.checkPopupNumber(viewBean, uniqueKey, null, data.number)
        if (!TextUtils.isEmpty(checkResultBean.errorMessage)) {
            messageObserver.value = checkResultBean.errorMessage

            // On failure, data.number takes the count that the check returns, and viewBean.count
            // keeps its old value.
            data.number = checkResultBean.count
            // 边菜判断失败
            data.confirmResult = false
        } else {
            viewBean.count = data.number

            // 规格变化时重新取价
            val newSizeId = getSizeIdFrom(viewBean)
            // Both sides use -1 for "no size", so moving from no size to no size does not trigger
            // a new price.
            if (newSizeId != originSizeId) {
                // A promoted dish (nonzero promoteId) is priced from data.originPrice; otherwise
                // the price is looked up by item id and the new size id.
                if (viewBean.promoteId != 0L) {
                    viewBean.itemPrice = itemModel.loadItemPrice(data.originPrice)
                } else {
                    viewBean.itemPrice = itemModel.loadItemPrice(viewBean.itemBean.id, newSizeId, -1)
                }
            }

            // 边菜判断成功
            data.confirmResult = true
        }

        // Rebuilt on both paths from the method fields just assigned.
        viewBean.methodStringList = MemoryOrder.parseMethodTextList(viewBean.methodList, viewBean.pubMethodList, viewBean.tempMethodBean)
    }

    /**
     * Combines the item id, the size id (-1 when none) and the method parts taken from the
     * confirmation data, not from the bean.
     */
    private fun getUniqueKey(
        bean: SideDishViewBean,
        data: ConfirmData
    ): String {
        var sizeId = -1L
        if (data.size != null) {
            sizeId = data.size!!.id
        }

        var newUniqueKey: String
        newUniqueKey = UniqueKeyProvider.createUniqueKey(
            bean.itemBean.id,sizeId,
            UniqueKeyProvider.MethodPart(
                data.specialMethodList, data.pubMethodList, data.tempMethodBean?.customMethod
            )
        )
        return newUniqueKey
    }

    private fun getSizeIdFrom(bean: SideDishViewBean): Long {
        return if (bean.sizeBean == null) {
            -1L
        } else bean.sizeBean.id
    }

    /**
     * Keeps classList order and drops entries whose item id appears in rightList; for example, ids
     * [1,2,3] minus right [2] gives [1,3].
     */
    fun filterLeftList(
        classList: List<SideDishViewBean>,
        rightList: List<SideDishViewBean>
    ): List<SideDishViewBean> {
        val leftList = ArrayList<SideDishViewBean>()
        val rightIdList = ArrayList<Long>()
        if (ListUtil.isEmpty(rightList)) {
            leftList.addAll(classList)
        } else {
            for (bean in rightList) {
                rightIdList.add(bean.itemBean.id)
            }
            for (bean in classList) {
                if (!rightIdList.contains(bean.itemBean.id)) {
                    leftList.add(bean)
                }
            }
        }
        return leftList
    }

    fun filterRepeatItem(list: List<SideDishViewBean>): List<SideDishViewBean> {
        // Duplicates are judged by SideDishViewBean equality, and first occurrences are kept
        // before sorting by its natural order.
        val dishSet = LinkedHashSet<SideDishViewBean>()
        val filterList = ArrayList<SideDishViewBean>()
        dishSet.addAll(list)
        filterList.addAll(dishSet)
        filterList.sort()
        return filterList
    }

    /**
     * Queries through PadApplication's daoSession and yields null when no serve way has this id.
     */
    private fun getServeWay(serveWayId: Long): ServeWay? {
        return PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().where(ServeWayDao.Properties.Id.eq(serveWayId)).unique()
    }

    fun createSideDishList(itemList: List<SideDishViewBean>): List<SideDishViewBean> {
        // Returns the given list unchanged.
        return itemList
    }


}
