package cn.com.pelribex.pad7.page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class SettingActivityTest extends WaiterSteps {

    /** Home → 设置 → the password /000: the settings screen, as a person opens it. */
    public static SettingActivity settings() {
        WaitActivity home = open(WaitActivity.class);
        click(home, R.id.group_setting);
        Dialog password = dialog(home, "InputDialogFragment");
        ((EditText) Reach.reachable(password.findViewById(R.id.et_input))).setText("/000");
        tap(password.findViewById(R.id.tv_confirm));
        return (SettingActivity) follow(home);
    }

    /** The pad mode chosen in its dialog is stored at once. */
    @Test
    public void padModeDialogStoresTheMode() {
        SettingActivity activity = settings();
        click(activity, R.id.tv_pad_mode);
        tap(dialog(activity, "PadModeSelector").findViewById(R.id.group_self));
        assertEquals(1, SettingPreference.getUseMode());
    }

    /** Demo mode switched on clears the archive codes so the next update starts afresh. */
    @Test
    public void demoSwitchClearsTheArchiveCodes() {
        SettingPreference.setArchCode("7");
        SettingActivity activity = settings();
        click(activity, R.id.sw_demo);
        assertTrue(SettingPreference.getShowModel());
        assertTrue(TextUtils.isEmpty(SettingPreference.getArchCode()));
    }

    /** Clearing the images deletes the item pictures and their records. */
    @Test
    public void clearImagesDeletesTheItemPictures() throws Exception {
        SettingActivity activity = registerDevice();
        new File(ConfParams.DIR_IMG_ITEM).mkdirs();
        File pic = new File(ConfParams.DIR_IMG_ITEM, "1001.png");
        new FileOutputStream(pic).close();
        click(activity, R.id.tv_clear_images);
        waitFor("images cleared", () -> !pic.exists());
        assertEquals(0, PadApplication.getInstance().getDaoSession().getImageFileRecordDao().count());
    }

    /** Self-service bound table: only a table the data update brought (home runs it once registered) can be bound. */
    @Test
    public void bindsOnlyAKnownTable() {
        registerDevice();
        SettingActivity activity = settings();
        waitFor("archive update", () -> PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        type(activity, R.id.et_point_code, "Z99");
        click(activity, R.id.tv_bind_point);
        assertFalse("Z99".equals(SettingPreference.getPointCode()));
        type(activity, R.id.et_point_code, "A01");
        click(activity, R.id.tv_bind_point);
        assertEquals("A01", SettingPreference.getPointCode());
    }
}
