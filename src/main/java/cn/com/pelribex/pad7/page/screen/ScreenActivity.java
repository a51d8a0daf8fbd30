/*
 * Full-screen display that plays either a picture slideshow or a video, as chosen by the presenter
 * from the starting state in the intent. It creates ScreenPresenter, passes it the state and asks
 * it to load; the presenter then calls back showScreenPic or showScreenVideo. Any touch that lifts
 * ends the activity. Slideshow autoplay follows onStart and onStop, and all videos are released on
 * destroy.
 */
package cn.com.pelribex.pad7.page.screen;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.page.update.DataUpdateActivity;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class ScreenActivity extends DataUpdateActivity<ScreenPresenter> implements IScreenView {
    public static final String FROM_STATE = "from_state";
    @BindView(R.id.lmbanner)
    Banner lmbanner;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.video_view)
    PadJzvd videoView;

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_screen;
    }

    @Override
    protected ScreenPresenter createPresenter() {
        return new ScreenPresenter();
    }

    @Override
    protected void onSubCreate() {
        super.onSubCreate();
        // Without the extra the state is 1, which the presenter treats as the screen-saver source.
        // Any other value selects the self-mode settings.
        int fromState = getIntent().getIntExtra(FROM_STATE, 1);
        presenter.setFromState(fromState);
        presenter.loadScreenInfo();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Finishing on ACTION_UP lets any tap close the screen. The event is still passed on, so
        // views see the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    private void initBanner() {
        lmbanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                // The view's current drawable serves as placeholder, so the previous slide stays
                // until the new one loads. The signature built from the screen saver code becomes
                // part of Glide's cache key.
                AppGlide.with(ScreenActivity.this).load(url)
                        .placeholder(imageView.getDrawable())
                        .error(R.drawable.ic_screen)
                        .centerCrop()
                        .signature(new GlideStringKey(SettingPreference.getScreenSaverCode()))
                        .into(imageView);
            }
        });
        lmbanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        lmbanner.isAutoPlay(true);
        // Slides change only by autoplay, not by swiping.
        lmbanner.setViewPagerIsScroll(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lmbanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lmbanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showScreenPic(List<String> url, int second) {
        // An empty list shows only the static background image in place of the banner.
        if (url.size() == 0) {
            ivBg.setVisibility(View.VISIBLE);
            lmbanner.setVisibility(View.GONE);
        } else {
            String imageUrl = url.get(0);
            DebugLog.e("imageUrl----->" + imageUrl);
            LogWriter.getInstance().log("imageUrl----->" + imageUrl);
            ivBg.setVisibility(View.GONE);
            lmbanner.setVisibility(View.VISIBLE);
            initBanner();
            lmbanner.update(url);
            // The interval is given in seconds: 8 becomes 8000 ms, while 0 or below falls back to
            // 5000 ms.
            lmbanner.setDelayTime(second > 0 ? second * 1000 : 5000);
            lmbanner.start();
        }
    }


    @Override
    public void showScreenVideo(List<String> url) {
        ivBg.setVisibility(View.GONE);
        lmbanner.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // Only the first URL is played, so the list must hold at least one entry.
        String videoUrl = url.get(0);
        DebugLog.e("videoUrl----->" + videoUrl);
        LogWriter.getInstance().log("videoUrl----->" + videoUrl);
        JZDataSource jzDataSource = new JZDataSource(url.get(0), "广告");
        videoView.setUp(jzDataSource, 0);
        videoView.startVideo();
    }
}
