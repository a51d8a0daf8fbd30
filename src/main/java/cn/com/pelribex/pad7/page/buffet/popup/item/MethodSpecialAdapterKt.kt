/*
 * Binds each cooking-method row with its name, any surcharge, sold-out state and a count or check
 * mark, and tracks which methods are chosen in sharedCheckMap. A row works in one of two modes,
 * chosen by the bean's isNeedFee. In counted mode a row is picked once with a tap and then changed
 * with the plus and minus buttons. In checked mode each tap toggles the row. Taps go through
 * onClickItem and then onCheckItem, which enforces single selection when isSingleCheck is set and
 * asks onMethodCheckableListener about fee conflicts. getSelectedItems then reads the same map
 * back into ItemMethod entities.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterMethodItemFullBinding
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.widget.NumGroup

import java.util.ArrayList

class MethodSpecialAdapterKt : BaseBindingAdapterKt<AdapterMethodItemFullBinding, MethodFullBean>() {
    /**
     * Read once when the adapter is built, so a changed setting shows only in a new adapter; it is
     * negated before being passed to formatPrice.
     */
    private val isHidePriceSymbol: Boolean = SettingPreference.isHidePriceSymbol()

    // 选中列表
    var sharedCheckMap = mutableMapOf<Long, Double>()//key methodId, value count

    // 是否单选
    var isSingleCheck = false

    // 是否检验属性冲突接口
    var onMethodCheckableListener: OnMethodCheckableListener? = null

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterMethodItemFullBinding {
        return AdapterMethodItemFullBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        val methodId = bean.itemMethod.id
        // A surcharge suffix is shown when the fee is positive or the method is flagged as needing
        // a fee. feeType 2 shows the percentage with a "%" sign; any other type shows the fixed
        // fee.
        val priceStr = when {
            bean.itemMethod.fee > 0 || bean.itemMethod.isNeedFee -> {
                // 按比例加价
                if (bean.itemMethod.feeType == 2) {
                    " +${FormatUtil.formatNumber(bean.itemMethod.feePercentage)}%"
                } else {
                    " +${FormatUtil.formatPrice(bean.itemMethod.fee, !isHidePriceSymbol, false)}"
                }
            }
            else -> ""
        }
        val methodName = "${bean.itemMethod.name}$priceStr"
        // 已点清
        if (MethodStatusInstance.getInstance().isClear(methodId)) {
            binding.ivClear.visibility = View.VISIBLE
            binding.tvName.isActivated = false
            binding.tvName.disableSelect(true)
        }
        // 未点清
        else {
            binding.ivClear.visibility = View.GONE
            binding.tvName.isActivated = true
            binding.tvName.disableSelect(false)
        }

        binding.tvName.text = methodName
        binding.tvName.tag = position
        // The lambda captures this bind's position and bean, so it is replaced on every rebind.
        binding.tvName.setOnClickListener { onClickItem(it, position,bean) }
        // 处理字体大小
        if (methodName.length > 12) {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSmall(binding.tvName).toFloat())
        } else {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextNormal(binding.tvName).toFloat())
        }
        // 处理数量
        bindCount(binding, position, bean)
    }

    private fun isSelected(methodId: Long): Boolean {
        return (sharedCheckMap[methodId] ?: 0.0) > 0.0
    }

    private fun bindCount(holder: AdapterMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        // Counted mode takes its flag from the view bean, while the price suffix above reads the
        // flag on itemMethod.
        if (bean.isNeedFee) {// 计数
            holder.tvName.isSelected = false
            // With a positive count the stepper replaces the trailing plus icon; at zero the plus
            // icon invites the first tap handled in onClickItem.
            if (bean.count > 0.0) {
                // 去掉右侧加号
                holder.tvName.setCompoundDrawables(null, null, null, null)
                holder.groupNum.setNum(FormatUtil.formatNumber(bean.count))
                holder.groupNum.setMinusVisible(true)
                holder.groupNum.setNumVisible(true)
                holder.llNum.visibility = View.VISIBLE
                // The listener is set again on every bind so that it closes over the current bean
                // and position.
                holder.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                    override fun onPlus(view: View) {
                        bean.count++
                        sharedCheckMap[bean.id] = bean.count
                        notifyItemChanged(position)
                    }

                    override fun onMinus(view: View) {
                        // Minus is ignored at zero. When a count reaches zero or below, it is
                        // clamped to 0.0 and the map entry is removed, so isSelected turns false;
                        // with count 1, one tap hides the stepper on the rebind.
                        if (bean.count > 0.0) {
                            bean.count--
                            sharedCheckMap[bean.id] = bean.count
                            if (bean.count <= 0.0) {
                                bean.count = 0.0
                                sharedCheckMap.remove(bean.id)
                            }
                            notifyItemChanged(position)
                        }
                    }
                })
            } else {
                holder.llNum.visibility = View.GONE
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.tvName.resources.getDrawable(R.drawable.ic_plus), null)
            }
        } else {// 勾选
            // In checked mode the highlight comes only from sharedCheckMap, not from the bean's
            // count.
            holder.tvName.isSelected = isSelected(bean.itemMethod.id)
            holder.llNum.visibility = View.GONE
            holder.tvName.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun getTextNormal(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_18)
    }

    private fun getTextSmall(textView: TextView): Int {
        return textView.resources.getDimensionPixelSize(R.dimen.text_type_14)
    }

    /**
     * Returns an empty list when there is no data. Each selected entity is changed in place: its
     * qty is overwritten with the row's count before it is added.
     */
    fun getSelectedItems(): List<ItemMethod> {
        val selectedList = ArrayList<ItemMethod>()
        list?.let {
            it.filter { isSelected(it.itemMethod.id) }.forEach {
                it.itemMethod.qty = it.count
                selectedList.add(it.itemMethod)
            }
        }
        return selectedList
    }

    /**
     * Returns the index of the first selected row, or -1 if none is selected or there is no data.
     * The return inside forEachIndexed leaves the whole function, which works because the lambda
     * is inline.
     */
    private fun getSingleSelection(): Int {
        var position = -1
        list?.let { it ->
            it.forEachIndexed { index, bean ->
                if (isSelected(bean.itemMethod.id)) {
                    position = index
                    return position
                }
            }
        }
        return position
    }

    /**
     * In counted mode only a tap at count 0.0 selects the row; later changes go through the
     * stepper. In checked mode a tap toggles the row. The full refresh is needed because single
     * selection can clear another row.
     */
    override fun onClickItem(v: View, position: Int, itemMethod: MethodFullBean) {
        // 需计数的方式，仅在数量为0时点击选中
        if (itemMethod.isNeedFee) {
            if (itemMethod.count == 0.0){
                onCheckItem(position, itemMethod)
                notifyDataSetChanged()
            }
        } else {
            // 已选
            if (isSelected(itemMethod.itemMethod.id)) {
                sharedCheckMap.remove(itemMethod.itemMethod.id)
            } else {
                onCheckItem(position, itemMethod)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when there is no data. Every path that does not return ends by setting the
     * row's count and map entry to 1.0.
     */
    private fun onCheckItem(position: Int, itemMethod: MethodFullBean) {
        list?.let { it ->
            if (isSingleCheck) {// 单选
                val checkedPosition = getSingleSelection()
                when {
                    itemMethod.itemMethod.fee > 0.0 || itemMethod.itemMethod.isNeedFee -> {
                        // 是否校验属性冲突
                        if (checkedPosition != -1) {
                            val checkedItem = it[checkedPosition]
                            val count = sharedCheckMap[checkedItem.id] ?: 0.0
                            sharedCheckMap.remove(checkedItem.id)
                            checkedItem.count = 0.0
                            // 属性冲突，取消
                            if (onMethodCheckableListener?.isFeeConflict(itemMethod.itemMethod) == true) {
                                sharedCheckMap[checkedItem.id] = count
                                checkedItem.count = count
                                return
                            }
                        }
                    }
                    else -> {
                        // 取消已选
                        if (checkedPosition != -1) {
                            val checkedItem = it[checkedPosition]
                            sharedCheckMap.remove(checkedItem.id)
                            checkedItem.count = 0.0
                        }
                    }
                }
            } else {// 多选
                // 是否校验属性冲突
                if (itemMethod.itemMethod.fee > 0.0 || itemMethod.itemMethod.isNeedFee) {
                    // In multi-select mode, only methods with a fee or a fee flag are checked for
                    // conflicts; the others are always added.
                    if (onMethodCheckableListener?.isFeeConflict(itemMethod.itemMethod) == true) {
                        return
                    }
                }
            }
            itemMethod.count = 1.0
            sharedCheckMap[itemMethod.itemMethod.id] = 1.0
        }
    }

    /**
     * Returning true vetoes selecting the given fee-bearing method.
     */
    interface OnMethodCheckableListener {
        fun isFeeConflict(itemMethod: ItemMethod): Boolean
    }
}
