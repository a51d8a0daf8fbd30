/*
 * Binds each CallUpClassItem into a list row showing its name, formatted count, an optional
 * accumulated time and an optional timed-serving time. Clicks on four of the row's views all go to
 * the shared item-click listener, along with the position and bean. Two flags, set through
 * setSeving and setAddOrderTime, decide which parts of the row are shown. They are only read at
 * bind time, so rows drawn before a change keep the old layout until they are rebound.
 * getSelectItems and isAllCheck both read the isCheck state of the bound list.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterCallUpNewItemBinding
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.view.viewbean.CallUpClassItem

class NewItemAdapter : BaseBindingAdapterKt<AdapterCallUpNewItemBinding, CallUpClassItem>() {
    private var isTimingServing = false //是否开启定时出品，默认不开启
    private var isAddOrderTime = true //是否显示累计时长，默认显示
    private var selectItems = ArrayList<CallUpClassItem>()

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterCallUpNewItemBinding
        = AdapterCallUpNewItemBinding.inflate(inflater, parent, false)

    override fun onBindItem(binding: AdapterCallUpNewItemBinding, position: Int, bean: CallUpClassItem) = with(binding) {
        tvName.text = bean.itemName
        if (isAddOrderTime) {
            tvTime.visibility = View.VISIBLE
            // The accumulated time is shown with a minutes suffix, so a value of "12" is displayed
            // as "12分".
            tvTime.text = bean.addOrderTime + "分"
        } else {
            tvTime.visibility = View.GONE
        }
        tvNum.text = FormatUtil.formatNumber(bean.count)
        ivSelect.isSelected = bean.isCheck
        //是否定时出品
        if (isTimingServing) {
            clCallUp.visibility = View.VISIBLE
            tvCallUpTime.visibility = View.VISIBLE
            tvCallUpTime.text = bean.callUpTime
        } else {
            clCallUp.visibility = View.GONE
            tvCallUpTime.visibility = View.GONE
        }
        // 处理按钮逻辑，如果定时时间为空不显示删除图标反之显示
        val callUpTime = bean.callUpTime
        // Trimming means a time made only of spaces also hides the delete icon. This check does
        // not depend on isTimingServing.
        if (TextUtils.isEmpty(callUpTime.trim())) {
            imgDelete.visibility = View.GONE
        } else {
            imgDelete.visibility = View.VISIBLE
        }
        // All four views fire the same callback, so the receiver has to tell them apart by the
        // clicked view passed as it.
        ivSelect.setOnClickListener {
            listenerClick?.onClickItem(it, position, bean)
        }
        tvName.setOnClickListener {
            listenerClick?.onClickItem(it, position, bean)
        }
        imgDelete.setOnClickListener {
            listenerClick?.onClickItem(it, position, bean)
        }
        imgEdit.setOnClickListener {
            listenerClick?.onClickItem(it, position, bean)
        }
    }

    /**
     * 设置是否定时出品
     */
    fun setSeving(timingServing: Boolean) {
        isTimingServing = timingServing
    }

    /**
     * 是否显示累计时长
     */
    fun setAddOrderTime(isAddOrderTime: Boolean) {
        this.isAddOrderTime = isAddOrderTime
    }

    /**
     * 获得选中的数据
     */
    fun getSelectItems(): MutableList<CallUpClassItem> {
        // The same ArrayList field is cleared and refilled on every call and then handed out. A
        // list returned by an earlier call is emptied and rewritten by the next call.
        selectItems = if (ListUtil.isEmpty(selectItems)) {
            ArrayList()
        } else {
            selectItems.apply {
                clear()
            }
        }
        list?.let {
            it.forEach { item ->
                if (item.isCheck) {
                    selectItems.add(item)
                }
            }
        }
        return selectItems
    }

    /**
     * 判断是否全选
     * @return  true 是，false 否
     */
    fun isAllCheck(): Boolean {
        // A null or empty list counts as not all checked. Otherwise the loop returns false at the
        // first unchecked item.
        if (ListUtil.isEmpty(list)) {
            return false
        }
        list?.let {
            it.forEach { item ->
                if (!item.isCheck) {
                    return false
                }
            }
        }
        return true
    }
}
