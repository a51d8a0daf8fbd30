/*
 * Keeps a push socket open for the shop id stored in settings and, when the push channel reports a
 * log request, zips the local logs and uploads them through the log feedback library.
 * onStartCommand and reconnect both go through connectWhenPossible, which connects only when the
 * stored shop id parses to a nonzero number. connect sets up TcslPush and swaps in a new socket in
 * the socket field. doUpload chains a check, a zip, a feedback record and an upload, and
 * uploadDisposable gates starting a new chain. Bound clients reach this instance through
 * PushBinder to call reconnect.
 */
package cn.com.pelribex.pad7.model.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.PushExtra;
import cn.com.pelribex.pad7.model.db.entity.ShopDao;
import cn.com.pelribex.pad7.model.helper.UploadLogModel;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.AppUtils;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.DeviceIdUtil;
import cn.com.pelribex.pad7.utils.PadLogger;
import cn.com.pelribex.pushlib.TcslPush;
import cn.com.pelribex.pushlib.socket.SlSocket;

import com.google.gson.Gson;
import com.tcsl.logfeedback.FeedBackInfo;
import com.tcsl.logfeedback.LogFeedBackManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BuffetSocketService extends Service {

    /**
     * Shop id parsed from settings on every connect attempt; 0 marks a missing or unparsable id,
     * and no connection is made for it.
     */
    private long mShopId;

    private UploadLogModel uploadLogModel = new UploadLogModel();

    /**
     * Set in onSubscribe and cleared on success or error; doUpload starts a new chain only while
     * it is null.
     */
    private Disposable uploadDisposable;

    /**
     * Socket returned by TcslPush.start; closed before it is replaced and when the service is
     * destroyed.
     */
    private SlSocket socket;

    public class PushBinder extends Binder {
        public BuffetSocketService getService() {
            return BuffetSocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.e();
        // Each bind gets a new binder, but every one of them returns this same service instance.
        return new PushBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.e();
        connectWhenPossible();
        return super.onStartCommand(intent, flags, startId);
    }

    public void reconnect() {
        DebugLog.e("reconnect");
        PadLogger.log("push","reconnect");
        if (socket != null) {
            // The old socket is closed before connectWhenPossible reads settings again, so a
            // changed shop id takes effect on the new connection.
            socket.close();
        }
        connectWhenPossible();
    }

    private void connectWhenPossible() {
        try {
            // Example: a null or non-numeric id makes parseLong throw, mShopId becomes 0, and the
            // check below skips connect; a stored "0" gives the same result.
            mShopId = Long.parseLong(SettingPreference.getShopId());
        } catch (Exception e) {
            mShopId = 0;
        }
        DebugLog.e("connect shopId=" + mShopId);
        PadLogger.log("push","connect shopId="+ mShopId);
        if (mShopId != 0) {
            connect(mShopId);
        }
    }

    private void connect(long shopId) {
        PushExtra extra = new PushExtra();
        extra.setDeviceType(1002);
        extra.setDeviceName(SettingPreference.getDevCode());
        List<String> support = new ArrayList<>();
        support.add("uploadLog");
        extra.setSupport(support);

        // The extra, with device type, device code and the uploadLog capability, goes to the push
        // library as a Gson JSON string along with the shop id as a string and the device id.
        TcslPush.initWith(String.valueOf(shopId), DeviceIdUtil.getDeviceId(), new Gson().toJson(extra),
                new String[]{"cy7_mobiles_upload_logs"});

        TcslPush.officialEnv();
        TcslPush.setLogger(message -> {
            PadLogger.log("Push", message);
            DebugLog.e("[Push]" + message);
        });
        // Every push log event calls doUpload; events that arrive while an upload chain is still
        // held in uploadDisposable are ignored.
        TcslPush.observePushLog(log -> doUpload());

        // A repeated start (onStartCommand again) closes the old socket before a new one starts.
        if (socket != null) {
            socket.close();
        }
        socket = TcslPush.start();
    }

    @Override
    public void onDestroy() {
        DebugLog.e();
        if (socket != null) {
            socket.close();
        }
        super.onDestroy();
    }

    public void doUpload() {
        if (uploadDisposable == null) {
            // The Boolean from checkUpload is not used; its emission just triggers zipping. The
            // file path feeds getFeedbackInfo, and the upload runs on the io scheduler with
            // results handled on the main thread.
            uploadLogModel.checkUpload()
                    .map(new Function<Boolean, File>() {
                        @Override
                        public File apply(Boolean aBoolean) throws Exception {
                            return uploadLogModel.zipLogFile();
                        }
                    })
                    .map(new Function<File, FeedBackInfo>() {
                        @Override
                        public FeedBackInfo apply(File file) throws Exception {
                            return getFeedbackInfo(file.getPath(),"管理平台拉取日志");
                        }
                    })
                    .flatMap(new Function<FeedBackInfo, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(FeedBackInfo feedBackInfo) throws Exception {
                            return upload(feedBackInfo);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Stored before any item flows, so a doUpload call made during the
                            // upload sees a non-null guard.
                            uploadDisposable = disposable;
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            DebugLog.e("upload success");
                            PadLogger.log("push","upload success");
                            // Clearing the guard lets the next log request start a fresh upload.
                            uploadDisposable = null;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DebugLog.e();
                            throwable.printStackTrace();
                            // Cleared on failure too, so one failed zip or upload does not stop
                            // later requests.
                            uploadDisposable = null;
                        }

                        @Override
                        public void onComplete() {
                            DebugLog.e();
                        }
                    });
        }
    }

    private FeedBackInfo getFeedbackInfo(String fileName,String message) {
        ShopDao shopDao = PadApplication.getInstance().getDaoSession().getShopDao();
        String shopName = "";
        try {
            // Uses the name of the first shop row; an empty table or any query error leaves
            // shopName as an empty string.
            shopName = shopDao.queryBuilder().build().list().get(0).getName();
        } catch (Exception ex) {
        }
        return new FeedBackInfo(getAppVersion(), shopName,
                "餐饮7平板点餐", SettingPreference.getDevId(),
                "反馈:"+message, fileName);
    }

    private String getAppVersion() {
        PackageInfo info = AppUtils.getPackageInfo(PadApplication.getInstance());
        // Reports the versionName of the installed package in the feedback record.
        return info.versionName;
    }

    private Observable<Boolean> upload(final FeedBackInfo feedBackInfo) {
        // Turns the callback-based upload into an Observable: a finished upload emits true, and a
        // failure emits an error.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> observer) throws Exception {
                LogFeedBackManager.getInstance().uploadLog(feedBackInfo, new LogFeedBackManager.OnUploadListener() {
                    @Override
                    public void onUploadFinish(LogFeedBackManager.OnUploadListener onUploadListener) {
                        DebugLog.e();
                        observer.onNext(true);
                    }

                    @Override
                    public void onUploadFailed(LogFeedBackManager.OnUploadListener onUploadListener, int i, String s) {
                        DebugLog.e();
                        // Only the library's message string is kept; the int code passed to
                        // onUploadFailed is dropped.
                        observer.onError(new Exception(s));
                    }
                });
            }
        });
    }
}
