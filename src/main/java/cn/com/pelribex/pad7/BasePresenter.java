/*
 * Holds what a presenter shares with its screen: the view set in onCreate and nulled in onDestroy,
 * the owning fragment as LifecycleOwner, and a composite of subscriptions disposed on destroy.
 * Resources and the database session come from the application singleton, so they work without a
 * view.
 */
package cn.com.pelribex.pad7;

import android.arch.lifecycle.LifecycleOwner;
import android.content.res.Resources;

import cn.com.pelribex.pad7.model.db.entity.DaoSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView> {
    private LifecycleOwner lifecycleOwner;//Fragment
    /**
     * UI层传过来的接口回调，用于显示、隐藏刷新中的状态，原生控件的Show和Hide
     */
    protected V view;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 绑定BaseView
     */
    public void onCreate(V v) {
        this.view = v;
    }

    public void onResume() {

    }

    public void onStop() {

    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * 获取绑定UI的view
     */
    public V getView() {
        return view;
    }

    /**
     * 添加订阅
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void onDestroy() {
        // After this getView returns null, so late asynchronous callbacks must check it.
        view = null;
        //清除订阅
        if (compositeDisposable != null) {
            // dispose, unlike clear, is final: any disposable added afterwards is disposed at
            // once, so this presenter instance cannot be reused.
            compositeDisposable.dispose();
        }
    }


    /**
     * 获取资源
     */
    public Resources getResources() {
        return PadApplication.getInstance().getResources();
    }

    /**
     * 获取资源里的字符串
     */
    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 获取加入presenter统一管理（销毁时dispose）的compositeDisposable
     */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * 获取数据库
     */
    protected DaoSession getDaoSession() {
        return PadApplication.getInstance().getDaoSession();
    }
}
