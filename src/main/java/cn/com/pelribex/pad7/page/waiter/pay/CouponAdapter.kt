/*
 * Binds each MtCoupon to a newly inflated coupon row. On every bind it sets the row's bean and
 * gives its price background the grey coupon drawable, whatever the coupon holds.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.binding.BaseBindingAdapter
import cn.com.pelribex.pad7.databinding.AdapterMtCouponTicketBinding
import cn.com.pelribex.pad7.model.bean.MtCoupon

class CouponAdapter : BaseBindingAdapter<AdapterMtCouponTicketBinding, MtCoupon>() {
    override fun getBinding(from: LayoutInflater, parent: ViewGroup): AdapterMtCouponTicketBinding =
        AdapterMtCouponTicketBinding.inflate(from, parent, false)

    override fun onBindItem(binding: AdapterMtCouponTicketBinding, position: Int, bean: MtCoupon) {
        binding.bean = bean
        binding.bgPrice.setBackgroundResource(R.drawable.ic_coupon_bg_grey)
    }

}
