/*
 * Loads entertainment reasons from the local database and asks the server whether a pay way may
 * settle a given amount. Results go out through three LiveData fields. reasonData carries the
 * reason list, inputAuth carries a retry callback when the server reports an auth error, and
 * authState is set to true once the check passes. A failed check can therefore repeat: the UI
 * collects a code, and the callback calls checkUserAuth again with the same pay type and amount.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.db.entity.ReasonEntertain
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.JudgePayWayAuthRequest
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler

class EntertainViewModel(application: Application) : BaseViewModel(application) {

    val reasonData = MutableLiveData<List<ReasonEntertain>>()
    val authState = MutableLiveData<Boolean>()
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()

    fun queryReasons() {
        // The DAO read runs on the io scheduler, and the list is delivered on the main thread,
        // where the LiveData value is set.
        Observable.create<List<ReasonEntertain>> { it.onNext(PadApplication.getInstance().daoSession.reasonEntertainDao.loadAll()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<ReasonEntertain>>(composite) {
                    override fun onNext(list: List<ReasonEntertain>) {
                        val datas = ArrayList<ReasonEntertain>()
                        // A "无" entry with id -1 is put first, so the list handed to the UI is
                        // never empty and index 0 is always a selectable default.
                        val dataNone = ReasonEntertain()
                        dataNone.name = "无"
                        dataNone.id = -1.toLong()
                        datas.add(dataNone)
                        datas.addAll(list)

                        reasonData.value = datas
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    fun checkUserAuth(authCode: String?, payTypeId: Int, payMoney: Double) {
        launchSingleThread(
                {
                    val request = JudgePayWayAuthRequest(authCode, payTypeId, payMoney)
                    val params = BaseUserParamsRequest<JudgePayWayAuthRequest>()
                    params.params = request
                    val judge = ktService.judgePayWayHasAuth(params)
                    // Any result other than 1 is turned into an exception by handleResultError.
                    // The handler below then splits it into auth errors and other errors.
                    if (judge.result != 1) throw handleResultError(judge.errorCode, judge.msg)
                    judge.msg
                },
                CoroutineExceptionHandler { _, t ->
                    if (t is PadException.AuthErrorException) {
                        // The loading indicator is turned off and the server's message is shown
                        // before the user is asked for a code.
                        loadingObserver.value = false
                        messageObserver.value = t.message
                        // 授权失败时让用户输入授权码后重新校验
                        inputAuth.value = object : InputAuthFragment.OnInputListener {
                            override fun onInputAuthCode(code: String) {
                                checkUserAuth(code, payTypeId, payMoney)
                            }
                        }
                    } else {
                        dispatchCommonError(t)
                    }
                },
                true,
                {
                    // Success only ever posts true, and the fragment acts on every emission.
                    authState.value = true
                }
        )
    }
}
