/*
 * Collects a deposit amount, pay way and remark in a dialog and registers the deposit through
 * DepositRegisterViewModel, either directly or after a code scan and pay step. initData first asks
 * for the current deposit record; when depositData arrives the fragment keeps it in bean and
 * builds the pay-way adapter, so a pay way can be chosen only after that load. Pay ways of type
 * Constants.PAY_TYPEID_ONLINE go ScanActivity, then preDepositSettle, then preState opens
 * DepositPayScanActivity; every other pay way calls registerDeposit and waits for buffetData. Both
 * paths end in registerSuccess, which calls the RegisterListener, so setOnRegisterListener must be
 * called before either path can finish.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.dlg.BaseContentFragment
import cn.com.pelribex.pad7.conf.Constants
import cn.com.pelribex.pad7.databinding.FragmentRegisterDepositBinding
import cn.com.pelribex.pad7.ext.generateViewModel
import cn.com.pelribex.pad7.ext.requireView
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.model.http.bean.response.DepositPayWay
import cn.com.pelribex.pad7.model.http.bean.response.DepositResponse
import cn.com.pelribex.pad7.model.http.bean.response.InitDepositRecord
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView
import cn.com.pelribex.pad7.view.widget.NumKeyboardView

class DepositRegisterFragment : BaseContentFragment<FragmentRegisterDepositBinding>() {
    /**
     * Created lazily on first use in initData and attached there, before any LiveData is observed.
     */
    val mModel by lazy { generateViewModel(DepositRegisterViewModel::class.java) }
    private lateinit var adapter: DepositPayWayAdapter
    private lateinit var bean: DepositResponse
    private lateinit var listener: RegisterListener
    private var payMoney = 0.0
    private var paywayId = ""
    private var scanCode = ""
    private var remark = ""
    /**
     * The two request codes let onActivityResult tell the scan result apart from the pay result.
     */
    private val REQUEST_SCAN = 3
    private val REQUEST_PAY = 4
    private lateinit var buffetData: InitDepositRecord

    override fun getBinding(inflater: LayoutInflater): FragmentRegisterDepositBinding {
        return FragmentRegisterDepositBinding.inflate(inflater)
    }

    fun setOnRegisterListener(registerListener: RegisterListener) {
        this.listener = registerListener
    }

    override fun initData() {
        attachViewModel(mModel)
        requireView().findViewById<RecyclerView>(R.id.rv_pay).layoutManager = GridLayoutManager(activity, 2)
        mModel.loadDepositRecord()
        // The keyboard types into tv_pay, which the confirm handler reads as the amount.
        requireView().findViewById<NumKeyboardView>(R.id.keyboard).setFocusDisplayView(requireView().findViewById<NumKeyDisplayView>(R.id.tv_pay))
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Unparseable or empty input becomes 0.0, for example "abc" gives 0.0 and is rejected
            // just below, while "12.5" gives 12.5.
            payMoney = requireView().findViewById<NumKeyDisplayView>(R.id.tv_pay).text.toString().toDoubleOrNull() ?: 0.0
            remark = requireView().findViewById<EditText>(R.id.et_remark).text.toString()
            // The adapter exists only after depositData has delivered a non-null record; before
            // that no pay way counts as chosen.
            var selectedPayWay: DepositPayWay? = if (::adapter.isInitialized) adapter.getSelectedPayWay() else null
            if (payMoney == 0.0) {
                showMessage("押金金额不可为0")
            } else if (selectedPayWay == null) {
                showMessage("支付方式不可为空")
            } else {
                paywayId = selectedPayWay.id
                // 507: pay way that needs the customer's code scanned first
                if (selectedPayWay.paywayTypeId == Constants.PAY_TYPEID_ONLINE) {
                    startToScan()
                } else {
                    mModel.registerDeposit(payMoney, selectedPayWay, remark)
                }
            }
        }
        initObserver()
    }

    private fun initObserver() {
        // A null emission is ignored, so bean and adapter keep whatever the last non-null record
        // set.
        mModel.depositData.observe(this, Observer { bean ->
            if (bean != null) {
                this.bean = bean
                val tvDepositSerialTitle = requireView().findViewById<TextView>(R.id.tv_deposit_serial_title)
                tvDepositSerialTitle.text = "押金单号：" + bean.buffetDeposit.code
                val tvPerson = requireView().findViewById<TextView>(R.id.tv_person)
                tvPerson.text = "操作人：" + SettingPreference.getLoginUserName()
                // A fresh adapter is built on each emission, so an earlier pay-way selection is
                // dropped.
                adapter = DepositPayWayAdapter()
                adapter.setList(bean.paywayList)
                requireView().findViewById<RecyclerView>(R.id.rv_pay).adapter = adapter
            }
        })
        mModel.buffetData.observe(this, Observer<InitDepositRecord> { buffetData ->
            this.buffetData = buffetData!!
            registerSuccess()
        })
        // The Boolean value is ignored; any emission opens the pay scan step.
        mModel.preState.observe(this, Observer<Boolean> { aBoolean -> startToPayScan() })
    }

    private fun registerSuccess() {
        // On the direct path the id comes from buffetData; on the scan path buffetData is never
        // set, so the id of the loaded deposit in bean is used. This fragment always reports
        // detailType 1.
        listener.onRegisterListener(if (::buffetData.isInitialized) buffetData.id else bean.buffetDeposit.id, 1)
        // Allowing state loss lets the dialog close even when the result arrives after its state
        // has been saved.
        dismissAllowingStateLoss()
    }

    private fun startToScan() {
        startActivityForResult(Intent(activity, ScanActivity::class.java), REQUEST_SCAN)
    }

    private fun startToPayScan() {
        val intent = Intent(activity, DepositPayScanActivity::class.java)
        // The deposit id and code come from the record loaded at start; paywayId, payMoney and
        // scanCode were set by the confirm handler and the scan result.
        intent.putExtra("deposit_id", bean.buffetDeposit.id)
        intent.putExtra("paywayId", paywayId)
        intent.putExtra("to_pay_money", payMoney)
        intent.putExtra("scan_code", scanCode)
        intent.putExtra("code", bean.buffetDeposit.code)
        startActivityForResult(intent, REQUEST_PAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra leaves scanCode empty, and the pre-settle request is
                // still sent.
                scanCode = if (data != null) data.getStringExtra("scan_code") ?: "" else ""
                mModel.preDepositSettle(bean.buffetDeposit, payMoney, remark)
            }
        } else if (requestCode == REQUEST_PAY) {
            if (resultCode == Activity.RESULT_OK)
                // A cancelled or failed pay screen leaves the dialog open with its inputs intact.
                registerSuccess()
        }
    }

    override fun overwriteContainerHeight(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dlg_register_deposit_height)
    }

    interface RegisterListener {
        /**
         * Receives the registered deposit id and a detail type.
         */
        fun onRegisterListener(id: Long, detailType: Int)
    }
}
