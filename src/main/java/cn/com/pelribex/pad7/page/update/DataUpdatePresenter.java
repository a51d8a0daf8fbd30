/*
 * Keeps a device's data in step with the server. After an optional wipe of stored item images when
 * a preference flag reports a changed address, it starts a one-minute polling loop. On each tick
 * it requests an archive code, fetches the archive pieces concurrently on a five-thread pool,
 * saves them to the database, and then refreshes images, either incrementally through the view or
 * by clearing all item image caches. Each tick also fetches the picture and video configuration,
 * compares the stored codes with the server's, replaces changed rows and folders, and downloads
 * missing files. archiveUpdateDisposable is shared state that is non-null while an archive request
 * or save is in flight, and outside demo mode the poll skips ticks while it is set.
 */
package cn.com.pelribex.pad7.page.update;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.bean.ArchiveBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.green.PicupDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.green.VideoDaoGreenImpl;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ArchiveModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.ArchRequest;
import cn.com.pelribex.pad7.model.http.bean.request.PicupRequest;
import cn.com.pelribex.pad7.model.http.bean.response.ArchResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PicupResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.download.DownloadItem;
import cn.com.pelribex.pad7.model.http.download.Downloader;
import cn.com.pelribex.pad7.model.http.download.FixDownloader;
import cn.com.pelribex.pad7.model.http.download.ImageDownloadProvider;
import cn.com.pelribex.pad7.model.http.download.SingleDownloader;
import cn.com.pelribex.pad7.model.image.ImageUrlProvider;
import cn.com.pelribex.pad7.model.image.UpgradeModel;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DBExportor;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FileUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.PadLogger;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class DataUpdatePresenter<V extends IDataUpdate> extends BasePresenter<V> {

    /**
     * Fixed pool of five threads on which parseArchiveFlow subscribes each archive request. It is
     * shut down in onDestroy, after which parseArchiveFlow can no longer schedule work on it.
     */
    private ExecutorService es = Executors.newFixedThreadPool(5);
    /**
     * Handle of the minute-by-minute poll. baseInfoInterval replaces it each time it runs, and
     * pause disposes it.
     */
    private Disposable mIntervalDisposable;
    /**
     * Non-null while an archive-code request or an archive save is running. The poll filter reads
     * it so a tick does not start a second update on top of one in progress, and pause disposes
     * and clears it.
     */
    protected Disposable archiveUpdateDisposable;
    /**
     * Kept from requestDocVersion so the save callback can persist the archive codes after the
     * database write finishes.
     */
    private ArchResponse mArchResponse;
    /**
     * Reset to false at the start of each archUpdate and then set from each ArchiveBean processed.
     * increaseUpgrade hands it to view.upgradeImage.
     */
    private boolean isItemChanged;

    /**
     * True while an incremental image upgrade runs. updateImages returns early while it is set,
     * and silentUpgradeImage clears it when the upgrade ends, fails or is not allowed to retry.
     */
    protected boolean isImageUpgrading;
    /**
     * Kept so onDestroy can destroy a silent download that is still running.
     */
    private FixDownloader imageDownloader;

    /**
     * Collects the items found missing on disk by getFilterDownScreenPic. netPicupInfo clears it
     * at the start of each picture-config round.
     */
    private List<DownloadItem> filterList;
    private VideoDaoGreenImpl mVideoDaoRx;
    private PicupDaoGreenImpl mPicupDaoRx;
    /**
     * Set by executeDocVersion and cleared on every poll tick, so poll-driven updates do not
     * report to it.
     */
    private OnArchiveFinishListener onArchiveFinishListener;
    private ArchiveModel archiveModel;

    @Override
    public void onCreate(V view) {
        super.onCreate(view);

        // These objects are built here rather than at the field declarations, so the methods that
        // use them depend on onCreate having run first.
        mPicupDaoRx = new PicupDaoGreenImpl();
        mVideoDaoRx = new VideoDaoGreenImpl();
        archiveModel = new ArchiveModel();
        filterList = new ArrayList<>();
    }

    public void setImageUpgrading(boolean imageUpgrading) {
        isImageUpgrading = imageUpgrading;
    }

    public void resume() {
        // The first tick comes about one second after the address check.
        resume(1000);
    }

    /**
     * Runs the address-change check on an io thread and only then starts polling, so any wipe of
     * stored image records finishes before the first tick. The emitted boolean is ignored and
     * polling starts either way. If the check throws, the error is only printed and polling does
     * not start.
     */
    private void resume(int delay) {
        //通过ip变更判断是否需要全量更新
        isIpChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean ifChanged) {
                        baseInfoInterval(delay);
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
     * 判断ip是否变更
     *
     * @return Boolean
     */
    private Observable<Boolean> isIpChanged() {
        // Emits exactly one value and never calls onComplete; resume reacts to that value alone.
        return Observable.create(e -> {
            boolean ipChanged = SettingPreference.isIpChanged();
            // When the flag is set, the stored image file records are deleted and the item image
            // folder is emptied while the folder itself is kept. The flag is cleared last, so an
            // exception part way through leaves it set and the next resume wipes again.
            if (ipChanged) {
                //ip已变更,抹掉已存储记录并全量更新数据
                getDaoSession().getImageFileRecordDao().deleteAll();
                // detachAll drops the session's cached entities so later loads do not return rows
                // that were just deleted.
                getDaoSession().getImageFileRecordDao().detachAll();

                FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_IMG_ITEM));

                SettingPreference.setIpChanged(false);
            }
            e.onNext(ipChanged);
        });
    }

    public void pause() {
        // The interval handle is disposed but left non-null, which baseInfoInterval tolerates.
        // Nulling archiveUpdateDisposable reopens the poll filter.
        if (mIntervalDisposable != null) {
            mIntervalDisposable.dispose();
        }
        if (archiveUpdateDisposable != null) {
            archiveUpdateDisposable.dispose();
            archiveUpdateDisposable = null;
        }
    }

    public void executeDocVersion(OnArchiveFinishListener onArchiveFinishListener) {
        // Pausing first keeps a poll tick from starting a parallel archive update. archUpdate then
        // shows loading and restarts polling with a one-minute delay once the request returns a
        // response or an error.
        pause();
        this.onArchiveFinishListener = onArchiveFinishListener;
        archUpdate(true, true);
    }

    /**
     * Notifies the listener stored by executeDocVersion, if any. It is called from the failure
     * paths of the archive request, the archive save and the full image refresh.
     */
    void setArchiveFinish() {
        if (onArchiveFinishListener != null) {
            onArchiveFinishListener.onFinished();
        }
    }

    /**
     * 更新时，需要暂停该轮询。每分钟一次收集信息
     */
    private void baseInfoInterval(int delay) {
        // Disposing the old loop keeps two intervals from running at once when resume is called
        // again.
        if (mIntervalDisposable != null) {
            mIntervalDisposable.dispose();
        }
        // interval(0, 1 minute) emits at once and then every minute, and delay shifts every tick.
        // resume() therefore fires first after about 1 s, then at 61 s, 121 s and so on.
        // resume(60000) fires first after about 60 s.
        mIntervalDisposable = Observable
                .interval(0, 1, TimeUnit.MINUTES)
                .delay(delay, TimeUnit.MILLISECONDS)
                .filter(s -> DemoManager.isDemoMode() || (
                        !TextUtils.isEmpty(SettingPreference.getDevCode())
                                && archiveUpdateDisposable == null))
                .subscribe(aLong -> {
                    // A listener from an earlier executeDocVersion is dropped here, so later poll
                    // failures do not notify it.
                    onArchiveFinishListener = null;
                    // Poll ticks pass false for both arguments: they show no loading, and they do
                    // not restart the loop that is already running them.
                    archUpdate(false, false);
                    netPicupInfo();
                });
    }

    private void archUpdate(boolean showLoading, boolean resumeIntervalWhenSuccess) {
        isItemChanged = false;
        if (showLoading) {
            view.showLoading();
        }
        // The flag is set to true up front. requestDocVersion turns it false only once an archive
        // actually starts, so a request that fails before that point leaves it true.
        SettingPreference.setArchiveSuccess(true);

        ArchRequest mArchRequest = new ArchRequest();
        mArchRequest.setDevCode(SettingPreference.getDevCode());
        mArchRequest.setDevId(SettingPreference.getDevId());
        BuffetClient.getInstance().getBuffetService()
                .getArchCode(mArchRequest)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the poll filter sees an update in progress for the whole
                        // request.
                        archiveUpdateDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ArchResponse responseBase) {
                        requestDocVersion(responseBase);
                        if (showLoading) {
                            view.dismissLoading();
                        }

                        // Only the executeDocVersion path restarts polling, because only that path
                        // paused the loop.
                        if (resumeIntervalWhenSuccess) {
                            resume(1000 * 60);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Even a failed archive-code request runs increaseUpgrade. It uses the
                        // update type stored in a previous round, with isItemChanged false because
                        // archUpdate reset it.
                        archiveUpdateDisposable = null;
                        view.hideUpdate();
                        setArchiveFinish();
                        if (showLoading) {
                            view.dismissLoading();
                        }
                        if (resumeIntervalWhenSuccess) {
                            resume(1000 * 60);
                        }
                        increaseUpgrade();
                    }

                    @Override
                    public void onComplete() {
                        // Cleared on completion so the poll filter lets the next tick through.
                        archiveUpdateDisposable = null;
                    }
                });
    }

    private void requestDocVersion(ArchResponse responseBase) {
        mArchResponse = responseBase;

        // The update type is stored before any download starts. updateImages and increaseUpgrade
        // read it back: a value of 1 leads to the incremental upgrade, and any other value leads
        // to updateAllImage.
        int updateType = responseBase.getUpdateType();
        SettingPreference.setImageUpdateType(updateType);
        // The protocol version picks which archive source is used. Either way, each emitted
        // ArchiveBean becomes one fetch-and-save round.
        Observable<ArchiveBean> beans = ProtocalVersion.isBeyond2()
                ? archiveModel.getArchives(responseBase)
                : archiveModel.getFullArchives(responseBase);

        // Each bean marks the archive unsaved and shows the update screen before its requests
        // start, so an interrupted download leaves the success flag false.
        beans.flatMapSingle(archiveBean -> {
            isItemChanged = archiveBean.isItemChanged();
            SettingPreference.setArchiveSuccess(false);
            view.postShowUpdate();
            return parseArchiveFlow(archiveBean);
        })
                .flatMap(list -> {
            view.postUpdateMessage("正在存储，请等待...");
            archiveModel.deleteToOrder();

            return archiveModel.saveDatabase(list);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        archiveUpdateDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        archiveUpdateDisposable = null;
                        DebugLog.e("update archive finished");
                        // The archive codes are persisted only after the save, so a failed or
                        // interrupted save leaves the previously stored codes in place.
                        SettingPreference.setArchCode(mArchResponse.getArchCode());
                        SettingPreference.setArchCodes(mArchResponse.getArchCodes());
                        DBExportor.execute();
                        SettingPreference.setArchiveSuccess(true);
                        view.showProgress(100);

                        // The view shows 100 for one second before updateImages picks the
                        // incremental or the full image path.
                        Observable.timer(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    updateImages();
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        archiveUpdateDisposable = null;
                        view.hideUpdate();
                        setArchiveFinish();
                        // A NoNewArchiveException is treated as success and shows no message. Any
                        // other error marks the archive unsaved and reports its message. Both
                        // paths then run increaseUpgrade.
                        if (e instanceof PadException.NoNewArchiveException) {
                            SettingPreference.setArchiveSuccess(true);
                        } else {
                            SettingPreference.setArchiveSuccess(false);
                            view.showMessage("更新档案失败 " + e.getMessage());
                        }
                        increaseUpgrade();
                    }

                    @Override
                    public void onComplete() {
                        archiveUpdateDisposable = null;
                    }
                });
    }

    /**
     * 网络获取廊灯首页数据
     */
    private void netPicupInfo() {
        // The request is built inside create, so the device id and code are read on the io thread
        // at subscribe time.
        Single.create(new SingleOnSubscribe<PicupRequest>() {
            @Override
            public void subscribe(SingleEmitter<PicupRequest> e) throws Exception {
                PicupRequest pickupRequest = new PicupRequest();
                pickupRequest.setDevId(SettingPreference.getDevId());
                pickupRequest.setDevCode(SettingPreference.getDevCode());
                e.onSuccess(pickupRequest);
            }
        }).flatMapObservable(new Function<PicupRequest, ObservableSource<BaseResponse<PicupResponse>>>() {
            @Override
            public ObservableSource<BaseResponse<PicupResponse>> apply(PicupRequest it) throws Exception {
                return BuffetClient.getInstance().getBuffetService()
                        .getPicupInfo(it);
            }
        }).flatMap(new Function<BaseResponse<PicupResponse>, ObservableSource<PicupResponse>>() {
            @Override
            public ObservableSource<PicupResponse> apply(BaseResponse<PicupResponse> ret) throws Exception {
                return ResponseFlatMap.result(ret);
            }
        }).map(new Function<PicupResponse, Boolean>() {
            @Override
            public Boolean apply(PicupResponse result) throws Exception {
                // All database changes, folder wipes and download scheduling happen inside this
                // map on the io thread. It returns whether imageNeedUpdate should run.
                List<DownloadItem> list = new ArrayList<>();
                boolean hasImageChanged = false;

                filterList.clear();
                //screen_pick_list
                if (!TextUtils.equals(SettingPreference.getScreenSaverCode(), result.getScreenSaverCode())) {//夜间模式图片
                    hasImageChanged = true;
                    mPicupDaoRx.deletePic(SettingPreference.getScreenSaverCode());
                    SettingPreference.setScreenSaverCode(result.getScreenSaverCode());
                    if (!ListUtil.isEmpty(result.getScreenSaverList())) {
                        mPicupDaoRx.insertPic(Conver.transform(result.getScreenSaverList(), result.getScreenSaverCode()));
                        //更新清除夜间模式图片
                        FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_SCREEN_IMG));
                        List<DownloadItem> downloadItems = ImageDownloadProvider.getScreenPicItem(Conver.transform(result.getScreenSaverList()));
                        if (!ListUtil.isEmpty(downloadItems)) {
                            list.addAll(downloadItems);
                        }
                    }
                }
                //home_pick_list
                if (!TextUtils.equals(SettingPreference.getHomePageCode(), result.getHomePageCode())) {//首页轮播图
                    hasImageChanged = true;
                    mPicupDaoRx.deletePic(SettingPreference.getHomePageCode());
                    SettingPreference.setHomePageCode(result.getHomePageCode());
                    if (!ListUtil.isEmpty(result.getHomePageList())) {
                        mPicupDaoRx.insertPic(Conver.transform(result.getHomePageList(), result.getHomePageCode()));
                        //更新清除首页轮播图片
                        FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_HOME_IMG));
                        List<DownloadItem> downloadItems = ImageDownloadProvider.getHomePicItem(Conver.transform(result.getHomePageList()));
                        if (!ListUtil.isEmpty(downloadItems)) {
                            list.addAll(downloadItems);
                        }
                    }
                }
                //check_interval
                if (result.getScreenSaverInterval() > 0) {
                    SettingPreference.setScreenSaverInterval(result.getScreenSaverInterval());
                }

                //飞屏视频
                SettingPreference.setIsVideoPlay(result.getPromotionalVideo().isVideoEnable());
                SettingPreference.setADVideoUrl(result.getPromotionalVideo().getVideoUrl());

                // On older protocols, the four newer media kinds are simply switched off and their
                // rows and files are left as they are.
                if (ProtocalVersion.isBeyond49()) {
                    //息屏视频
                    if (result.getScreenSaverVideo() != null) {
                        String screenVideoMd5 = result.getScreenSaverVideo().getLastModifyTime();
                        // The enable flag follows whether a modify time was sent. A missing time
                        // disables the video without deleting its rows or files.
                        SettingPreference.setScreenVideoEnable(screenVideoMd5 != null);
                        if (screenVideoMd5 != null && !TextUtils.equals(SettingPreference.getScreenVideoMd5(), screenVideoMd5)) {
                            hasImageChanged = true;
                            mVideoDaoRx.deleteVideo(SettingPreference.getScreenVideoMd5());
                            mVideoDaoRx.insertVideo(Conver.transform(result.getScreenSaverVideo()));
                            SettingPreference.setScreenVideoMd5(screenVideoMd5);

                            //更新清除息屏视频
                            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_SCREEN_VIDEO));
                            list.add(ImageDownloadProvider.getScreenVideoItem(result.getScreenSaverVideo().getVideoUrl()));
                        }
                    } else {
                        SettingPreference.setScreenVideoEnable(false);
                    }

                    //自助点餐首页视频
                    if (result.getSelfModeVideo() != null) {
                        String selfVideoMd5 = result.getSelfModeVideo().getLastModifyTime();
                        SettingPreference.setSelfVideoEnable(selfVideoMd5 != null);
                        // A change to the self-mode video, the self-mode images or the order
                        // background does not set hasImageChanged, so on its own it does not
                        // trigger imageNeedUpdate.
                        if (selfVideoMd5 != null && !TextUtils.equals(SettingPreference.getSelfModeVideoMd5(), selfVideoMd5)) {
                            mVideoDaoRx.deleteVideo(SettingPreference.getSelfModeVideoMd5());
                            mVideoDaoRx.insertVideo(Conver.transform(result.getSelfModeVideo()));
                            SettingPreference.setSelfModeVideoMd5(selfVideoMd5);
                            //清除已更新视频
                            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_SELF_VIDEO));
                            list.add(ImageDownloadProvider.getSelfVideoItem(result.getSelfModeVideo().getVideoUrl()));
                        }
                    } else {
                        SettingPreference.setSelfVideoEnable(false);
                    }
                    //自助点餐首页轮播图
                    if (result.getSelfModeImgCodeRet() != null) {
                        String selfImageMd5 = result.getSelfModeImgCodeRet();
                        // Inside this branch the code is non-null, so the flag is always set to
                        // true here.
                        SettingPreference.setSelfImageEnable(selfImageMd5 != null);
                        if (selfImageMd5 != null && !TextUtils.equals(SettingPreference.getSelfImageMd5(), selfImageMd5)) {
                            mPicupDaoRx.deletePic(SettingPreference.getSelfImageMd5());
                            mPicupDaoRx.insertPic(Conver.transformSelfImage(result.getSelfModeImg(), result.getSelfModeImgCodeRet()));
                            SettingPreference.setSelfImageMd5(selfImageMd5);
                            //清除已更新图片
                            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_SELF_IMAGE));

                            List<DownloadItem> downloadItems = ImageDownloadProvider.getSelfPicItem(Conver.transformSelfImageUrl(result.getSelfModeImg()));
                            if (!ListUtil.isEmpty(downloadItems)) {
                                list.addAll(downloadItems);
                            }
                        }
                    } else {
                        SettingPreference.setSelfImageEnable(false);
                    }

                    //自定义订单图片
                    if (result.getCustomBackGroundMap() != null) {
                        // The order background is keyed by its modify time, in the same way as the
                        // videos.
                        String orderBgImageMd5 = result.getCustomBackGroundMap().getLastModifyTime();
                        SettingPreference.setOrderBgImageEnable(orderBgImageMd5 != null);
                        if (orderBgImageMd5 != null && !TextUtils.equals(SettingPreference.getOrderBgImageMd5(), orderBgImageMd5)) {
                            mPicupDaoRx.deletePic(SettingPreference.getOrderBgImageMd5());
                            mPicupDaoRx.insertPic(Conver.transformOrderBgImage(result.getCustomBackGroundMap(), orderBgImageMd5));
                            SettingPreference.setOrderBgImageMd5(orderBgImageMd5);

                            //清除图片
                            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_ORDER_BG_IMAGE));

                            list.add(ImageDownloadProvider.getOrderBgItem(result.getCustomBackGroundMap().getCustomBackGroundUrl()));
                        }
                    } else {
                        SettingPreference.setOrderBgImageEnable(false);
                    }
                } else { //协议版本不支持时，全部置为不可用
                    SettingPreference.setScreenVideoEnable(false);
                    SettingPreference.setSelfVideoEnable(false);
                    SettingPreference.setSelfImageEnable(false);
                    SettingPreference.setOrderBgImageEnable(false);
                }
                //下载画廊图片
                downloadScreenImages(list);
                return hasImageChanged;
            }
        }).first(false)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean changedImage) {
                        if (changedImage) {
                            imageNeedUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 有图片更新时回调，子类可重写
     */
    protected void imageNeedUpdate() {
    }

    /**
     * 获取本地图片实体并筛选
     */
    private Observable<List<DownloadItem>> getFilterDownScreenPic(List<DownloadItem> list) {
        // Keeps only the items whose target file is absent and prefixes their url, in place, with
        // the base url read at that moment. An item that passed through twice would get the prefix
        // twice. The matches go into the shared filterList, and that same list is emitted once
        // without completing.
        return Observable.create(e -> {
            if (!ListUtil.isEmpty(list)) {
                for (DownloadItem downloadItem : list) {
                    //目标文件是否存在
                    if (!FileUtil.isPicExists(new File(downloadItem.getTargetPath()))) {
                        downloadItem.setUrl(SettingPreference.getFullBaseUrl() + downloadItem.getUrl());
                        filterList.add(downloadItem);
                    }
                }
            }
            e.onNext(filterList);
        });
    }

    /**
     * 下载本地缺失的画廊文件
     */
    private void downloadScreenImages(List<DownloadItem> list) {
        // Flattens the filtered list into single items and hands each to the observer on a
        // new-thread scheduler.
        getFilterDownScreenPic(list)
                .flatMap((Function<List<DownloadItem>, ObservableSource<DownloadItem>>) Observable::fromIterable)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DownloadItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DownloadItem item) {
                        // Each item gets its own SingleDownloader bound to the presenter's
                        // lifecycle owner.
                        new SingleDownloader().download(item, getLifecycleOwner());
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

    //增量更新图片
    private void increaseUpgrade() {
        // Only type 1 is acted on. The flag stays true until silentUpgradeImage or another
        // setImageUpgrading call clears it.
        if (SettingPreference.getImageUpdateType() == 1) {
            isImageUpgrading = true;
            view.hideUpdate();
            view.upgradeImage(isItemChanged); //子类实现增量更新
        }
    }

    private void updateImages() {
        int imgUpdateType = SettingPreference.getImageUpdateType();
        // With type 1 and an upgrade already running, nothing happens. With type 1 and none
        // running, the incremental upgrade starts. With any other type, such as 2, all item images
        // are cleared and reloaded.
        if (imgUpdateType == 1) {
            if (isImageUpgrading) {
                return;
            }
            increaseUpgrade();
        } else {
            updateAllImage();
        }
    }

    public void silentUpgradeImage() {
        // When FixDownloader.canRetry is false, the flag is cleared and nothing downloads.
        // Otherwise useRetry is called before the item list is built.
        if (!FixDownloader.canRetry()) {
            setImageUpgrading(false);
            return;
        }
        FixDownloader.useRetry();

        UpgradeModel upgradeModel = new UpgradeModel();
        upgradeModel.getIncreaseItems().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<DownloadItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<DownloadItem> downloadItems) {
                        PadLogger.logAndDebug("download", "silentUpgradeImage size=" + downloadItems.size());
                        // An empty result ends the upgrade right away. Otherwise the flag stays
                        // set until startSilentDownload's completion callback clears it.
                        if (downloadItems.size() > 0) {
                            startSilentDownload(downloadItems);
                        } else {
                            setImageUpgrading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Clearing the flag on error lets a later updateImages start a new
                        // upgrade.
                        setImageUpgrading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startSilentDownload(List<DownloadItem> downloadItems) {
        // The completion callback clears the flag whatever the success and failure results are.
        // The downloader is kept so onDestroy can stop it.
        imageDownloader = new FixDownloader()
                .items(downloadItems)
                .onComplete((success, failure) -> {
                    setImageUpgrading(false);
                })
                .start();
    }

    private void updateAllImage() {
        view.showUpdateImages();

        // Glide's disk cache has to be cleared off the main thread and its memory cache on the
        // main thread, hence the split between create and onNext. The view starts downloading only
        // after both are done.
        Observable.create(emitter -> {
            FileUtil.deleteFilesExceptFolder(new File(ConfParams.DIR_IMG_ITEM));
            Glide.get(view.getContext()).clearDiskCache();
            emitter.onNext(new Object());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        Glide.get(view.getContext()).clearMemory();
                        view.notifyDownloadImages();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideUpdate();
                        setArchiveFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 拉去档案列表并填充
     *
     * @param archiveBean 返回文件列表
     * @return Single
     */
    public Single<List> parseArchiveFlow(ArchiveBean archiveBean) {
        // Each element is an Observable subscribed on the shared pool, so requests run
        // concurrently and results are collected in completion order, not list order. Progress is
        // posted before each add: with 4 requests the view sees 0, 25, 50 and 75, and the 100 is
        // shown by requestDocVersion after the save. An empty list gives an empty result and posts
        // no progress. Each element is cast to a BaseResponse before being unwrapped.
        return Observable.fromIterable(archiveBean.getList())
                .flatMap(it -> it.subscribeOn(Schedulers.from(es)))
                .flatMap(r -> ResponseFlatMap.result((BaseResponse<Object>) r))
                .collect(ArrayList::new, (list, o) -> {
                    view.postProgress((int) (list.size() * 1.0 / archiveBean.getList().size() * 100));
                    list.add(o);
                });
    }

    @Override
    public void onDestroy() {
        // Pausing first cancels archive work before the disposables and the pool go away. shutdown
        // lets tasks already submitted finish but refuses new ones.
        pause();
        if (imageDownloader != null) {
            imageDownloader.destroy();
        }
        super.onDestroy();
        es.shutdown();
    }

    public void downloadAllImages() {
        // Queues every item image through the shared Downloader. No check for files already on
        // disk is made here, unlike the picture-config downloads.
        getDownloadItems().flatMap(
                (Function<List<DownloadItem>, ObservableSource<DownloadItem>>) Observable::fromIterable)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DownloadItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DownloadItem item) {
                        Downloader.getInstance().newTask(item);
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

    private Observable<List<ItemBean>> getPadItems() {
        return Observable.create(e -> {
            QueryBuilder<ItemBean> builder = getDaoSession().getItemBeanDao().queryBuilder();
            // The join can return an item once for each relation row.
            builder.join(ItemRelationsPad.class, ItemRelationsPadDao.Properties.ItemId);
            List<ItemBean> items = builder.build().list();

            // 去掉联表查询产生的相邻重复菜品
            List<ItemBean> array = new ArrayList<>();
            // Only adjacent duplicates are dropped, so the loop relies on rows with the same id
            // being next to each other: ids 5, 5, 7, 5 give 5, 7, 5. Because id starts at 0, a
            // first item whose id is 0 is treated as a duplicate.
            long id = 0;
            for (ItemBean _ib : items) {
                if (_ib.getId() != id) {
                    array.add(_ib);
                    id = _ib.getId();
                }
            }
            e.onNext(array);
            e.onComplete();
        });
    }

    /**
     * 这里是将所有菜品数据的水平和垂直图分别下载，不会先根据code进行筛选
     */
    private Observable<List<DownloadItem>> getDownloadItems() {
        // Up to four images per item are queued, each named by the item id plus the url's
        // extension in a folder per kind. The gif image is queued only when the item is flagged as
        // having one. For example, id 12 with small url a.png goes to DIR_IMG_ITEM as 12.png. The
        // inner source emits the list once and never completes.
        return getPadItems().flatMap((Function<List<ItemBean>, ObservableSource<List<DownloadItem>>>) itemBeans -> e -> {
            DebugLog.e(itemBeans.size() + " items to download");

            List<DownloadItem> list = new ArrayList<>();
            for (ItemBean bean : itemBeans.toArray(new ItemBean[0])) {
                if (!TextUtils.isEmpty(bean.getPicUrlHorizontalSmall())) {
                    DownloadItem item = new DownloadItem();
                    item.setTargetPath(ConfParams.DIR_IMG_ITEM + "/" + bean.getId() + getExtra(bean.getPicUrlHorizontalSmall()));
                    item.setUrl(ImageUrlProvider.getItemHttpPath(bean.getPicUrlHorizontalSmall()));
                    list.add(item);
                }
                if (!TextUtils.isEmpty(bean.getPicUrlHorizontalBig())) {
                    DownloadItem item = new DownloadItem();
                    item.setTargetPath(ConfParams.DIR_IMG_ITEM_BIG + "/" + bean.getId() + getExtra(bean.getPicUrlHorizontalBig()));
                    item.setUrl(ImageUrlProvider.getItemHttpPath(bean.getPicUrlHorizontalBig()));
                    list.add(item);
                }
                if (!TextUtils.isEmpty(bean.getPicUrlVertical())) {
                    DownloadItem item = new DownloadItem();
                    item.setTargetPath(ConfParams.DIR_IMG_ITEM_VER + "/" + bean.getId() + getExtra(bean.getPicUrlVertical()));
                    item.setUrl(ImageUrlProvider.getItemHttpPath(bean.getPicUrlVertical()));
                    list.add(item);
                }
                if (bean.getIsHasGifPic() && !TextUtils.isEmpty(bean.getGifPicUrl())) {
                    DownloadItem item = new DownloadItem();
                    item.setTargetPath(ConfParams.DIR_IMG_ITEM_GIF + "/" + bean.getId() + getExtra(bean.getGifPicUrl()));
                    item.setUrl(ImageUrlProvider.getItemHttpPath(bean.getGifPicUrl()));
                    list.add(item);
                }
            }
            DebugLog.e(list.size() + " images to download");
            e.onNext(list);
        });
    }

    private String getExtra(String url) {
        String extra = ".jpg";
        // Takes the text after the last dot: a.png gives .png, a url with no dot gives a dot plus
        // the whole url, and a.jpg?v=2 gives .jpg?v=2. The .jpg default applies only when the url
        // is made of dots alone, because split then returns an empty array. The url must be
        // non-null, which the callers ensure with their isEmpty checks.
        String[] split = url.split("\\.");
        if (split != null && split.length != 0) {
            extra = "." + split[split.length - 1];
        }
        return extra;
    }

    /**
     * Passed to executeDocVersion and notified through setArchiveFinish.
     */
    public interface OnArchiveFinishListener {
        void onFinished();
    }

}
