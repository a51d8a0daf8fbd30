package cn.com.pelribex.pad7.page.waiter.table.deposit;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DepositTest extends WaiterSteps {

    /** Job 70: waiter menu, 押金 → 登记: 100 paid in cash lands on the server as a registered deposit with its pay way. */
    @Test
    public void registerAndPay() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_deposit);
        DepositActivity deposits = (DepositActivity) follow(map);
        click(deposits, R.id.tv_register);
        Dialog d = dialog(deposits, "DepositRegisterFragment");
        RecyclerView ways = d.findViewById(R.id.rv_pay);
        waitFor("the pay ways", () -> ways.getAdapter() != null && findShowing(ways, "现金") != null);
        for (int key : new int[]{R.id.btn_one, R.id.btn_zero, R.id.btn_zero}) tap(d.findViewById(key));
        tapText(ways, "现金");
        tap(d.findViewById(R.id.tv_confirm));
        waitFor("the deposit on the server", () -> deposits().size() > 0);
        JsonObject dep = deposits().get(0).getAsJsonObject();
        assertEquals(1, dep.get("state").getAsInt());
        assertEquals(100, dep.get("remainingSum").getAsDouble(), 0.001);
        JsonArray paid = dep.getAsJsonArray("paywayDTOList");
        assertEquals("现金", paid.get(0).getAsJsonObject().get("paywayName").getAsString());
    }

    /** The shop's deposits list (as the deposit page asks for it). */
    private JsonArray deposits() {
        synchronized (server.shop) {
            return server.shop.call("querydepositdetail", new Shop.Req(new JsonObject())).getAsJsonArray();
        }
    }
}
