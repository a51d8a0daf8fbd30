/*
 * Supplies size options to the method selection adapter. Each size shows its size name, uses the
 * relation id as its id, and is disabled when sold out. A relation with no size record is logged
 * with the dialog's item id and stays enabled.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.model.service.LogWriter
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter
import cn.com.pelribex.pad7.utils.DebugLog

class DarkSizeAdapter (private val dialog: ItemDarkDialog) : MethodAdapter<SizeRelations>() {

    override fun getText(data: SizeRelations): String {
        return data.sizeBean!!.name
    }

    override fun getId(data: SizeRelations): Long {
        return data.id
    }

    override fun isDisabled(item: SizeRelations): Boolean {
        val sizeBean = item.sizeBean
        if (sizeBean == null) {
            val errorMsg = "【DocError】规格不存在：item id="
                    .plus(dialog.contract.data.basic.itemId)
                    .plus(", size id=").plus(item.id)
            DebugLog.e(errorMsg)
            LogWriter.getInstance().log(errorMsg)
            return false
        }
        if (item.selloutFlg == 1) return true
        return false
    }
}
