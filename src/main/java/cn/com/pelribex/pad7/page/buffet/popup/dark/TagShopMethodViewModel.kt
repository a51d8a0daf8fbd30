/*
 * Loads an item's method groups and their methods for one size from the GreenDao database on an IO
 * thread, flattens them into a list of group title rows each followed by its method rows, and
 * publishes that pack to groupData on the main thread. The loaded pack is kept in
 * currentGroupMethod, and queryMethod filters it by keyword into a second, reused pack that is
 * then published through the same LiveData. queryMethod does nothing until a load has produced
 * non-empty group and item lists.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenu
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenuDao
import cn.com.pelribex.pad7.model.db.entity.MethodMenuDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.viewbean.MethodTitle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class TagShopMethodViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds either the full loaded pack or the filtered pack, so observers cannot tell which one
     * they received by type.
     */
    val groupData = MutableLiveData<TagCommonMethodViewModel.GroupMethodPack<*>>()
    /**
     * Gets one id appended per method row built in queryShopMenuGroup; nothing here clears it, so
     * repeated loads keep appending.
     */
    val filterMethodIdList = mutableListOf<Long>()
    val sharedCheckMap = mutableMapOf<Long, Double>()
    private val methodModel = MethodModel()
    /**
     * The last unfiltered pack; queryMethod reads from it and never modifies its lists.
     */
    private var currentGroupMethod: TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu> =
        TagCommonMethodViewModel.GroupMethodPack()
    /**
     * The same instance is cleared, refilled and re-posted on every query.
     */
    private var filterGroupMethodGroup: TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu> =
        TagCommonMethodViewModel.GroupMethodPack()
    /**
     * A set, so a group whose methods match several times is listed only once.
     */
    private var filterGroupSet: MutableSet<MethodTitle<MethodGroupMenu>> = mutableSetOf()
    private var filterGroupList: MutableList<MethodFullBean> = mutableListOf()

    /**
     * The lists must exist up front because queryMethod calls clear() on them without checking.
     */
    init {
        filterGroupMethodGroup.apply {
            groupList = mutableListOf()
            itemList = mutableListOf()
        }
    }

    fun loadAllPubMethods() {
        methodModel.loadAllPubMethods()
    }

    private var mRelatedSizeId: Long = 0
    /**
     * 按商品和规格加载做法分组
     */
    fun loadShopMenuGroup(itemId: Long, sizeId: Long) {
        mRelatedSizeId = sizeId
        // subscribeOn puts the database reads on the IO scheduler, and observeOn moves onNext to
        // the main thread, where setting the LiveData value is allowed.
        queryShopMenuGroup(itemId, sizeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu>>(composite) {
                override fun onNext(pack: TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu>) {
                    currentGroupMethod = pack
                    groupData.value = pack
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The error text goes to the UI through messageObserver, and groupData keeps
                    // its previous value.
                    messageObserver.value = e.message
                }
            })
    }

    /**
     * 查询商品做法分组及其做法
     */
    private fun queryShopMenuGroup(
        itemId: Long, sizeId: Long
    ): Observable<TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu>> {
        // All queries run synchronously inside the subscription, and exactly one pack is emitted
        // before completion.
        return Observable.create { emitter ->
            // 清空GreenDao缓存，保证做法数据每次都从数据库重新读取
            getDaoSession().methodPublicDao.detachAll()
            // itemList ends up flat, for example groups A(a1, a2) and B(b1) give [A, a1, a2, B,
            // b1].
            val pack = TagCommonMethodViewModel.GroupMethodPack<MethodGroupMenu>()
            pack.itemList = mutableListOf()
            pack.groupList = mutableListOf()
            val itemGroupMenuList = getDaoSession().methodGroupMenuDao
                .queryBuilder()
                .where(MethodGroupMenuDao.Properties.ItemId.eq(itemId))
                .where(MethodGroupMenuDao.Properties.ItemSizeId.eq(sizeId))
                .orderAsc(MethodGroupMenuDao.Properties.SortOrder)
                .build().list()
            for (groupMenu in itemGroupMenuList) {
                val item = MethodTitle<MethodGroupMenu>()
                item.children = mutableListOf()
                item.bean = groupMenu
                // Any selectModel other than 0 is labelled multi-select, and the optional suffixes
                // follow in a fixed order: single/multi, then required, then the formatted limit.
                var title = groupMenu.groupName + if (groupMenu.selectModel == 0) "（单选）" else "（多选）"
                if (groupMenu.isNeed) {
                    title += "（必选）"
                }
                if (groupMenu.limitedQty != null) {
                    title += "（限" + FormatUtil.formatNumber(groupMenu.limitedQty.toString()) + "）"
                }
                item.title = title
                item.simpleTitle = groupMenu.groupName
                item.methodClassId = groupMenu.groupId
                pack.groupList.add(item)
            }
            // Methods are attached only after every group title exists, so each title is added to
            // itemList right before its own methods.
            for (groupItem in pack.groupList) {
                pack.itemList.add(groupItem)
                val tmpMethodMenuList = getDaoSession().methodMenuDao
                    .queryBuilder()
                    .where(MethodMenuDao.Properties.ItemId.eq(groupItem.bean!!.itemId))
                    .where(MethodMenuDao.Properties.GroupId.eq(groupItem.bean!!.groupId))
                    .orderAsc(MethodMenuDao.Properties.SortOrder)
                    .build().list()
                val methodPublicDao = getDaoSession().methodPublicDao
                tmpMethodMenuList.forEach {
                    val publicMethod = methodPublicDao.queryBuilder()
                        .where(MethodPublicDao.Properties.Id.eq(it.methodId))
                        .build().unique()
                    // The default flag and sort order come from the per-item menu row, not from
                    // the shared public method.
                    publicMethod.setDefault(it.isDefaultSelect)
                    publicMethod.sortOrder = it.sortOrder
                    val methodItem = MethodFullBean()
                    groupItem.children.add(methodItem)
                    methodItem.publicMethod = publicMethod
                    methodItem.isNeedFee = publicMethod.isNeedFee
                    methodItem.parent = groupItem
                    methodItem.parentId = groupItem.bean!!.groupId
                    methodModel.initMethodCount(methodItem, publicMethod.id)
                    // Every method row is also added to its parent's children, linked back through
                    // parent and parentId.
                    filterMethodIdList.add(publicMethod.id)
                    pack.itemList.add(methodItem)
                }
            }
            emitter.onNext(pack)
            emitter.onComplete()
        }
    }

    fun isFeeConflict(method: MethodPublic): Boolean {
        return methodModel.isFeeConflict(method)
    }

    /**
     * Returns without posting anything when no load has filled the lists.
     */
    fun queryMethod(keyword: String) {
        if (ListUtil.isEmpty(currentGroupMethod.groupList) || ListUtil.isEmpty(
                currentGroupMethod.itemList
            )
        ) {
            return
        }
        // Clearing first keeps results from an earlier keyword out of this one.
        filterGroupMethodGroup.groupList.clear()
        filterGroupMethodGroup.itemList.clear()
        filterGroupSet.clear()
        filterGroupList.clear()
        // 如果关键字为空，展示原始数据，否则就在原始数据上进行筛选
        if (TextUtils.isEmpty(keyword)) {
            filterGroupMethodGroup.groupList.addAll(currentGroupMethod.groupList)
            filterGroupMethodGroup.itemList.addAll(currentGroupMethod.itemList)
        } else {
            for (o in currentGroupMethod.itemList) {
                if (o is MethodFullBean) {
                    val bean = o
                    val pinyin = bean.publicMethod.pinyin
                    // The keyword is lowercased, like the pinyin it is matched against.
                    if (pinyin.lowercase(Locale.getDefault()).contains(keyword.lowercase(Locale.getDefault()))) {
                        filterGroupSet.add(bean.parent as MethodTitle<MethodGroupMenu>)
                        filterGroupList.add(bean)
                    }
                    val name = bean.publicMethod.name
                    // A name match is case-sensitive and is skipped for methods already matched by
                    // pinyin, so no method is added twice.
                    if (!filterGroupList.contains(bean) && name.contains(keyword)) {
                        filterGroupSet.add(bean.parent as MethodTitle<MethodGroupMenu>)
                        filterGroupList.add(bean)
                    }
                }
            }
            for (methodClass in filterGroupSet) {
                filterGroupMethodGroup.groupList.add(methodClass)
            }
            // Restores group order after the set, for example a match in B found before A still
            // shows A first.
            filterGroupMethodGroup.groupList.sortBy { it.sortOrder }
            // Each matching group title is followed by its matching methods, joined on
            // methodClassId in their original order; for example, matches a2 and b1 give [A, a2,
            // B, b1].
            for (groupTitleBean in filterGroupMethodGroup.groupList) {
                if (groupTitleBean is MethodTitle<*>) {
                    filterGroupMethodGroup.itemList.add(groupTitleBean)
                    for (bean in filterGroupList) {
                        if (bean.parent.methodClassId
                            == groupTitleBean.methodClassId
                        ) {
                            filterGroupMethodGroup.itemList.add(bean)
                        }
                    }
                }
            }
        }
        // The value is set directly, so queryMethod has to be called on the main thread.
        groupData.value = filterGroupMethodGroup
    }
}
