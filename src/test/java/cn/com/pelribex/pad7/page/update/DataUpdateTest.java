/*
 * Follows a pad from the start screen to home. It checks that the archive update copies the test
 * shop's master data into the local database and that item pictures are downloaded. The counts for
 * points, pay ways and item sizes are compared with the lists in the shop.json resource, so the
 * test follows that file's contents.
 */
package cn.com.pelribex.pad7.page.update;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.start.StartActivity;
import cn.com.pelribex.pad7.testutil.AndroidServices;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DataUpdateTest extends WaiterSteps {

    /** From the start (it starts the download service), home's archive update fills the local database from the server's master data, and the item pictures are downloaded. */
    @Test
    public void archiveUpdateFillsTheDatabaseWithPictures() {
        registerDevice();
        StartActivity start = open(StartActivity.class);
        waitFor("the home screen", start::isFinishing);
        // Robolectric only records the services an activity starts, so running them here is what
        // lets the download service do its work.
        AndroidServices.run(); // Android starts the services the start screen asked for
        follow(start);
        DaoSession db = PadApplication.getInstance().getDaoSession();
        // Waiting for both the success flag and a nonzero item count keeps the checks below from
        // reading a half-filled database.
        waitFor("archive update", () -> SettingPreference.isArchiveSuccess() && db.getItemBeanDao().count() > 0);
        JsonObject shop = new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/shop.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(shop.getAsJsonObject("pointlist").getAsJsonArray("pointList").size(), db.getPointDao().count());
        assertEquals(shop.getAsJsonObject("paywaylist").getAsJsonArray("limitPaywayList").size(), db.getPayWayDao().count());
        assertEquals(shop.getAsJsonObject("itemsizelist").getAsJsonArray("itemSizeList").size(), db.getSizeRelationsDao().count());
        waitFor("item pictures", () -> {
            // listFiles returns null while the folder does not exist yet, and that counts as not
            // done.
            java.io.File[] pics = new java.io.File(ConfParams.DIR_IMG_ITEM).listFiles(java.io.File::isFile);
            return pics != null && pics.length > 0;
        });
    }
}
