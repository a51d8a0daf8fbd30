/*
 * Binds MethodFullBean rows that show a name with a fee suffix and a cleared state, plus a
 * plus/minus counter for methods charged by quantity. Selection lives in sharedCheckMap, a map
 * from id to quantity, which can be reassigned from outside. Taps go through onClickItem to
 * onCheckItem. In single-check mode, onCheckItem first drops the current choice and then asks the
 * listener about fee conflicts; on a conflict it restores the earlier choice. getSelectedItems
 * returns the chosen ItemMethods with their qty taken from each bean's count.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDarkMethodItemFullBinding
import cn.com.pelribex.pad7.model.db.entity.ItemMethod
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean
import cn.com.pelribex.pad7.view.widget.NumGroup

class MethodSpecialDarkAdapterKt : BaseBindingAdapterKt<AdapterDarkMethodItemFullBinding, MethodFullBean>() {



    /**
     * When true, checking a method first unchecks whichever method is currently selected.
     */
    var isSingleCheck = false
    private val isHidePriceSymbol: Boolean = SettingPreference.isHidePriceSymbol()
    /**
     * Consulted only before checking a fee-bearing method: true blocks the check, and when no
     * listener is set, no conflict check is made.
     */
    var onMethodCheckableListener: OnMethodCheckableListener? = null
    /**
     * An entry above zero means selected. The adapter reads and writes whatever map is assigned
     * here.
     */
    var sharedCheckMap: MutableMap<Long, Double> = LinkedHashMap()


    interface OnMethodCheckableListener {
        fun isFeeConflict(itemMethod: ItemMethod): Boolean
    }

    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterDarkMethodItemFullBinding {
        return AdapterDarkMethodItemFullBinding.inflate(inflater, parent, false)
    }


    override fun onBindItem(binding: AdapterDarkMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        val id = bean.itemMethod.id
        var priceStr = ""
        // Fee-bearing methods get a suffix. feeType 2 shows feePercentage as a percentage; any
        // other feeType shows the formatted fee, with a currency symbol unless the setting hides
        // it.
        if (bean.itemMethod.fee > 0 || bean.itemMethod.isNeedFee) {
            if (bean.itemMethod.feeType == 2) {
                priceStr = " +" + FormatUtil.formatNumber(bean.itemMethod.feePercentage) + "%"
            } else {
                priceStr = " +" + FormatUtil.formatPrice(bean.itemMethod.fee, !isHidePriceSymbol, false)
            }
        }
        var text = bean.itemMethod.name + priceStr
        // Cleared methods show the clear icon and have selection disabled on the name view.
        if (MethodStatusInstance.getInstance().isClear(id)) {
            binding.ivClear.visibility = View.VISIBLE
            binding.tvName.isActivated = false
            binding.tvName.disableSelect(true)
        } else {
            binding.ivClear.visibility = View.GONE
            binding.tvName.isActivated = true
            binding.tvName.disableSelect(false)
        }
        binding.tvName.text = text
        binding.tvName.tag = position
        // The listener is set again on every bind so that it captures this row's current position
        // and bean.
        binding.tvName.setOnClickListener({ view ->
           onClickItem(view, position, bean)
        })
        // 小字体判断
        if (text.length > 12) {
            // The length includes the price suffix, so a short name with a price can still switch
            // to the smaller size.
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSmall(binding.tvName).toFloat())
        } else {
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextNormal(binding.tvName).toFloat())
        }
        bindCount(binding, position, bean)
    }

    private fun isSelected(id: Long): Boolean {
        val count: Double? = sharedCheckMap[id]
        return count != null && count > 0
    }

    private fun bindCount(holder: AdapterDarkMethodItemFullBinding, position: Int, bean: MethodFullBean) {
        // Rows that need a fee never show the selected state. A positive count shows the counter
        // instead; a zero count shows a plus icon that invites the first tap.
        if (bean.isNeedFee) {
            holder.tvName.isSelected = false
            if (bean.count > 0) {
                holder.tvName.setCompoundDrawables(null, null, null, null)
                holder.groupNum.setNum(FormatUtil.formatNumber(bean.count))
                holder.groupNum.setMinusVisible(true)
                holder.groupNum.setNumVisible(true)
                holder.llNum.visibility = View.VISIBLE
                // A fresh listener is set on each bind so that it updates the bean and position
                // bound now.
                holder.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
                    override fun onPlus(view: View) {
                        // Each plus adds one and mirrors the new value into the map, for example
                        // 2.0 becomes 3.0.
                        bean.count = bean.count + 1
                        sharedCheckMap[bean.getId()] = bean.count // 更新总count数值
                        this@MethodSpecialDarkAdapterKt.notifyItemChanged(position)
                    }

                    override fun onMinus(view: View) {
                        // A minus that reaches zero or below resets count to 0.0 and removes the
                        // entry. For example, 1.0 becomes 0.0, the method is no longer selected,
                        // and the row falls back to the plus icon.
                        if (bean.count > 0) {
                            bean.count = bean.count - 1
                            sharedCheckMap[bean.getId()] = bean.count // 更新总count数值
                            if (bean.count <= 0) {
                                bean.count = 0.0
                                sharedCheckMap.remove(bean.getId())
                            }
                            this@MethodSpecialDarkAdapterKt.notifyItemChanged(position)
                        }
                    }
                })
            } else {
                holder.llNum.visibility = View.GONE
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.tvName.getResources().getDrawable(R.drawable.ic_plus), null)
            }
        } else {
            // Rows that don't need a fee take their selected state directly from the map.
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
     * Selected beans are collected first. Each one's count is then written into its ItemMethod's
     * qty, which changes those ItemMethod objects themselves rather than copies.
     */
    fun getSelectedItems(): List<ItemMethod> {
        val beans = ArrayList<ItemMethod>()
        list?.let {
            val full = ArrayList<MethodFullBean>()
            for (methodFullBean in it) {
                if (isSelected(methodFullBean.itemMethod.id)) {
                    full.add(methodFullBean)
                }
            }
            for (bean in full) {
                bean.itemMethod.qty = bean.count
                beans.add(bean.itemMethod)
            }
        }
        return beans
    }

    /**
     * Gives the index of the first selected bean, or -1 when the list is null or nothing is
     * selected.
     */
    private val singleSelection: Int
        get() {
            var position = -1
            list?.let{
                position = 0
                for (fullBean in it) {
                    if (isSelected(fullBean.itemMethod.id)) {
                        return position
                    }
                    position++
                }
                position = -1
            }
            return position
        }

    // 点击条目
    override fun onClickItem(v: View, position: Int, itemMethod: MethodFullBean) {
        // A fee-bearing row reacts to a tap only while its count is 0. After that, quantity
        // changes come only from the counter buttons.
        if (itemMethod.isNeedFee) {
            if (itemMethod.count == 0.0) {
                onCheckItem(position, itemMethod)
                notifyDataSetChanged()
            }
        } else {
            // For rows that don't need a fee, a tap toggles the selection.
            if (isSelected(itemMethod.itemMethod.id)) {
                sharedCheckMap.remove(itemMethod.itemMethod.id)
            } else {
                onCheckItem(position, itemMethod)
            }
            notifyDataSetChanged()
        }
    }

    private fun onCheckItem(position: Int, itemMethod: MethodFullBean) {
        val full = list
        if (full != null) {
            // In single-check mode, the existing selection is cleared before the new one is set.
            if (isSingleCheck) {
                val index = singleSelection
                // The previous choice is removed before the conflict check. If the listener
                // reports a conflict, the old count is restored and nothing new is checked. For
                // example, if A was at 2.0 and candidate B conflicts, A goes back to 2.0.
                if (itemMethod.itemMethod.fee > 0 || itemMethod.itemMethod.isNeedFee) {
                    if (index != -1) {
                        val selectedBean = full[index]
                        var count = sharedCheckMap[selectedBean.getId()]
                        // A missing count is treated as 0.0 so that it can be restored as a plain
                        // value.
                        count = if (count == null) 0.0 else count

                        sharedCheckMap.remove(selectedBean.getId())
                        selectedBean.count = 0.0

                        // 判断feeType相同
                        val conflict: Boolean? = onMethodCheckableListener?.isFeeConflict(itemMethod.itemMethod)
                        if (conflict == true) {
                            sharedCheckMap[selectedBean.getId()] = count
                            selectedBean.count = count
                            return
                        }
                    }
                } else if (index != -1) {
                    val method = full[index]
                    sharedCheckMap.remove(method.id)
                    method.count = 0.0
                }
            } else {
                // 判断feeType相同
                if (itemMethod.itemMethod.fee > 0 || itemMethod.itemMethod.isNeedFee) {

                    // In multi-check mode, a conflict just blocks the new check and leaves
                    // existing choices untouched.
                    val conflict: Boolean? = onMethodCheckableListener?.isFeeConflict(itemMethod.itemMethod)
                    if (conflict == true) {
                        return
                    }
                }
            }
            // Every successful check starts the method at quantity 1.0 in both the bean and the
            // map.
            itemMethod.count = 1.0
            sharedCheckMap[itemMethod.itemMethod.id] = 1.0
        }
    }

}
