/*
 * Runs the deposit payment screen for a scanned code: it shows the amount, starts the payment once
 * through DepositPayScanViewModel and closes with RESULT_OK when the view model reports the
 * deposit settled. While the view model polls, the manual-confirm and force-settle buttons stay
 * hidden. They appear only after polling times out, and both send their request through the same
 * view model.
 */
package cn.com.pelribex.pad7.page.waiter.table.deposit

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.ext.showMessage
import cn.com.pelribex.pad7.utils.FormatUtil

class DepositPayScanActivity : BaseVMActivityKt<DepositPayScanViewModel>() {
    override fun getLayoutResource(): Int = R.layout.activity_deposit_pay_scan

    /**
     * Each of these getters reads the launching intent on every access, so they always reflect the
     * extras the caller put in.
     */
    private val payWayId: String get() = intent.getStringExtra("paywayId")
    /**
     * -1 is the fallback when the caller passed no deposit id.
     */
    private val depositId: Long get() = intent.getLongExtra("deposit_id", -1L)
    private val code: String get() = intent.getStringExtra("code")
    private val moneyToPay: Double get() = intent.getDoubleExtra("to_pay_money", 0.0)
    private val scanCode: String get() = intent.getStringExtra("scan_code")

    override fun createViewModel(): DepositPayScanViewModel =
            ViewModelProviders.of(this).get(DepositPayScanViewModel::class.java)

    override fun onSubCreate() {
        // Hides the manual and force buttons until the view model reports that polling ran out of
        // time.
        writeOffShow(false)
        findViewById<LinearLayout>(R.id.ll_money).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_money).text = FormatUtil.formatNumber(moneyToPay)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Observers are attached after the request starts; LiveData still delivers a value set
        // before observe.
        // The marker lives on this activity's intent, so a recreated activity does not send the
        // request again while the view model keeps running it.
        if (!intent.getBooleanExtra("pay_request_sent", false)) {
            intent.putExtra("pay_request_sent", true)
            mModel.depositPayScan(depositId, payWayId, code, moneyToPay, scanCode)
        }
        // billStateFail fires only when polling reaches its limit, and that is the one path that
        // reveals the fallback buttons.
        mModel.billStateFail.observe(this, Observer {
            writeOffShow(true)
        })

        // settleState is set by a successful status poll, a manual confirm or a force settle, so
        // every success path ends here.
        mModel.settleState.observe(this, Observer {
            showMessage("支付成功")
            setResult(Activity.RESULT_OK)
            finish()
        })

        findViewById<TextView>(R.id.tv_hand).setOnClickListener {
            mModel.manualConfirm()
        }

        findViewById<TextView>(R.id.tv_force).setOnClickListener {
            mModel.forceSettle()
        }
    }

    /**
     * true shows both fallback buttons and false hides both; the two are never shown apart.
     */
    private fun writeOffShow(isShow: Boolean) {
        findViewById<TextView>(R.id.tv_hand).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_force).visibility = if (!isShow) View.GONE else View.VISIBLE
    }
}
