/*
 * Dialog that lists a member's sub cards and reports the one the user taps. The caller must set
 * cardList before initData runs and must register a listener with setOnCardSelectedListener before
 * any tap. Otherwise the lateinit fields throw. A tap marks the card selected, redraws its row,
 * hands it to the listener and closes the dialog.
 */
package cn.com.pelribex.pad7.page.waiter.table.crm

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.base_kt.EmptyViewModel
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.databinding.DialogSubCardListBinding
import cn.com.pelribex.pad7.model.http.bean.response.vip.CrmSubCardInfo
import cn.com.pelribex.pad7.view.dialog.kt.ContentFragmentKt

class SubCardListDialog : ContentFragmentKt<DialogSubCardListBinding, EmptyViewModel>() {
    private lateinit var adapter: SubCardAdapter
    /**
     * Handed straight to the adapter as its list, so the adapter shows this same list instance.
     */
    lateinit var cardList: List<CrmSubCardInfo>
    private lateinit var listener: CardSelectedListener


    override fun getBinding(inflater: LayoutInflater): DialogSubCardListBinding {
        return DialogSubCardListBinding.inflate(inflater)
    }

    override fun initData() {
        mBinding.rvShow.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        adapter = SubCardAdapter().apply {
            list = this@SubCardListDialog.cardList
        }
        mBinding.rvShow.adapter = adapter
        adapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<CrmSubCardInfo> {
            override fun onClickItem(view: View, position: Int, data: CrmSubCardInfo) {
                // Only the tapped item's flag is set here. Other items keep whatever isSelected
                // they already had.
                data.isSelected = true
                adapter.notifyItemChanged(position)
                // The listener gets the same object that was just marked selected, then the dialog
                // closes.
                listener.onCardSelectedListener(data)
                dismiss()
            }
        })
    }

    override fun createViewModel(): EmptyViewModel {
        return ViewModelProviders.of(this).get(EmptyViewModel::class.java)
    }

    fun setOnCardSelectedListener(listener: CardSelectedListener) {
        this.listener = listener
    }

    interface CardSelectedListener {
        fun onCardSelectedListener(data: CrmSubCardInfo)
    }
}
