/*
 * Loads every serve way (出餐方式) from the local database and marks which one is selected, for a view
 * to show as choices. setServeWayId must be called before loadServeWay, because the query reads
 * that id when it runs. The query runs on an io thread and the result comes back on the main
 * thread. From there it is published through the serveList LiveData, and the view's loading
 * indicator is shown and then dismissed around it.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item

import android.arch.lifecycle.MutableLiveData
import cn.com.pelribex.pad7.BasePresenter
import cn.com.pelribex.pad7.BaseView
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.db.entity.ServeWay
import cn.com.pelribex.pad7.model.observer.SimpleObserver
import cn.com.pelribex.pad7.model.repository.ItemsRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TagServePresenter : BasePresenter<BaseView>(){

    /**
     * Stays 0 until setServeWayId is called.
     */
    private var serveWayId: Long = 0

    val serveList = MutableLiveData<List<ServeWay>>()

    private val itemsRepository = ItemsRepository()

    fun setServeWayId(id: Long){
        this.serveWayId = id
    }

    fun loadServeWay(){
        view.showLoading()
        // subscribeOn moves the database query in getServes to an io thread wherever it is placed
        // in the chain. observeOn sends the results back to the main thread, which
        // MutableLiveData.value requires.
        getServes().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleObserver<List<ServeWay>>(compositeDisposable){

                    override fun onNext(t: List<ServeWay>) {
                        view.dismissLoading()
                        serveList.value = t
                    }

                    override fun onError(e: Throwable) {
                        view.dismissLoading()
                        e.printStackTrace()
                        view.showMessage(e.message)
                    }
                })
    }

    private fun getServes(): Observable<List<ServeWay>>{
        return Observable.create<List<ServeWay>>{
            // This local list shadows the serveList LiveData field; the field is only assigned in
            // onNext.
            val serveList =  PadApplication.getInstance().daoSession
                    .serveWayDao.queryBuilder().build().list()
            val serveWay = itemsRepository.getDefaultServeWay(serveWayId)
            for (temp in serveList){
                // Only the entry whose id equals the default serve way's id is selected; every
                // other entry's flag is cleared, so stale selections from earlier loads are reset.
                temp.isSelected = temp.id == serveWay.id
            }
            it.onNext(serveList)
            it.onComplete()
        }
    }
}
