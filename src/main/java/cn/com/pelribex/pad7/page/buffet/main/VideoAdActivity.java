/*
 * Plays an advertising video and then moves on to an ordering screen, either when playback
 * completes or when the jump area is tapped. onSubCreate starts playback through the app's proxy
 * URL. startToBuffet reads the incoming extras, picks the next activity, forwards some of those
 * extras and finishes itself. onDestroy releases all Jzvd players.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.hotpot.HotpotActivity;
import cn.com.pelribex.pad7.page.buffet.main.code.CodeOrderActivity;
import cn.com.pelribex.pad7.view.video.PadJzvd;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import java.util.LinkedHashMap;

public class VideoAdActivity extends BaseActivity {
    @BindView(R.id.video_show)
    PadJzvd videoShow;
    @BindView(R.id.rl_jump)
    RelativeLayout rlJump;


    /**
     * When set, this boolean extra routes to HotpotActivity, unless code ordering applies.
     */
    public static final String EXTRA_HOTPOT = "next_hotpot";
    public static final String FROM_INDEX = "from_index";
    /**
     * Set from the FROM_INDEX extra in startToBuffet and 0 until then. isCodeOrderMode reads it,
     * so that read must happen first.
     */
    private int index;

    /**
     * 视频url
     */
    private String video_url = "https://gss3.baidu.com/6LZ0ej3k1Qd3ote6lo7D0j9wehsv/tieba-smallvideo-transcode/5331692_61e7bbb1b58322a9c5cb3128f69df62a_2.mp4";

    @Override
    protected void onSubCreate() {
        startPlayVideo();
        videoShow.hideView();
        // With looping off, the video ends once, which lets the completion callback leave the
        // screen.
        videoShow.setLooper( false );
        // Tapping the jump area skips the rest of the video and takes the same path as completion.
        rlJump.setOnClickListener( view -> {
                    startToBuffet();
                }
        );
        videoShow.setVideoCompleted( () -> {
            startToBuffet();
        } );
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_ads;
    }

    /**
     * All three conditions must hold: pad code ordering is enabled, the use mode is 1 and the
     * caller passed index 1.
     */
    private boolean isCodeOrderMode() {
        return SettingPreference.isAndroidPadCodeOrder()
                && SettingPreference.getUseMode() == 1
                && index == 1;
    }

    private void startToBuffet() {
        boolean noMenu = getIntent().getBooleanExtra( "key_no_menu", false );
        //火锅界面
        boolean nextHotpot = getIntent().getBooleanExtra(EXTRA_HOTPOT, false);
        String waiterVipNo = getIntent().getStringExtra( "waiter_vip_no" );
        // index has to be assigned before the isCodeOrderMode check below, which reads it.
        index = getIntent().getIntExtra( FROM_INDEX, 0 );
        BuffetPoint pointData = getIntent().getParcelableExtra( "point_data" );

        Intent intent;
        // The order of checks sets the priority: code ordering wins over hotpot, hotpot wins over
        // the dark-mode buffet, and the regular buffet is the fallback. For example, with code
        // mode true and next_hotpot true, CodeOrderActivity still opens.
        if(isCodeOrderMode()){
            intent = new Intent(this, CodeOrderActivity.class);
        }else if (nextHotpot) {
            intent = new Intent(this, HotpotActivity.class);
        } else if (SettingPreference.isUseDarkModel()) {
            intent = new Intent(this, BuffetDarkActivity.class);
        } else {
            intent = new Intent(this, BuffetActivity.class);
        }

        // The menu flag, points data and member number are forwarded whichever target is chosen.
        // next_hotpot and FROM_INDEX are not copied here.
        intent.putExtra( "key_no_menu", noMenu );
        intent.putExtra( "point_data", pointData );
        intent.putExtra( "waiter_vip_no", waiterVipNo );
        intentSystemPlan(intent, isSystemPlan());

        startActivity( intent );
        // Finishing takes the ad screen off the back stack, so Back does not return to it.
        finish();
    }

    private void startPlayVideo() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The video address joins the base URL and the ad path, then goes through the app's proxy,
        // whose returned URL is the one the player loads. It is the only quality entry in the map.
        map.put( "高清", PadApplication.getProxy( this ).getProxyUrl( SettingPreference.getFullBaseUrl() + SettingPreference.getADVideoUrl() ) );
        JZDataSource dataSource = new JZDataSource( map, "广告" );
        videoShow.setUp( dataSource, 0 );
        videoShow.startVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players once the activity is torn down, so playback does not continue after
        // it.
        Jzvd.releaseAllVideos();
    }

}
