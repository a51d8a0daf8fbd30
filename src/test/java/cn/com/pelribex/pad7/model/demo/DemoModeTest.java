package cn.com.pelribex.pad7.model.demo;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;

/** Job 16: demo mode answers the app's calls from the JSON in its assets (the IP it sets, 192.168.0.0, reaches no server). */
public class DemoModeTest extends PosTestBase {

    @Test
    public void demoModeRunsTheVersionCallAndTheDataUpdateFromAssets() throws Exception {
        ConfManager.create();
        SettingActivity settings = open(SettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_demo)).setChecked(true);
        waitFor("version from the demo asset", () -> "7.0.0".equals(SettingPreference.getCy7Version()));

        open(ScreenActivity.class);
        waitFor("demo archive", () -> PadApplication.getInstance().getDaoSession().getItemBeanDao().count() > 0);
        assertEquals("192.168.0.0", SettingPreference.getIP());
    }
}
