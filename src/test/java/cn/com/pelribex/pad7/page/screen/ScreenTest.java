package cn.com.pelribex.pad7.page.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import java.io.File;

import org.junit.Test;

public class ScreenTest extends PosTestBase {

    /** Jobs 13 and 15: the screen-saver pictures come from the server; the screen saver shows them and a tap closes it. */
    @Test
    public void screenSaverShowsTheServersPicturesAndATapClosesIt() {
        registerDevice();
        open(ScreenActivity.class);
        waitFor("screen-saver pictures", () -> !android.text.TextUtils.isEmpty(SettingPreference.getScreenSaverCode())
                && !SettingPreference.getScreenSaverCode().equals(SettingPreference.getHomePageCode()) // each list keyed by its own code
                && PadApplication.getInstance().getDaoSession().getPicupInfoDao().count() > 0);
        waitFor("the picture file", () -> new File(ConfParams.DIR_SCREEN_IMG, "screen1.png").isFile());

        ScreenActivity screen = open(ScreenActivity.class);
        waitFor("banner", () -> screen.findViewById(R.id.lmbanner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_bg).getVisibility());

        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(screen.isFinishing());
    }
}
