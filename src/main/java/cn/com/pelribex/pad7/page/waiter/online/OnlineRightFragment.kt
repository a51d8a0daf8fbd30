/*
 * Shows the detail panel for one online order picked from a list, and sends order actions to
 * OnlineRightViewModel. setDetailInfo stores the chosen item and its list position, fills the
 * header and asks the model for the order's dishes. LiveData observers then rebuild the dish list
 * and totals, enable or disable the action buttons, and notify the host through
 * OrderChangeListener. Modify, confirm, cancel and print are gated by the order state code and by
 * the model's dish-exception check. The host must set the listener before any observer fires.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMFragmentKt
import cn.com.pelribex.pad7.databinding.FragmentOnlineRightBinding
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse.WuuOrderItem
import cn.com.pelribex.pad7.model.http.bean.response.WuuOrderDetailResponse
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import kotlinx.android.synthetic.main.fragment_online_right.*

class OnlineRightFragment : BaseVMFragmentKt<FragmentOnlineRightBinding, OnlineRightViewModel>() {
    // Replaced with a new instance on every non-null detail result. The add and cancel observers
    // clear its list, so they rely on at least one detail having arrived.
    lateinit var adapter: OnlineRightAdapter
    // Holds the latest detail response. The modify button reads it, and it is passed to the host
    // together with the bill id.
    lateinit var onlineData: WuuOrderDetailResponse
    internal var orderBean: WuuOrderItem? = null
    // Copied from the item's isdownsuccess. Codes 3, 4 and 5 block modify, cancel and confirm;
    // only 4 blocks print.
    private var orderState: Int = 0
    // The item's position in the host list, passed back unchanged in onErrorNotify.
    private var dataPosition: Int = 0
    // Assigned through setOrderChangeListener, which has to run before the first observer
    // callback.
    lateinit var listener: OrderChangeListener

    override fun getBinding(inflater: LayoutInflater): FragmentOnlineRightBinding {
        return FragmentOnlineRightBinding.inflate(inflater)
    }


    override fun createViewModel(): OnlineRightViewModel {
        return ViewModelProviders.of(this).get(OnlineRightViewModel::class.java)
    }

    override fun initData() {
        rv_show.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Modify, cancel and print are enabled whatever the state. Only confirm is recomputed, and
        // the click handlers re-check the state. A null list keeps the previous adapter and
        // totals.
        mModel.detailInfo.observe(this, Observer {
            btnToOrderState()
            btn_modify.isEnabled = true
            btn_cancel.isEnabled = true
            btn_print.isEnabled = true
            cl_bottom.visibility = View.VISIBLE
            if (it != null) {
                adapter = OnlineRightAdapter()
                adapter.list = it
                rv_show.adapter = adapter
                tv_number_sum.text = FormatUtil.formatNumber(adapter.getSumCount())
                tv_order_sum.text = FormatUtil.formatNumber(adapter.getSumPrice())
            }
            // Runs even when the list is null, so the host row is still told whether the order has
            // dish exceptions.
            listener.onErrorNotify(mModel.isContainException(), dataPosition)
        })
        mModel.onlineData.observe(this@OnlineRightFragment, Observer {
            if (it != null) {
                onlineData = it
            }
        })
        // On true the host reloads its order list. On either outcome the panel is reset to empty
        // with all buttons disabled.
        mModel.addWuuOrder.observe(this@OnlineRightFragment, Observer {
            if (it!!) {
                listener.onReLoadOrderList()
            }
            viewClearState()
            adapter.getDetailList().clear()
            adapter.notifyDataSetChanged()
        })

        mModel.cancelWuuOrder.observe(this@OnlineRightFragment, Observer {
            if (it!!) {
                listener.onReLoadOrderList()
            }
            viewClearState()
            adapter.getDetailList().clear()
            adapter.notifyDataSetChanged()
        })
        mModel.bsId.observe(this@OnlineRightFragment, Observer {
            // -1 means the table could not be queried or opened: there is no bill to order on.
            if (it == -1L) return@Observer
            listener.onOrderChangeListener(onlineData, it)
        })
    }

    // For example, an item with isdownsuccess 3 sets orderState to 3, so the next detail result
    // leaves confirm disabled.
    fun setDetailInfo(item: WuuOrderItem, position: Int) {
        orderBean = item
        dataPosition = position
        mModel.queryDetailByOrder(item.id)
        tv_content.visibility = View.VISIBLE
        tv_code.visibility = View.VISIBLE
        tv_content.text = "线上点餐单号:" + item.code
        tv_code.text = "客位:" + item.pointName
        orderState = item.isdownsuccess
    }


    /**
     * 初始化监听
     */
    private fun initListener() {
        // All buttons start disabled and the bottom bar hidden until the first detail result
        // arrives.
        viewClearState()
        //修改
        btn_modify.setOnClickListener {
            when (orderState) {
                3, 4, 5 -> {
                    //3：已下单 4：已取消 5：已关台
                    showMessage("该订单" + getOrderStateInfo(orderState) + "不能修改")
                    btn_modify.isEnabled = false
                }
                else -> if (mModel.isContainException()) {
                    showMessage("该订单有菜品异常，不能修改")
                    btn_modify.isEnabled = false
                } else {
                    // An order with no dishes stops here without querying the table status.
                    if (onlineData.items.isEmpty()) {
                        showMessage("暂无数据")
                    } else {
                        // The outcome comes back through the bsId observer, which passes the bill
                        // id to the host.
                        mModel.queryPointStatus(orderBean)
                    }
                }
            }
        }
        //下单
        btn_confirm.setOnClickListener {
            if (mModel.isContainException()) {
                showMessage("该订单有菜品异常，不能下单")
                btn_confirm.isEnabled = false
                return@setOnClickListener
            }
            // Relies on setDetailInfo having set orderBean.
            mModel.wuOrderCommit(orderBean!!)
        }

        //取消
        btn_cancel.setOnClickListener {
            when (orderState) {
                3, 4, 5 -> {
                    //3：已下单 4：已取消 5：已关台
                    showMessage("该订单" + getOrderStateInfo(orderState) + "不能取消")
                    btn_cancel.isEnabled = false
                }
                else -> showConfirmCancel("您正在进行取消线上预点单操作，是否继续？",
                        object : ConfirmCancelFragment.OnConfirmCancelListener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                mModel.wuOrderCancel(orderBean!!.id)
                            }
                        }, true, "是", "否")
            }


        }

        //打印
        btn_print.setOnClickListener {
            // Only a cancelled order is refused, so ordered or closed orders can still be
            // reprinted.
            if (orderState == 4) {
                showMessage("该订单" + getOrderStateInfo(orderState) + "不能打印")
                btn_print.isEnabled = false
            } else {
                mModel.wuOrderPrint(orderBean!!.id)
            }
        }

    }

    private fun viewClearState() {
        btn_confirm.isEnabled = false
        btn_modify.isEnabled = false
        btn_cancel.isEnabled = false
        btn_print.isEnabled = false
        cl_bottom.visibility = View.INVISIBLE
    }

    private fun btnToOrderState() {
        // For example, state 2 with no exceptions gives true, while state 5, or any order with an
        // exception, gives false.
        btn_confirm.isEnabled = !mModel.isContainException() && orderState != 3 && orderState != 4 && orderState != 5
    }


    fun setOrderChangeListener(listener: OrderChangeListener) {
        this.listener = listener
    }

    /**
     * 获取状态信息
     */
    private fun getOrderStateInfo(orderState: Int): String {
        // Codes other than 2 to 5 leave this empty, so the message has no state text in it.
        var stateInfo = ""
        when (orderState) {
            2 -> stateInfo = "\"未下单\""
            3 -> stateInfo = "\"已下单\""
            4 -> stateInfo = "\"已取消\""
            5 -> stateInfo = "\"已关台\""
        }
        return stateInfo
    }


    // Implemented by the host that owns the order list; it receives exception flags, the data
    // needed to edit an order, and reload requests.
    interface OrderChangeListener {
        //异常通知
        fun onErrorNotify(isError: Boolean, position: Int)

        fun onOrderChangeListener(data: WuuOrderDetailResponse, bsId: Long?)

        //重新加载订单列表
        fun onReLoadOrderList()
    }

}
