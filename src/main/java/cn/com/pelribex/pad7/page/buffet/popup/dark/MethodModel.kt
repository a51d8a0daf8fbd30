/*
 * Keeps a map from method id to chosen quantity, and uses it to decide which methods are selected
 * and whether a new fee-bearing choice clashes with one already made. initCheckStatus seeds the
 * map from two input lists. loadAllPubMethods then wraps every public method from the database in
 * a MethodFullBean and copies quantities from the map. For those beans to show the seeded counts,
 * initCheckStatus has to run before loadAllPubMethods. isFeeConflict compares a candidate against
 * the loaded beans that are currently selected and shows a tip when it blocks the choice.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.content.res.Resources

import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.db.entity.MethodPublic
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.widget.Tip

class MethodModel {
    private val mPubList: MutableList<Any> = ArrayList()
    /**
     * An entry above zero marks a method as selected; a missing or zero entry means unselected.
     */
    val sharedCheckMap: MutableMap<Long, Double> = LinkedHashMap()


    fun loadAllPubMethods() {
        val dao = PadApplication.getInstance().daoSession.methodPublicDao
        val publicMethods = dao.queryBuilder().build().list()
        for (methodPublic in publicMethods) {
            val full = MethodFullBean()
            full.publicMethod = methodPublic
            full.isNeedFee = methodPublic.isNeedFee
            full.parentId = methodPublic.parentId
            initMethodCount(full, methodPublic.id)
            mPubList.add(full)
        }
    }

    fun initCheckStatus(putMethods: List<MethodPublic>?, spMethods: List<ItemMethod>?) {
        if (putMethods != null) {
            for (item in putMethods) {
                // Only fee-bearing items with a positive qty keep it; every other item is recorded
                // as 1.0. For example, qty 3 becomes 3.0, and qty 0 becomes 1.0.
                val qty = if (item.isNeedFee && item.qty > 0) item.qty.toDouble() else 1.0
                sharedCheckMap[item.id] = qty
            }
        }
        // Entries from spMethods are written second, so they overwrite any putMethods entry with
        // the same id.
        if (spMethods != null) {
            for (item in spMethods) {
                val qty = if (item.isNeedFee && item.qty > 0) item.qty else 1.0
                sharedCheckMap[item.id] = qty
            }
        }
    }

    // 初始化点餐数量
    fun initMethodCount(fullBean: MethodFullBean, methodId: Long) {
        val count = sharedCheckMap[methodId]
        // Only beans that need a fee take the stored count; all other beans keep their existing
        // count.
        if (fullBean.isNeedFee && count != null) {
            fullBean.count = count
        }
    }

    fun isFeeConflict(method: MethodPublic): Boolean {   // 判断多做法间的增长计费冲突。注意：算的是冲突，返回true时表示冲突，返回false表示不冲突，可选中
        val relaCount = method.isRelaCount
        // Methods with no fee and no need-fee flag can never conflict, so the scan is skipped for
        // them.
        return if (method.fee > 0 || method.isNeedFee) {
            isFeeTypeConflict(relaCount)
        } else {
          false
        }
    }

    /**
     * type is the candidate's isRelaCount. The first selected, fee-bearing loaded bean with a
     * different isRelaCount produces a tip and true. The tip text depends on whether type is 1 or
     * anything else.
     */
    private fun isFeeTypeConflict(type: Int): Boolean {
        if (!ListUtil.isEmpty(mPubList)) {
            for (obj in mPubList) {
                // Only MethodFullBean entries take part; any other object in the list is ignored.
                if (obj is MethodFullBean) {
                    val method = obj.publicMethod
                    if (isSelected(method.id)) {
                        if (method.fee > 0 || method.isNeedFee) {
                            if (method.isRelaCount != type) {
                                if (type == 1) {
                                    showMessage(getString(R.string.fee_conflict_steady))
                                } else {
                                    showMessage(getString(R.string.fee_conflict_num))
                                }
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun isSelected(id: Long): Boolean {
        val count = sharedCheckMap[id]
        return count != null && count > 0
    }

    private val resource: Resources
        get() = PadApplication.getInstance().resources
    fun getString(id: Int): String {
        return resource.getString(id)
    }

    fun showMessage(message: String) {
        Tip.showShort(message)
    }
}
