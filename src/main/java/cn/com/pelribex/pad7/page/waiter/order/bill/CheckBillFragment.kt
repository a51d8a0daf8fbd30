/*
 * Shows the log of one bill, identified by bsId, with header fields above a vertical list.
 * newInstance puts bsId into the arguments, and the bsId property reads it back. initData first
 * connects the loading and message observers, then sets up the list, starts the request and
 * observes checkBill. Each response builds a fresh adapter and fills in the header text.
 */
package cn.com.pelribex.pad7.page.waiter.order.bill

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.databinding.FragmentCheckBillBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.CheckBillsResponse
import cn.com.pelribex.pad7.view.dialog.kt.ContentFragmentKt

class CheckBillFragment : ContentFragmentKt<FragmentCheckBillBinding, CheckBillViewModel>() {

    private lateinit var adapter: CheckBillAdapter

    companion object {
        /**
         * The key "bsId" must match the key the bsId getter reads, or the getter falls back to -1.
         */
        fun newInstance(bsId: Long): CheckBillFragment {

            val fragment = CheckBillFragment()
            val bundle = Bundle()
            bundle.putLong("bsId", bsId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewModel(): CheckBillViewModel {
        return ViewModelProviders.of(this).get(CheckBillViewModel::class.java)
    }

    override fun initData() {
        // A null loading value would make it!! throw, so only non-null values may be posted.
        mModel.loadingObserver.observe(this, Observer<Boolean> { if (it!!) this@CheckBillFragment.showLoading() else dismissLoading() })
        mModel.messageObserver.observe(this, Observer<String> { if (it != null) this@CheckBillFragment.showMessage(it) })
        initListener()
        // The request starts before initObserver subscribes, but the result is not lost: LiveData
        // passes its latest value to an observer that is added later.
        mModel.getBillsInfo(bsId)
        initObserver()
    }

    private fun initListener() {
        mBinding.rvShow.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The table count is shown only when isUseCanYinTypeAndSeat returns true.
        mBinding.tvTable.visibility = if (mModel.isUseCanYinTypeAndSeat()) View.VISIBLE else View.GONE
    }

    private fun initObserver() {
        mModel.checkBill.observe(this, Observer<CheckBillsResponse> { checkBill ->
            if (checkBill != null) {
                // A new adapter is built for every response and replaces the one the list had
                // before.
                adapter = CheckBillAdapter()
                adapter.setList(checkBill.bills)
                mBinding.rvShow.adapter = adapter
                mBinding.tvArea.text = checkBill.pointName
                // Each label is a fixed prefix joined to a value, so a null value appears as the
                // text "null".
                mBinding.tvTime.text = "开单时间：" + checkBill.openTime
                mBinding.tvNumber.text = "人数：" + checkBill.peopleQty
                mBinding.tvTable.text = "席数：" + checkBill.tableQty
            }
        })
    }

    override fun getBinding(inflater: LayoutInflater): FragmentCheckBillBinding {
        return FragmentCheckBillBinding.inflate(inflater)
    }

    /**
     * Read again on every access, and arguments!! throws if the fragment was created without
     * arguments.
     */
    val bsId: Long
        get() = arguments!!.getLong("bsId", -1)
}
