/*
 * Presenter behind the function settings screen. Most public methods write one flag straight into
 * SettingPreference, while the heavier actions (status bar, version fetch, log upload, image cache
 * clearing) run on RxJava chains that subscribe on the io scheduler, observe on the main thread
 * and report back through FuncView. Each chain hands its Disposable to the base class in
 * onSubscribe. onCreate must run before uploadLog, because it builds the UploadLogModel that
 * uploadLog relies on. enableMangeTable edits the same stored PointControlData that the bind-table
 * queries at the end read back.
 */
package cn.com.pelribex.pad7.page.setting.func;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.db.entity.ShopDao;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.helper.UploadLogModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.GetVersionRequest;
import cn.com.pelribex.pad7.model.http.bean.response.GetVersionResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.AppUtils;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FileUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.StateBarUtils;

import com.bumptech.glide.Glide;
import com.tcsl.logfeedback.FeedBackInfo;
import com.tcsl.logfeedback.LogFeedBackManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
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

public class FuncPresenterImpl extends BasePresenter<FuncView> {

    /**
     * Set only in onCreate; uploadLog dereferences it, so calling uploadLog before onCreate throws
     * a NullPointerException.
     */
    private UploadLogModel uploadLogModel;

    @Override
    public void onCreate(FuncView view) {
        super.onCreate(view);
        uploadLogModel = new UploadLogModel();
    }

    public void enableTxX5(boolean show) {
    }


