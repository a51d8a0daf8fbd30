package cn.com.pelribex.pad7.page.waiter.order.popup;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class ChangeTableFragmentTest extends PosTestBase {
    private static final long WAITER = 1; // staff 001, the manager (merging and moving bills need his rights)

    /** Job 38: an occupied table's bill moves to the free table whose code the waiter types. */
    @Test
    public void changeTableMovesTheBill() {
        PointStatus a01 = openTableWithMasterData(101, "A01");
        Point[] moved = new Point[1];
        ChangeTableFragment fragment = new ChangeTableFragment();
        fragment.setTable(a01);
        fragment.setBsId(a01.getBsId());
        fragment.setOnChangeTableListener(point -> moved[0] = point);
        confirmTarget(fragment, "A03");
        waitFor("table change", () -> moved[0] != null);
        assertEquals(103, moved[0].getId());
        assertEquals(103, serverBill(103).get("pointId").getAsLong());
    }

    /** Job 44: merging moves this bill's items onto the target table's bill and closes this one. */
    @Test
    public void mergeBillMovesTheItemsToTheTarget() {
        PointStatus a01 = openTableWithMasterData(101, "A01");
        openTable(103);
        JsonObject bill = serverBill(101);
        Point[] merged = new Point[1];
        ChangeTableFragment fragment = new ChangeTableFragment();
        fragment.setMergeAccountData(true, bill.toString());
        fragment.setTable(a01);
        fragment.setBsId(a01.getBsId());
        fragment.setOnChangeTableListener(point -> merged[0] = point);
        confirmTarget(fragment, "A03");
        waitFor("merge", () -> merged[0] != null);
        assertEquals(1, serverBill(103).getAsJsonArray("itemList").size());
    }

    /** Registers the pad, copies the master data, logs the waiter in and opens the table with one dish. */
    private PointStatus openTableWithMasterData(long pointId, String code) {
        try {
            registerDevice();
        } catch (AssertionError firstStartTooSlow) { // the first start in a JVM can outlast the wait
            registerDevice();
        }
        Robolectric.buildActivity(ScreenActivity.class).setup();
        waitFor("archive update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        SettingPreference.setLoginUserId(WAITER);
        long bsId = openTable(pointId);
        call("addorder", "{\"pointId\":" + pointId + ",\"items\":[{\"itemId\":1001,\"itemSizeId\":0,\"qty\":1}]}");
        PointStatus point = new PointStatus();
        point.setPointId(pointId);
        point.setPointCode(code);
        point.setPointName(code);
        point.setBsId(bsId);
        PointBillInstance.getInstance().setPoint(point);
        return point;
    }

    private long openTable(long pointId) {
        return call("opentable", "{\"pointId\":" + pointId + ",\"peopleQty\":2,\"waiterId\":" + WAITER + "}").getAsJsonObject().get("bsId").getAsLong();
    }

    private JsonObject serverBill(long pointId) {
        return call("querybillbytotal", "{\"pointId\":" + pointId + "}").getAsJsonObject();
    }

    private com.google.gson.JsonElement call(String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", WAITER);
        body.add("params", new JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(name, new Shop.Req(body));
        }
    }

    /** Shows the dialog as the bill page does, types the target code and confirms. */
    private static void confirmTarget(ChangeTableFragment fragment, String code) {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.show(host.getSupportFragmentManager(), "ChangeTableFragment");
        ShadowLooper.idleMainLooper();
        ((EditText) fragment.getView().findViewById(R.id.et_table)).setText(code);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        fragment.getView().findViewById(R.id.tv_ok).performClick();
    }
}
