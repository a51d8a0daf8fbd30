package cn.com.pelribex.pad7.page.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import java.io.File;

import org.junit.Test;

public class ScreenTest extends WaiterSteps {

    /** Home fetches the screen-saver pictures; left untouched for a minute it shows the screen saver with them, and a tap closes it. */
    @Test
    public void homeShowsTheScreenSaverAfterAMinuteAndATapClosesIt() {
        registerDevice();
        WaitActivity home = open(WaitActivity.class);
        waitFor("the screen-saver pictures", () -> !android.text.TextUtils.isEmpty(SettingPreference.getScreenSaverCode())
                && !SettingPreference.getScreenSaverCode().equals(SettingPreference.getHomePageCode()) // each list keyed by its own code
                && new File(ConfParams.DIR_SCREEN_IMG, "screen1.png").isFile());

        ScreenActivity screen = (ScreenActivity) follow(home); // at 60 s untouched
        waitFor("banner", () -> screen.findViewById(R.id.lmbanner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_bg).getVisibility());

        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(screen.isFinishing());
    }
}
