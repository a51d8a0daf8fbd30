/*
 * Shows a read-only bill check for one point, with the total in the header and the items in a
 * list. The bill is requested as soon as the screen is created, and the ViewModel's orderData is
 * observed after that. LiveData still gives its latest value to an observer that registers late,
 * so the order of these calls does not lose the result. Each emission flattens the items through
 * the ViewModel and installs a new CheckOrderAdapter.
 */
package cn.com.pelribex.pad7.page.buffet.main.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.model.helper.PointBillInstance
import cn.com.pelribex.pad7.utils.FormatUtil
import kotlinx.android.synthetic.main.activity_check_order.*

class CheckOrderActivity : BaseVMActivityKt<CheckOrderViewModel>() {

    // Read from the launching intent on every access. A missing extra gives 0, which is still sent
    // in the request.
    private val bsId: Long get() = intent.getLongExtra("bsId", 0)
    private val pointId: Long get() = intent.getLongExtra("pointId", 0)

    private lateinit var adapter: CheckOrderAdapter

    override fun getLayoutResource(): Int = R.layout.activity_check_order

    override fun onSubCreate() {
        // The layout manager is set here, but the adapter is attached only once the data arrives.
        rv_show.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mModel.loadOrderInfo(bsId, pointId)
        initListener()
        initObserver()
    }

    override fun createViewModel(): CheckOrderViewModel =
        ViewModelProviders.of(this).get(CheckOrderViewModel::class.java)

    private fun initObserver() {
        // Null values are ignored. Each non-null value replaces the adapter instead of updating
        // the old one, so the list always shows only the latest response.
        mModel.orderData.observe(this, Observer {
            if (it != null) {
                tv_total.text = FormatUtil.formatSymbolPriceWithoutSpace(it.lastTotal)
                adapter = CheckOrderAdapter()
                adapter.list = mModel.convertList(it.itemList)
                rv_show.adapter = adapter
            }
        })
    }

    private fun initListener() {
        iv_back.setOnClickListener { finish() }
        val point = PointBillInstance.getInstance().point
        // The title is built from the shared point held by PointBillInstance, not from the
        // intent's pointId.
        tv_title.text = "核对账单<${point.pointCode}-${point.pointName}>"
    }

}
