/*
 * Binds each QueryDepositBean deposit record into one sub-item row, mapping numeric state codes
 * and a string label code to fixed texts, tag colors and visibilities. onCreateBind creates the
 * binding and records the Context that onBindItem later uses to load colors and drawables. Row
 * clicks are passed, with their position and bean, to a DepositSubSelectedListener, which must be
 * set through setOnDepositSubSelectedListener before any row is clicked. isHasSelection checks the
 * same isSelected flag that drives each row's selected look.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDepositItemSubItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.utils.FormatUtil

class DepositSubAdapter :
    BaseBindingAdapterKt<AdapterDepositItemSubItemBinding, QueryDepositBean>() {

    /**
     * Assigned from the parent view in onCreateBind; because it is lateinit, reading it before any
     * binding has been created throws.
     */
    lateinit var context: Context

    /**
     * The position passed here is the one captured when the row was last bound.
     */
    interface DepositSubSelectedListener {
        fun onDepositSubSelectedListener(position: Int, subBean: QueryDepositBean)
    }

    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterDepositItemSubItemBinding {
        // Stored here because onBindItem gets no parent view but needs a Context for resource
        // lookups.
        context = parent.context
        return AdapterDepositItemSubItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: AdapterDepositItemSubItemBinding,
        position: Int,
        bean: QueryDepositBean
    ) {
        binding.apply {
            tvNumber.text = bean.code

            // States 1, 2 and 3 get their own texts; every other value, such as 0 or 4, falls to
            // the last text.
            tvType.text =
                when (bean.state) {
                    1 -> "登记"
                    2 -> "已退"
                    3 -> "罚没"
                    else -> "使用"
                }
            tvPersonCount.text = bean.peopleQty.toString()
            tvPoint.text = bean.relationPointName
            tvPhone.text = bean.contactTel

            tvState.text = if (bean.depositStatus == 0) "正常" else "完成" //  状态 0:正常  1:完成

            // Any non-null label other than "0" makes the tag visible before the branches below
            // decide. Example: for "0" the tag stays INVISIBLE, while the non-comma branch still
            // fills in its text and colors from the default case.
            tvLabel.visibility = if (bean.depositLabel == "0") View.INVISIBLE else View.VISIBLE
            // A null label skips the branches and hides both tags, overriding the VISIBLE set just
            // above.
            if (bean.depositLabel != null) {
                when {
                    // Only the exact value "1,5" sets texts and colors in this branch; any other
                    // pair hides both tags.
                    bean.depositLabel!!.contains(",") -> {
                        tvLabel2.visibility = View.VISIBLE
                        if (bean.depositLabel == "1,5") {
                            tvLabel.text = "部分退"
                            tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                            tvLabel.background =
                                context.resources.getDrawable(R.drawable.shape_round_4_red_10_d01616)

                            tvLabel2.text = "部分罚"
                            tvLabel2.setTextColor(context.resources.getColor(R.color.green18AFA1))
                            tvLabel2.background = context.resources.getDrawable(
                                R.drawable.shape_round_4_green_10_18afa1
                            )
                        } else {
                            tvLabel.visibility = View.INVISIBLE
                            tvLabel2.visibility = View.GONE
                        }
                    }
                    else -> {
                        // A single code shows only the first tag and removes the second from
                        // layout.
                        tvLabel2.visibility = View.GONE
                        // Codes "1", "2", "5" and "6" get their own text and color. Any other
                        // single code, such as "3", takes the blue default.
                        when (bean.depositLabel) {
                            "1" -> {
                                tvLabel.text = "部分退"
                                tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                                tvLabel.background = context.resources.getDrawable(
                                    R.drawable.shape_round_4_red_10_d01616
                                )
                            }
                            "2" -> {
                                tvLabel.text = "部分用"
                                tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                                tvLabel.background = context.resources.getDrawable(
                                    R.drawable.shape_round_4_red_10_d01616
                                )
                            }
                            "5" -> {
                                tvLabel.text = "部分罚"
                                tvLabel.setTextColor(context.resources.getColor(R.color.green18AFA1))
                                tvLabel.background = context.resources.getDrawable(
                                    R.drawable.shape_round_4_green_10_18afa1
                                )
                            }
                            "6" -> {
                                tvLabel.text = "全罚"
                                tvLabel.setTextColor(context.resources.getColor(R.color.green18AFA1))
                                tvLabel.background = context.resources.getDrawable(
                                    R.drawable.shape_round_4_green_10_18afa1
                                )
                            }
                            else -> {
                                tvLabel.text = "全退"
                                tvLabel.setTextColor(context.resources.getColor(R.color.blue1C90E8))
                                tvLabel.background = context.resources.getDrawable(
                                    R.drawable.shape_round_4_blue_10_1c90e8
                                )
                            }
                        }
                    }
                }
            } else {
                tvLabel.visibility = View.INVISIBLE
                tvLabel2.visibility = View.GONE
            }

            // Only the first payment way's name is shown, so the list must hold at least one
            // entry.
            tvPayWay.text = bean.paywayDTOList[0].paywayName
            tvAmount.text = FormatUtil.formatNumber(bean.payMoney)
            tvBalance.text = FormatUtil.formatNumber(bean.remainingSum)
            tvMarket.text = bean.shiftName
            tvTime.text = bean.operateTime
            tvPeople.text = bean.operatorName
            tvMark.text = bean.remark
            // The selected look reflects bean.isSelected at bind time; a later change to the flag
            // appears only after the row is bound again.
            clContent.isSelected = bean.isSelected
            // Only records in state 1 stay non-activated and keep the arrow and serial visible.
            // Any other state activates the row and hides both.
            clContent.isActivated = bean.state != 1
            imgDown.visibility = if (bean.state != 1) View.GONE else View.VISIBLE
            tvSerial.visibility = if (bean.state != 1) View.GONE else View.VISIBLE

            // The lambda captures this bind's position and bean; a click before
            // setOnDepositSubSelectedListener throws, since the listener is lateinit.
            clContent.setOnClickListener {
                listener.onDepositSubSelectedListener(
                    position,
                    bean
                )
            }
        }
    }

    /**
     * Returns true at the first selected bean and false for an empty list. The list must be
     * non-null, or the !! throws.
     */
    fun isHasSelection(): Boolean {
        for (i in list!!) {
            if (i.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Set only through setOnDepositSubSelectedListener; each call replaces the previous listener.
     */
    private lateinit var listener: DepositSubSelectedListener

    fun setOnDepositSubSelectedListener(depositSubSelectedListener: DepositSubSelectedListener) {
        this.listener = depositSubSelectedListener
    }
}
