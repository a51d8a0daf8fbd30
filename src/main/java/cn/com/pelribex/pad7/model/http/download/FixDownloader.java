/*
 * Downloads a fixed batch of image items in parallel on a five-thread pool, reports progress, then
 * records image timestamps in the local database. start() subscribes a one-second ticker on the
 * main thread and launches every download; each result lands on the main thread in successList or
 * failList, with HTTP 404 failures also in failList404. When the two lists together reach the
 * batch size, the ticker stops and ImageFileRecord rows are written on an io thread. onComplete
 * then gets the counts, and destroy releases listeners, subscriptions and the pool. items() must
 * be set before start(), and every item's extra must carry ItemBean data.
 */
package cn.com.pelribex.pad7.model.http.download;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ImageFileRecord;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.PadLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class FixDownloader {
    private List<DownloadItem> list;
    private ExecutorService executorService;
    private OnProgressListener onProgressListener;
    private OnErrorListener onErrorListener;
    private OnCompleteListener onCompleteListener;
    private CompositeDisposable compositeDisposable;
    private Disposable intervalDisposable;
    private List<DownloadItem> successList, failList, failList404;
    private DownLoadFile downloader;

    /**
     * Shared by all instances: callers bump it with useRetry and clear it with
     * resetFailImageRetryCount.
     */
    public static int failImageRetryCount = 0;

    public static boolean canRetry(){
        // Allows one retry per reset: at 0 this returns true, and after one useRetry it returns
        // false.
        return failImageRetryCount < 1;
    }

    public static void resetFailImageRetryCount(){
        failImageRetryCount = 0;
    }

    public static void useRetry(){
        ++failImageRetryCount;
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    public interface OnErrorListener {
        void onError(String errorMessage);
    }

    public interface OnCompleteListener {
        void onComplete(int success, int fail);
    }

    public FixDownloader() {
        // Caps parallel downloads at five, since each download subscription runs on this pool.
        executorService = Executors.newFixedThreadPool(5);
        compositeDisposable = new CompositeDisposable();
        successList = new ArrayList<>();
        failList = new ArrayList<>();
        failList404 = new ArrayList<>();
        downloader = new DownLoadFile();
    }

    public FixDownloader items(List<DownloadItem> list) {
        this.list = list;
        return this;
    }

    public FixDownloader onProgress(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public FixDownloader onError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public FixDownloader onComplete(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
        return this;
    }

    public FixDownloader start() {
        // The ticker is subscribed before downloads begin; with an empty or null list its first
        // tick sees 0 of 0 and finishes at once.
        observeResult();
        download();
        return this;
    }

    private int getCount() {
        // A null list counts as an empty batch.
        if(list == null) return 0;
        return list.size();
    }

    private int getSuccessCount() {
        return successList.size();
    }

    private int getFailCount() {
        return failList.size();
    }

    private void observeResult() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        intervalDisposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        DebugLog.download("updateTimeStamp getSuccessCount=" + getSuccessCount() + ", getFailCount=" + getFailCount());
                        // Every item ends in exactly one of successList or failList, so their
                        // sizes summing to the batch size means all downloads have reported.
                        if(getSuccessCount() + getFailCount() == getCount()) {
                            updateTimeStamp();
                            // Disposing the ticker here makes updateTimeStamp run only once per
                            // batch.
                            intervalDisposable.dispose();
                        } else if(onProgressListener != null) {
                            // For example, 10 items with 3 successes and 1 failure give 4 / 10.0 *
                            // 100 = 40. A zero count never reaches this division because it takes
                            // the branch above.
                            int progress = (int) ((getSuccessCount() + getFailCount()) / (double)getCount() * 100);
                            onProgressListener.onProgress(progress);
                        }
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

    private void updateTimeStamp() {
        DebugLog.download("updateTimeStamp successList=" + successList.size() + ", failList404=" + failList404.size());
        // Runs on an io thread, and an exception thrown from the casts or the database calls
        // inside this block is routed to onError below.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            for (DownloadItem item : successList) {
                // Items whose write failed or whose URL was empty still sit in successList and
                // count as successes, but they get no record here.
                if(item.isSuccess() == false) continue;
                UpdateData updateData = item.getExtra();
                updateImageRecord(((ItemBean)updateData.data).getId(), updateData.type, ((ItemBean) updateData.data).getPicModifyTime());
            }
            // 404 failures also get their timestamp recorded, even though they count as failures.
            for (DownloadItem item : failList404) {
                UpdateData updateData = item.getExtra();
                updateImageRecord(((ItemBean)updateData.data).getId(), updateData.type, ((ItemBean) updateData.data).getPicModifyTime());
            }
            emitter.onNext(true);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(onCompleteListener != null) {
                    onCompleteListener.onComplete(getSuccessCount(), getFailCount());
                }
                String msg = "Download image complete: success " + getSuccessCount() + ", fail " + getFailCount();
                PadLogger.crmlog("download", msg);
                DebugLog.e(msg);
                // destroy runs after the listeners have been called, which drops them so the batch
                // reports completion once.
                destroy();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failure while writing records still reports completion with the same counts,
                // after sending an error message.
                if(onErrorListener != null) {
                    onErrorListener.onError("\u66f4\u65b0\u65f6\u95f4\u6233\u5931\u8d25");
                }
                if(onCompleteListener != null) {
                    onCompleteListener.onComplete(getSuccessCount(), getFailCount());
                }
                String msg = "Download image complete: success " + getSuccessCount() + ", fail " + getFailCount();
                PadLogger.crmlog("download", "\u66f4\u65b0\u65f6\u95f4\u6233\u5931\u8d25");
                PadLogger.crmlog("download", msg);
                DebugLog.e(msg);
                destroy();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the record by item id or starts a new one, then sets only the column chosen by type to
     * picModifyTime, and insertOrReplace writes it back with the other columns unchanged. Types
     * other than vertical, big and GIF go to the normal column.
     */
    private void updateImageRecord(long id, int type, String picModifyTime) {
        ImageFileRecord record = PadApplication.getInstance().getDaoSession().getImageFileRecordDao().load(id);
        if(record == null) {
            record = new ImageFileRecord();
            record.setItemId(id);
        }
        switch (type) {
            case Constants.IMG_TYPE_VER:
                record.setVertical(picModifyTime);
                break;
            case Constants.IMG_TYPE_BIG:
                record.setBig(picModifyTime);
                break;
            case Constants.IMG_TYPE_GIF:
                record.setGif(picModifyTime);
                break;
            default:
                record.setNormal(picModifyTime);
        }
        PadApplication.getInstance().getDaoSession().getImageFileRecordDao().insertOrReplace(record);
    }

    private void download() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            DownloadItem item = list.get(i);
            // Each item gets its own subscription on the pool, and results come back on the main
            // thread, so the result lists are only changed there.
            downloader.downLoad(item)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.from(executorService))
                    .subscribe(new DownloadObserver<DownloadItem>() {
                        @Override
                        protected void onCreateDisposable(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(DownloadItem item) {
                            // The emitted item is the queued object itself, now carrying the write
                            // outcome.
                            DebugLog.download("\u4e0b\u8f7d\u5b8c\u6210\uff1a" + item.getUrl() + " TO " + item.getTargetPath());
                            successList.add(item);
                            compositeDisposable.remove(getDisposable());
                        }

                        @Override
                        public void onError(Throwable e) {
                            DebugLog.download("\u4e0b\u8f7d\u5931\u8d25\uff1a" + item.getUrl() + " error:" + e.getMessage());
                            failList.add(item);
                            // A 404 is detected from the HttpException message text, and such
                            // items are counted in both failList and failList404.
                            if (e instanceof HttpException && e.getMessage().contains("404")){
                                PadLogger.logAndDebug("download", "\u4e0b\u8f7d\u5931\u8d25404\uff1a" + item.getUrl());
                                failList404.add(item);
                            }
                            compositeDisposable.remove(getDisposable());
                        }
                    });
        }
    }

    /**
     * Clearing the composite disposes the ticker and any running downloads, and shutdown lets
     * already-submitted pool tasks finish but accepts no new ones.
     */
    public void destroy() {
        onProgressListener = null;
        onErrorListener = null;
        onCompleteListener = null;
        compositeDisposable.clear();
        executorService.shutdown();
    }

}
