/*
 * Loads public cooking methods from the GreenDao database and publishes them through pubMethodData
 * as a grouped list for display. queryPubMethods builds a header for each parent class, with that
 * class's methods under it. filterPubMethods may then narrow the result to the method classes
 * allowed for an item's small class. loadPubMethods runs both steps on the io scheduler and stores
 * the result in currentPubMethod. queryMethod searches only that stored result, so it has no
 * effect until a load has delivered; set filterMethodIdList and isBatchOperate before loading.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodClass
import cn.com.pelribex.pad7.model.db.entity.MethodGroup
import cn.com.pelribex.pad7.model.db.entity.MethodLimitBeanDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao
import cn.com.pelribex.pad7.model.db.entity.SystemClass
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagCommonMethodViewModel(application: Application) : BaseViewModel(application) {

    /**
     * groupList holds only the headers, while itemList holds the flattened rows, each header
     * followed by its methods; both are lateinit and must be assigned before they are read.
     */
    class GroupMethodPack<T> {
        lateinit var groupList: MutableList<MethodTitle<T>>
        lateinit var itemList: MutableList<Any>
    }

    /**
     * Public method ids that queryPubMethods skips; an empty list skips nothing.
     */
    var filterMethodIdList: MutableList<Long> = mutableListOf()
    private val methodModel = MethodModel()
    private var mRelatedSizeId: Long = 0
    /**
     * When true, filterPubMethods passes the query result through without applying the small-class
     * limits.
     */
    var isBatchOperate = false

    /**
     * The getter reads the map from methodModel on every access.
     */
    val sharedCheckMap: Map<Long, Double> get() = methodModel.sharedCheckMap

    fun loadAllPubMethods() {
        methodModel.loadAllPubMethods()
    }

    /**
     * Receives both full load results and keyword search results, so observers cannot tell which
     * kind of list they are given.
     */
    val pubMethodData:MutableLiveData<GroupMethodPack<MethodClass>> = MutableLiveData()

    /**
     * Holds the last loaded result; queryMethod searches this pack and never changes it.
     */
    private var currentPubMethod = GroupMethodPack<MethodClass>()
    /**
     * Search results are written into this same instance each time, so a pack already posted has
     * its lists cleared and refilled by the next search.
     */
    private var filterPubMethodGroup = GroupMethodPack<MethodClass>()
    private var filterPubSet:MutableSet<MethodTitle<MethodClass>>
    private var filterPubList:MutableList<MethodFullBean>

    /**
     * Required because filterPubMethodGroup's lists are lateinit and queryMethod clears them on
     * every call.
     */
    init {
        filterPubMethodGroup.groupList = mutableListOf()
        filterPubMethodGroup.itemList = mutableListOf()
        filterPubSet = mutableSetOf<MethodTitle<MethodClass>>()
        filterPubList = mutableListOf()
    }

    /**
     * subscribeOn moves the database queries to the io scheduler, and observeOn delivers the
     * result on the main thread, where the LiveData value is set. Disposal goes through composite.
     */
    fun loadPubMethods(isFilterPrice: Boolean, itemId: Long, tempItem:TempItem?) {
        queryPubMethods(isFilterPrice)
                .flatMap {
                    filterPubMethods(it, itemId,tempItem)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<GroupMethodPack<MethodClass>>(composite) {
                    override fun onNext(groupAndItem: GroupMethodPack<MethodClass>) {
                        currentPubMethod = groupAndItem
                        pubMethodData.value = groupAndItem
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Grouping depends on the ParentId ordering: a new header is created only when parentId
     * changes. For example, parents [1,1,2] give groupList [T1,T2] and itemList [T1,m,m,T2,m].
     */
    private fun queryPubMethods(isFilterPrice: Boolean): Observable<GroupMethodPack<MethodClass>> {
        return Observable.create {
            // 清除GreenDao缓存，保证每次查询都不从缓存中取
            daoSession.getMethodPublicDao().detachAll()
            val groupAndItem = GroupMethodPack<MethodClass>()
            groupAndItem.itemList = mutableListOf()
            groupAndItem.groupList = mutableListOf()

            val like = PadApplication.getInstance().getDaoSession().methodPublicDao.queryBuilder()
                    .orderAsc(MethodPublicDao.Properties.ParentId)
            if (isFilterPrice) {
                // Both conditions apply, so only rows with Fee 0 and IsNeedFee false are kept.
                like.where(MethodPublicDao.Properties.Fee.eq(0))
                like.where(MethodPublicDao.Properties.IsNeedFee.eq(false))
            }
            val publicMethods = like.build().list()
            var titleBean: MethodTitle<MethodClass>? = null

            for (pm in publicMethods) {
                // Ids in filterMethodIdList are skipped before any header is made, so a class
                // whose methods are all skipped gets no header.
                if (!ListUtil.isEmpty(filterMethodIdList) && filterMethodIdList.contains(pm.id))
                    continue
                if (titleBean == null || pm.parentId != titleBean!!.methodClassId) {
                    // A method without a parent is dropped and titleBean stays unchanged, so the
                    // next row with the same parentId checks the parent again.
                    if (pm.parent == null)
                        continue
                    titleBean = MethodTitle()
                    titleBean!!.methodClassId = pm.parentId
                    titleBean!!.title = pm.parent.name
                    titleBean!!.simpleTitle = pm.parent.name
                    titleBean!!.bean = pm.parent
                    titleBean!!.children = mutableListOf()

                    groupAndItem.groupList.add(titleBean!!)
                    groupAndItem.itemList.add(titleBean!!)
                }

                val fullBean = MethodFullBean()
                // Each bean is linked in both directions: the header's children hold the bean, and
                // the bean's parent points back to its header.
                titleBean!!.children.add(fullBean)
                fullBean.publicMethod = pm
                fullBean.setNeedFee(pm.isNeedFee)
                fullBean.parent = titleBean
                fullBean.parentId = pm.parentId
                methodModel.initMethodCount(fullBean, pm.id)
                groupAndItem.itemList.add(fullBean)
            }

            // Emits one pack holding every row that passed the checks.
            it.onNext(groupAndItem)
        }
    }

    private fun filterPubMethods(groupAndItem: GroupMethodPack<MethodClass>, relatedItemId: Long,tempItem:TempItem?): Observable<GroupMethodPack<MethodClass>> {
        return Observable.create {

            // The class lookup uses tempItem.classId when a temp item is given, and otherwise the
            // smallClassId of the item with relatedItemId.
            if (ProtocalVersion.isBeyond42() && !isBatchOperate) {
                val systemClass: SystemClass? = if(tempItem == null){
                    val bean = PadApplication.getInstance().daoSession.itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(relatedItemId)).unique()
                    PadApplication.getInstance().daoSession.systemClassDao.queryBuilder().where(SystemClassDao.Properties.Id.eq(bean.smallClassId)).unique()
                }else{
                    PadApplication.getInstance().daoSession.systemClassDao.queryBuilder().where(SystemClassDao.Properties.Id.eq(tempItem.classId)).unique()
                }
                if (systemClass == null) {
                    it.onNext(groupAndItem)
                } else {
                    // 小类限定了做法类别时，只保留允许的类别及其做法
                    if (systemClass!!.archClassMt) {
                        val group = GroupMethodPack<MethodClass>()
                        group.itemList = mutableListOf()
                        group.groupList = mutableListOf()
                        val methodIds = mutableListOf<Long>()
                        val methodLimitBeans = PadApplication.getInstance().daoSession.methodLimitBeanDao.queryBuilder().where(MethodLimitBeanDao.Properties.SmallClassId.eq(systemClass.id)).list()
                        for (limitBean in methodLimitBeans) {
                            methodIds.add(limitBean.imClassId)
                        }
                        for (title in groupAndItem.groupList) {
                            if (methodIds.contains(title.methodClassId)) {
                                group.groupList.add(title)
                            }
                        }
                        for (item in groupAndItem.itemList) {
                            if (item is MethodTitle<*>) {
                                if (methodIds.contains((item as MethodTitle<MethodClass>).methodClassId)) {
                                    group.itemList.add(item)
                                }
                            } else if (item is MethodFullBean) {
                                // A method is kept by its header's class id, so it stays exactly
                                // when its header stays.
                                if (methodIds.contains(item.parent.methodClassId)) {
                                    group.itemList.add(item)
                                }
                            }
                        }
                        it.onNext(group)
                    } else {
                        it.onNext(groupAndItem)
                    }
                }
            } else {
                it.onNext(groupAndItem)
            }
            // Completes after whichever single pack was emitted above.
            it.onComplete()
        }
    }

    fun initCheckStatus(putMethods: List<MethodPublic>?, spMethods: List<ItemMethod>?) {
        methodModel.initCheckStatus(putMethods, spMethods)
    }

    fun isFeeConflict(method: MethodPublic): Boolean {
        return methodModel.isFeeConflict(method)
    }

    /**
     * Returns without posting when nothing is loaded. An empty keyword reposts the full stored
     * list.
     */
    fun queryMethod(keyword: String){
        if(ListUtil.isEmpty(currentPubMethod.groupList) || ListUtil.isEmpty(currentPubMethod.itemList))
            return
        filterPubMethodGroup.groupList.clear()
        filterPubMethodGroup.itemList.clear()
        filterPubSet.clear()
        filterPubList.clear()
        if(TextUtils.isEmpty(keyword)){
            filterPubMethodGroup.groupList.addAll(currentPubMethod.groupList)
            filterPubMethodGroup.itemList.addAll(currentPubMethod.itemList)
        }else{
            //从currentPubMethod.itemList里面拿出fullbean，按拼音或名称看是否包含该字符串
            for(item in currentPubMethod.itemList){
                if(item is MethodFullBean){
                    // Pinyin is lowercased before matching, while the name is matched as stored.
                    // The keyword is lowercased for the pinyin match and used as passed for the name.
                    if(item.publicMethod.pinyin.toLowerCase().contains(keyword.toLowerCase())){
                        // The set keeps each matched header once, in first-match order (Kotlin's
                        // mutableSetOf keeps insertion order).
                        filterPubSet.add(item.parent as MethodTitle<MethodClass>)
                        filterPubList.add(item)
                    }else if(item.publicMethod.name.contains(keyword)){
                        filterPubSet.add(item.parent as MethodTitle<MethodClass>)
                        filterPubList.add(item)
                    }
                }
            }
            for(pub in filterPubSet) {filterPubMethodGroup.groupList.add(pub)}
            if(filterPubMethodGroup.groupList.size > 1 ) {
                // Headers are reordered by getSortOrder, so the result may not follow the ParentId
                // order of the full list.
                filterPubMethodGroup.groupList.sortBy { it.getSortOrder() }
            }

            for(pub in filterPubMethodGroup.groupList){
                if(pub is MethodTitle<*>){
                    filterPubMethodGroup.itemList.add(pub)
                    // Each header's matches are appended in the order they had in the stored list.
                    for(m in filterPubList){
                        if(m.parent.methodClassId == pub.methodClassId){
                            filterPubMethodGroup.itemList.add(m)
                        }
                    }
                }
            }
        }

        pubMethodData.value = filterPubMethodGroup
    }

    /**
     * Orders method group headers by their bean's groupCode using its natural ordering.
     */
    class MethodGroupComparator : Comparator<MethodTitle<MethodGroup>> {
        override fun compare(left: MethodTitle<MethodGroup>, right: MethodTitle<MethodGroup>): Int {
            return left.bean.groupCode.compareTo(right.bean.groupCode)
        }

    }
}