    /** 隐藏底部状态栏 */
    public void hideBottomBar(boolean hide) {
        // The status bar call runs inside a Completable so it executes on the io scheduler, and
        // any exception it throws becomes onError instead of escaping to the caller.
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                try {
                    if (hide) {
                        StateBarUtils.hideBar();
                    } else {
                        StateBarUtils.showBar();
                    }
                    // Completion is signalled only after the call returned normally, so the
                    // preference write in onComplete happens only on success.
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // Saving here rather than before the call keeps the stored flag matching
                        // the real bar; a failed call leaves the old value stored.
                        SettingPreference.setHideBottomBar(hide);
                        view.showBottomBar(hide);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("底部状态栏隐藏失败，没有root权限！");
                        // Passing the negated value puts the view's switch back to its previous
                        // state: for example, a failed hideBottomBar(true) shows the bar as not
                        // hidden, next to a message that hiding needs root.
                        view.showBottomBar(!hide);
                    }

                });
    }

    /** 显示隐藏模式 */
    public void showModel(boolean show) {
        // Both stored arch code values are cleared on every toggle, whether the mode is turned on
        // or off.
        SettingPreference.setShowModel(show);
        SettingPreference.setArchCode(null);
        SettingPreference.setArchCodes(null);
        if (show) {
            // Only turning the mode on triggers a fresh version fetch.
            getVersion();
        }
    }

    /** 启用翻转 */
    public void enableRotate(boolean enable) {
        SettingPreference.setEnableRotate(enable);
    }

    public void enableMangeTable(boolean enable) {
        SettingPreference.setEnableManageTable(enable);
        // Enabling table management clears the bind-table flag in the stored PointControlData, so
        // isBindTable and getWaiterTableText report the table as unbound until it is set again.
        if (enable) {
            PointControlData managePoints = SettingPreference.getManagePoints();
            managePoints.setBindTable(false);
            SettingPreference.setManagePoints(managePoints);
        }
    }

    /** 启用排单 */
    public void enableArrange(boolean enable) {
        SettingPreference.setEnableArrange(enable);
    }

    /** 使用系统键盘 */
    public void enableKeyboard(boolean enable) {
        SettingPreference.setUseSysKeyboard(enable);
    }

    public void enableShopCartAutoShow(boolean enable) {
        SettingPreference.setShopCartAutoShow(enable);
    }

    // 始终启用销售计划输入
    public void enableSalePlan(boolean enable) {
        SettingPreference.setEnableSalesPlan(enable);
    }

    // 始终启用网络订单
    public void enableOnlineOrder(boolean enable) {
        SettingPreference.setUseOnlineOrder(enable);
    }

    // 始终隐藏底部清空按钮
    public void enableHideClear(boolean enable) {
        SettingPreference.setHideClear(enable);
    }

    // 叫服务员功能
    public void enableWaiterHelp(boolean enable) {
        SettingPreference.setNeedWaiterHelp(enable);
    }

    public void enableHideGoOrderEntrance(boolean enable) {
        SettingPreference.setHideGoOrderEntrance(enable);
    }

    // 保存员工用户名
    public void enableSaveUsername(boolean enable) {
        SettingPreference.setSaveWaiterUsername(enable);
    }

    // 是否设置菜品加减按钮
    public void enableNotShowAddSub(boolean enable) {
        SettingPreference.setNotShowAddSub(enable);
    }


    // 是否设置自助下单完成后自动付款
    public void enableAutoPay(boolean enable) {
        SettingPreference.setOrderedAutoPay(enable);
    }

    public void enableUseDarkModel(boolean enable) {
        SettingPreference.setUseDarkModel(enable);
    }

    /** 获取隐藏底部状态栏显示 */
    public void getBottomBarState() {
        view.showBottomBar(SettingPreference.isHideBottombar());
    }

    public void getModel() {
        view.showModel(SettingPreference.getShowModel());
    }

    private void getVersion() {
        // The access key is built before the request and rebuilt after the response values are
        // stored, so the later key uses the updated settings.
        BuffetClient.createAccessKey();
        // In demo mode with no saved IP, a fixed IP is written so that the check below passes and
        // the request is made.
        if (DemoManager.isDemoMode() && TextUtils.isEmpty(SettingPreference.getIP())) {
            SettingPreference.setIP("192.168.0.0");
        }
        // With no IP, no request is sent and the stored version values stay as they were.
        if (!TextUtils.isEmpty(SettingPreference.getIP())) {
            GetVersionRequest request = new GetVersionRequest();
            request.setDevType(Constants.DEV_TYPE);
            BuffetClient.getInstance().getBuffetService().getVersion(request)
                    .flatMap(response -> ResponseFlatMap.result(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<GetVersionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(GetVersionResponse response) {
                            // The server's version data are stored for later use; nothing is shown
                            // to the user on success.
                            SettingPreference.setCy7Version(response.getCyVersion());
                            SettingPreference.setProtocolVersion(response.getProtocolVersion());
                            SettingPreference.setDevRandom(response.getDevRandom());
                            BuffetClient.createAccessKey();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only printed, so a failed fetch is silent and leaves the
                            // previously stored version values in place.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Shows loading, then chains checkUpload, zipping, building the FeedBackInfo and the upload.
     * An exception at any step skips the rest and lands in onError, which closes the loading view
     * and shows the error text.
     */
    public void uploadLog(String text) {
        view.showLoading();
        uploadLogModel.checkUpload()
                .map(new Function<Boolean, File>() {
                    @Override
                    public File apply(Boolean aBoolean) throws Exception {
                        // The Boolean from checkUpload is not inspected; any value it emits leads
                        // to zipping the logs.
                        return uploadLogModel.zipLogFile();
                    }
                })
                .map(new Function<File, FeedBackInfo>() {
                    @Override
                    public FeedBackInfo apply(File file) throws Exception {
                        return getFeedbackInfo(file.getPath(), text);
                    }
                })
                .flatMap(new Function<FeedBackInfo, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(FeedBackInfo info) throws Exception {
                        return upload(info);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        DebugLog.e();
                        // Loading is dismissed here because upload emits a single true and never
                        // sends completion, so onComplete is not reached on the success path.
                        view.dismissLoading();
                        view.showMessage("上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e();
                        e.printStackTrace();
                        view.dismissLoading();
                        // For a failed upload, this is the message passed to onUploadFailed.
                        view.showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        DebugLog.e();
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Shop name comes from the first Shop row. If the table is empty or the query throws, the
     * exception is swallowed and the name stays the empty string.
     */
    private FeedBackInfo getFeedbackInfo(String filePath, String text) {
        ShopDao shopDao = PadApplication.getInstance().getDaoSession().getShopDao();
        String shopName = "";
        try {
            shopName = shopDao.queryBuilder().build().list().get(0).getName();
        } catch (Exception e) {
        }

        // Arguments in order: app version name, shop name, a fixed app label, device id, the
        // user's text with a feedback prefix, and the path of the zipped logs.
        return new FeedBackInfo(getAppVersion(),
                shopName,
                "餐饮7平板点餐",
                SettingPreference.getDevId(),
                "反馈:" + text,
                filePath
        );
    }

    /**
     * Adapts LogFeedBackManager's callback upload to an Observable. A finished upload emits true
     * once; a failure emits an error carrying the library's message, and the numeric code is
     * dropped. Each subscription starts a new upload.
     */
    private Observable<Boolean> upload(FeedBackInfo info) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                LogFeedBackManager.getInstance().uploadLog(info, new LogFeedBackManager.OnUploadListener() {
                    @Override
                    public void onUploadFinish(LogFeedBackManager.OnUploadListener listener) {
                        DebugLog.e();
                        e.onNext(true);
                    }

                    @Override
                    public void onUploadFailed(LogFeedBackManager.OnUploadListener listener, int code, String msg) {
                        DebugLog.e();
                        e.onError(new Exception(msg));
                    }
                });
            }
        });
    }

    /**
     * Version name of this app's package, looked up through the view's Context, so the view must
     * be attached.
     */
    private String getAppVersion() {
        return AppUtils.getPackageInfo(view.getContext()).versionName;
    }


    /** 清理图片缓存 */
    public void clearImages() {
        view.showLoading();
        // Deletes the item image files but keeps the folders, deletes every ImageFileRecord row,
        // and detaches cached entities so the DAOs don't hand back stale instances. Glide's disk
        // cache is cleared here because Glide requires that off the main thread.
        Observable.<Boolean>create(emitter -> {
            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_IMG_ITEM));
            getDaoSession().getImageFileRecordDao().deleteAll();
            getDaoSession().getImageFileRecordDao().detachAll();
            getDaoSession().getItemBeanDao().detachAll();
            Glide.get(view.getContext()).clearDiskCache();
            emitter.onNext(true);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Glide's memory cache must be cleared on the main thread, so it is done
                        // here rather than in the io block. The view is then told to start
                        // updating images.
                        Glide.get(view.getContext()).clearMemory();
                        view.dismissLoading();
                        view.startUpdateImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure, only the loading view is closed; files already deleted stay
                        // deleted.
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads only the flag. isBindTable also requires at least one point id.
     */
    public boolean isEnableBindTable() {
        return SettingPreference.getManagePoints().isBindTable();
    }

    public boolean isBindTable() {
        PointControlData managePoints = SettingPreference.getManagePoints();
        return managePoints.isBindTable() && !ListUtil.isEmpty(managePoints.getPointIdList());
    }

    /**
     * Three outcomes. If bound with exactly one id, the result is that Point's code, or "" if no
     * row matches (ids [5] with point 5 stored gives point 5's code). If bound with two or more
     * ids, the result is "". If not bound or the id list is empty, the result is the table_option
     * string.
     */
    public String getWaiterTableText() {
        PointControlData managePoints = SettingPreference.getManagePoints();
        String text = "";
        if (managePoints.isBindTable() && !ListUtil.isEmpty(managePoints.getPointIdList())) {
            if (managePoints.getPointIdList().size() == 1) {
                Point point = getDaoSession()
                        .getPointDao()
                        .queryBuilder()
                        .where(PointDao.Properties.Id.eq(managePoints.getPointIdList().get(0)))
                        .build()
                        .unique();
                if (point != null) {
                    text = point.getCode();
                }
            }
        } else {
            text = getString(R.string.table_option);
        }
        return text;
    }


}
