/*
 * Dark-themed buffet screen that places dark item, menu and side-order fragments into their
 * containers, passing in values inherited from BuffetActivity, and forwards item edits from the
 * menu fragment to the side order fragment.
 */
package cn.com.pelribex.pad7.page.buffet.main

import android.support.v4.app.Fragment
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment
import cn.com.pelribex.pad7.page.buffet.main.item.dark.IDarkItemHolder
import cn.com.pelribex.pad7.page.buffet.main.item.dark.ItemsDarkFragment
import cn.com.pelribex.pad7.page.buffet.main.item.dark.MemoryOrderDarkSideFragment
import cn.com.pelribex.pad7.page.buffet.main.item.dark.MenuDarkFragment

class BuffetDarkActivity : BuffetActivity(), IDarkItemHolder {

    override fun showNormalPage() {
        // Replace leaves one item fragment in group_item_container, so showing the normal page
        // swaps out the menu page if it was there.
        itemFragment = ItemsDarkFragment.newInstance(point, keySupportAssist())
        itemFragment!!.setPromoteId(promoteId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.group_item_container, itemFragment as BaseItemFragment<*>, "ItemsFragment").commit()
    }

    override fun showMenuPage() {
        itemFragment = MenuDarkFragment.newInstance(point, keySupportAssist())
        itemFragment!!.setPromoteId(promoteId)
        // Only the menu fragment gets this activity as its dark holder, which is how its edit
        // requests reach editDarkOrderItem.
        itemFragment!!.setDarkHolder(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.group_item_container, itemFragment as BaseItemFragment<*>, "MenuItemFragment").commit()
    }

    override fun initOrderFragment() {
        sideOrderFragment = MemoryOrderDarkSideFragment.newInstance(presenter.pageType, point, keySupportAssist(), isSystemPlan, isTeamAddOrder, fromOnline())
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.group_order_container, sideOrderFragment as Fragment, "MemoryOrderSideFragment").commit()
    }

    override fun editDarkOrderItem(id: Long) {
        // Edits go through only while the side order fragment exists and is visible; otherwise
        // they are dropped. The cast relies on initOrderFragment having created the dark side
        // fragment.
        if (sideOrderFragment != null && sideOrderFragment!!.isVisible) {
            (sideOrderFragment as MemoryOrderDarkSideFragment).editDarkItem(id)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_main_buffet_dark
    }
}
