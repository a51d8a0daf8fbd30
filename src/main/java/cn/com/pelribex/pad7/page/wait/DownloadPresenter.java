/*
 * Checks the server for a newer app build and downloads it into the APK directory while the screen
 * is resumed. A 300-second interval started in the constructor lets a tick through only while
 * needUpdate is true. onResume sets the flag, a tick clears it, and the download chain sets it
 * again when it completes or fails, so later ticks are skipped while a check runs unless onResume
 * re-arms it. Each check compares the server version with the installed versionName and builds the
 * download URL from the configured domain. It then streams the file with progress sent to the view
 * and writes it to test.apk. onPause cancels a running download, and onDestroy clears the
 * interval.
 */
package cn.com.pelribex.pad7.page.wait;

import android.content.pm.PackageManager;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.DownloadClient;
import cn.com.pelribex.pad7.model.http.bean.request.AppUpdateRequest;
import cn.com.pelribex.pad7.model.http.bean.response.AppUpdateResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.progress.ProgressListener;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.DebugLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class DownloadPresenter {
    private final DownloadView view;
    /**
     * Gate for the interval ticks. It is false until onResume, cleared when a check starts or on
     * pause, and set back to true when a download chain completes or fails.
     */
    private boolean needUpdate = false;
    /**
     * Subscription of the latest doCheck chain, which onPause uses to cancel a download in
     * progress.
     */
    private Disposable mDownloadDisposable;
    /**
     * Holds the interval subscription, which onDestroy clears.
     */
    private CompositeDisposable compositeDisposable;

    public DownloadPresenter(DownloadView view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
        // The interval starts here, but no tick passes its filter until onResume sets needUpdate.
        checkUpdate();
    }

    public void onResume() {
        needUpdate = true;
    }

    public void onPause() {
        // Once disposed, the chain runs neither onComplete nor onError, so needUpdate stays false
        // until the next onResume.
        Disposable downloadDisposable = mDownloadDisposable;
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        needUpdate = false;
    }

    public void onDestroy() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void checkUpdate() {
        Disposable disposable = Observable
                .interval(1, 300, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return needUpdate;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        DebugLog.e();
                        // Cleared before the check so that later ticks are filtered out until the
                        // chain completes, fails or onResume runs.
                        needUpdate = false;
                        doCheck();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void doCheck() {
        AppUpdateRequest request = new AppUpdateRequest();
        request.setDevType(Constants.DEV_TYPE);
        BuffetClient.getInstance()
                .getBuffetService()
                .checkAppUpdate(request)
                .flatMap(new Function<BaseResponse<AppUpdateResponse>, ObservableSource<AppUpdateResponse>>() {
                    @Override
                    public ObservableSource<AppUpdateResponse> apply(BaseResponse<AppUpdateResponse> data) throws Exception {
                        return ResponseFlatMap.result(data);
                    }
                })
                .filter(new Predicate<AppUpdateResponse>() {
                    @Override
                    public boolean test(AppUpdateResponse data) throws Exception {
                        // When the server version is not newer, the chain ends here with
                        // onComplete and no download, and onComplete then re-arms needUpdate.
                        return needUpdate(data.getAppVersion());
                    }
                })
                .map(new Function<AppUpdateResponse, String>() {
                    @Override
                    public String apply(AppUpdateResponse data) throws Exception {
                        // Drops the first character of the app URL before appending it to the
                        // configured domain, so a path such as /app/x.apk is joined as app/x.apk.
                        return SettingPreference.getFullDomain() + data.getAppUrl().substring(1);
                    }
                })
                .flatMap(new Function<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String url) throws Exception {
                        // Runs on the io thread chosen by subscribeOn, not on the main thread.
                        view.notifyUiShowDownloading();
                        return creteProgress(url);
                    }
                })
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // Every download is written under the same test.apk name and replaces the
                        // previous file.
                        return saveApp("test", responseBody.byteStream());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDownloadDisposable = d;
                    }

                    @Override
                    public void onNext(File file) {
                        view.dismissDownloading();
                        view.downloadSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissDownloading();
                        // An error only hides the downloading UI and re-arms needUpdate, so the
                        // next interval tick tries again.
                        needUpdate = true;
                    }

                    @Override
                    public void onComplete() {
                        needUpdate = true;
                    }
                });
    }

    /**
     * Compares dot-separated parts left to right and stops at the first difference. For example,
     * local 1.2.9 against server 1.10 gives equal parts 1 and 1, then 2 against 10 numerically
     * gives a negative result, so an update is needed.
     */
    private boolean needUpdate(String newVersion) {
        String oldVersion = getLocalVersion();
        String[] oldParts = oldVersion.split("\\.");
        String[] newParts = newVersion.split("\\.");
        int result = 0;
        for (int i = 0; result == 0 && i < Math.max(oldParts.length, newParts.length); i++) {
            // A missing part counts as 0, so 1.2 and 1.2.0 compare equal and give no update.
            String o = i < oldParts.length ? oldParts[i] : "0";
            String n = i < newParts.length ? newParts[i] : "0";
            // Parts of 1 to 18 digits always fit in a long and are compared as numbers. Any other
            // part is compared as a string, so 2a comes before 2b.
            result = o.matches("\\d{1,18}") && n.matches("\\d{1,18}")
                    ? Long.valueOf(o).compareTo(Long.valueOf(n))
                    : o.compareTo(n);
        }
        return result < 0;
    }

    public String getLocalVersion() {
        String versionName = "0.0";
        try {
            // If the package lookup fails, the fallback 0.0 is used, so any server version above
            // it counts as newer.
            versionName = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public Observable<ResponseBody> creteProgress(String url) {
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Converts bytes to a whole percentage: 512 of 2048 bytes gives 512 * 100 / 2048 =
                // 25.
                view.notifyUiUpdateProgress((int) (bytesRead * 100.0f / contentLength));
            }
        };
        return new DownloadClient(progressListener).getDownloadService().download(url);
    }

    private File saveApp(String saveName, InputStream inputStream) throws IOException {
        // Creates the APK directory, including parents, when it does not exist yet.
        File file = new File(ConfParams.DIR_APK);
        if (!file.exists())
            file.mkdirs();
        // An existing file of the same name is overwritten.
        File targetFile = new File(file, saveName + ".apk");
        try {
            FileOutputStream mFileOutputStream = new FileOutputStream(targetFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    mFileOutputStream.write(buf, 0, len);
                }
                mFileOutputStream.flush();
            } finally {
                mFileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return targetFile;
    }
}
