/*
 * Binds each deposit record into a row of a RecyclerView list, writes its fields to the row's
 * views and builds a nested list of its detail entries under it. onCreateBind captures the
 * parent's Context, which onBindItem later uses for colours, drawables and the nested layout
 * manager, so a view must be created before it is bound. Clicks change no data here: the serial
 * cell and the nested rows only report to the DepositSelectedListener. That listener must be set
 * before the first click, and flags such as arrowSelected and isSelected only show once the row is
 * bound again.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterDepositItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.QueryDepositBean
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil

class DepositAdapter : BaseBindingAdapterKt<AdapterDepositItemBinding, QueryDepositBean>() {
    lateinit var context: Context
    /**
     * lateinit, so a click that happens before setOnDepositSelectedListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: DepositSelectedListener
    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterDepositItemBinding {
        context = parent.context
        return AdapterDepositItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: AdapterDepositItemBinding, position: Int, bean: QueryDepositBean) {
        // A new DepositSubAdapter is built on every bind of a row that has details. A nested
        // selection is passed on together with the outer bean as parent, so the listener receives
        // both the row and the chosen detail.
        if (!ListUtil.isEmpty(bean.detailList)) {
            binding.rvSub.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = DepositSubAdapter()
            adapter.setList(bean.detailList)
            binding.rvSub.adapter = adapter
            adapter.setOnDepositSubSelectedListener(object : DepositSubAdapter.DepositSubSelectedListener {
                override fun onDepositSubSelectedListener(subPosition: Int, subBean: QueryDepositBean) {
                    listener.onDepositSelectedListener(subPosition, bean, subBean)
                }
            })
        }
        // The serial is one-based: position 0 shows "1".
        binding.tvSerial.text = (position + 1).toString()
        binding.tvNumber.text = bean.code
        // States 1, 2 and 3 each have their own text; any other value, including 0, falls to the
        // last label.
        binding.tvType.text =
                when (bean.state) {
                    1 -> "登记"
                    2 -> "已退"
                    3 -> "罚没"
                    else -> "使用"
                }
        binding.tvPersonCount.text = bean.peopleQty.toString()
        binding.tvPoint.text = bean.relationPointName
        binding.tvPhone.text = bean.contactTel
        // Only depositStatus 0 gets the first text and the green colour; every other value shows
        // the second text in blue.
        if (bean.depositStatus == 0) {
            binding.tvState.text = "正常"
            binding.tvState.setTextColor(context.resources.getColor(R.color.color3DBC58))
        } else {
            binding.tvState.text = "完成"
            binding.tvState.setTextColor(context.resources.getColor(R.color.blue1C90E8))
        }
        // Visibility is set here and may be changed again below. For a null label, equals("0") is
        // false, so the label becomes visible and then the run block hides it. For "0" the label
        // stays invisible, but the when's else branch still gives it the fallback text and blue
        // style.
        binding.tvLabel.visibility = if (bean.depositLabel.equals("0")) View.INVISIBLE else View.VISIBLE
        bean.depositLabel?.let {
            // A comma means two labels. Only the exact value "1,5" sets text and colours for both;
            // any other pair hides both labels.
            if (it.contains(",")) {
                binding.tvLabel2.visibility = View.VISIBLE
                if (bean.depositLabel.equals("1,5")) {
                    binding.tvLabel.text = "部分退"
                    binding.tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                    binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_red_10_d01616)
                    binding.tvLabel2.text = "部分罚"
                    binding.tvLabel2.setTextColor(context.resources.getColor(R.color.green18AFA1))
                    binding.tvLabel2.background = context.resources.getDrawable(R.drawable.shape_round_4_green_10_18afa1)
                } else {
                    binding.tvLabel.visibility = View.INVISIBLE
                    binding.tvLabel2.visibility = View.GONE
                }
            } else {
                binding.tvLabel2.visibility = View.GONE
                // Single label codes 1, 2, 5 and 6 each have their own text, with 1 and 2 in red
                // and 5 and 6 in green; any other value gets the blue fallback.
                when (it) {
                    "1" -> {
                        binding.tvLabel.text = "部分退"
                        binding.tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                        binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_red_10_d01616)
                    }
                    "2" -> {
                        binding.tvLabel.text = "部分用"
                        binding.tvLabel.setTextColor(context.resources.getColor(R.color.redd01616))
                        binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_red_10_d01616)
                    }
                    "5" -> {
                        binding.tvLabel.text = "部分罚"
                        binding.tvLabel.setTextColor(context.resources.getColor(R.color.green18AFA1))
                        binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_green_10_18afa1)
                    }
                    "6" -> {
                        binding.tvLabel.text = "全罚"
                        binding.tvLabel.setTextColor(context.resources.getColor(R.color.green18AFA1))
                        binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_green_10_18afa1)
                    }
                    else -> {
                        binding.tvLabel.text = "全退"
                        binding.tvLabel.setTextColor(context.resources.getColor(R.color.blue1C90E8))
                        binding.tvLabel.background = context.resources.getDrawable(R.drawable.shape_round_4_blue_10_1c90e8)
                    }
                }
            }
        } ?: run {
            binding.tvLabel.visibility = View.INVISIBLE
            binding.tvLabel2.visibility = View.GONE
        }
        // Only the first payment method is shown. It is read by index, so the list needs at least
        // one entry.
        binding.tvPayWay.text = bean.paywayDTOList[0].paywayName
        binding.tvAmount.text = FormatUtil.formatNumber(bean.payMoney)
        // A balance of zero or less is shown as blank rather than as 0.
        binding.tvBalance.text = if (bean.remainingSum > 0)
            FormatUtil.formatNumber(bean.remainingSum)
        else ""
        binding.tvMarket.text = bean.shiftName
        binding.tvTime.text = bean.registerTime
        binding.tvPeople.text = bean.operatorName
        binding.tvMark.text = bean.remark

        binding.clContent.isSelected = bean.isSelected
        // Activated is true for every state except 1, and tvSerial below is shown only when state
        // is 1.
        binding.clContent.isActivated = bean.state != 1

        binding.imgDown.visibility = if (ListUtil.isEmpty(bean.detailList)) View.GONE else View.VISIBLE
        binding.imgDown.isSelected = bean.arrowSelected

        // Reports the tap with the row position. The adapter does not flip arrowSelected itself,
        // so expanding the row depends on the listener updating the bean and rebinding.
        binding.clSerial.setOnClickListener {
            listener.onArrowSelected(position, bean)
        }
        binding.tvSerial.visibility = if (bean.state != 1) View.GONE else View.VISIBLE
        binding.rvSub.visibility = if (bean.arrowSelected) View.VISIBLE else View.GONE
    }

    /**
     * Returns true at the first item with isSelected set; an empty list gives false, and list!!
     * throws if no list has been set.
     */
    fun isHasSelection(): Boolean {
        for (b in list!!) {
            if (b.isSelected)
                return true
        }
        return false
    }

    fun setOnDepositSelectedListener(depositSelectedListener: DepositSelectedListener) {
        listener = depositSelectedListener
    }

    interface DepositSelectedListener {
        fun onArrowSelected(position: Int, bean: QueryDepositBean)
        fun onDepositSelectedListener(position: Int, parent: QueryDepositBean, bean: QueryDepositBean)
    }
}
