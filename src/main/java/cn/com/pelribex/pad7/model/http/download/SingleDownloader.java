/*
 * Runs one file download for a DownloadItem through DownLoadFile, on an IO thread, with results
 * delivered on the Android main thread. Each download is tied to a LifecycleOwner: each call
 * registers its own lifecycle observer, which disposes that call's subscription if the owner is
 * destroyed. That observer is removed once the download succeeds or fails. The outcome is
 * forwarded to the item's own observer when one is set.
 */
package cn.com.pelribex.pad7.model.http.download;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.pelribex.pad7.utils.DebugLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SingleDownloader {

    /**
     * Holds the subscription of the most recent download call and is overwritten by each call.
     */
    private Disposable disposable;

    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(LifecycleOwner owner) {
            DebugLog.e();
            if (disposable != null) {
                disposable.dispose();
            }
        }
    };

    /**
     * owner must be non-null. A null item returns before any observer is registered.
     */
    public void download(final DownloadItem item, final LifecycleOwner owner) {
        if (item == null) return;
        // A one-element array lets the anonymous observers share a reference that is only filled
        // in when onSubscribe runs.
        final Disposable[] callDisposable = new Disposable[1];
        final LifecycleObserver callObserver = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                DebugLog.e();
                // The slot is null until onSubscribe has stored the subscription.
                if (callDisposable[0] != null) {
                    callDisposable[0].dispose();
                }
            }
        };
        // Registered before the download is subscribed, so a later destroy of the owner can cancel
        // it.
        owner.getLifecycle().addObserver(callObserver);
        DebugLog.download("新建下载任务：" + item.getUrl());
        new DownLoadFile().downLoad(item.getTargetPath(), item.getUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        callDisposable[0] = d;
                    }

                    @Override
                    public void onNext(Boolean aFile) {
                        DebugLog.download("下载完成：" + item.getUrl() + " TO " + item.getTargetPath());
                        if (item.getObserver() != null) {
                            // Success is reported with the item's extra value; the Boolean result
                            // is not passed on.
                            item.getObserver().onNext(item.getExtra());
                        }
                        // Removing the observer after a result stops the owner from holding this
                        // callback for a download that has already finished.
                        owner.getLifecycle().removeObserver(callObserver);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DebugLog.download("下载失败：" + item.getUrl() + " error: " + e.getMessage());
                        if (item.getObserver() != null) {
                            // The caller receives a new Exception carrying the URL and the
                            // original message, not the original throwable.
                            item.getObserver().onError(new Exception("下载失败：" + item.getUrl() + " error: " + e.getMessage()));
                        }
                        owner.getLifecycle().removeObserver(callObserver);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
