package cn.com.pelribex.pad7.base_kt

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.content.res.Resources
import android.os.Looper
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.db.entity.DaoSession
import cn.com.pelribex.pad7.model.http.BuffetClient
import cn.com.pelribex.pad7.model.http.KtService
import cn.com.pelribex.pad7.model.http.WaiterService
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the screens' models. The screen observes loadingObserver (show/hide the loading dialog)
 * and messageObserver (show a message). Rx subscriptions join composite and coroutines run in the
 * model's own scope; both end in onDestroy.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val messageObserver = MutableLiveData<String>()

    @JvmField
    val loadingObserver = MutableLiveData<Boolean>()

    @JvmField
    val composite = CompositeDisposable()

    /** The same disposables under the name the view models' observers take them by. */
    val compositeDisposable: CompositeDisposable
        get() = composite

    @JvmField
    val daoSession: DaoSession = PadApplication.getInstance().daoSession

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val resource: Resources
        get() = getApplication<Application>().resources

    val ktService: KtService
        get() = BuffetClient.getInstance().ktService

    fun getMessageObserver(): MutableLiveData<String> = messageObserver

    fun getLoadingObserver(): MutableLiveData<Boolean> = loadingObserver

    fun getComposite(): CompositeDisposable = composite

    fun getDaoSession(): DaoSession = daoSession

    fun waiterService(): WaiterService = BuffetClient.getInstance().waiterService

    fun getString(resId: Int): String = resource.getString(resId)

    fun addDisposable(disposable: Disposable) {
        composite.add(disposable)
    }

    fun showLoading(show: Boolean) {
        setOrPost(loadingObserver, show)
    }

    fun showMessage(message: String?) {
        setOrPost(messageObserver, message)
    }

    /**
     * Hides the loading dialog and shows the error's message.
     */
    fun dispatchCommonError(throwable: Throwable) {
        throwable.printStackTrace()
        showLoading(false)
        showMessage(throwable.message ?: throwable.toString())
    }

    /**
     * Work on the io thread, results on the main thread.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs block on the io thread and hands its result to onResponse on the main thread. A failure
     * goes to exception; with isShowProgress the loading dialog shows meanwhile.
     */
    fun <T> launchSingleThread(
        block: suspend CoroutineScope.() -> T,
        exception: CoroutineExceptionHandler,
        isShowProgress: Boolean,
        onResponse: (T) -> Unit
    ) {
        launchSingleThread(block, exHandler = exception, showLoading = isShowProgress, onSuccess = onResponse)
    }

    /**
     * As above; a failure goes to exHandler (by default dispatchCommonError), and with
     * handleMessage a String result is shown as a message before onSuccess.
     */
    fun <T> launchSingleThread(
        block: suspend CoroutineScope.() -> T,
        exHandler: CoroutineContext = CoroutineExceptionHandler { _, e -> dispatchCommonError(e) },
        handleMessage: Boolean = false,
        showLoading: Boolean = true,
        onSuccess: (T) -> Unit
    ) {
        scope.launch(exHandler) {
            if (showLoading) showLoading(true)
            val result = try {
                withContext(Dispatchers.IO) { block() }
            } finally {
                if (showLoading) showLoading(false)
            }
            if (handleMessage && result is String) showMessage(result)
            onSuccess(result)
        }
    }

    /**
     * Collects flow (run on the io thread) and hands each value to handle on the main thread. An
     * error goes to onError; with isShowLoadingDialog the loading dialog shows until the flow ends.
     */
    fun <T> launchFlowThread(
        flow: Flow<T>,
        onError: (Throwable) -> Unit = { dispatchCommonError(it) },
        isShowLoadingDialog: Boolean = false,
        handle: (T) -> Unit
    ) {
        scope.launch {
            flow.flowOn(Dispatchers.IO)
                .onStart { if (isShowLoadingDialog) showLoading(true) }
                .onCompletion { if (isShowLoadingDialog) showLoading(false) }
                .catch { onError(it) }
                .collect { handle(it) }
        }
    }

    fun <T> launchFlowThread(flow: Flow<T>, showDialog: Boolean, handle: (T) -> Unit) {
        launchFlowThread(flow, isShowLoadingDialog = showDialog, handle = handle)
    }

    /**
     * Ends the model's subscriptions and coroutines; the model can be used again afterwards.
     */
    open fun onDestroy() {
        composite.clear()
        job.cancelChildren()
    }

    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    private fun <V> setOrPost(data: MutableLiveData<V>, value: V?) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
