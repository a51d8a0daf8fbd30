/*
 * Polls the server every minute for the sold-out method list and keeps those method ids in a map
 * that isClear reads. checkMethodClear starts polling on an IO scheduler, and each response
 * replaces the map through updateClearMap. clear or destroy stop the poll by disposing the stored
 * subscription.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.MethodClearRequest;
import cn.com.pelribex.pad7.model.http.bean.response.MethodClearResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MethodStatusInstance {

    private static MethodStatusInstance instance;
    private Disposable disposable;
    /**
     * Keys are method ids from the latest response. Values are always true, so only the presence
     * of a key counts.
     */
    private Map<Long, Boolean> clearMap = new HashMap<>();

    private Scheduler scheduler = Schedulers.io();

    private MethodStatusInstance() {

    }

    public static MethodStatusInstance getInstance() {
        if (instance == null) {
            synchronized (MethodStatusInstance.class) {
                if (instance == null) {
                    instance = new MethodStatusInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Stops polling and drops the singleton, so the next getInstance builds a new one with an
     * empty map.
     */
    public static void destroy() {
        if (instance != null) {
            instance.clear();
        }
        instance = null;
    }

    /**
     * Disposes the poll but leaves clearMap as it was last filled, so isClear keeps answering from
     * the last response.
     */
    public void clear() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Each call subscribes a new chain, and onSubscribe overwrites disposable, so clear reaches
     * only the chain started last.
     */
    public void checkMethodClear() {

        final MethodClearRequest request = new MethodClearRequest();

        // First request fires at once (delay 0), then every 60 seconds. After an error, polling
        // starts again 60 seconds later.
        Observable.interval(0, 60, TimeUnit.SECONDS)
                  .flatMap(aLong -> BuffetClient.getInstance().getBuffetService().methodUpdate(request))
                  .flatMap(response -> ResponseFlatMap.result(response))
                  .retryWhen(errors -> errors.doOnNext(Throwable::printStackTrace)
                                             .delay(60, TimeUnit.SECONDS))
                  .observeOn(scheduler)
                  .subscribeOn(scheduler)
                  .subscribe(new Observer<MethodClearResponse>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                          disposable = d;
                      }

                      @Override
                      public void onNext(MethodClearResponse response) {
                          updateClearMap(response.getMethodSelloutList());
                      }

                      @Override
                      public void onError(Throwable e) {
                          e.printStackTrace();
                      }

                      @Override
                      public void onComplete() {

                      }
                  });
    }

    /**
     * Replaces rather than merges. A null list leaves the map empty, so every isClear call returns
     * false until the next response.
     */
    public synchronized void updateClearMap(List<MethodClearResponse.MethodItem> methodSelloutList) {
        clearMap.clear();
        if (methodSelloutList == null) {
            return;
        }
        for (MethodClearResponse.MethodItem methodItem : methodSelloutList) {
            clearMap.put(methodItem.getMethodId(), true);
        }
    }

    /**
     * Example: after a response listing ids 5 and 9, isClear(9) is true and isClear(7) is false.
     * Both methods share the object lock, so a lookup never sees a half-rebuilt map.
     */
    public synchronized boolean isClear(long pkMethod) {
        boolean result = false;
        try {
            return clearMap.get(pkMethod) != null;
        } catch (Exception ignored) {
        }
        return result;
    }
}
