package cn.com.pelribex.pad7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;

public class PadApplicationTest extends PosTestBase {

    /** The app opens its database on start (the Shop table answers, empty on a new pad). */
    @Test
    public void startOpensTheDatabase() {
        assertEquals(0, PadApplication.getInstance().getDaoSession().getShopDao().count());
    }

    /** Schema upgrade: a database at version 31 gets the steps from 31 on (the classes' sort order column). */
    @Test
    public void upgradeFromVersion31AddsTheLaterColumns() {
        Database db = PadApplication.getInstance().getDatabase();
        db.execSQL("DROP TABLE item_classes_pad");
        db.execSQL("CREATE TABLE item_classes_pad (_id INTEGER PRIMARY KEY)");
        db.execSQL("ALTER TABLE items_pad RENAME TO items_old");
        db.execSQL("CREATE TABLE items_pad (_id INTEGER PRIMARY KEY)");
        new PadApplication.PadHelper(PadApplication.getInstance(), PadApplication.DB_NAME).onUpgrade(db, 31, 32);
        try (Cursor c = db.rawQuery("SELECT * FROM item_classes_pad", null)) {
            assertTrue(c.getColumnIndex(ItemClassBeanDao.Properties.SortOrder.columnName) >= 0);
        }
    }

    /** The home screen makes the device id (the one the app sends, settings key_dev_id); the next start keeps it. */
    @Test
    public void homeMakesTheDeviceIdOnce() {
        open(WaitActivity.class);
        String id = SettingPreference.getDevId();
        assertEquals(32, id.length());
        open(WaitActivity.class);
        assertEquals(id, SettingPreference.getDevId());
    }
}
