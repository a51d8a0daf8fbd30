/*
 * Process-wide download queue. A lazily created singleton owns one background thread that wakes
 * every five seconds and starts queued items, keeping at most ten downloads in flight. Callers
 * enqueue through newTask. Each started download writes its file through DownLoadFile; when it
 * emits a value, its subscription is removed, the item's observer is given the extra payload, and
 * more tasks are started at once. destroy stops the thread and disposes running downloads, and the
 * next getInstance call builds a fresh instance.
 */
package cn.com.pelribex.pad7.model.http.download;

import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.PadLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Queue;

public class Downloader {

    private static Downloader instance;

    private DownloadThread downloadThread;

    /**
     * Double-checked creation: the unlocked null test avoids taking the class lock once the
     * instance exists.
     */
    public static Downloader getInstance() {
        if (instance == null) {
            synchronized (Downloader.class){
                if(instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /**
     * The worker thread starts as soon as the singleton is built, so queued tasks begin within one
     * five-second tick.
     */
    private Downloader() {
        downloadThread = new DownloadThread();
        downloadThread.start();
    }

    /**
     * Builds an item carrying only type and URL, with no target path, observer or extra payload.
     */
    public void newTask(int type, String url) {
        DownloadItem item = new DownloadItem();
        item.setType(type);
        item.setUrl(url);
        newTask(item);
    }

    public void newTask(DownloadItem item) {
        downloadThread.newTask(item);
    }

    /**
     * Attaches the payload and observer before queueing; the observer later receives this data,
     * not the download outcome.
     */
    public <T> void newTask(DownloadItem<T> item, UpdateData<T> data, Observer<UpdateData<T>> observer) {
        item.setExtra(data);
        item.setObserver(observer);
        downloadThread.newTask(item);
    }

    /**
     * Interrupting the thread ends its sleep, which disposes all running downloads, and clearing
     * instance lets getInstance create a new thread later.
     */
    public void destroy() {
        downloadThread.interrupt();
        instance = null;
    }

    private class DownloadThread extends Thread {
        /**
         * Upper bound on concurrent downloads, measured as the number of live subscriptions in
         * downloadingComposite.
         */
        private final int MAX_TASK = 10;
        private Queue<DownloadItem> waitQueue;
        private CompositeDisposable downloadingComposite;
        private DownLoadFile downloader;

        private DownloadThread() {
            waitQueue = new LinkedList<>();
            downloadingComposite = new CompositeDisposable();
            downloader = new DownLoadFile();
        }

        @Override
        public void run() {
            // Polls rather than waits: each pass sleeps five seconds, then fills free slots, so a
            // task queued while slots are free may wait up to five seconds.
            while (true) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    dispose();
                    return;
                }
                trigger();
            }
        }

        /**
         * Synchronized with trigger, so enqueueing and draining the queue from different threads
         * never interleave.
         */
        public synchronized void newTask(DownloadItem item) {
            DebugLog.download(item.getUrl());
            DebugLog.download("\u5165\u961f\u65b0\u4efb\u52a1\uff1a" + item.getUrl());
            waitQueue.offer(item);
            PadLogger.log("Download", "waitQueue size=" + waitQueue.size() + ", newTask: " + item.getUrl());
        }

        private synchronized void trigger() {
            DebugLog.download("");
            // For example, with 3 subscriptions live canOpenTask is 7, so up to 7 items are polled
            // from the queue in FIFO order.
            int currentTask = downloadingComposite.size();
            DebugLog.download("\u6b63\u5728\u4e0b\u8f7d\u4efb\u52a1\u6570\uff1a" + currentTask);
            if(currentTask < MAX_TASK) {
                int canOpenTask = MAX_TASK - currentTask;
                DebugLog.download("\u53ef\u542f\u52a8\u4e0b\u8f7d\u4efb\u52a1\u6570\uff1a" + canOpenTask);
                DebugLog.download("\u5269\u4f59\u4efb\u52a1\uff1a" + waitQueue.size());
                if(waitQueue.size() > 0) {
                    PadLogger.log("Download", "\u53ef\u542f\u52a8\u4e0b\u8f7d\u4efb\u52a1\u6570" + canOpenTask + ", \u5269\u4f59\u4efb\u52a1" + waitQueue.size());
                }
                try {
                    // Any exception while starting a task ends this pass silently, and the
                    // remaining items stay queued for the next tick.
                    for (int i = 0; i < canOpenTask; i++) {
                        if (waitQueue.size() > 0) newDownloadTask(waitQueue.poll());
                    }
                } catch (Exception e) { }
            }
        }

        private boolean exist(DownloadItem item) {
            for (int i = 0; i < waitQueue.size(); i++) {
                if(waitQueue.contains(item)) return true;
            }
            return false;
        }

        private void newDownloadTask(DownloadItem item) {
            if (item == null) return;
            DebugLog.download("\u65b0\u5efa\u4e0b\u8f7d\u4efb\u52a1\uff1a" + item.getUrl());
            // Downloads on the io scheduler and delivers results on a new thread, so these
            // callbacks and the item's observer run off the main thread.
            downloader.downLoad(item.getTargetPath(), item.getUrl())
                    .observeOn(Schedulers.newThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DownloadObserver<Boolean>() {
                        @Override
                        protected void onCreateDisposable(Disposable d) {
                            downloadingComposite.add(d);
                        }

                        @Override
                        public void onNext(Boolean o) {
                            DebugLog.download("\u4e0b\u8f7d\u5b8c\u6210\uff1a" + item.getUrl() + " TO " + item.getTargetPath());
                            // Removing the finished subscription frees its slot before trigger
                            // counts slots again.
                            downloadingComposite.remove(getDisposable());
                            if(item.getObserver() != null) {
                                // The observer is notified whether the Boolean reports a
                                // successful write or not.
                                item.getObserver().onNext(item.getExtra());
                            }
                            // Re-triggers at once, so a free slot is refilled without waiting for
                            // the next five-second tick; because trigger is synchronized, this
                            // call waits for any pass in progress.
                            trigger();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            DebugLog.download("\u4e0b\u8f7d\u5931\u8d25\uff1a" + item.getUrl());
                            // A failed download frees its slot but does not re-trigger, so the
                            // next start waits for the timed pass, and the item is not queued
                            // again.
                            downloadingComposite.remove(getDisposable());
                        }
                    });
        }

        public void dispose() {
            downloadingComposite.dispose();
        }
    }

}
