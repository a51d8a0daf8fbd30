/*
 * Base for full-screen activities that keep the screen on. onCreate hides the action bar, sets the
 * window flags, inflates the layout from getLayoutResource, runs onSubCreate, then listens for
 * String events on RxBus until onDestroy disposes the subscription. A "terminate" event finishes
 * the activity, and any other string goes to handleBusAction. It also shares a loading dialog and
 * a boolean extra keyed by EXTRA_SYSTEM_PLAN.
 */
package cn.com.pelribex.pad7.base_kt

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.RxBus
import cn.com.pelribex.pad7.view.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable

abstract class BaseActivityKt :AppCompatActivity(){

    private var mBusDisposable:Disposable? = null
    var mLoading : LoadingDialog? =null

    companion object {
        val EXTRA_SYSTEM_PLAN = "system_plan"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏ActionBar
        supportActionBar?.hide()
        fullScreen()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(getLayoutResource())
        onSubCreate()

        // The subscription starts after setContentView and onSubCreate, so subclass views exist
        // before any handleBusAction call. Every event is logged first.
        mBusDisposable = RxBus.getInstance().subscribe(String::class.java){
            DebugLog.e(javaClass.simpleName+"->$it")
            when (it){
                "terminate"->{
                    finish()
                }
                else->handleBusAction(it)
            }
        }
    }

    private fun fullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume(){
        super.onResume()
        //沉浸式全屏
        fullScreen()
        // 友盟统计
        MobclickAgent.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBusDisposable?.dispose()
    }

    abstract fun onSubCreate()

    abstract fun getLayoutResource(): Int

    protected open fun handleBusAction(action:String){}

    fun showLoading(){
        // The dialog is created once on first use and then reused; it is shown only when it is not
        // already visible.
        if (mLoading==null)
            mLoading = LoadingDialog()
        mLoading?.let {
            if (!it.isVisible)
                it.show(supportFragmentManager,"LoadingDialog")
        }
    }

    fun dismissLoading(){
        // This does nothing if showLoading never ran; allowing state loss lets it run after the
        // activity's state has been saved.
        mLoading?.dismissAllowingStateLoss()
    }

    fun intentSystemPlan(intent: Intent, result: Boolean){
        intent.putExtra(EXTRA_SYSTEM_PLAN,result)
    }
    fun isSystemPlan(): Boolean {
        // Reads this activity's own launch intent and gives false when the extra is absent.
        return intent.getBooleanExtra(EXTRA_SYSTEM_PLAN,false)
    }
}
