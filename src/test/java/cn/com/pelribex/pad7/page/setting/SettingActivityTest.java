package cn.com.pelribex.pad7.page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.CompoundButton;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SettingActivityTest extends PosTestBase {

    /** Job 6: the pad mode chosen in its dialog is stored at once. */
    @Test
    public void padModeDialogStoresTheMode() {
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.tv_pad_mode);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PadModeSelector");
        ShadowLooper.idleMainLooper();
        dialog.getView().getRootView().findViewById(R.id.group_self).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, SettingPreference.getUseMode());
    }

    /** Job 7: demo mode switched on clears the archive codes so the next update starts afresh. */
    @Test
    public void demoSwitchClearsTheArchiveCodes() {
        SettingPreference.setArchCode("7");
        SettingActivity activity = open(SettingActivity.class);
        ((CompoundButton) activity.findViewById(R.id.sw_demo)).setChecked(true);
        assertTrue(SettingPreference.getShowModel());
        assertTrue(TextUtils.isEmpty(SettingPreference.getArchCode()));
    }

    /** Job 9: clearing the images deletes the item pictures and their records. */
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

    /** Self-service bound table: only a table the data update brought can be bound. */
    @Test
    public void bindsOnlyAKnownTable() {
        SettingActivity activity = registerDevice();
        open(ScreenActivity.class);
        waitFor("archive update", () -> PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        type(activity, R.id.et_point_code, "Z99");
        click(activity, R.id.tv_bind_point);
        assertFalse("Z99".equals(SettingPreference.getPointCode()));
        type(activity, R.id.et_point_code, "A01");
        click(activity, R.id.tv_bind_point);
        assertEquals("A01", SettingPreference.getPointCode());
    }
}
