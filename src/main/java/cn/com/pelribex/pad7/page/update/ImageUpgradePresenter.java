/*
 * Fetches the list of image items that need updating and, if there are any, downloads them with a
 * FixDownloader while passing progress, errors and the final success and failure counts to the
 * view. checkItems subscribes to UpgradeModel's item stream: the work runs on the io scheduler and
 * results arrive on the Android main thread. An empty list just closes the view. The downloader is
 * kept in a field so onDestroy can destroy it before the base presenter's own teardown.
 */
package cn.com.pelribex.pad7.page.update;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.download.DownloadItem;
import cn.com.pelribex.pad7.model.http.download.FixDownloader;
import cn.com.pelribex.pad7.model.image.UpgradeModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImageUpgradePresenter extends BasePresenter<ImageUpgradeView> {
    private FixDownloader imageDownloader;

    public void checkItems() {
        new UpgradeModel().getIncreaseItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<DownloadItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter's addDisposable so the base
                        // class tracks it along with its other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<DownloadItem> items) {
                        // An empty list means nothing needs downloading, so the view closes
                        // without ever showing download progress.
                        if (items.size() > 0) {
                            startDownload(items);
                        } else {
                            view.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view is closed first and the error text is shown afterwards.
                        view.close();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void startDownload(List<DownloadItem> destItems) {
        view.startDownload();
        imageDownloader = new FixDownloader()
                .items(destItems).onComplete((successCount, failCount) -> {

                    // For example, 8 successes and 2 failures give a message with both counts. The
                    // failure count is passed along so the view can react to it.
                    if (failCount > 0) {
                        view.postDismiss("图片更新完成，成功" + successCount + ", 失败" + failCount, failCount);
                    } else {
                        view.postDismiss("图片更新完成", failCount);
                    }
                }).onProgress(progress -> {
                    view.updateProgress(progress);
                }).onError(message -> {
                    view.showMessage(message);
                }).start();
    }

    @Override
    public void onDestroy() {
        // Stays null if checkItems never reached startDownload, for example on an empty list or an
        // error.
        if (imageDownloader != null) {
            imageDownloader.destroy();
        }
        super.onDestroy();
    }

}
