/*
 * Hosts the kitchen notification screen, titled with the current point's code and name, with a
 * left panel for submitting a notice and a right panel for history. onSubCreate adds both
 * fragments, wires the back button, requests kitchen info for bsId and then observes
 * kitchenNotify. Each response hands the remark and printer lists plus the bs identifiers to the
 * left fragment and the operator log to the right fragment. A successful upload in the left
 * fragment closes the activity.
 */
package cn.com.pelribex.pad7.page.waiter.order.kitchen

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.widget.ImageView
import android.widget.TextView

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.model.helper.PointBillInstance

class KitchenNotifyActivity : BaseVMActivityKt<KitchenNotifyViewModel>() {

    lateinit var leftFragment: KitchenLeftFragment
    lateinit var rightFragment: KitchenRightFragment

    override fun createViewModel(): KitchenNotifyViewModel {
        return ViewModelProviders.of(this).get(KitchenNotifyViewModel::class.java)
    }

    override fun onSubCreate() {
        initOperateFragment()
        initListener()
        // The request is issued before observing, but LiveData still delivers an already set value
        // once observation starts.
        mModel.getKitchenInfo(bsId)
        initObserver()
    }

    private fun initOperateFragment() {
        val pointBean = PointBillInstance.getInstance().point
        findViewById<TextView>(R.id.tv_title).setText("后厨通知<${pointBean.pointCode}-${pointBean.pointName}>")

        leftFragment = KitchenLeftFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_left, leftFragment).commit()
        // The listener is stored on the fragment object, so registering it right after an
        // asynchronous commit still takes effect.
        leftFragment.setUploadSuccessListener(object :KitchenLeftFragment.UploadSuccessListener{
            override fun uploadSuccessListener() {
                finish()
            }
        })

        rightFragment = KitchenRightFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_right, rightFragment).commit()
    }

    private fun initObserver() {
        mModel.kitchenNotify.observe(this, Observer { response ->
            leftFragment.setRemarkData(response!!.informkitchenList)
            leftFragment.setPrinterData(response.psvPrinterList)
            // Identifiers come from the launching intent's extras, read afresh on each access.
            leftFragment.setBsData(bsId, bsCode)
            rightFragment.setHistoryData(response.operatorLogList)
        })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Falls back to -1 when the launching intent carries no bsId extra.
     */
    val bsId: Long
        get() = intent.getLongExtra("bsId", -1)
    val bsCode: String
        get() = intent.getStringExtra("bsCode")

    override fun getLayoutResource(): Int {
        return R.layout.activity_kitchen_notify
    }
}
