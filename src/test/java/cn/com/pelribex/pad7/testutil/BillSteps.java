package cn.com.pelribex.pad7.testutil;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.server.PosServer;
import cn.com.pelribex.pad7.server.Shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Steps of the waiter's bill pages: a registered pad with the master data, a logged-in waiter, an occupied table's bill. */
public final class BillSteps {
    private BillSteps() {
    }

    /** Registers the pad, copies the master data and logs staff waiterId in (his rights as the login stores them). */
    public static void loginWithMasterData(long waiterId) {
        try {
            PosTestBase.registerDevice();
        } catch (AssertionError firstStartTooSlow) { // the first start in a JVM can outlast the wait
            PosTestBase.registerDevice();
        }
        PosTestBase.open(ScreenActivity.class);
        PosTestBase.waitFor("archive update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getItemBeanDao().count() > 0);
        SettingPreference.setProtocolVersion("1.5.4");
        SettingPreference.setLoginUserId(waiterId);
        SettingPreference.setSystemAuth(BuffetClient.getInstance().getWaiterService()
                .querySystemAuth(new BaseUserParamsRequest<>()).blockingFirst().getData());
    }

    /** Opens the table on the server for 2 guests with the dishes (itemId, qty pairs) ordered, and its bill page as the table map does. */
    public static OrderActivity openBill(PosServer server, long pointId, String code, long... itemQty) {
        call(server, "opentable", "{pointId:" + pointId + ", peopleQty:2, waiterId:1}");
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < itemQty.length; i += 2)
            items.append(i == 0 ? "" : ",").append("{itemId:").append(itemQty[i]).append(", qty:").append(itemQty[i + 1]).append("}");
        if (itemQty.length > 0) call(server, "addorder", "{pointId:" + pointId + ", items:[" + items + "]}");
        PointStatus point = new PointStatus();
        point.setPointId(pointId);
        point.setPointCode(code);
        point.setPointName(code);
        point.setPointState(2);
        point.setBsId(bill(server, pointId).get("bsId").getAsLong());
        PointBillInstance.getInstance().setPoint(point);
        OrderActivity page = PosTestBase.open(OrderActivity.class);
        PosTestBase.waitFor("the bill", () -> PointBillInstance.getInstance().getBill() != null
                && PointBillInstance.getInstance().getBill().getBsId() == point.getBsId());
        return page;
    }

    /** The table's open bill as the server holds it. */
    public static JsonObject bill(PosServer server, long pointId) {
        return call(server, "querybillbytotal", "{pointId:" + pointId + "}").getAsJsonObject();
    }

    /** A call to the server's shop as the manager (staff 1). */
    public static JsonElement call(PosServer server, String name, String params) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", 1);
        body.add("params", new JsonParser().parse(params));
        synchronized (server.shop) {
            return server.shop.call(name, new Shop.Req(body));
        }
    }
}
