/*
 * Renders each online pre-order as a list row with contact, phone, party size, note, source, a
 * state badge and a warning marker. Row highlighting comes only from the item's isSelected and
 * isError flags, which the fragment sets before asking for a redraw.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterOnlineLeftItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse

class OnlineLeftAdapter :
    BaseBindingAdapterKt<AdapterOnlineLeftItemBinding, CheckWuuOrderListResponse.WuuOrderItem>() {
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterOnlineLeftItemBinding =
        AdapterOnlineLeftItemBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: AdapterOnlineLeftItemBinding,
        position: Int,
        bean: CheckWuuOrderListResponse.WuuOrderItem
    ) {
        binding.tvName.text = bean.contact
        binding.tvPhone.text = bean.mobile
        // The number is converted to text because setText with an Int would be read as a string
        // resource id.
        binding.tvNumber.text = bean.people.toString()
        binding.tvRemark.text = bean.note
        binding.tvSource.text = bean.orderfromName
        binding.clNext.isSelected = bean.isSelected
        setTextState(binding, bean.isdownsuccess)
        // GONE rather than INVISIBLE, so an absent warning takes no space in the row.
        binding.tvWarn.visibility = if (bean.isError) View.VISIBLE else View.GONE
    }

    /**
     * Maps state codes 1 to 5 to a badge colour and label; 2 is the not-ordered state that
     * OnlineLeftViewModel counts. Any other value sets only the white text colour and leaves the
     * background and text the view already had.
     */
    private fun setTextState(
        binding: AdapterOnlineLeftItemBinding,
        state: Int
    ) {
        binding.tvState.setTextColor(Color.WHITE)
        when (state) {
            1 -> {
                binding.tvState.setBackgroundResource(R.color.green34A350)
                binding.tvState.text = "已下载"
            }

            2 -> {
                binding.tvState.setBackgroundResource(R.color.yellowFBBC3D)
                binding.tvState.text = "未下单"
            }

            3 -> {
                binding.tvState.setBackgroundResource(R.color.blue3C81E9)
                binding.tvState.text = "已下单"
            }

            4 -> {
                binding.tvState.setBackgroundResource(R.color.redFF0000)
                binding.tvState.text = "已取消"
            }

            5 -> {
                binding.tvState.setBackgroundResource(R.color.purpleE179E1)
                binding.tvState.text = "已关台"
            }
        }
    }
}
