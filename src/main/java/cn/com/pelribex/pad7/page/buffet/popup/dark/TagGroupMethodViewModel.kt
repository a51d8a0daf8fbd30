/*
 * Builds, for one item and size, a flat list where each method group title is followed by its
 * methods, loaded from the database on an io thread and posted to groupData on the main thread.
 * loadMethodGroup must run first: its result is kept in currentGroupMethod, which queryMethod
 * filters by keyword into the reused filterGroupMethodGroup and posts to the same LiveData. Check
 * state, counts and fee conflicts are handled by one MethodModel instance shared by all calls.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodGroup
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.buffet.popup.dark.TagCommonMethodViewModel.GroupMethodPack
import cn.com.pelribex.pad7.page.buffet.popup.dark.TagCommonMethodViewModel.MethodGroupComparator
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.Locale

class TagGroupMethodViewModel(application: Application) : BaseViewModel(application) {
    private val methodModel: MethodModel = MethodModel()
    /**
     * Observers receive both the full loaded pack and the filtered search pack through this one
     * LiveData, so what they see depends on which call ran last.
     */
    val groupData = MutableLiveData<GroupMethodPack<*>>()
    /**
     * Source for every search; queryMethod returns early until a load has filled both of its
     * lists.
     */
    private var currentGroupMethod = GroupMethodPack<MethodGroup>()
    private var filterGroupMethodGroup = GroupMethodPack<MethodGroup>()

    /**
     * The filter pack's lists are created once here and then cleared and refilled on each search,
     * so the same list objects are posted every time.
     */
    init {
        filterGroupMethodGroup.groupList = mutableListOf()
        filterGroupMethodGroup.itemList = mutableListOf()
    }

    /**
     * Insertion order keeps groups in first-match order, and the set drops a group title repeated
     * when several of its methods match.
     */
    private var filterGroupSet = LinkedHashSet<MethodTitle<MethodGroup>>()
    private var filterGroupList = mutableListOf<MethodFullBean>()

    private var mRelatedSizeId:Long=0

    private val filterMethodIdList: MutableList<Long> = mutableListOf()

    var isBatchOperate = false

    fun getSharedCheckMap() = methodModel.sharedCheckMap

    fun loadAllPubMethods() = methodModel.loadAllPubMethods()

    fun loadMethodGroup(itemId: Long, sizeId: Long, isSubItem: Boolean) {
        DebugLog.e("sizeId=$sizeId")
        mRelatedSizeId=sizeId
        // The query runs on the io scheduler and results arrive on the main thread, so onNext can
        // assign groupData.value directly.
        queryMethodGroup(itemId, sizeId, isSubItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<GroupMethodPack<MethodGroup>>(composite) {
                override fun onNext(group: GroupMethodPack<MethodGroup>) {
                    // Stored before posting so that later searches filter this pack.
                    currentGroupMethod = group
                    groupData.value = group
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    private fun queryMethodGroup(
        itemId: Long,
        sizeId: Long,
        isMealSub: Boolean
    ): Observable<GroupMethodPack<MethodGroup>> {
        // Emits a single pack built entirely inside this block.
        return Observable.create(ObservableOnSubscribe<GroupMethodPack<MethodGroup>> { e ->

            daoSession.methodPublicDao.detachAll() //每次都重新查询，不取缓存

            val pack = GroupMethodPack<MethodGroup>().apply {
                itemList = mutableListOf()// 做法显示的列表
                groupList = mutableListOf()//菜品所有品组
            }
            // A link row counts only when both the item id and the size id match.
            val itemGroupList = daoSession
                .methodGroupItemDao
                .queryBuilder()
                .where(MethodGroupItemDao.Properties.ItemId.eq(itemId))
                .where(MethodGroupItemDao.Properties.ItemSizeId.eq(sizeId))
                .build().list()

            val methodGroupDao = daoSession.methodGroupDao
            //查询出所有关联做法组
            for (itemGroup in itemGroupList) {
                val group = methodGroupDao.queryBuilder()
                    .where(MethodGroupDao.Properties.GroupId.eq(itemGroup.groupId))
                    .build()
                    .unique()
                val groupTitle: MethodTitle<MethodGroup> = MethodTitle<MethodGroup>().apply {
                    children = mutableListOf()
                    bean = group
                    // The title is the name, then the single or multi marker, then the required
                    // marker, then the limit formatted by FormatUtil, e.g. a required multi-select
                    // group reads name（多选）（必选） followed by its limit.
                    var groupTitle = group.groupName + if (group.selectModel == 0) "（单选）" else "（多选）"
                    if (group.isNeed) {
                        groupTitle += "（必选）"
                    }
                    if (group.limitedQty != null) {
                        groupTitle += "（限" + FormatUtil.formatNumber(group.limitedQty.toString()) + "）"
                    }
                    title = groupTitle
                    simpleTitle = group.groupName
                    // methodClassId holds the group id, which queryMethod uses to pair methods
                    // with their title.
                    methodClassId = group.groupId
                }
                pack.groupList.add(groupTitle)
            }
            // Groups are sorted before methods are attached, so display order follows the
            // comparator rather than the link query order.
            Collections.sort(pack.groupList, MethodGroupComparator())
            //查询该品组关联的做法
            for (groupTitle in pack.groupList) {
                var hasMethod = false //品组是否有做法
                // The title is added before its methods and taken out again if none survive, so a
                // group whose methods were all fee-filtered also disappears.
                pack.itemList.add(groupTitle)

                val methodList = daoSession
                    .methodGroupMethodDao
                    .queryBuilder()
                    .where(MethodGroupMethodDao.Properties.GroupId.eq(groupTitle.bean!!.groupId)) //根据品组查询做法
                    .orderAsc(MethodGroupMethodDao.Properties.SortOrder)
                    .build()
                    .list()
                val methodPublicDao = daoSession.methodPublicDao
                for (groupMethod in methodList) {
                    val methodPublic: MethodPublic? = methodPublicDao.queryBuilder()
                        .where(MethodPublicDao.Properties.Id.eq(groupMethod.methodId))
                        .build()
                        .unique()
                    if (methodPublic == null) continue
                    // For meal sub-items, a method is dropped when it has a positive fee or needs
                    // a fee.
                    if (isMealSub && (methodPublic.fee > 0 || methodPublic.isNeedFee)) {
                        //套餐明细过滤带加价的做法
                        continue
                    }
                    val bean: MethodFullBean = MethodFullBean()
                    // Each bean is linked both ways, into the title's children and back through
                    // parent; queryMethod depends on parent when searching.
                    groupTitle.children!!.add(bean)
                    bean.publicMethod = methodPublic
                    bean.isNeedFee = methodPublic.isNeedFee
                    bean.parent = groupTitle
                    bean.parentId = groupTitle.bean!!.groupId
                    // Counts are set through the shared MethodModel, keyed by the public method
                    // id.
                    methodModel.initMethodCount(bean, methodPublic.id)
                    filterMethodIdList.add(methodPublic.id)
                    pack.itemList.add(bean)
                    hasMethod = true
                }

                //没有做法的品组不显示
                if(!hasMethod) {
                    pack.itemList.remove(groupTitle)
                }
            }
            e.onNext(pack)
        })
    }

    fun initCheckStatus(putMethods: List<MethodPublic>?, spMethods: List<ItemMethod>?) {
        methodModel.initCheckStatus(putMethods, spMethods)
    }

    fun isFeeConflict(method: MethodPublic) = methodModel.isFeeConflict(method)

    //查询菜品做法
    //无搜索条件时显示所有品组列表以及品组内容
    fun queryMethod(keyword:String) {
        // Nothing happens until a load has produced groups and items.
        if (ListUtil.isEmpty(currentGroupMethod.groupList) || ListUtil.isEmpty(currentGroupMethod.itemList)) return
        filterGroupMethodGroup.groupList.clear()
        filterGroupMethodGroup.itemList.clear()
        filterGroupSet.clear()
        filterGroupList.clear()
        // An empty keyword restores the whole loaded list into the filter pack.
        if (TextUtils.isEmpty(keyword)) {
            filterGroupMethodGroup.run {
                groupList.addAll(currentGroupMethod.groupList)
                itemList.addAll(currentGroupMethod.itemList)
            }
        } else {
            for (item in currentGroupMethod.itemList) {
                if (item is MethodFullBean) {
                    val pinyin = item.publicMethod.pinyin
                    // Pinyin matching ignores case under the default locale, so "LA" matches
                    // "lajiao"; the name check below is case-sensitive.
                    if (pinyin.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                        //则匹配的做法列表中加入当前
                        // 不存在父类做法的则添加新的父类
                        filterGroupSet.add(item.parent as MethodTitle<MethodGroup>)
                        filterGroupList.add(item)
                    } else if (item.publicMethod.name.contains(keyword)) {
                        filterGroupSet.add(item.parent as MethodTitle<MethodGroup>)
                        filterGroupList.add(item)
                    }
                }
            }
            //拼装最终的列表
            for (title in filterGroupSet) {
                filterGroupMethodGroup.groupList.add(title)
            }
            // Groups are re-sorted by sortOrder so their order no longer depends on which method
            // matched first.
            filterGroupMethodGroup.groupList.apply{
                if (size>1){
                    sortBy { it.sortOrder }
                }
            }
            // Each group title is followed by its matched methods in their loaded order, paired by
            // methodClassId.
            for (item in filterGroupMethodGroup.groupList) {
                if (item is MethodTitle<*>) {
                    //根据过滤的做法品组列表查找
                    filterGroupMethodGroup.itemList.add(item)
                    for (mItemSG in filterGroupList)
                        if (mItemSG.parent?.methodClassId==item.methodClassId)
                            filterGroupMethodGroup.itemList.add(mItemSG)
                }
            }
        }

        // LiveData's setValue must be called on the main thread, so queryMethod must be called
        // from there too.
        groupData.value = filterGroupMethodGroup
    }

}
