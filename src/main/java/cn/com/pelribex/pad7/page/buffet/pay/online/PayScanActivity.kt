/*
 * Runs the scan-to-pay screen for one buffet point. It takes the point, pay way id and
 * multiple-pay flag from the intent and the SettleRequest from SettleManager, and hands them to
 * PayScanViewModel. It then reacts to the model's LiveData. In multiple-pay mode the user types an
 * amount on a popup number keyboard. Pressing pay checks the amount and sends it to the model, and
 * when updateMoney fires, ScanActivity opens. The scanned code and the amount go to
 * onlineBarCodePay. The payState code then decides whether to show success, recheck the bill, show
 * the write-off buttons or close.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.ext.showConfirmCancel
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.helper.SettleManager
import cn.com.pelribex.pad7.model.http.bean.request.SettleRequest
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.com.pelribex.pad7.utils.RxBus
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment
import cn.com.pelribex.pad7.view.widget.NumPopupWindow
import kotlinx.android.synthetic.main.activity_pay_scan.*

class PayScanActivity : BaseVMActivityKt<PayScanViewModel>() {

    // Request code that onActivityResult matches to pick out the scanner's result.
    private val REQUESTSCAN = 4
    private val settleManager: SettleManager = SettleManager.get()
    private lateinit var popupWindow: NumPopupWindow
    private lateinit var adapter: PayOrderAdapter
    // Set only after an entered amount passes the checks in the pay click handler; once true, the
    // back button asks for confirmation instead of cancelling the pre-settle at once.
    private var isScan = false
    // Stays 0.0 until the pay button accepts an amount; it is later passed to onlineBarCodePay and
    // compared with the outstanding amount when payState is 1.
    private var moneyToPay = 0.0 //向输入框输入的支付金额
    // Set to 1 when the keyboard opens; the first key press then clears the prefilled amount and
    // sets 2, so later keys append. Example: the field shows "58.00", the keyboard opens, "3" is
    // pressed, and the field becomes "3".
    private var popIndex = 0 //用于判断键盘弹出

    override fun createViewModel(): PayScanViewModel =
            ViewModelProviders.of(this).get(PayScanViewModel::class.java)

    override fun getLayoutResource(): Int = R.layout.activity_pay_scan

    // The model must receive point, request, mode and pay way before initMultipleSetting starts
    // its queries, which rely on them.
    override fun onSubCreate() {
        tv_title.text = "结账：${getPointData().pointName}"
        initKeyboard()
        mModel.setPointData(getPointData())
        // The request params are cast to SettleRequest, and any other type throws
        // ClassCastException here.
        mModel.setSettleRequest(settleManager.request.params as SettleRequest)
        mModel.setIsMultiplePayState(isMultiplePay())
        mModel.setPayWayId(getPayWayId())

        initMultipleSetting()
        initData()
        initListener()
        initObserver()
    }

    private fun initKeyboard() {
        popupWindow = NumPopupWindow(this)
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.setUpCenterBackground()
        popupWindow.setTagClickListener { index, nText ->
            tv_tips.text = "上限${settleManager.moneyToPay}元"
            if (popIndex == 1) {
                tv_money.text = ""
                popIndex = 2
            }
            //12 为退格键
            if (index == 12) {
                val content = tv_money.text.toString()
                // Backspace drops the last character, and an empty field stays empty instead of
                // failing on subSequence.
                tv_money.text = if (TextUtils.isEmpty(content)) "" else content.subSequence(0, content.length - 1)
            } else {
                tv_money.append(nText)
            }
        }
    }

    // The return type is non-null, so a missing "point_data" extra throws here instead of passing
    // on null.
    private fun getPointData(): BuffetPoint = intent.getParcelableExtra("point_data")

    //payway_id
    private fun getPayWayId(): Long = intent.getLongExtra("paywayId", -1)

    //是否是多支付模式
    private fun isMultiplePay(): Boolean = intent.getBooleanExtra("is_multiple", false)

    // Multiple-pay shows the amount entry and pay button and loads the bill; single-pay hides the
    // entry (INVISIBLE keeps its space) and only checks the settle state.
    private fun initMultipleSetting() {
        if (isMultiplePay()) {
            ll_money.visibility = View.VISIBLE
            tv_pay.visibility = View.VISIBLE
            mModel.queryBillInfo()
        } else {
            ll_money.visibility = View.INVISIBLE
            tv_pay.visibility = View.GONE
            mModel.checkBillSettleState()
        }
    }

    private fun initData() {
        rv_order.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The manual and force buttons stay hidden until writeOffShow reveals them after a failed
        // state or payState 3.
        tv_hand.visibility = View.INVISIBLE
        tv_force.visibility = View.INVISIBLE
        // Both fields start at the full outstanding amount, so pressing pay unchanged pays
        // everything.
        tv_money_single.text = FormatUtil.formatPriceNoExtra(settleManager.moneyToPay)
        tv_money.text = FormatUtil.formatPriceNoExtra(settleManager.moneyToPay)
    }

    private fun initListener() {
        ll_money.setOnClickListener {
            popIndex = 1
            popupWindow.showAsDropDown(tv_tips, 4, 0)
        }

        // Before any amount is submitted in multiple-pay mode, back cancels the pre-settle
        // directly. Otherwise a dialog appears where the cancel choice cancels the pre-settle and
        // finishes, and confirm only closes the dialog.
        iv_back.setOnClickListener {
            if (isMultiplePay() && !isScan) {
                mModel.cancelPreSettle()
            } else {
                val content = if (isMultiplePay()) {
                    resources.getString(R.string.multiple_scan_pay_back)
                } else {
                    resources.getString(R.string.scan_pay_back)
                }
                showConfirmCancel(content, object : ConfirmCancelFragment.OnConfirmCancelListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                        mModel.cancelPreSettle()
                    }

                }, true, "确认", "取消")
            }
        }

        tv_hand.setOnClickListener {
            mModel.manualPay()
        }

        tv_force.setOnClickListener {
            showConfirmCancel(resources.getString(R.string.scan_pay_force), object : ConfirmCancelFragment.OnConfirmCancelListener {
                override fun onConfirm() {
                    mModel.fastForceSettle("0")
                }

                override fun onCancel() {
                }

            }, true, "确认", "取消")
        }

        // Checks run in order: empty, zero, above the outstanding amount; a parse failure is
        // caught and reported. Example: with 100.00 outstanding, "120" is rejected, while "40.5"
        // sets moneyToPay to 40.5 and updates the model.
        tv_pay.setOnClickListener {
            val payMoneyStr = tv_money.text.toString()
            try {
                if (payMoneyStr.isEmpty()) {
                    showMessage("支付金额不可为空")
                } else if (payMoneyStr.toDouble() == 0.0) {
                    showMessage("支付金额不可为0")
                } else if (payMoneyStr.toDouble() > settleManager.moneyToPay && payMoneyStr.toDouble() != 0.0) {
                    showMessage("输入金额大于支付金额，请重新输入")
                } else {
                    isScan = true
                    moneyToPay = payMoneyStr.toDouble()
                    mModel.updatePayMoney(moneyToPay)
                }

            } catch (e: Exception) {
                showMessage("请输入正确的数字")
            }
        }

        tv_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //小数点后是否大于2位
                val mText = s?.toString()!!
                if (mText.contains(".")) {
                    val index = mText.indexOf(".")
                    if (mText.length - index - 1 > 2) s?.delete(index + 3, index + 4)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun debugModel() {
        mModel.queryBillInfo()
    }

    private fun initObserver() {
        // Each emission builds a fresh adapter instead of updating the old one.
        mModel.showBillList.observe(this, Observer {
            adapter = PayOrderAdapter()
            adapter.setList(it)
            rv_order.adapter = adapter
        })

        mModel.authCodeListener.observe(this, Observer {
            inputAuthCode(it)
        })

        mModel.settleState.observe(this, Observer {
            // Only true opens the success dialog; false is ignored.
            if (it!!) {
                settleSuccess()
            }
        })

        // A failed bill state reloads the bill and offers manual or forced settling.
        mModel.billStateFail.observe(this, Observer {
            mModel.queryBillInfo()
            writeOffShow()
        })

        mModel.cancelPreSettle.observe(this, Observer {
            finish()
        })

        mModel.parBarCode.observe(this, Observer {
            // A true result leads to a query of the payment state for the scanned code.
            if (it!!) {
                mModel.queryBsStateInfo()
            }
        })

        mModel.payState.observe(this, Observer {
            // 1 means paid. If the setting closes the bill on full payment and the entered amount
            // equals the outstanding amount (for example 80 of 80), success is shown; otherwise
            // the page closes. 2 rechecks, 3 shows the write-off buttons, 4 closes, and other
            // values are ignored.
            when (it) {
                1 -> {
                    if (SettingPreference.isPayEnoughToCloseBill()) {
                        if (settleManager.moneyToPay == moneyToPay) {
                            settleSuccess()
                        } else {
                            finish()
                        }
                    } else {
                        finish()
                    }
                }
                2 -> {
                    mModel.checkBillPayState()
                }
                3 -> {
                    writeOffShow()
                }
                4 -> {
                    finish()
                }
            }
        })

        // The model signals that the amount was accepted, and only then does the scanner open.
        mModel.updateMoney.observe(this, Observer {
            startToScan()
        })
    }

    /**
     * 输入授权号
     */
    fun inputAuthCode(listener: InputAuthFragment.OnInputListener?) {
        // The dialog has no confirm button, so the auth code reaches the model only through the
        // listener set on InputAuthFragment.
        val contentFragment = InputAuthFragment()
        contentFragment.setOnInputListener(listener)
        val dialogFragment = CommonDialogFragment()
        dialogFragment.setTitle("授权号")
        dialogFragment.setContentFragment(contentFragment)
        dialogFragment.setShowConfirm(false)
        dialogFragment.setWidth(resources.getDimensionPixelSize(R.dimen.dlg_common_width_long))
        dialogFragment.show(supportFragmentManager, "InputAuthFragment")
    }

    private fun writeOffShow() {
        tv_hand.visibility = View.VISIBLE
        tv_force.visibility = View.VISIBLE
    }

    //重写返回键
    override fun onBackPressed() {
    }

    private fun settleSuccess() {
        // Confirming broadcasts "pay_success" on RxBus before finishing, so pages listening for
        // that string can refresh; auto-exit is also enabled.
        val dialog = PayResultDialogFragment()
        dialog.setOnConfirmListener {
            RxBus.getInstance().send("pay_success")
            finish()
        }
        dialog.setSuccess(true)
        dialog.setAutoExit(true)
        dialog.setMessageMain("恭喜您，支付成功啦！")
        dialog.setMessageSub("如需结账单，请向服务员索取。")
        dialog.show(supportFragmentManager, "settleSuccess")
    }

    private fun startToScan() {
        val intent = Intent(this, ScanActivity::class.java)
        startActivityForResult(intent, REQUESTSCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful scan for REQUESTSCAN starts payment, and a cancelled scan leaves the
        // page as it is; the intent must carry "scan_code".
        if (requestCode == REQUESTSCAN) {
            if (resultCode == Activity.RESULT_OK) {
                val barCode = data!!.getStringExtra("scan_code")
                mModel.onlineBarCodePay(moneyToPay,barCode)
            }
        }
    }
}
