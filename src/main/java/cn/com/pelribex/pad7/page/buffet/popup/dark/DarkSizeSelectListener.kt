/*
 * Passes each size relation selected in the size adapter to the dialog's onSetSize, and ignores
 * deselection.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import cn.com.pelribex.pad7.model.db.entity.SizeRelations
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter

class DarkSizeSelectListener(private val dialog: ItemDarkDialog) : MethodAdapter.OnItemSelectListener<SizeRelations>{

    override fun onSelectItem(sizeBean: SizeRelations) {
        dialog.onSetSize(sizeBean)
    }

    override fun onUnSelectItem(sizeBean: SizeRelations) {
    }
}
