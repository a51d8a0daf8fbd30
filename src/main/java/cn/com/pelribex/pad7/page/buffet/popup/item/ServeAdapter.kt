/*
 * Adapts serve ways to MethodAdapter, with no item ever disabled. Items already marked as selected
 * are selected again as their views are built. When isDarkEnable is set, a tap is sent straight to
 * the item-select listener.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter

class ServeAdapter : MethodAdapter<ServeWay>() {

    var isDarkEnable = false

    override fun getText(data: ServeWay?): String {
        // Null data throws a NullPointerException here and in getId.
        return data!!.name
    }

    override fun isDisabled(item: ServeWay?): Boolean {
        return false
    }

    override fun getId(data: ServeWay?): Long {
        return data!!.id
    }

    override fun getView(position: Int, group: ViewGroup?): View {
        // The selection is set before super builds the view, so the row is drawn with it.
        if (data[position].isSelected)
            setSelection(position)
        return super.getView(position, group)
    }

    override fun onClick(v: View?) {
        if (isDarkEnable) {
            // The view's tag must hold its Int position; the tap is passed on directly and skips
            // the parent's handling.
            val pos = v!!.tag as Int
            onItemSelectListener.onSelectItem(data[pos])
        } else {
            super.onClick(v)
        }
    }
}
