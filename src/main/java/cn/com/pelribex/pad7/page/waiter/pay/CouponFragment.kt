/*
 * Shows a coupon dialog where the user picks how many tickets of one pay way to use, and hands the
 * chosen payment back through OnUseCouponListener. The host sets ticketData, payway, usePrice,
 * maxNum, moneyToPay and displayCanUse before initData reads them. initData fills the fixed
 * labels, wires the plus/minus group, then calls calculate(1). calculate checks a candidate count
 * and commits it to count and the labels only if it passes. toResult recomputes the same amounts
 * from count when OK is tapped.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogCouponBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean
import cn.com.pelribex.pad7.model.http.bean.response.GetTicketDataResponse
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.widget.NumGroup
import java.math.BigDecimal

class CouponFragment : BaseContentFragment<FragmentDialogCouponBinding>() {

    var ticketData: GetTicketDataResponse? = null
    var payway: PayWay? = null
    var usePrice = 0.0
    var maxNum = 0
    var moneyToPay = 0.0
    var displayCanUse = false

    var onUseCouponListener: OnUseCouponListener? = null

    /**
     * Only calculate changes count, and only after the candidate passes the change-free check, so
     * it holds the last accepted count, starting at 1.
     */
    var count = 1

    override fun getBinding(inflater: LayoutInflater): FragmentDialogCouponBinding =
        FragmentDialogCouponBinding.inflate(inflater)

    override fun initData() {

        // 券面值
        mBinding.tvCouponValue.text = FormatUtil.formatNumber(payway?.ticketValue ?: 0.0)

        if (displayCanUse) {
            // 当前订单最高可付金额
            mBinding.tvCanPay.text = FormatUtil.formatNumber(usePrice)

            mBinding.tvCanNum.text = maxNum.toString()

        } else {

            mBinding.llCanPay.visibility = View.GONE
            mBinding.llCanNum.visibility = View.GONE
        }

        mBinding.groupNum.isMinusVisible = true
        mBinding.groupNum.isNumVisible = true
        mBinding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {

            override fun onPlus(view: View?) {
                // 张数+1 来计算
                val plus = count + 1
                // Counts above maxNum are refused with a message, and count stays as it was.
                if (plus <= maxNum) {
                    calculate(plus)
                } else {
                    showMessage("券使用张数超出可使用张数")
                }
            }

            override fun onMinus(view: View?) {
                // 张数-1 来计算
                val minus = count - 1
                // 小于等于0 的不处理
                if (minus > 0) {
                    // count never drops below 1, because a result of 0 is ignored silently.
                    calculate(minus)
                }
            }
        })

        mBinding.tvOk.setOnClickListener {
            // toResult reads payway with !!, so payway must be set before OK is tapped. With no
            // listener the dialog still dismisses.
            onUseCouponListener?.onUseCoupon(toResult())
            dismissAllowingStateLoss()
        }

        // 初始化计算
        calculate(1)

    }

    /**
     * 根据（加/减）张数重新计算金额

     * @param target 目标张数
     */
    private fun calculate(target: Int) {

        // 券面值
        var ticketValue = payway?.ticketValue?.let { BigDecimal(it.toString()) }
        if (ticketValue == null) {
            ticketValue = BigDecimal.valueOf(0)
        }

        // 该券面值乘以目标张数，获得总值
        var ticketWholeValue = BigDecimal.valueOf(target.toLong())
            .multiply(ticketValue)

        var left: BigDecimal //不找零金额

        val data = ticketData
        // Per-ticket mode applies only when it is enabled and the price list is non-empty. Ticket
        // i then uses the sale price at singleTicketPriceList[i].
        if (data?.isEnableSingleTicket == true && data.singleTicketPriceList.size > 0) {
            // 逐张扣除面值与售价的差额
            var check = ticketWholeValue

            if (target > 0) {
                var i = 0
                // Each pass subtracts face value minus sale price. check therefore ends as the sum
                // of the first target sale prices, and left as the sum of their differences.
                // Example: face 50, prices 45 and 40, target 2 give whole 100, check 85, left 15.
                do {
                    val singlePrice = data.singleTicketPriceList[i++]
                    check = check.subtract(ticketValue!!.subtract(BigDecimal(singlePrice.toString())))
                } while (i < target)
            }

            // 不找零金额
            left = ticketWholeValue.subtract(check)
            // From here ticketWholeValue is the sale-price total, which is the value capped by
            // usePrice below.
            ticketWholeValue = check

        } else {

            // 不找零金额（总面值减去可付金额）
            left = ticketWholeValue.subtract(BigDecimal(usePrice.toString()))
        }

        // In the flat branch left is negative whenever the face total is below usePrice. For
        // example, face 50, count 2 and usePrice 120 give -20, which is shown as 0.
        if (left.compareTo(BigDecimal.valueOf(0)) < 0) {
            left = BigDecimal.valueOf(0)
        }

        // 不找零金额大于等于券面值时不允许
        if (left.compareTo(ticketValue) >= 0) {
            showMessage("不找零金额超过券面值")
            // Returning here leaves count and every label unchanged.
            return
        }

        count = target

        mBinding.groupNum.setNum(count.toString())

        // 支付金额（如果大于本次支付金额则为本次支付金额值，否则为券总值）
        var payed = ticketWholeValue
        // 本次支付金额
        val thisPay = BigDecimal(usePrice.toString())
        // Example: a ticket total of 150 with usePrice 120 shows 120 as paid.
        if (ticketWholeValue.compareTo(thisPay) > 0) {
            payed = thisPay
        }

        mBinding.tvPayed.text = FormatUtil.formatNumber(payed.toDouble())
        // moneyToPay is shown as given and does not change with the ticket count.
        mBinding.tvToPay.text = FormatUtil.formatNumber(moneyToPay)
        mBinding.tvLeft.text = FormatUtil.formatNumber(left.toDouble())
        mBinding.tvUsedNum.text = target.toString()

    }


    /**
     * Here left is count × face value minus usePrice, clamped at zero, or in per-ticket mode the
     * sum of face value minus sale price over the first count tickets. payMoney and takeMoney both
     * equal count × face value minus left, capped at usePrice as calculate shows it. E.g. face 50,
     * count 3, usePrice 120: left 30, pay 120.
     */
    private fun toResult(): SelectPayWayBean {
        val bean = SelectPayWayBean()

        // 券面值
        var ticketValue = payway?.ticketValue?.let {
            BigDecimal(it.toString())
        }
        if (ticketValue == null) {
            ticketValue = BigDecimal.valueOf(0)
        }

        val payway = payway!!

        var left: BigDecimal = BigDecimal.valueOf(count.toLong())
            .multiply(ticketValue)
            .subtract(BigDecimal(usePrice.toString()))

        val data = ticketData
        if (data?.isEnableSingleTicket == true && data.singleTicketPriceList.size > 0) {
            // 逐张累计面值与售价的差额
            left = BigDecimal.valueOf(0)
            // Indexes the price list from 0 up to count, matching the tickets calculate accepted.
            for (i in 0 until count) {
                left = left.add(ticketValue!!.subtract(BigDecimal(data.singleTicketPriceList[i].toString())))
            }
        }

        if (left.compareTo(BigDecimal.valueOf(0)) < 0) {
            left = BigDecimal.valueOf(0)
        }

        bean.name = payway.name
        bean.paywayId = payway.id

        bean.paywayTypeId = payway.typeId.toLong()
        bean.isUseAlone = payway.isUseAlone
        bean.ticketNum = count
        bean.payMoney = BigDecimal.valueOf(count.toLong())
            .multiply(ticketValue)
            .subtract(left)
            .min(BigDecimal(usePrice.toString()))
            .toDouble()
        bean.takeMoney = BigDecimal.valueOf(count.toLong())
            .multiply(ticketValue)
            .subtract(left)
            .min(BigDecimal(usePrice.toString()))
            .toDouble()
        // noGiveChan carries the same change-free amount that calculate shows in tvLeft.
        bean.noGiveChan = left.toDouble()
        bean.ticketValue = ticketValue.toString()
        bean.remark = mBinding.etDesc.text.toString()


        return bean
    }

    interface OnUseCouponListener {
        fun onUseCoupon(bean: SelectPayWayBean)
    }
}
