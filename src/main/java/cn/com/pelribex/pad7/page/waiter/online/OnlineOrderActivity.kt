/*
 * Shows a two-pane screen for online orders, with a list fragment on the left and a detail
 * fragment on the right, and connects them through listener objects it installs on each. Selecting
 * a left item builds a BuffetPoint and passes the item to the right pane. The right pane can ask
 * the left to reload or flag an error row, and once an order is confirmed this activity opens the
 * buffet ordering screen with the order as JSON. Meanwhile it binds LoginService and subscribes to
 * LoginService.CheckResult on RxBus to refresh the list and count badge, releasing both in
 * onDestroy.
 */
package cn.com.pelribex.pad7.page.waiter.online

import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View

import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.base_kt.BaseVMActivityKt
import cn.com.pelribex.pad7.base_kt.EmptyViewModel
import cn.com.pelribex.pad7.model.bean.BuffetPoint
import cn.com.pelribex.pad7.model.http.bean.response.CheckWuuOrderListResponse.WuuOrderItem
import cn.com.pelribex.pad7.model.http.bean.response.WuuOrderDetailResponse
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.service.LoginService
import cn.com.pelribex.pad7.model.version.ProtocalVersion
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity
import cn.com.pelribex.pad7.page.buffet.main.BuffetDarkActivity
import cn.com.pelribex.pad7.utils.RxBus

import com.google.gson.Gson

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_online_order.*

class OnlineOrderActivity : BaseVMActivityKt<EmptyViewModel>() {

    // Built in setPointInfo on each left-list selection and null before the first one; while null,
    // the bsId update is skipped and the "point_data" extra carries null.
    private var pointInfo: BuffetPoint? = null

    private lateinit var leftFragment: OnlineLeftFragment
    private lateinit var rightFragment: OnlineRightFragment

    private var loginService: LoginService? = null

    private var mBusDisposable: Disposable? = null

    // Kept as a field so onDestroy can unbind the exact object that was passed to bindService.
    private  lateinit var connection: ServiceConnection

    override fun createViewModel(): EmptyViewModel = ViewModelProviders.of(this).get(EmptyViewModel::class.java)

    // initOnlineOrderRefresh runs last because its bus callback calls leftFragment, which must
    // already be assigned or the lateinit access throws.
    override fun onSubCreate() {
        initOperateFragment()
        initListener()
        startGetListService()
        initOnlineOrderRefresh()
    }

    private fun initOperateFragment(){
        leftFragment = OnlineLeftFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // The listener is set before the fragment is committed, so the fragment already holds it
        // when it attaches.
        leftFragment.setDetailChangeListener(object : OnlineLeftFragment.DetailChangeListener{
            override fun onDetailChangeListener(item: WuuOrderItem, position: Int) {
                setPointInfo(item)
                rightFragment.setDetailInfo(item, position)
            }

            override fun onOrderCount(count: Int) {
                // A zero count hides the badge instead of showing "0".
                if (count == 0){
                    tv_count.visibility = View.GONE
                }else{
                    tv_count.visibility = View.VISIBLE
                    tv_count.text = count.toString()
                }
            }
        })
        transaction.replace(R.id.fl_left, leftFragment).commit()

        rightFragment =  OnlineRightFragment()
        val transaction1 = supportFragmentManager.beginTransaction()
        rightFragment.setOrderChangeListener(object : OnlineRightFragment.OrderChangeListener{
            override fun onReLoadOrderList() {
                leftFragment.reLoadOrderList()
            }

            override fun onErrorNotify(isError: Boolean, position: Int) {
                leftFragment.setDataErrorShow(isError, position)
            }

            // bsId is copied into pointInfo before startToBuffet, because startToBuffet puts
            // pointInfo into the intent.
            override fun onOrderChangeListener(data: WuuOrderDetailResponse, bsId: Long?) {
                pointInfo?.let {
                    it.bsId = bsId!!
                }
                startToBuffet(data)
            }

        })
        transaction1.replace(R.id.fl_right, rightFragment).commit()
    }

    private fun initListener(){
        iv_back.setOnClickListener { finish() }
    }
    private fun startGetListService(){
        val loginIntent = Intent(this, LoginService::class.java)
        connection = getListService()
        bindService(loginIntent, connection, BIND_AUTO_CREATE)
    }

    private fun getListService():ServiceConnection{
        return object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val myBinder = service as LoginService.MyBinder
                this@OnlineOrderActivity.loginService = myBinder.service
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }

        }
    }

    private fun initOnlineOrderRefresh(){
        // Every CheckResult posted on the bus replaces the left list and writes notOrderedCount to
        // the badge; unlike onOrderCount, this leaves the badge's visibility unchanged.
        mBusDisposable = RxBus.getInstance().subscribe(LoginService.CheckResult::class.java){
            val checkResult = it as LoginService.CheckResult
            val bills = checkResult.response.bills
            leftFragment.setOrderList(bills)
            tv_count.text = "${checkResult.notOrderedCount}"
        }
    }

    // Each selection replaces the previous point with a new one; the fixed reserveOrderType 2 and
    // isFromHome false are set on every point built here.
    private fun setPointInfo(item: WuuOrderItem){
        pointInfo = BuffetPoint()
        pointInfo?.let {
            it.pointName = item.pointName
            it.pointId = item.pointId!!
            it.orderId = item.id
            it.reserveOrderType = 2
            it.isFromHome = false }
    }

    // The detail response is turned into a JSON String so it can travel as the "online_order"
    // extra.
    private fun dataInfo(data: WuuOrderDetailResponse):String{
        val gson = Gson()
        return gson.toJson(data)
    }

    private fun startToBuffet(data: WuuOrderDetailResponse){
        val intent: Intent
        // The saved dark-mode preference picks which buffet activity receives the same extras.
        if (SettingPreference.isUseDarkModel()) {
            intent = Intent(this, BuffetDarkActivity::class.java)

        } else {
            intent = Intent(this, BuffetActivity::class.java)

        }
        intent.putExtra("isOnlineIndex", true)
        intent.putExtra("online_order", dataInfo(data))
        intent.putExtra("point_data", pointInfo)
        // The flag is true only when ProtocalVersion.isBeyond26() and the sales-plan setting are
        // both true.
        intentSystemPlan(intent, ProtocalVersion.isBeyond26() && SettingPreference.isEnableSalesPlan())
        startActivity(intent)
    }

    // Unbinding and disposing here stops service and bus callbacks from touching this activity's
    // views after it is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        unbindService(connection)
        mBusDisposable?.dispose()
    }

    override fun handleBusAction(action: String) {
        // Every other bus action is ignored here.
        if ("online_add_order_success" == action){
            finish()
        }
    }

    override fun getLayoutResource(): Int { return R.layout.activity_online_order }
}
