package cn.com.pelribex.pad7.page.waiter.table.deposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DepositTest extends WaiterSteps {

    /** Waiter menu, 押金 → 登记: 100 paid in cash lands on the server as a registered deposit with its pay way. */
    @Test
    public void registerAndPay() {
        register(deposits());
        JsonObject dep = shopDeposits().get(0).getAsJsonObject();
        assertEquals(1, dep.get("state").getAsInt());
        assertEquals(100, dep.get("remainingSum").getAsDouble(), 0.001);
        JsonArray paid = dep.getAsJsonArray("paywayDTOList");
        assertEquals("现金", paid.get(0).getAsJsonObject().get("paywayName").getAsString());
    }

    /** 登记 with 付款码: the guest's pay code, read by the scanner, pays the 100 on the pay page; the deposit is registered, paid by that way, and the register dialog closes. */
    @Test
    public void registerPaidByTheGuestsCode() {
        DepositActivity page = deposits();
        tap(registerDialog(page, "付款码").findViewById(R.id.tv_confirm));
        org.robolectric.shadows.ShadowActivity.IntentForResult toScanner = shadowOf(page).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScanner.intent).setup().get();
        View camera = scanner.findViewById(R.id.zbarview);
        for (char c : "134567890123456789".toCharArray()) camera.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0'), 0));
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(page).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        waitFor("the pay page", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult toPay = shadowOf(page).getNextStartedActivityForResult();
        DepositPayScanActivity paying = Robolectric.buildActivity(DepositPayScanActivity.class, toPay.intent).setup().get();
        waitFor("paid", paying::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(paying).getResultCode());
        JsonObject dep = shopDeposits().get(0).getAsJsonObject();
        assertEquals(100, dep.get("remainingSum").getAsDouble(), 0.001);
        assertEquals("付款码", dep.getAsJsonArray("paywayDTOList").get(0).getAsJsonObject().get("paywayName").getAsString());
        shadowOf(page).receiveResult(toPay.intent, shadowOf(paying).getResultCode(), shadowOf(paying).getResultIntent());
        waitFor("the dialog closed", () -> page.getSupportFragmentManager().findFragmentByTag("DepositRegisterFragment") == null);
    }

    /** A return takes part of the balance; a second return over the balance is refused; confiscating takes the rest (部分退 + 部分罚). */
    @Test
    public void returnThenConfiscate() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isNewBuffetPlanEnable", 1); // 罚没 comes with buffet plans
        DepositActivity page = deposits();
        String code = register(page);
        giveBack(page, code, "30");
        waitFor("the part returned", () -> shopDeposits().get(0).getAsJsonObject().get("remainingSum").getAsDouble() == 70);
        giveBack(page, code, "100");
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("退还金额不能超过押金余额"));
        tap(dialog(page, "DepositReturnFragment").findViewById(R.id.iv_close));
        select(page, code);
        click(page, R.id.tv_confiscate);
        tap(dialog(page, "DepositConfiscateFragment").findViewById(R.id.tv_confirm));
        waitFor("the rest confiscated", () -> shopDeposits().get(0).getAsJsonObject().get("remainingSum").getAsDouble() == 0);
        assertEquals("1,5", shopDeposits().get(0).getAsJsonObject().get("depositLabel").getAsString());
    }

    /** 退押金 with the amount cleared on the keypad: 确定 is refused with a message, nothing is returned. */
    @Test
    public void returnWithTheAmountClearedIsRefused() {
        DepositActivity page = deposits();
        String code = register(page);
        giveBack(page, code, "");
        assertEquals("退款金额不可为0", ShadowToast.getTextOfLatestToast());
        assertEquals(100, shopDeposits().get(0).getAsJsonObject().get("remainingSum").getAsDouble(), 0.001);
    }

    private DepositActivity deposits() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_deposit);
        return (DepositActivity) follow(map);
    }

    /** 登记: 100 typed on the keypad, paid by this way; returns the dialog before its 确定. */
    private Dialog registerDialog(DepositActivity page, String way) {
        click(page, R.id.tv_register);
        Dialog d = dialog(page, "DepositRegisterFragment");
        RecyclerView ways = d.findViewById(R.id.rv_pay);
        waitFor("the pay ways", () -> ways.getAdapter() != null && findShowing(ways, way) != null);
        for (int key : new int[]{R.id.btn_one, R.id.btn_zero, R.id.btn_zero}) tap(d.findViewById(key));
        tapText(ways, way);
        return d;
    }

    /** 登记: 100 in cash; returns the deposit's code once the server has it. */
    private String register(DepositActivity page) {
        tap(registerDialog(page, "现金").findViewById(R.id.tv_confirm));
        waitFor("the deposit on the server", () -> shopDeposits().size() > 0);
        return shopDeposits().get(0).getAsJsonObject().get("code").getAsString();
    }

    private void select(DepositActivity page, String code) {
        RecyclerView list = page.findViewById(R.id.rv_content);
        waitFor("the deposit listed", () -> list.getAdapter() != null && findShowing(list, code) != null);
        tapText(list, code);
    }

    private void giveBack(DepositActivity page, String code, String amount) {
        select(page, code);
        click(page, R.id.tv_return_deposit);
        Dialog d = dialog(page, "DepositReturnFragment");
        tap(d.findViewById(R.id.btn_clear)); // the amount starts at the deposit's; the keypad types into it
        int[] key = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (char c : amount.toCharArray()) tap(d.findViewById(key[c - '0']));
        tap(d.findViewById(R.id.tv_confirm));
    }

    /** The shop's deposits list (as the deposit page asks for it). */
    private JsonArray shopDeposits() {
        synchronized (server.shop) {
            return server.shop.call("querydepositdetail", new Shop.Req(new JsonObject())).getAsJsonArray();
        }
    }
}
