package cn.com.pelribex.pad7.page.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ImageFileRecordDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ArchiveModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.ArchRequest;
import cn.com.pelribex.pad7.model.http.bean.response.ArchResponse;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.table.password.ModifyPassViewModel;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ArchiveDeltaTest extends PosTestBase {

    /** The minute's data update fetches only the lists whose code moved: none while the shop is unchanged, the staff list after a password change. */
    @Test
    public void onlyTheListsThatChangedAreFetchedAgain() {
        registerDevice();
        open(WaitActivity.class); // home runs the data update
        waitFor("archive update", () -> SettingPreference.isArchiveSuccess() && SettingPreference.getArchCodes() != null);
        ArchiveModel archives = new ArchiveModel();
        assertEquals("nothing changed: nothing to fetch (the pad keeps its order data)", 0, listsToFetch(archives));

        SettingPreference.setLoginUserId(2L); // waiter 002 changes his password on the table map's menu
        ModifyPassViewModel password = new ModifyPassViewModel(PadApplication.getInstance());
        password.commitPWD("123", "456", "456");
        waitFor("password changed", () -> Boolean.TRUE.equals(password.getChangeState().getValue()));

        assertEquals("the staff list alone", 1, listsToFetch(archives));
    }

    /** An old POS (1.1.1) gets the full download; when its save fails (an area listed twice), the next sync downloads it all again. */
    @Test
    public void failedFullDownloadIsDownloadedAgain() {
        registerDevice();
        SettingPreference.setProtocolVersion("1.1.1");
        JsonArray areas = server.shop.call("arealist", new Shop.Req(new JsonObject())).getAsJsonObject().getAsJsonArray("areaList");
        areas.add(areas.get(0));
        open(WaitActivity.class); // home runs the data update
        waitFor("the failed update", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("更新档案失败"));

        ArchRequest request = new ArchRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        ArchResponse codes = BuffetClient.getInstance().getBuffetService().getArchCode(request).blockingFirst().getData();
        assertTrue("every list fetched again", new ArchiveModel().getFullArchives(codes).blockingFirst().getList().size() > 0);
    }

    /** Once the shop updates only changed pictures, home quietly fetches the pictures it lacks; a dish's new picture after that is fetched too. */
    @Test
    public void aQuietPictureUpdateLetsTheNextOneRun() {
        registerDevice();
        ActivityController<WaitActivity> home = Robolectric.buildActivity(WaitActivity.class).setup(); // home runs the data update, every picture again
        waitFor("the archive update", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "档案更新成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        server.shop.call("shop", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("imageUpdateType", 1);
        ImageFileRecordDao records = PadApplication.getInstance().getDaoSession().getImageFileRecordDao();
        home.pause().resume(); // back on home (as from the settings) it updates at once: nothing new, so the missing pictures are fetched quietly
        waitFor("the missing pictures", () -> records.load(1001L) != null && "2024-01-01 00:00:00".equals(records.load(1001L).getNormal()));

        for (JsonElement item : server.shop.call("itemlist", new Shop.Req(new JsonObject())).getAsJsonObject().getAsJsonArray("itemList"))
            if (item.getAsJsonObject().get("id").getAsLong() == 1001) item.getAsJsonObject().addProperty("picModifyTime", "2024-06-01 00:00:00");
        home.pause().resume();
        waitFor("宫保鸡丁's new picture", () -> "2024-06-01 00:00:00".equals(records.load(1001L).getNormal()));
    }

    private static int listsToFetch(ArchiveModel archives) {
        ArchRequest request = new ArchRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        ArchResponse codes = BuffetClient.getInstance().getBuffetService().getArchCode(request).blockingFirst().getData();
        try {
            return archives.getArchives(codes).blockingFirst().getList().size();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof PadException.NoNewArchiveException);
            return 0;
        }
    }
}
