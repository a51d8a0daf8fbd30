/*
 * Loads all stored serve ways off the main thread, marks the default one as selected and publishes
 * the list through serveList. The loading indicator is shown before the query and hidden on either
 * result, and errors go to messageObserver.
 */
package cn.com.pelribex.pad7.page.buffet.popup.dark

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.base_kt.BaseViewModel
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DarkServeWayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Zero until the dialog assigns it; passed to the repository to pick the default.
     */
    var serveWayId: Long = 0
    val serveList = MutableLiveData<List<ServeWay>>()

    private val itemsRepository = ItemsRepository()
    fun loadServeWay() {
        showLoading(true)
        getServes().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<ServeWay>>(compositeDisposable) {
                    override fun onNext(data: List<ServeWay>) {
                        showLoading(false)
                        serveList.value = data
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        e.printStackTrace()
                        messageObserver.value = e.message
                    }
                })
    }

    private fun getServes(): Observable<List<ServeWay>> {
        return Observable.create {
            val list = PadApplication.getInstance().daoSession.serveWayDao.queryBuilder().build().list()
            var usedServeWay = itemsRepository.getDefaultServeWay(serveWayId)
            // Only the serve way whose id equals the repository's default gets isSelected true;
            // all others are reset to false.
            list.forEach { serveWay -> serveWay.isSelected = serveWay.id == usedServeWay.id }
            it.onNext(list)
            // Emits the list once and completes.
            it.onComplete()
        }
    }
}
