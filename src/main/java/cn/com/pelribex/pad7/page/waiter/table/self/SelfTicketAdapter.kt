/*
 * Binds promotion ticket rows that show the ticket name and quantity. Taps on the minus, plus and
 * quantity views all go to one listener set through setOnOperateListener, along with the row
 * position and bean captured when the row was bound. getSelectTicketList reads the adapter's list
 * back to pick out the tickets of one promotion that have a positive quantity.
 */
package cn.com.pelribex.pad7.page.waiter.table.self

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.AdapterSelfOrderItemBinding
import cn.com.pelribex.pad7.model.http.bean.response.data.PromoteTicketBean

class SelfTicketAdapter :BaseBindingAdapterKt<AdapterSelfOrderItemBinding,PromoteTicketBean>() {

    /**
     * Null until setOnOperateListener is called, and every tap goes through ?., so taps made
     * before then do nothing.
     */
    private var listener:OnOperateListener?=null


    override fun onCreateBind(inflater: LayoutInflater, parent: ViewGroup): AdapterSelfOrderItemBinding {
        return AdapterSelfOrderItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(
        binding: AdapterSelfOrderItemBinding,
        position: Int,
        bean: PromoteTicketBean
    ) {
        binding.tvName.text = bean.ticketBean.name
        binding.tvNum.text = bean.qty.toString()

        // The position and bean are captured when the row is bound, so each click reports the
        // values from that bind.
        binding.ivMinus.setOnClickListener {
            listener?.onMinusListener(position,bean)

        }

        binding.ivPlus.setOnClickListener {
            listener?.onPlusListener(position,bean)
        }

        binding.tvNum.setOnClickListener {
            listener?.onInputListener(binding.tvNum,position,bean)
        }

    }

    interface  OnOperateListener{

        fun onInputListener(view: View, position: Int, bean: PromoteTicketBean)
        fun onPlusListener(position: Int, bean: PromoteTicketBean)
        fun onMinusListener(position: Int, bean: PromoteTicketBean)
    }
    fun setOnOperateListener(listener:OnOperateListener){
        this.listener=listener
    }

    /**
     * Needs the list to be set, because list!! throws otherwise. For example, a ticket with qty 0
     * or another promoteId is dropped, while qty 2 with a matching promoteId is kept.
     */
    fun  getSelectTicketList(promoteId:Long):List<PromoteTicketBean>{

         return  list!!.filter {
            it.ticketBean.promoteId == promoteId && it.qty >0
        }
    }

}
