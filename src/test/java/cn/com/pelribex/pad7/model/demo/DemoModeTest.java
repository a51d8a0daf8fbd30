/*
 * Turns on demo mode from the settings screen, then walks a waiter from the home page through
 * login and the table map to a bill, with every answer coming from the demo assets. Each stage
 * waits on state the previous one filled: the stored version, then the point table in the DAO
 * session, then the bill's text.
 */
package cn.com.pelribex.pad7.model.demo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfManager;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

/** Demo mode answers the app's calls from the JSON in its assets (the IP it sets, 192.168.0.0, reaches no server). */
public class DemoModeTest extends WaiterSteps {

    @Test
    public void demoModeRunsTheDataUpdateAndTheWaitersMapAndBillFromAssets() throws Exception {
        ConfManager.create();
        SettingActivity settings = cn.com.pelribex.pad7.page.setting.SettingActivityTest.settings(); // home → 设置 → /000
        click(settings, R.id.sw_demo);
        // Demo data arrives asynchronously after the switch, so the test polls until the version
        // read from the demo asset is stored.
        waitFor("version from the demo asset", () -> "7.0.0".equals(SettingPreference.getCy7Version()));

        WaitActivity home = open(WaitActivity.class);
        // The waiter flow needs tables, so the test waits until the point table holds at least one
        // row before tapping the waiter group.
        waitFor("demo archive", () -> PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        click(home, R.id.group_waiter);
        Dialog login = dialog(home, "CommonDialogFragment");
        ((EditText) Reach.reachable(login.findViewById(R.id.et_user))).setText("001");
        ((EditText) Reach.reachable(login.findViewById(R.id.et_pwd))).setText("000");
        tap(login.findViewById(R.id.tv_ok));
        // Login starts the table map from the home page, and follow takes that started activity.
        Activity map = follow(home);
        tapTable(map, "A01", false);
        Activity bill = follow(map);
        waitFor("the demo bill's dish", () -> textShown(bill, "清蒸鲈鱼"));
        // Checked last, after the whole flow has run with the address demo mode set.
        assertEquals("192.168.0.0", SettingPreference.getIP());
    }
}
