/*
 * Shows a dialog fragment where a coupon number, typed in or scanned, is looked up and then
 * verified through JuHeViewModel, in either normal payment mode or add-order mode. Launch
 * arguments and the host-set payWay and isAddOrder are copied into the view model in initData,
 * before any listener runs. The model's LiveData streams drive the screen: ticketData fills the
 * usable-item list, addOrderData fills the selectable add-order list, clearCouponNo resets the
 * input, and verifyData reports success to the host and closes the dialog. The quantity stepper,
 * the selected add-order item and the paid amount shown all feed the final verifyCoupon call.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.adapter.BaseBindingAdapterKt
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.databinding.FragmentDialogJuheBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.db.entity.PayWay
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeAddItem
import cn.com.pelribex.pad7.model.http.bean.response.data.JuHeUseItem
import cn.com.pelribex.pad7.model.http.bean.response.waiter.JuHeTicketBean
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryJuHeTicketData
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.deal.DealJuHeInstance
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.utils.ClickUtil
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.ListUtil
import cn.com.pelribex.pad7.utils.ScreenUtils
import cn.com.pelribex.pad7.view.widget.NumGroup

class JuHeTicketFragment : BaseContentFragment<FragmentDialogJuheBinding>() {

    companion object {

        val ARG_BS_ID = "bs_id"
        val ARG_POS_ID = "pos_id"
        val ARG_POINT_ID = "point_id"
        val ARG_MONEY_TO_PAY = "money_to_pay"
        val ARG_LAST_TOTAL = "last_total"

        /**
         * Only the numeric arguments go into the Bundle; payWay and isAddOrder must be assigned on
         * the returned instance before initData runs, because initArgData reads the lateinit
         * payWay.
         */
        fun newInstance(bsId: Long, posId: Long, pointId: Long, moneyToPay: Double, lastTotal: Double) =
                JuHeTicketFragment().apply {
                    arguments = Bundle().apply {
                        putLong(ARG_BS_ID, bsId)
                        putLong(ARG_POS_ID, posId)
                        putLong(ARG_POINT_ID, pointId)
                        putDouble(ARG_MONEY_TO_PAY, moneyToPay)
                        putDouble(ARG_LAST_TOTAL, lastTotal)
                    }
                }
    }

    private val mModel by lazy {
        generateViewModel(JuHeViewModel::class.java)
    }

    override fun getBinding(inflater: LayoutInflater): FragmentDialogJuheBinding = FragmentDialogJuheBinding.inflate(inflater)

    /**
     * Order matters: initArgData must fill the model and isAddOrder before initListener, whose
     * setAddOrderView reads isAddOrder, and before any query can be sent.
     */
    override fun initData() {
        attachViewModel(mModel)
        initArgData()
        initListener()
        initObserver()
    }

    /**
     * Set by the host after newInstance; reading it in initArgData before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payWay:PayWay
    /**
     * When true, the payment amount views and the usable-item list are hidden, and verification
     * sends the selected add-order item instead of checking the paid amount.
     */
    var isAddOrder = false
    private var moneyToPay = 0.0
    private fun initArgData() {
        // Each getter falls back to 0 when arguments is null; a missing key in a present Bundle
        // also yields 0 from getLong and getDouble.
        mModel.bsId = arguments?.getLong(ARG_BS_ID) ?: 0L
        mModel.posId = arguments?.getLong(ARG_POS_ID) ?: 0L
        mModel.pointId = arguments?.getLong(ARG_POINT_ID) ?: 0L
        mModel.lastTotal = arguments?.getDouble(ARG_LAST_TOTAL) ?: 0.0
        mModel.payWay = this.payWay
        mModel.isAddOrder = isAddOrder
        moneyToPay = arguments?.getDouble(ARG_MONEY_TO_PAY) ?: 0.0
        mModel.moneyToPay = moneyToPay
    }

    private fun initListener() {
        setAddOrderView()
        //返回
        mBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }

        //扫码验券
        mBinding.ivScan.setOnClickListener {
            val intent = Intent(activity, ScanActivity::class.java)
            // Request code 1 is the same code onActivityResult checks to accept the scanned
            // result.
            startActivityForResult(intent, 1)
        }

        //清空
        mBinding.ivClear.setOnClickListener {
            clearInput()
        }

        mBinding.etNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the input has text.
                mBinding.ivClear.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //查询
        mBinding.tvCheck.setOnClickListener {
            val noStr = mBinding.etNo.text.toString()
            if (TextUtils.isEmpty(noStr)) {
                showMessage("券号不可为空")
                return@setOnClickListener
            }
            // Index 1 marks a manually typed query; a scanned query sends 2 instead.
            numberIndex = 1
            mModel.checkCoupon(noStr, numberIndex)
        }

        //数量
        mBinding.groupNum.setOnNumListener(object : NumGroup.OnNumListener {
            override fun onPlus(view: View?) {
                // The stepper is capped at maxCount, which comes from the coupon's canUseMaxCount
                // or from the chosen add-order item's limit.
                if (ticketCount < maxCount) {
                    ticketCount++
                    setTicketCount(ticketCount)
                    setMoneyPayed(ticketCount)
                    if (!isAddOrder) {
                        // In normal mode the visible usable-item list follows the count, so
                        // raising it from 2 to 3 shows three items.
                        updateCanUseItems(ticketCount)
                    }
                } else {
                    showMessage("最大使用张数为" + maxCount + "张")
                }

            }

            override fun onMinus(view: View?) {
                // The count never goes below 1 through the minus button.
                if (ticketCount > 1) {
                    ticketCount--
                    setTicketCount(ticketCount)
                    setMoneyPayed(ticketCount)
                    if (!isAddOrder) {
                        updateCanUseItems(ticketCount)
                    }
                }
            }
        })

        //校验
        mBinding.tvVerify.setOnClickListener {
            // isSingleClick filters rapid repeat taps so a verification is not sent twice.
            if (ClickUtil.isSingleClick()) {
                val couponNo = getCouponNo()
                if (TextUtils.isEmpty(couponNo)) {
                    showMessage("券号不可为空")
                    return@setOnClickListener
                }

                val payedStr = mBinding.tvPayed.text.toString()
                var selectedItem:JuHeAddItem? = null
                if (isAddOrder) {
                    // addOrderAdapter only exists after addOrderData has been observed, so tapping
                    // before a query result arrives does nothing.
                    if (!::addOrderAdapter.isInitialized) {
                        return@setOnClickListener
                    }
                    selectedItem = addOrderAdapter.getSelectedItem()
                } else {
                    // In normal mode an empty or "0" paid amount blocks verification; add-order
                    // mode skips this check.
                    if (TextUtils.isEmpty(payedStr)
                            || payedStr == "0"
                    ) {
                        showMessage("聚合券数量不可为0")
                        return@setOnClickListener
                    }
                }
                // The coupon number is read again from the input, so an edit after the query is
                // what gets verified; selectedItem stays null in normal mode.
                mModel.verifyCoupon(getCouponNo(), ticketCount, payedStr.toDouble(),selectedItem)
            }
        }
    }

    private var numberIndex = 1

    private fun initObserver() {

        // Fired by the model to reset the dialog: input cleared and both coupon sections hidden
        // until the next query.
        mModel.clearCouponNo.observe(this, Observer {
            clearInput()
            mBinding.groupCoupon.visibility = View.GONE
            mBinding.clJuhe.visibility = View.GONE
        })

        mModel.ticketData.observe(this, Observer {
            mBinding.groupCoupon.visibility = View.VISIBLE
            mBinding.clJuhe.visibility = View.VISIBLE
            // Lists are replaced on every result; allCanUseItems is then pointed at the result's
            // own list by setBasicCouponInfo.
            dynCanUseItems = ArrayList()
            allCanUseItems = ArrayList()
            it?.apply {
                setBasicCouponInfo(this)
                // couponType 1 never shows a usable-item list.
                if (this@JuHeTicketFragment.ticket.couponType == 1) {
                    //代金券可用，不展示可用项
                    mBinding.clItems.visibility = View.GONE
                } else {
                    //可用项
                    if (!ListUtil.isEmpty(canUseItems)) {
                        mBinding.clItems.visibility = View.VISIBLE
                        // Only the first canUseMaxCount items are shown; for example 5 items with
                        // canUseMaxCount 3 shows the first 3, and updateCanUseItems later adjusts
                        // this to the stepper count.
                        var i = 0
                        for (item in this.canUseItems) {
                            if (i<canUseMaxCount) {
                                dynCanUseItems.add(item)
                            }
                            i++
                        }

                        mBinding.rvItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        itemAdapter = JuHeItemsAdapter()
                        itemAdapter.setList(dynCanUseItems)
                        mBinding.rvItems.adapter = itemAdapter
                    }
                }
            }
        })

        mModel.addOrderData.observe(this, Observer {
            mBinding.groupCoupon.visibility = View.VISIBLE
            mBinding.clJuhe.visibility = View.VISIBLE
            mBinding.rvAddOrder.visibility = View.VISIBLE
            // A fresh list per result, so items from an earlier query never mix in.
            dynCanAddItems = ArrayList()
            it?.apply {
                setBasicCouponInfo(this)
                run {
                    // Numbering starts at 1 and follows the server order; the number is baked into
                    // showName before sorting, so it does not change when sold-out items move.
                    var addIndex = 1
                    for (item in this.canAddItem) {
                        //设置序号
                        item.showName =  if (item.itemType== 0) {
                            if (item.itemSizeId!=-1L) {
                                addIndex.toString() + "、" + item.item.name + "(" + item.itemSizeName + ")"
                            } else {
                                addIndex.toString() + "、" + item.item.itemName
                            }
                        } else{
                            addIndex.toString() + "、" + item.pkgBaseInfo.name
                        }
                        // Every item starts with count 1.
                        item.count = 1.0
                        // Sold-out items get 999 so they sort after everything else; others keep
                        // their original position as sortIndex.
                        item.sortIndex = if(item.ifSellout) 999 else addIndex - 1
                        dynCanAddItems.add(item)
                        addIndex++
                    }
                }

                //数据排序，沽清的置后
                dynCanAddItems.sortWith(Comparator { item1, item2 -> item1.sortIndex!! - item2.sortIndex!! })

                mBinding.rvAddOrder.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                addOrderAdapter = JuHeAddOrderItemsAdapter()
                addOrderAdapter.setList(dynCanAddItems)
                mBinding.rvAddOrder.adapter = addOrderAdapter
                //选择加单
                addOrderAdapter.setListenerClick(object : BaseBindingAdapterKt.OnItemClickListener<JuHeAddItem> {
                    override fun onClickItem(view: View, position: Int, data: JuHeAddItem) {
                        if (ClickUtil.isSingleClick()) {

                            // The sold-out check applies only when the setting does not allow
                            // adding sold-out dishes; a limit of exactly 0 is always refused.
                            if (!SettingPreference.isAllowAddOrderWhenLimitZero() && data.ifSellout) {
                                showMessage("菜已沽清")
                            } else if (data.ifLimit && data.limitCount==0.0) {
                                showMessage("限量为0，不可加单")
                            } else if (data.isSelected) {
                                //已经有加单的，再次选菜不去改变数量
                                return
                            } else {
                                // A limited item caps the count at its limit, truncated by toInt,
                                // so a limit of 2.5 allows 2; otherwise the coupon's
                                // canUseMaxCount is the cap. The count is then set to that
                                // maximum.
                                maxCount = if (data.ifLimit) {
                                    data.limitCount.toInt()
                                } else {
                                    canUseMaxCount
                                }
                                ticketCount = maxCount
                                setTicketCount(ticketCount)

                                //添加
                                if (data.itemType == 0) {
                                    //如果有做法，点击直接去选做法
                                    if (!data.haveMethodGroup && !data.haveRequiredMethod) {
                                        updateItemState(data)
                                    } else {
                                        onEditItemListener?.onEditItemMethod(position, data)
                                    }
                                } else {
                                    //选套餐
                                    onEditItemListener?.onEditPkg(position, data)
                                }
                            }
                        }


                    }
                })
                addOrderAdapter.setOnEditMethod(object: JuHeAddOrderItemsAdapter.OnEditMethod {
                    // Same checks and count cap as an item tap, but an already selected item may
                    // be reopened so its methods or package can be changed.
                    override fun onEditMethod(position: Int, bean:JuHeAddItem) {
                        //点击修改做法
                        if (ClickUtil.isSingleClick()) {
                            //如果是沽清，并且去沽清不允许去点菜时，给出提示
                            if (!SettingPreference.isAllowAddOrderWhenLimitZero() && bean.ifSellout) {
                                showMessage("菜已沽清")
                            } else if (bean.ifLimit && bean.limitCount ==0.0) {
                                showMessage("限量为0，不可加单")
                            } else {
                                maxCount = if (bean.ifLimit) {
                                    bean.limitCount.toInt()
                                } else {
                                    canUseMaxCount
                                }
                                ticketCount = maxCount
                                setTicketCount(ticketCount)
                                if (bean.itemType == 0) {
                                    onEditItemListener?.onEditItemMethod(position, bean)
                                } else {
                                    onEditItemListener?.onEditPkg(position, bean)
                                }
                            }
                        }
                    }

                })
            }
        })

        mModel.verifyData.observe(this, Observer {
            // The host is told first, then the dialog closes; with no listener set the dialog
            // still closes.
            onVerifyListener?.verifySuccess()
            dismissAllowingStateLoss()
        })

    }
    /**
     * Set by the host to open its method or package editor for an add-order item at the given
     * adapter position.
     */
    var onEditItemListener:OnEditItemListener? = null
    interface OnEditItemListener {
        fun onEditItemMethod(position: Int, bean:JuHeAddItem?)
        fun onEditPkg(position: Int, bean:JuHeAddItem)
    }

    private lateinit var addOrderAdapter: JuHeAddOrderItemsAdapter
    private lateinit var itemAdapter: JuHeItemsAdapter
    private lateinit var dynCanAddItems: MutableList<JuHeAddItem>
    private lateinit var dynCanUseItems: MutableList<JuHeUseItem>
    private lateinit var allCanUseItems: MutableList<JuHeUseItem>
    /**
     * Keeps at most one selected add-order item: the given bean is marked selected and every other
     * item, matched by getUniqueId, is deselected with its package details, methods and method
     * text cleared.
     */
    fun updateItemState(bean: JuHeAddItem) {
        //如果选择了当前无做法的item，就将之前已经选择的置为未选状态，并且删除做法清单
        bean.isSelected = true
        for (item in dynCanAddItems) {
            if (item.getUniqueId()!=bean.getUniqueId()) {
                item.isSelected = false
                if (!ListUtil.isEmpty(item.pkgDetailList)) {
                    (item.pkgDetailList as MutableList<Any>).clear()
                    // The model's deal details are cleared each time another item's package list
                    // is emptied.
                    mModel.clearDealDetail()
                }
                if (!ListUtil.isEmpty(item.pubMethodList)) {
                    (item.pubMethodList as MutableList?)?.clear()
                }
                if (!ListUtil.isEmpty(item.methodList)) {
                    (item.methodList as MutableList?)?.clear()
                }
                if (!TextUtils.isEmpty(item.showMethod)) {
                    item.showMethod = ""
                }
            }
        }
        // A full refresh is needed because any row may have lost its selection.
        addOrderAdapter.notifyDataSetChanged()
    }

    private fun setAddOrderView() {
        // In add-order mode the amount due, amount paid and usable-item views are hidden;
        // otherwise all are shown.
        mBinding.tvToPayTitle.visibility = if (isAddOrder) View.GONE else View.VISIBLE
        mBinding.tvToPay.visibility = if (isAddOrder) View.GONE else View.VISIBLE
        mBinding.tvPayedTitle.visibility = if (isAddOrder) View.GONE else View.VISIBLE
        mBinding.tvPayed.visibility = if (isAddOrder) View.GONE else View.VISIBLE
        mBinding.clItems.visibility = if (isAddOrder) View.GONE else View.VISIBLE
    }

    private var ticketCount = 0
    private lateinit var ticket: JuHeTicketBean//当前对象
    private var maxCount = 0
    /**
     * Shared by both result streams: the count and its maximum start at canUseMaxCount, and the
     * paid amount is computed for that count.
     */
    private fun setBasicCouponInfo(data: QueryJuHeTicketData) {
        ticketCount = data.canUseMaxCount
        allCanUseItems = data.canUseItems
        setTicketCount(ticketCount)
        setMoneyPayed(ticketCount)
        //应付金额
        mBinding.tvToPay.text = FormatUtil.formatNumber(moneyToPay)
        maxCount = data.canUseMaxCount
        //券信息赋值
        ticket = (data.ticketAllParam)[0]
        mBinding.ticketContent.tvCouponNo.text = ticket.couponId
        mBinding.ticketContent.tvCouponName.text = ticket.name

        setTicketType(data)
    }



    private fun clearInput() {
        mBinding.etNo.setText("")
    }

    //点击校验的券号
    private fun getCouponNo(): String {
        return mBinding.etNo.text.toString()
    }

    //设置券类型
    private fun setTicketType(data: QueryJuHeTicketData) {
        // couponType 6 shows remaining and total uses, the single-use value and the maximum usable
        // times, with a green price badge and a price per count.
        if (ticket.couponType== 6) {
            mBinding.tvTicketNum.text = "剩余数/总数：" + data.remainTimes.toString() + "/" + data.allTimes.toString()
            mBinding.tvSingleCount.visibility = View.VISIBLE
            mBinding.tvSingleCount.text = "单次：" + FormatUtil.formatNumber(data.singleTimeMoney ?: 0.0)
            mBinding.tvMaxCount.visibility = View.VISIBLE
            mBinding.tvMaxCount.text = "最大可用次数：" + data.canUseMaxCount.toString()
            mBinding.ticketContent.tvType.text = "次卡"
            mBinding.ticketContent.bgPrice.background = resources.getDrawable(R.drawable.ic_coupon_bg_green)
            mBinding.ticketContent.tvPrice.text = "¥" + FormatUtil.formatNumber(ticket.discount)+"/"+ ticket.count+"次"
        } else {
            mBinding.tvTicketNum.text = "顾客共有" + data.canUseMaxCount.toString() + "张券可验证"
            mBinding.tvSingleCount.visibility = View.GONE
            mBinding.tvMaxCount.visibility = View.GONE
            // The type text and badge set here are replaced below: the when decides the final type
            // name, with type 2 depending on channel, and the last background line makes types 2
            // and 3 blue and all others yellow.
            mBinding.ticketContent.tvType.text = if (ticket.couponType== 1) "代金券" else "团餐券"
            mBinding.ticketContent.bgPrice.background = if (ticket.couponType== 1) resources.getDrawable(R.drawable.ic_coupon_bg_yellow) else resources.getDrawable(R.drawable.ic_coupon_bg_blue)
            mBinding.ticketContent.tvPrice.text = "¥" + FormatUtil.formatNumber(ticket.discount)
            mBinding.ticketContent.tvType.text = when (ticket.couponType) {
                1 -> "代金券"
                2 -> {
                    if (ticket.channel == 1) "套餐券" else "团餐券"
                }
                3 -> "单品券"
                4, 5 -> "类别券"
                else -> "次卡"
            }
            mBinding.ticketContent.bgPrice.background = if (ticket.couponType == 2 || ticket.couponType == 3) resources.getDrawable(R.drawable.ic_coupon_bg_blue) else resources.getDrawable(R.drawable.ic_coupon_bg_yellow)
        }
    }

    //设置张数
    internal fun setTicketCount(count: Int) {
        // A count of 0 hides both the number and the minus button, leaving only the plus control.
        mBinding.groupNum.setNumVisible(count > 0)
        mBinding.groupNum.setMinusVisible(count > 0)
        mBinding.groupNum.setNum(count.toString())
    }

    private fun updateCanUseItems(count: Int) {
        // Nothing is rebuilt unless a list is already shown, so coupons with no shown usable items
        // are left unchanged.
        if (!ListUtil.isEmpty(dynCanUseItems)) {
            if (!ListUtil.isEmpty(allCanUseItems)) {
                dynCanUseItems.clear()
                var i = 0
                for (item in allCanUseItems) {
                    // Shows the first count items of the full list; a count larger than the list
                    // just shows all of them.
                    if (i<count) {
                        dynCanUseItems.add(item)
                    }
                    i++
                }
                itemAdapter.setList(dynCanUseItems)
                itemAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * For the host to refresh one add-order row after editing it; it requires that addOrderData
     * has already created the adapter.
     */
    fun updateOrderState(position : Int) {
        addOrderAdapter.notifyItemChanged(position)
    }

    //设置付款款项
    private fun setMoneyPayed(count: Int) {
        // The paid amount comes from the model for the given count, then formatted for display.
        mBinding.tvPayed.text = FormatUtil.formatNumber(mModel.getMoneyPayed(count))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from request 1 with data is used; a missing scan_code extra is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val scanCode = data.getStringExtra("scan_code")
            scanCode?.apply {
                // Index 2 marks a scanned query, and the scanned text is also put into the input
                // so verification uses it.
                numberIndex = 2
                mBinding.etNo.setText(scanCode)
                mModel.checkCoupon(scanCode, numberIndex)
            }
        }

    }

    /**
     * Integer arithmetic: a 1920 pixel screen gives 1920 * 5 / 6 = 1600.
     */
    override fun overwriteContainerHeight(): Int = ScreenUtils.getScreenHeight() * 5 / 6

    /**
     * Called only after the model posts verifyData, just before the dialog closes.
     */
    var onVerifyListener: OnVerifyListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared DealJuHeInstance state is destroyed whenever this view is torn down, so it
        // does not outlive the dialog.
        DealJuHeInstance.destroy()
    }

    interface OnVerifyListener {
        fun verifySuccess()
    }


}
