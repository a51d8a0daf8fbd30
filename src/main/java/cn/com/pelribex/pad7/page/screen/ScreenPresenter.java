/*
 * Finds the media for the screen display and hands it to the view on the main thread.
 * loadScreenInfo picks video or pictures from two flags read once when the presenter is
 * constructed. The state decides which settings key, database code and local folder are used.
 * Database rows become full URLs, and each is then swapped for a local file when one exists,
 * keeping order and count. Load subscriptions go into compositeDisposable, and an image update
 * notice triggers a fresh load.
 */
package cn.com.pelribex.pad7.page.screen;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.db.entity.PicupInfo;
import cn.com.pelribex.pad7.model.db.green.PicupDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.green.VideoDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.rxdao.PicupDaoRx;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.update.DataUpdatePresenter;
import cn.com.pelribex.pad7.utils.FileUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.LinkUtils;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreenPresenter extends DataUpdatePresenter<IScreenView> {

    private PicupDaoRx mPicupDaoRx;
    private VideoDaoGreenImpl mVideoDaoRx;

    /**
     * Both flags are read when the presenter is created, so later changes to these settings are
     * not seen by this presenter.
     */
    private boolean screenVideoEnable = SettingPreference.isScreenVideoEnable();


    private boolean selfVideoEnable = SettingPreference.isSelfVideoEnable();
    /**
     * 1 means the screen-saver source and other values mean self mode. It stays 1 unless
     * setFromState runs before loadScreenInfo.
     */
    private int fromState = 1;

    @Override
    public void onCreate(IScreenView view) {
        super.onCreate(view);
        // The DAOs are created here, so loadScreenInfo must not run before onCreate.
        mPicupDaoRx = new PicupDaoGreenImpl();
        mVideoDaoRx = new VideoDaoGreenImpl();
    }

    public void setFromState(int fromState) {
        this.fromState = fromState;
    }

    public void loadScreenInfo() {
        if (fromState == 1) {
            if (screenVideoEnable) {
                loadVideo();
            } else {
                localPics();
            }
        } else {
            if (selfVideoEnable) {
                loadVideo();
            } else {
                localPics();
            }
        }
    }

    private void localPics() {
        // In state 1 the screen saver code is used, otherwise the self image code. The rows
        // matching it become the slideshow.
        String screenSaverCode = fromState == 1 ? SettingPreference.getScreenSaverCode() : SettingPreference.getSelfImageMd5();
        // queryPicByCode runs when the source is subscribed, so the database read happens on the
        // I/O scheduler. Results reach the view on the main thread.
        Observable.defer(() -> Observable.fromIterable(mPicupDaoRx.queryPicByCode(screenSaverCode)))
                .map(new Function<PicupInfo, String>() {
                    @Override
                    public String apply(PicupInfo picupInfo) throws Exception {
                        return LinkUtils.imgFullLike(picupInfo.getPicUrl());
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<String> imageUrl) {
                        // The slide interval is the screen saver setting in both states.
                        view.showScreenPic(checkPicSource(imageUrl), SettingPreference.getScreenSaverInterval());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query only prints the trace, and the view keeps whatever it
                        // already showed.
                        e.printStackTrace();
                    }
                });
    }

    private List<String> checkPicSource(List<String> imageUrl) {
        List<String> totalUrl = new ArrayList<>();
        for (String url : imageUrl) {
            File file;
            String suffix;
            String picName;
            if (fromState == 1) {
                picName = FormatUtil.getPicName(url);
                file = new File(ConfParams.DIR_SCREEN_IMG + "/" + picName);
                suffix = ConfParams.DIR_SCREEN_IMG;
            } else {
                picName = FormatUtil.getSelfPicName(url);
                file = new File(ConfParams.DIR_SELF_IMAGE + "/" + picName);
                suffix = ConfParams.DIR_SELF_IMAGE;
            }
            if (FileUtil.isPicExists(file)) {
                totalUrl.add("file://" + suffix + "/" + picName);
            } else {
                //本地没图片操作
                totalUrl.add(url);
            }
        }
        return totalUrl;
    }

    private void loadVideo() {
        String videoCode = fromState == 1 ? SettingPreference.getScreenVideoMd5() : SettingPreference.getSelfModeVideoMd5();
        // Same pipeline as localPics: the query runs on subscribe on the I/O scheduler, and the
        // list reaches the view on the main thread.
        Observable.defer(() -> Observable.fromIterable(mVideoDaoRx.queryVideoByCode(videoCode)))
                .map(adVideoInfo -> {
                    return LinkUtils.imgFullLike(adVideoInfo.getVideoUrl());
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<String> videoUrl) {
                        view.showScreenVideo(checkVideoSource(videoUrl));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private List<String> checkVideoSource(List<String> urls) {
        List<String> totalLinks = new ArrayList<>();
        for (String link : urls) {
            File file;
            String suffix;
            String videoName;
            if (fromState == 1) {
                videoName = FormatUtil.getVideoName(link);
                file = new File(ConfParams.DIR_SCREEN_VIDEO + "/" + videoName);
                suffix = ConfParams.DIR_SCREEN_VIDEO;
            } else {
                videoName = FormatUtil.getSelfVideoName(link);
                file = new File(ConfParams.DIR_SELF_VIDEO + "/" + videoName);
                suffix = ConfParams.DIR_SELF_VIDEO;
            }

            if (FileUtil.isPicExists(file)) {
                totalLinks.add(suffix + "/" + videoName);
            } else {
                totalLinks.add(link);
            }
        }

        return totalLinks;
    }

    @Override
    protected void imageNeedUpdate() {
        super.imageNeedUpdate();
        loadScreenInfo();
    }
}
