/*
 * Binds each stop item to a row, showing its name, quantity, time and selection state. In list
 * mode each row is ticked by tapping its name or check icon. In search mode each row instead shows
 * a single action button, whose icon depends on whether the dish is already stopped. In both modes
 * taps go through onClickItem to the listener the screen sets.
 */
package cn.com.pelribex.pad7.page.waiter.order.stop

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterStopFoodItemBinding
import cn.com.pelribex.pad7.utils.ListUtil

class StopFoodAdapter(context: Context, isSearch: Boolean) :
    BaseBindingAdapterKt<AdapterStopFoodItemBinding, StopFoodItem>() {

    /**
     * True hides the check icon and shows the per-row operation button in its place.
     */
    var mIsSearch = isSearch

    var mContext = context

    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterStopFoodItemBinding {
        return AdapterStopFoodItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: AdapterStopFoodItemBinding,
        position: Int,
        bean: StopFoodItem
    ) {
        binding.tvName.text = bean.itemName
        binding.tvCount.text = bean.lasyQty.toString()

        var createTime = bean.createTime
        if (!TextUtils.isEmpty(createTime)) {
            // The time is the text after the first "T" with its last four characters removed. For
            // example, "…T12:30:45.123" becomes "12:30:45". With no "T" the text starts at index
            // 0, and fewer than four characters after the start makes substring throw.
            var afterTIndex = createTime.indexOf("T") + 1
            var millTime = createTime.length - 4
            binding.tvTime.text = createTime.substring(afterTIndex, millTime)
        }

        if (bean.isChecked) {
            binding.ivCheck.setSelected(true)
            binding.groupItem.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg))
        }else{
            binding.groupItem.setBackgroundColor(mContext.getResources().getColor(R.color.white))
            binding.ivCheck.setSelected(false)
        }

        // In search mode only the operation area takes clicks. In list mode the name and the check
        // icon both toggle the row.
        if (mIsSearch) {
            binding.llOperation.visibility = View.VISIBLE
            binding.ivCheck.visibility = View.GONE
            if (!bean.isStopFood) {
                binding.ivOperation.setBackground(mContext.getResources().getDrawable(R.drawable.stop_food))

            }else{
                binding.ivOperation.setBackground(mContext.getResources().getDrawable(R.drawable.cancel_stop_food))
            }
            binding.llOperation.setOnClickListener { onClickItem(it, position, bean) }
        } else {
            binding.llOperation.visibility = View.GONE
            binding.ivCheck.visibility = View.VISIBLE
            binding.tvName.setOnClickListener { onClickItem(it, position, bean) }
            binding.ivCheck.setOnClickListener { onClickItem(it, position, bean) }

        }
    }

    fun isAllCheck(): Boolean {
        // Returns false for an empty or null list, and returns false from inside the lambda at the
        // first unchecked row. It returns true only if every row is checked.
        if (!ListUtil.isEmpty(list)) {
            list?.map {
                if (!it.isChecked)
                    return false
            }
        } else {
            return false
        }
        return true
    }

}
