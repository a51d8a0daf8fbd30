/*
 * Reads gift reasons from the local database and tracks their selection as single-entry id-to-flag
 * maps kept at the same index as each reason.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.ReasonGift

class DarkGiftViewModel(application: Application) : BaseViewModel(application) {
    fun getReasonList(): List<ReasonGift> {
        return PadApplication.getInstance().daoSession.reasonGiftDao.loadAll()
    }

    fun convertReasonList(list: List<ReasonGift>):List<HashMap<Long,Boolean>> {
        val listMap = ArrayList<HashMap<Long,Boolean>>()
        list.forEach {
            // Every reason starts unselected, one map per index.
            listMap.add(hashMapOf(Pair(it.id,false)))
        }
        return listMap
    }

    fun setAnotherReasonAllUnSelected(
        listMap: List<HashMap<Long, Boolean>>,
        list: List<ReasonGift>,
        selectedId: Long
    ) {
        // Expects listMap index-aligned with list; the selected entry keeps its current flag.
        for (i in list.indices) {
            if (list[i].id == selectedId) continue
            listMap[i][list[i].id] = false
        }
    }
    fun selectedReason(list: List<ReasonGift>,selectedId: Long):String{
        // Returns the name of the last matching reason, or empty when none matches.
        var str = ""
        for (i in list!!.indices) {
            if (list[i].id == selectedId) {
                str = list[i].name
            }
        }
       return str
    }
}
