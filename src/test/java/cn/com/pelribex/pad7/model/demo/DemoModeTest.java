package cn.com.pelribex.pad7.model.demo;

import static cn.com.pelribex.pad7.testutil.PosTestBase.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.testutil.AndroidServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: with no server at all, demo mode answers the app's calls from the JSON in its assets. */
@RunWith(RobolectricTestRunner.class)
public class DemoModeTest {

    @Test
    public void demoModeRunsTheVersionCallAndTheDataUpdateFromAssets() throws Exception {
        AndroidServices.install();
        ConfManager.create();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.sw_demo)).setChecked(true);
        waitFor("version from the demo asset", () -> "7.0.0".equals(SettingPreference.getCy7Version()));

        Robolectric.buildActivity(ScreenActivity.class).setup();
        waitFor("demo archive", () -> PadApplication.getInstance().getDaoSession().getItemBeanDao().count() > 0);
        assertEquals("192.168.0.0", SettingPreference.getIP());
    }
}
