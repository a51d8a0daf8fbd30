/*
 * Backs SkipFragment. queryReasons reads all stored skip reasons from the local database on an io
 * thread and posts them to reasonData. checkUserAuth asks the server whether the user may use the
 * pay type for the amount. Success posts true to authState. An authorisation error posts a
 * listener to inputAuth that repeats the check with the entered code, and any other error goes to
 * common error handling.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.db.entity.ReasonSkip
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.JudgePayWayAuthRequest
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 免单原因，以及免单支付方式的权限校验
 */
class SkipViewModel(application: Application) : BaseViewModel(application) {

    val reasonData = MutableLiveData<List<ReasonSkip>>()
    val authState = MutableLiveData<Boolean>()
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()

    fun queryReasons() {
        // All reasons are loaded in one emission, so reasonData is set once per call.
        Observable.create<List<ReasonSkip>> { it.onNext(PadApplication.getInstance().daoSession.reasonSkipDao.loadAll()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<ReasonSkip>>(composite) {
                    override fun onNext(list: List<ReasonSkip>) {
                        reasonData.value = list
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A database error appears as a message, and reasonData stays unchanged.
                        messageObserver.value = e.message
                    }
                })
    }

    /**
     * 首次不带授权码；无权限时让用户输入授权码后重新校验
     */
    fun checkUserAuth(authCode: String?, payTypeId: Int, payMoney: Double) {
        launchSingleThread(
                {
                    val params = BaseUserParamsRequest<JudgePayWayAuthRequest>()
                    params.params = JudgePayWayAuthRequest(authCode, payTypeId, payMoney)
                    val judge = ktService.judgePayWayHasAuth(params)
                    // Any result other than 1 is turned into an exception, so it reaches the
                    // handler below instead of the success callback.
                    if (judge.result != 1) throw handleResultError(judge.errorCode, judge.msg)
                    // Only when this block returns normally does the final callback post true to
                    // authState.
                    judge.msg
                },
                CoroutineExceptionHandler { _, t ->
                    if (t is PadException.AuthErrorException) {
                        // Loading is hidden and the server message shown before the code prompt is
                        // posted.
                        loadingObserver.value = false
                        messageObserver.value = t.message
                        inputAuth.value = object : InputAuthFragment.OnInputListener {
                            override fun onInputAuthCode(code: String) {
                                // Each entered code starts a fresh check with the same pay type
                                // and amount. Another refusal prompts again, with no retry limit
                                // here.
                                checkUserAuth(code, payTypeId, payMoney)
                            }
                        }
                    } else {
                        dispatchCommonError(t)
                    }
                },
                true,
                { authState.value = true }
        )
    }
}
