/*
 * Serves AddTempView. Class and unit lists are read from the local database and mapped to TagBean
 * lists, with the reading done on the io scheduler and the results delivered on the main thread.
 * The presenter also queries a class's history items and saves an item through the waiter service.
 * Every subscription registers its Disposable with addDisposable. Every failure is printed and
 * shown to the view as a message, and the network calls close the loading indicator on both
 * success and error.
 */
package cn.com.pelribex.pad7.page.buffet.main.temp;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.Unit;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryTempRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryTempResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddTempPresenter extends BasePresenter<AddTempView> {

    /**
     * Starts two independent streams. Classes and units may reach the view in either order.
     */
    public void loadData() {
        loadSystemClass();
        loadUnit();
    }

    /**
     * The DAO is read only when the stream is subscribed to, so the read runs on the scheduler set
     * by subscribeOn.
     */
    private Observable<List<SystemClass>> getSystemClass() {
        return Observable.create(emitter -> {
            List<SystemClass> systemClasses = getDaoSession().getSystemClassDao().loadAll();
            emitter.onNext(systemClasses);
            emitter.onComplete();
        });
    }

    /**
     * Classes with a temp item id of 0 are dropped, so only classes that have a temporary item id
     * become tags. The class name becomes the tag label.
     */
    private ObservableSource<List<TagBean<SystemClass>>> toClassTags(List<SystemClass> systemClasses) {
        return observer -> {
            List<TagBean<SystemClass>> tags = new ArrayList<>();
            for (SystemClass systemClass : systemClasses) {
                // only classes that have a temporary item id can hold temporary items
                if (systemClass.getTempItemID() == 0) {
                    continue;
                }
                TagBean<SystemClass> tagBean = new TagBean<>();
                tagBean.setData(systemClass);
                tagBean.setName(systemClass.getName());
                tags.add(tagBean);
            }
            observer.onNext(tags);
            observer.onComplete();
        };
    }

    private Observable<List<Unit>> getUnit() {
        return Observable.create(emitter -> {
            List<Unit> units = getDaoSession().getUnitDao().loadAll();
            emitter.onNext(units);
            emitter.onComplete();
        });
    }

    /**
     * Every unit becomes a tag, labelled with the unit's name.
     */
    private ObservableSource<List<TagBean<Unit>>> toUnitTags(List<Unit> units) {
        return observer -> {
            List<TagBean<Unit>> tags = new ArrayList<>();
            for (Unit unit : units) {
                TagBean<Unit> tagBean = new TagBean<>();
                tagBean.setData(unit);
                tagBean.setName(unit.getName());
                tags.add(tagBean);
            }
            observer.onNext(tags);
            observer.onComplete();
        };
    }

    private void loadSystemClass() {
        // subscribeOn affects the source wherever it appears in the chain, so the DAO read runs on
        // io. observeOn moves the observer callbacks to the main thread, where the view can be
        // touched.
        getSystemClass().flatMap(this::toClassTags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<TagBean<SystemClass>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<TagBean<SystemClass>> tagBeans) {
                        view.showClasses(tagBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The exception text is shown directly as the user message.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadUnit() {
        // Same pipeline as loadSystemClass, applied to units.
        getUnit().flatMap(this::toUnitTags)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<TagBean<Unit>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<TagBean<Unit>> tagBeans) {
                        view.showUnits(tagBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the loading indicator, then asks the server for items recorded under this temp item
     * id. onNext and onError both dismiss the indicator.
     */
    public void loadHistoryItems(long tempItemId) {
        view.showLoading();
        BaseUserParamsRequest<QueryTempRequest> request = new BaseUserParamsRequest<>();
        QueryTempRequest params = new QueryTempRequest();
        params.setTempId(tempItemId);
        request.setParams(params);
        BuffetClient.getInstance()
                .getWaiterService()
                .queryTempItems(request)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QueryTempResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QueryTempResponse queryTempResponse) {
                        view.dismissLoading();
                        view.showHistories(queryTempResponse.getTempItems());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the item to updateTempItem. On success the string the server returns is ignored, and
     * the view receives the same TempItem object that was sent.
     */
    public void saveItem(TempItem tempItem) {
        view.showLoading();
        BaseUserParamsRequest<TempItem> request = new BaseUserParamsRequest<>();
        request.setParams(tempItem);
        BuffetClient.getInstance().getWaiterService()
                .updateTempItem(request)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.addSuccess(tempItem);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
