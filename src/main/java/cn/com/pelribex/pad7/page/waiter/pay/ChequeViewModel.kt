/*
 * Loads the check type choices from the local database and asks the server whether a pay way needs
 * authorization for an amount, publishing results through LiveData. queryCheckTypeList reads every
 * ReasonCheck row on an IO thread and posts the list, headed by a placeholder, to checkTypeData on
 * the main thread. checkUserAuth sends the auth code, pay type and amount, and sets authState to
 * true on success. An AuthErrorException instead posts a listener to inputAuth, and the code
 * entered through it reruns the same check.
 */
package cn.com.pelribex.pad7.page.waiter.pay

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.ext.handleResultError
import cn.com.pelribex.pad7.model.db.entity.ReasonCheck
import cn.com.pelribex.pad7.model.exception.PadException
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest
import cn.com.pelribex.pad7.model.http.bean.request.waiter.JudgePayWayAuthRequest
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChequeViewModel(application: Application) : BaseViewModel(application) {

    val checkTypeData = MutableLiveData<List<ReasonCheck>>()
    val authState = MutableLiveData<Boolean>()

    fun queryCheckTypeList() {
        Observable.create<List<ReasonCheck>> {
            it.onNext(PadApplication.getInstance().daoSession.reasonCheckDao.loadAll())
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SimpleObserver<List<ReasonCheck>>(composite) {
                // A fresh list puts the placeholder with id -1 first without touching the list
                // loadAll returned. An empty table yields a list holding only the placeholder.
                override fun onNext(result: List<ReasonCheck>) {
                    val list = ArrayList<ReasonCheck>()
                    val none = ReasonCheck()
                    none.name = "无"
                    none.id = -1
                    list.add(none)
                    list.addAll(result)
                    checkTypeData.value = list
                }

                // On a database failure the stack trace is printed and the exception message goes
                // to messageObserver, while checkTypeData keeps its previous value.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    messageObserver.value = e.message
                }
            })
    }

    /**
     * Set only after an authorization failure. Its onInputAuthCode repeats checkUserAuth with the
     * new code and the original payTypeId and payMoney, so the cycle can repeat until a code is
     * accepted.
     */
    val inputAuth = MutableLiveData<InputAuthFragment.OnInputListener>()
    /**
     * authCode may be null. A reply whose result is not 1 is turned into an exception by
     * handleResultError and reaches exHandler instead of onSuccess.
     */
    fun checkUserAuth(authCode: String?, payTypeId: Int, payMoney: Double) {
        launchSingleThread(
            block = {
                val defaultParams = JudgePayWayAuthRequest(authCode, payTypeId, payMoney)
                val request = BaseUserParamsRequest<JudgePayWayAuthRequest>()
                request.params = defaultParams
                val result = ktService.judgePayWayHasAuth(request)
                if (result.result != 1) throw handleResultError(result.errorCode, result.msg)
                result.msg
            }, exHandler = object : CoroutineExceptionHandler {
                // Returning the CoroutineExceptionHandler companion as key is what lets the
                // coroutine context find this element as its exception handler.
                override val key = CoroutineExceptionHandler

                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    when(exception){
                        is PadException.AuthErrorException ->{
                            loadingObserver.value = false
                            messageObserver.value = exception.message
                            inputAuth.value = object : InputAuthFragment.OnInputListener{
                                override fun onInputAuthCode(code: String) {
                                    checkUserAuth(code, payTypeId, payMoney)
                                }
                            }
                        }
                        else -> dispatchCommonError(exception)
                    }
                }
            }, handleMessage = true, onSuccess = { authState.value = true })
    }
}
