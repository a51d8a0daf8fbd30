package cn.com.pelribex.pad7.page.vip;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;

public class VipLoginTest extends WaiterSteps {

    /** With 会员登录 set in the back office, opening A01 asks for the member: phone, SMS code, login; the bill has the member's card. */
    @Test
    public void memberLogsInBySmsAfterOpening() throws Exception {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isLoginFirst", 1);
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        tapText(dialog(map, "OpenTableFragment").getWindow().getDecorView(), "开台"); // the 开台 the dialog shows
        tap(dialog(map, "ConfirmDialogFragment").findViewById(R.id.tv_confirm)); // 开台成功
        Dialog vip = dialog(map, "vip_login");
        keys(vip, "13800000001"); // the phone field has the keypad
        tap(vip.findViewById(R.id.btn_time));
        Map<?, ?> sent = sms();
        waitFor("the SMS code", () -> sent.containsKey("13800000001"));
        waitFor("the code sent told", () -> "验证码已发送至138****0001".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        touch(vip.findViewById(R.id.et_code)); // the keypad now types into the code
        keys(vip, (String) sent.get("13800000001"));
        tap(vip.findViewById(R.id.tv_ok));
        waitFor("the member on the bill", () -> "8001".equals(shop("querybill", "{pointId:101}").get("cardNo").getAsString()));
        assertEquals(true, shop("querybill", "{pointId:101}").get("isVip").getAsBoolean());
    }

    /** 扫码注册: with sign-in by QR on, the dialog shows the shop's sign-in page; a new guest's phone registers there and the pad goes on to the table's menu. */
    @Test
    public void newGuestRegistersByQrCode() throws Exception {
        JsonObject config = server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject();
        config.addProperty("isLoginFirst", 1);
        config.add("smallVersionMap", new com.google.gson.JsonParser().parse("{isSignIn:1}"));
        TableActivity map = tableMap();
        tapTable(map, "A01", false);
        tapText(dialog(map, "OpenTableFragment").getWindow().getDecorView(), "开台"); // the 开台 the dialog shows
        tap(dialog(map, "ConfirmDialogFragment").findViewById(R.id.tv_confirm));
        Dialog vip = dialog(map, "vip_login");
        waitFor("the sign-in QR code", () -> vip.findViewById(R.id.img_code).isShown() && ((android.widget.ImageView) vip.findViewById(R.id.img_code)).getDrawable() != null);
        java.lang.reflect.Field pages = Shop.class.getDeclaredField("signIns");
        pages.setAccessible(true);
        String page = "http://127.0.0.1:7001/cy7/crmlogin/" + ((Map<?, ?>) pages.get(server.shop)).values().iterator().next();
        try (java.io.InputStream guest = new java.net.URL(page + "?mobile=13900000099").openStream()) { // the guest's phone signs in there
            guest.readAllBytes();
        }
        waitFor("the pad goes on to the menu", () -> !vip.isShowing() && org.robolectric.Shadows.shadowOf(map).peekNextStartedActivity() != null);
        assertEquals(cn.com.pelribex.pad7.page.buffet.main.BuffetActivity.class.getName(), org.robolectric.Shadows.shadowOf(map).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Types the digits on the dialog's number keypad. */
    private static void keys(Dialog d, String digits) {
        int[] key = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (char c : digits.toCharArray()) tap(d.findViewById(key[c - '0']));
    }

    /** A finger on the field (a touch gives it the focus, and with it the keypad). */
    private static void touch(android.view.View field) {
        int[] at = new int[2];
        cn.com.pelribex.pad7.testutil.Reach.reachable(field).getLocationInWindow(at);
        float x = at[0] + field.getWidth() / 2f, y = at[1] + field.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        field.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        field.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The codes the shop has texted, by phone (as the guest's phone would receive them). */
    private Map<?, ?> sms() throws ReflectiveOperationException {
        java.lang.reflect.Field codes = Shop.class.getDeclaredField("smsCodes");
        codes.setAccessible(true);
        return (Map<?, ?>) codes.get(server.shop);
    }
}
