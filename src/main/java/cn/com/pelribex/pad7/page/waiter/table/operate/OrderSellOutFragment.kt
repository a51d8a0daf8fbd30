/*
 * Dialog content that lets the user pick one of three sell-out options for an item and report the
 * choice. The host passes the item with setViewBean and a callback with setOnItemSelectedListener.
 * Tapping confirm builds an ItemOperateBean from that item and the chosen option, hands it to the
 * callback and closes the dialog. Both setters must be called before confirm is tapped, because
 * reading an unset lateinit property throws.
 */
package cn.com.pelribex.pad7.page.waiter.table.operate

import android.text.TextUtils
import android.view.LayoutInflater

import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentOrderSellOutBinding
import cn.com.pelribex.pad7.model.bean.ItemOperateBean
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean
import kotlinx.android.synthetic.main.fragment_order_sell_out.*

class OrderSellOutFragment : BaseContentFragment<FragmentOrderSellOutBinding>() {


    override fun getBinding(inflater: LayoutInflater): FragmentOrderSellOutBinding = FragmentOrderSellOutBinding.inflate(inflater)


    override fun initData() {

        initListener()
    }

    private lateinit var listener: ItemSelectedListener
    // Starts at 0, the same code tv_not sets, so confirming without tapping any option sends 0.
    private var sellOutType: Int = 0
    private lateinit var viewBean: ItemViewBean
    // A single instance is filled in place on every confirm and passed to the listener each time.
    private var operateBean = ItemOperateBean()

    private fun initListener() {
        // Each option stores its own code (2, 1 or 0) and marks only itself selected, so exactly
        // one of the three views shows as selected after a tap.
        tv_today.setOnClickListener {
            sellOutType = 2
            tv_not.isSelected = false
            tv_today.isSelected = true
            tv_today_type.isSelected = false
        }
        tv_today_type.setOnClickListener {
            sellOutType = 1
            tv_not.isSelected = false
            tv_today.isSelected = false
            tv_today_type.isSelected = true
        }
        tv_not.setOnClickListener {
            sellOutType = 0
            tv_not.isSelected = true
            tv_today.isSelected = false
            tv_today_type.isSelected = false
        }
        btn_confirm.setOnClickListener {
            // Must run before the callback so the listener receives filled fields.
            createItemOperate();
            listener.onItemSelectedListener(operateBean)
            dismissAllowingStateLoss()

        }
    }

    fun setViewBean(itemViewBean: ItemViewBean) {
        this.viewBean = itemViewBean

    }

    private fun createItemOperate() {
        // Uses operateShowName when it is non-empty, otherwise the item name; TextUtils.isEmpty
        // also treats null as empty.
        var name = if (TextUtils.isEmpty(viewBean.operateBean.operateShowName)) {
            viewBean.name
        } else {
            viewBean.operateBean.operateShowName
        }
        operateBean.showName = name
        operateBean.itemId = viewBean.bean.id
        operateBean.itemSizeId = viewBean.defSizeBean?.id ?: -1
        // For example, item id 15 with size 3 gives "15_3", and an item with no default size gives
        // "15_-1".
        operateBean.uniqueKey = operateBean.itemId.toString() + "_" + operateBean.itemSizeId
        operateBean.sellOutType = sellOutType

    }


    fun setOnItemSelectedListener(itemSelectedListener: ItemSelectedListener) {
        this.listener = itemSelectedListener
    }


    interface ItemSelectedListener {
        fun onItemSelectedListener(operateBean: ItemOperateBean)

    }
}
