/*
 * Shows one bill-log entry per row: a title, a time and a body that joins creator, pos and ip on
 * one line above the entry's content. The row's colours and the state of its tvRound marker depend
 * on indexType. The context is captured when a row binding is created, so the colour and drawable
 * lookups in onBindItem have resources to use.
 */
package cn.com.pelribex.pad7.page.waiter.order.bill

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterCheckBillItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.CheckBillsItem

class CheckBillAdapter : BaseBindingAdapterKt<AdapterCheckBillItemBinding,CheckBillsItem>() {

    /**
     * Used only by onBindItem, so it must first be assigned by an onCreateBind call; reading it
     * earlier makes the lateinit property throw.
     */
    private lateinit var context : Context


    override fun onCreateBind(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdapterCheckBillItemBinding {
        context = parent.context
        return AdapterCheckBillItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItem(binding: AdapterCheckBillItemBinding, position: Int, bean: CheckBillsItem) {
        binding.viewBg.setOnClickListener {

        }
        binding.tvIndex.text = bean.moduleName
        binding.tvTime.text = bean.creatorTime
        // For example, creator "Ann", pos "P1" and ip "X" give "Ann\tP1\tX" as the first line,
        // with the content on the second line.
        binding.tvContent.text = "${bean.creator}\t${bean.pos}\t${bean.ip}\n${bean.content}"
        // Type 2 marks the dot selected and orange, type 1 marks it pressed and green, and any
        // other value, such as 0, leaves it enabled and grey. Each branch sets all three flags,
        // the text colour and the background, so a row that is bound again keeps nothing from its
        // previous item.
        when (bean.indexType) {
            2 -> {
                binding.tvRound.isSelected = true
                binding.tvRound.isPressed = false
                binding.tvRound.isEnabled = false
                binding.tvIndex.setTextColor(context.resources.getColor(R.color.colorFF9308))
                binding.tvContent.background = context.resources.getDrawable(R.drawable.shape_round_orange_5)
            }
            1 -> {
                binding.tvRound.isPressed = true
                binding.tvRound.isSelected = false
                binding.tvRound.isEnabled = false
                binding.tvIndex.setTextColor(context.resources.getColor(R.color.color3DBC58))
                binding.tvContent.background = context.resources.getDrawable(R.drawable.shape_round_green_5)
            }
            else -> {
                binding.tvRound.isEnabled = true
                binding.tvRound.isSelected = false
                binding.tvRound.isPressed = false
                binding.tvIndex.setTextColor(context.resources.getColor(R.color.color566277))
                binding.tvContent.background = context.resources.getDrawable(R.drawable.shape_round_grey_5)
            }
        }
    }

}
