/*
 * Loads the special methods of one item from the local GreenDao database, wraps each row in a
 * MethodFullBean and publishes the list through specialData, keeping it in mSpecialList.
 * queryMethod filters that kept list by pinyin or name and republishes it, so every search starts
 * from the full load. methodModel holds the selection state that the fee conflict checks read, and
 * a detected conflict posts a text through messageObserver. loadSpecialMethods must have delivered
 * before queryMethod or isFeeConflict on an ItemMethod is called, since mSpecialList is set only
 * in its onNext.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.ItemBean
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagSpecialMethodViewModel(application: Application) : BaseViewModel(application) {
    val specialData = MutableLiveData<List<MethodFullBean>>()
    private val methodModel = MethodModel()
    /**
     * Reused across searches: it is cleared at the start of each one and posted as the same
     * instance every time.
     */
    private val filterMethodList = ArrayList<MethodFullBean>()

    private lateinit var mSpecialList: List<MethodFullBean>

    /**
     * Queries on an io thread and delivers on the main thread, which is why specialData can be set
     * directly through value.
     */
    fun loadSpecialMethods(itemId: Long, isFilterPrice: Boolean) {
        querySpecialMethods(itemId, isFilterPrice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<MethodFullBean>>(composite) {

                    override fun onNext(specialList: List<MethodFullBean>) {
                        this@TagSpecialMethodViewModel.mSpecialList = specialList

                        specialData.value = specialList
                    }

                    // On failure specialData keeps its previous value.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    private fun querySpecialMethods(itemId: Long, isFilterPrice: Boolean): Observable<List<MethodFullBean>> {
        return Observable.create {
            // 清除GreenDao缓存，保证每次读到最新的数量
            daoSession.getItemMethodDao().detachAll()

            val specialQuery = PadApplication.getInstance().daoSession.itemMethodDao.queryBuilder()
                    .where(ItemMethodDao.Properties.ItemId.eq(itemId))
            // 过滤掉需要加价的做法
            if (isFilterPrice) {
                // Chained where calls are combined with AND, so only this item's rows with fee 0
                // and isNeedFee false remain.
                specialQuery.where(ItemMethodDao.Properties.Fee.eq(0))
                specialQuery.where(ItemMethodDao.Properties.IsNeedFee.eq(false))
            }
            val itemMethodList = specialQuery.build().list()
            val specialList = ArrayList<MethodFullBean>()
            itemMethodList.forEach {
                val methodFullBean = MethodFullBean()
                methodFullBean.itemMethod = it

                methodFullBean.isNeedFee = it.isNeedFee
                methodModel.initMethodCount(methodFullBean, it.id)

                specialList.add(methodFullBean)
            }

            // Emits once and then completes; an item with no rows yields an empty list.
            it.onNext(specialList)
            it.onComplete()
        }
    }

    fun isFeeConflict(method: MethodPublic): Boolean {
        return methodModel.isFeeConflict(method)
    }

    fun initCheckStatus(putMethods: List<MethodPublic>?, spMethods: List<ItemMethod>?) {
        methodModel.initCheckStatus(putMethods, spMethods)
    }

    /**
     * A conflict needs the candidate to carry a fee and some selected method with a fee to have
     * the other type. For example, a candidate with fee 3 and isRelaCount 1, next to a selected
     * method with fee 0, isNeedFee true and isRelaCount 0, gives true. A candidate with fee 0 and
     * isNeedFee false never conflicts.
     */
    fun isFeeConflict(method: ItemMethod): Boolean {
        val feeType = method.isRelaCount   //0 稳定费用 1 数量费用
        val needConflict = method.fee > 0 || method.isNeedFee

        return needConflict && isFeeTypeConflict(feeType)
    }

    /**
     * Stops at the first conflicting selected method. The message depends on the candidate's type:
     * the steady text for type 1 and the num text otherwise.
     */
    private fun isFeeTypeConflict(type: Int): Boolean {
        if (!ListUtil.isEmpty(mSpecialList)) {
            for (bean in mSpecialList) {
                if (methodModel.isSelected(bean.itemMethod.id)) {
                    if ((bean.itemMethod.fee > 0 || bean.itemMethod.isNeedFee) && bean.itemMethod.isRelaCount != type) {
                        if (type == 1) {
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

    fun isSpecialSingleSelect(itemBean: ItemBean?): Boolean {
        if (itemBean == null) {
            return true;
        }
        return itemBean.isSingleMethod == 1
    }

    fun queryMethod(keyword: String) {
        filterMethodList.clear()

        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword restores the full loaded list.
            filterMethodList.addAll(mSpecialList)
        } else {
            mSpecialList.forEach {
                val pinyin = it.itemMethod.pinyin
                // Pinyin and keyword are both lowercased for this match, and the name match
                // is case-sensitive.
                if (pinyin.toLowerCase().contains(keyword.toLowerCase())) {
                    filterMethodList.add(it)
                }

                val name = it.itemMethod.name
                // The contains check keeps a bean that already matched by pinyin from being added
                // twice.
                if (name.contains(keyword) && !filterMethodList.contains(it)) {
                    filterMethodList.add(it)
                }
            }
        }

        specialData.value = filterMethodList
    }

    fun getSharedCheckMap(): Map<Long, Double?>? {
        return methodModel.sharedCheckMap
    }
}
