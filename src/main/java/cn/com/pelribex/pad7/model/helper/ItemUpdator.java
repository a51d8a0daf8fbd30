/*
 * Re-reads one item's row from the local database on an IO thread and hands the refreshed view
 * bean to a callback on the main thread. Callers chain with(lifecycle), load(item) and
 * subscribe(callback). load must come before subscribe because the query reads the item's bean id.
 * Every subscription lands in a static queue shared by all instances. The first lifecycle passed
 * to with registers a listener that disposes the whole queue on destroy.
 */
package cn.com.pelribex.pad7.model.helper;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 手动查询数据库，更新item view对应的Bean
 */
@Deprecated
public class ItemUpdator implements LifecycleObserver {
    // 超过12个后，按FIFO原则控制Disposable数量
    private static final int MAX_UPDATE = 12;
    /*
     * 保存所有已创建订阅者
     */
    private static Queue<Disposable> disposableQueue;
    /**
     * Non-null from the first with call until onDestroy. While it is set, later with calls skip
     * registration, so their lifecycles get no listener of their own.
     */
    private static ItemLifeListener lifeListener;

    private ItemViewBean item;

    private ItemUpdator() {
    }

    public static ItemUpdator with(Lifecycle lifecycle) {
        if (lifeListener == null) {
            disposableQueue = new LinkedList<>();
            lifeListener = new ItemLifeListener();
            lifecycle.addObserver(lifeListener);
        }

        return new ItemUpdator();
    }

    public ItemUpdator load(ItemViewBean item) {
        this.item = item;
        return this;
    }

    public void subscribe(FinishCallback callback) {
        updateItem(callback);
    }

    private void updateItem(FinishCallback callback) {
        // 创建一个订阅者
        Disposable disposable = Observable.create(new ObservableOnSubscribe<ItemBean>() {
            @Override
            public void subscribe(ObservableEmitter<ItemBean> emitter) throws Exception {
                // 重新查询得到当前最新的Bean
                List<ItemBean> list = PadApplication.getInstance()
                        .getDaoSession()
                        .getItemBeanDao()
                        .queryBuilder()
                        .where(ItemBeanDao.Properties.Id.eq(item.getBean().getId()))
                        .build()
                        .list();
                // No onComplete follows, so the subscription stays live until it is evicted or
                // disposed in onDestroy. An empty result makes get(0) throw, and Observable.create
                // routes that to the error consumer below.
                emitter.onNext(list.get(0));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ItemBean>() {
                    @Override
                    public void accept(ItemBean itemBean) throws Exception {
                        // 取到最新的数据更新
                        item.setBean(itemBean);
                        // This mutates the same ItemViewBean passed to load, so the callback
                        // receives the caller's own object with its bean replaced.
                        callback.itemUpdated(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Eviction runs before the add, so the queue peaks at 13. With 13 queued, the oldest is
        // disposed, leaving 12, and the new one makes 13 again.
        if (disposableQueue.size() > MAX_UPDATE) {
            Disposable header = disposableQueue.poll();
            header.dispose();
        }
        disposableQueue.add(disposable);
    }

    private static class ItemLifeListener implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            DebugLog.e();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            DebugLog.e();
            for (Disposable d : disposableQueue) {
                d.dispose();
            }
            disposableQueue.clear();
            // 这里一定要清空静态变量，要不然页面刷新不会创建新的
            lifeListener = null;
        }

    }

    public interface FinishCallback {
        void itemUpdated(ItemViewBean viewBean);
    }
}
