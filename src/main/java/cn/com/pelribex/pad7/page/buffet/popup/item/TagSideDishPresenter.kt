/*
 * Builds the data for a side-dish (配菜) picker for one item. queryClasses reads the item's linked
 * side dishes, groups them by small class and adds a leading "全部" class that holds all of them.
 * loadOrderClasses publishes those classes, and copies the "全部" items into currentItemList for
 * keyword search. checkConfirmData applies the size, methods and count chosen in a popup to a side
 * dish, checks the count and reloads the price when the size changes. The filter helpers remove
 * dishes already chosen and duplicate entries.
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
import cn.com.pelribex.pad7.model.db.entity.ItemMoreEat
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

class TagSideDishPresenter : BasePresenter<TagSideDishView>(){

    /**
     * Must be set before loadOrderClasses, or the query runs with item id 0.
     */
    private var itemId: Long = 0

    val classListData = MutableLiveData<List<SideDishClassesBean>>()

    val allLeftListData = MutableLiveData<List<SideDishViewBean>>()

    /**
     * Holds the "全部" class items; allLeftListData is set to this very list object, not a copy,
     * when no keyword is given.
     */
    val currentItemList = mutableListOf<SideDishViewBean>()

    private val itemOrderModel = ItemOrderModel()

    private val itemModel = ItemModel()

    fun setItemId(itemId: Long){
        this.itemId = itemId
    }

    fun loadOrderClasses(){
        view.showLoading()
        queryClasses().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<SideDishClassesBean>>(compositeDisposable){

                    override fun onNext(t: List<SideDishClassesBean>) {
                        view.dismissLoading()
                        classListData.value = t
                        // Index 0 always exists, because queryClasses always emits the "全部" class
                        // first, even when no side dish is found.
                        currentItemList.addAll(t[0].itemList)
                        allLeftListData.value = currentItemList
                    }

                    override fun onError(e: Throwable) {
                        view.dismissLoading()
                        e.printStackTrace()
                        view.showMessage(e.message)
                    }
                })
    }

    private fun queryClasses(): Observable<List<SideDishClassesBean>>{
        return Observable.create<List<SideDishClassesBean>> {
            val moreEatList = daoSession.itemMoreEatDao.queryBuilder()
                    .where(ItemMoreEatDao.Properties.ItemId.eq(itemId))
                    .build().list()
            val classList = mutableListOf<SideDishClassesBean>()
            val sideDishList = mutableListOf<SideDishViewBean>()
            val classIdList = mutableListOf<Long>()
            // "全部" takes index 0; each small class then takes 1, 2, … in the order its id was
            // first met.
            var index = 0
            val allClass = SideDishClassesBean("全部", index, isSelected = true)
            classList.add(allClass)
            //1、获取所有配菜
            moreEatList.forEachIndexed{ sortIndex: Int, temp: ItemMoreEat ->
                val sideDishBean = daoSession.itemBeanDao.queryBuilder()
                        .where(ItemBeanDao.Properties.Id.eq(temp.moreEatId))
                        .build().unique()
                if(sideDishBean != null){
                    sideDishList.add(createSideDishBean(sideDishBean, sortIndex))

                    //配菜中存在小分类
                    if (!classIdList.contains(sideDishBean.smallClassId))
                        classIdList.add(sideDishBean.smallClassId)
                }
            }

            //2、查询配菜小分类
            for (temp in classIdList){
                val bean = daoSession.systemClassDao
                        .queryBuilder().where(SystemClassDao.Properties.Id.eq(temp))
                        .build().unique()
                // A class id with no matching class row is skipped, so its dishes join no class
                // list and, through the loop below, not "全部" either.
                if(bean != null){
                    val smallClassBean = SideDishClassesBean()
                    smallClassBean.index = ++index
                    smallClassBean.classBean = bean
                    smallClassBean.name = bean.name
                    classList.add(smallClassBean)
                }
            }

            // 按小分类归类配菜，并汇总到“全部”
            for(classBean in classList){
                // Skips "全部", whose classBean is null. "全部" is filled only by appending each small
                // class's list, so its order is by class first and then by link order.
                if(classBean.classBean != null){
                    for (itemBean in sideDishList){
                        if(itemBean.smallClassId == classBean.classBean?.id){
                            classBean.itemList.add(itemBean)
                        }
                    }
                    // The same bean objects are shared between a small class and "全部", so a change
                    // made in one tab shows in the other.
                    allClass.itemList.addAll(classBean.itemList)
                }
            }
            it.onNext(classList)
            it.onComplete()
        }
    }

    /**
     * A limitQuantity of -1.0 marks the dish as not limited. minAddQty falls back to 1.0 when it
     * is 0 or negative, and the starting count equals it. The limit suffix takes precedence over
     * the sold-out suffix: limitQuantity 5.0 gives showName "name(限量5.0)", and "(沽清)" is only
     * added when the dish is not limited.
     */
    private fun createSideDishBean(itemBean: ItemBean, sortIndex: Int): SideDishViewBean{
        val bean = SideDishViewBean()
        bean.itemBean = itemBean
        bean.sortCode = sortIndex
        bean.smallClassId = itemBean.smallClassId

        //是否沽清
        bean.isSellout = itemBean.selloutFlg == 1

        //限量
        bean.isLimitQty = itemBean.limitQuantity != -1.0
        bean.setLimitQty(itemBean.limitQuantity)
        bean.minAddQty = if(itemBean.minAddQty > 0) itemBean.minAddQty
        else 1.0

        bean.count = bean.minAddQty
        bean.busiType = 3
        bean.showName = itemBean.name

        //是否存在特殊做法
        bean.isHasSpecialMethod = itemModel.isItemHasMethod(itemBean.id)

        //出餐信息
        bean.serveWay = getServeWay(itemBean.serveWayId)

        if(bean.isLimitQty){
            bean.showName += "(限量${itemBean.limitQuantity})"
        } else if(bean.isSellout){
            bean.showName += "(沽清)"
        }
        return bean
    }

    /**
     * On a failed count check the popup data is already copied onto viewBean, and data.number is
     * set to the count returned by the check with confirmResult false. On success the price is
     * reloaded only when the size id changed. The method text list is rebuilt in both cases.
     */
    fun checkConfirmData(viewBean: SideDishViewBean, data: ConfirmData){
        //修改前的uniqueKey
        val beforeUniqueKey = getUniqueKey(viewBean, data)
        val beforeSize = getSizeIdFrom(viewBean)

        viewBean.sizeBean = data.size
        viewBean.pubMethodList = data.pubMethodList
        viewBean.methodList = data.specialMethodList
        viewBean.tempMethodBean = data.tempMethodBean
        viewBean.assistUnitBean = data.assistUnitBean
        viewBean.serveWay = data.selectedServeWay

        val errorBean = itemOrderModel.checkPopupNumber(viewBean, beforeUniqueKey, null, data.number)
        if(!TextUtils.isEmpty(errorBean.errorMessage)){
            view.showMessage(errorBean.errorMessage)
            data.number = errorBean.count
            data.confirmResult = false
        } else {
            viewBean.count = data.number
            //修改后的size
            val afterSize = getSizeIdFrom(viewBean)
            if(afterSize != beforeSize){
                //有促销
                if(viewBean.promoteId != 0L){
                    // With a promotion the price comes from the popup's origin price instead of
                    // the item, size lookup.
                    viewBean.itemPrice = itemModel.loadItemPrice(data.originPrice)
                } else {
                    viewBean.itemPrice = itemModel.loadItemPrice(viewBean.itemBean.id, afterSize, -1L)
                }
            }
            data.confirmResult = true
        }
        viewBean.methodStringList = MemoryOrder.parseMethodTextList(viewBean.methodList, viewBean.pubMethodList, viewBean.tempMethodBean)
    }

    private fun getUniqueKey(bean: SideDishViewBean, data: ConfirmData): String{
        // -1 means no size, the same value getSizeIdFrom uses. Going from no size to size 7
        // compares -1 with 7 and reloads the price.
        val sizeId = data.size?.id ?: -1

        val uniqueKey = UniqueKeyProvider.createUniqueKey(bean.itemBean.id, sizeId,
                UniqueKeyProvider.MethodPart(data.specialMethodList, data.pubMethodList, data.tempMethodBean?.customMethod))
        return uniqueKey
    }

    private fun getSizeIdFrom(bean: SideDishViewBean): Long{
        return bean.sizeBean?.id ?: -1
    }

    /**
     * 根据关键字，查询全部或者过滤列表
     */
    fun queryOrderByKey(keyword: String){
        // A keyword of only spaces restores the full list. Otherwise the keyword is matched
        // untrimmed, so " ab" only matches text that contains the space.
        if(TextUtils.isEmpty(keyword.trim())){
            allLeftListData.value = currentItemList
        } else {
            val list = mutableListOf<SideDishViewBean>()
            for(bean in currentItemList){
                val itemBean = bean.itemBean
                if(itemBean == null){
                    if(bean.showName.contains(keyword)){
                        list.add(bean)
                    }
                } else {
                    // Code and name matching is case-sensitive; only pinyin is compared in lower
                    // case. The else-if chain adds each bean at most once.
                    if(itemBean.code.contains(keyword)){
                        list.add(bean)
                    } else if(itemBean.pinyin.toLowerCase().contains(keyword.toLowerCase())){
                        list.add(bean)
                    } else if(itemBean.name.contains(keyword)){
                        list.add(bean)
                    }
                }
            }
            allLeftListData.value = list
        }
    }

    /**
     * 过滤掉rightList中已点的菜品，返回classList中未点的列表
     */
    fun filterLeftList(classList: List<SideDishViewBean>, rightList: List<SideDishViewBean>): List<SideDishViewBean>{
        val list = mutableListOf<SideDishViewBean>()
        val ids = mutableListOf<Long>()
        if(ListUtil.isEmpty(rightList)){
            list.addAll(classList)
        } else {
            for (bean in rightList){
                ids.add(bean.itemBean.id)
            }

            for(bean in classList){
                if(!ids.contains(bean.itemBean.id)){
                    list.add(bean)
                }
            }
        }

        return list
    }

    /**
     * Duplicates are removed by SideDishViewBean's own equality, keeping the first occurrence. The
     * result is then sorted by the bean's compareTo.
     */
    fun filterRepeatItem(list: MutableList<SideDishViewBean>): MutableList<SideDishViewBean>{
        val set = LinkedHashSet<SideDishViewBean>()
        val list1 = mutableListOf<SideDishViewBean>()
        set.addAll(list)
        list1.addAll(set)
        list1.sort()
        return list1
    }

    private fun getServeWay(id: Long): ServeWay?{
        return PadApplication.getInstance().
                daoSession.serveWayDao.queryBuilder()
                .where(ServeWayDao.Properties.Id.eq(id)).unique()
    }

    fun createSideDishList(itemList: List<SideDishViewBean>): List<SideDishViewBean>{
        return itemList
    }

}
