/*
 * Shows a dialog that loads tickets for a business id and pay way, lets the user tick some or all
 * of them, and asks the view model to revoke the ticked ones. initData attaches the view model,
 * wires the clicks, registers the observers and then queries. Each ticket emission builds a new
 * adapter and enables the revoke and select-all controls. payWay and the cancel listener are
 * lateinit, so payWay must be set before initData and the listener before a successful revoke. A
 * successful revoke notifies the listener and closes; a failed one reloads the list.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogJuheRevokeBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean
import cn.com.pelribex.pad7.model.http.bean.response.QueryTicketInfo
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment

class JuHeRevokeFragment:BaseContentFragment<FragmentDialogJuheRevokeBinding>() {

    override fun getBinding(inflater: LayoutInflater): FragmentDialogJuheRevokeBinding = FragmentDialogJuheRevokeBinding.inflate(inflater)
    private val mModel by lazy { generateViewModel(JuHeRevokeViewModel::class.java) }
    private lateinit var adapter: JuHeRevokeAdapter
    /**
     * Stays -1 unless the caller sets it, and is then passed to the query and cancelSettle as -1.
     */
    var bsId: Long = -1
    lateinit var payWay:SelectPayWayBean
    var pointId:Long= -1
    private lateinit var listener:CancelListener
    /**
     * Selection lives on each item's isSelected flag, which cancel and updateTicketState read from
     * this list.
     */
    private lateinit var ticketList:List<QueryTicketInfo>

    override fun initData() {
        attachViewModel(mModel)
        initListener()
        initObserver()
        query()
    }

    private  fun initListener(){
        mBinding.rvShow.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Starts disabled because the click handler reads the lateinit adapter, which is only
        // assigned when the first ticket list arrives.
        mBinding.tvRevoke.isEnabled = false
        mBinding.tvRevoke.setOnClickListener {
            if (adapter.getSelectedCount() == 0){
                showMessage("未选择聚合券")
            }else{
                cancel()
            }
        }

        mBinding.cbAll.isEnabled = false
        // Inverts the box's current state, so with three tickets all ticked, a click clears all
        // three and the count shows 0.
        mBinding.cbAll.setOnClickListener {
            updateTicketState(!mBinding.cbAll.isSelected)
        }
    }

    private fun initObserver(){
        mModel.ticketData.observe(this, Observer {
            it?.let {
                // A fresh adapter on every emission means the list reloaded after a failed revoke
                // replaces the old view entirely.
                adapter = JuHeRevokeAdapter()
                mBinding.rvShow.adapter = adapter
                ticketList = it
                adapter.setList(ticketList)
                adapter.setListenerClick(object :BaseBindingAdapterKt.OnItemClickListener<QueryTicketInfo>{
                    override fun onClickItem(view: View, position: Int, data: QueryTicketInfo) {
                        // Flips the item's flag, then derives the count and the select-all state
                        // from the adapter's selected count.
                        data.isSelected = !data.isSelected
                        updateSelectedCount()
                        updateCbAllState()
                        adapter.notifyItemChanged(position)
                    }
                })

                mBinding.cbAll.isEnabled =true
                mBinding.tvRevoke.isEnabled = true
                // With exactly one ticket, the confirm dialog opens at once, and confirming runs
                // the normal cancel path.
                if (ticketList.size == 1){
                    updateSelectedCount()
                    updateCbAllState()
                    showConfirmCancel(getString(R.string.revoke_ticket),object :ConfirmCancelFragment.OnConfirmCancelListener{
                        override fun onConfirm() {
                            cancel()
                        }

                        override fun onCancel() {

                        }
                    },true,"确定","取消")
                }
            }
        })
        mModel.cancelData.observe(this, Observer {
            it?.let {
                // True means the revoke succeeded: the listener is told first, then the dialog
                // closes; false queries again to show the current tickets.
                if (it){
                    listener.onCancelListener()
                    dismissAllowingStateLoss()
                }else{
                   query()
                }
            }
        })

        // The view model can request an auth code, and the listener it supplies is passed on to
        // inputAuthCodeFragment.
        mModel.inputAuth.observe(this, Observer<InputAuthFragment.OnInputListener> {
            it?.let {
                inputAuthCodeFragment(it)
            }
        })
    }


    /**
     * Five sixths of the screen height, e.g. 1920 px gives 1600 px.
     */
    override fun overwriteContainerHeight(): Int = ScreenUtils.getScreenHeight()*5/6


    private fun query(){
        mModel.queryTicketDetails(bsId,payWay.paywayId)
    }

    /**
     * Gathers the ticked tickets and their originMap values in list order; only the maps are sent
     * to cancelSettle.
     */
    fun cancel(){
        val  selectList = ArrayList<QueryTicketInfo>()
        val  originlist = ArrayList<MutableMap<String, Any>>()
        val iterator = ticketList.iterator()
        while (iterator.hasNext()){
            val ticketInfo = iterator.next()
            if (ticketInfo.isSelected){
                selectList.add(ticketInfo)
                originlist.add(ticketInfo.originMap as MutableMap<String, Any>)
            }
        }

        // If any ticked ticket has ifTimeOut, the user is asked first: confirm passes false as the
        // last argument, cancel passes true, the same value used when none timed out.
        var ifCancel = selectList.any(fun(it1:QueryTicketInfo):Boolean{
            return  it1.ifTimeOut
        })
        if (ifCancel){
            showConfirmCancel(getString(R.string.revoke_ticket_contain_time_out),object :ConfirmCancelFragment.OnConfirmCancelListener{
                override fun onConfirm() {
                    mModel.cancelSettle("",bsId,pointId,payWay,originlist,false)
                }

                override fun onCancel() {
                    mModel.cancelSettle("",bsId,pointId,payWay,originlist,true)
                }
            },true,"确认","取消")
        }else{
            mModel.cancelSettle("",bsId,pointId,payWay,originlist,true)
        }

    }

    fun updateSelectedCount() {
        // For example, 2 of 5 ticked reads 已选2张.
        mBinding.tvCount.text = "已选${adapter.getSelectedCount()}张"
    }


    /**
     * Sets every ticket to the same state, then redraws the whole list.
     */
    private fun updateTicketState(state:Boolean){
        mBinding.cbAll.isSelected = state
        ticketList.forEach {
            it.isSelected = state
        }
        updateSelectedCount()
        adapter.notifyDataSetChanged()
    }

    fun updateCbAllState(){
       // Marked only when every ticket is ticked; e.g. 3 ticked out of 3 marks it, 2 out of 3
       // clears it.
       mBinding.cbAll.isSelected = adapter.getSelectedCount() == ticketList.size
    }

    fun setOnCancelListener(onCancelListener: CancelListener){
        this.listener = onCancelListener
    }


    /**
     * Called after a successful revoke, before the dialog dismisses itself.
     */
    interface CancelListener{
        fun onCancelListener()
    }


}
