package cn.com.pelribex.pad7.page.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DataUpdateTest extends PosTestBase {

    /** Jobs 11 and 12: the archive update fills the local database from the server's master data, with the item pictures. */
    @Test
    public void archiveUpdateFillsTheDatabaseWithPictures() {
        registerDevice();
        Robolectric.buildActivity(ScreenActivity.class).setup();
        DaoSession db = PadApplication.getInstance().getDaoSession();
        waitFor("archive update", () -> SettingPreference.isArchiveSuccess() && db.getItemBeanDao().count() > 0);
        assertEquals(4, db.getPointDao().count());
        assertEquals(5, db.getPayWayDao().count());
        assertEquals(2, db.getSizeRelationsDao().count());
        waitFor("item pictures", () -> {
            java.io.File[] pics = new java.io.File(ConfParams.DIR_IMG_ITEM).listFiles(java.io.File::isFile);
            return pics != null && pics.length > 0;
        });
    }
}
