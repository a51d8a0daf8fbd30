package cn.com.pelribex.pad7.page.buffet.pay.online;

import static cn.com.pelribex.pad7.testutil.PaySteps.call;
import static cn.com.pelribex.pad7.testutil.PaySteps.choose;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.buffet.pay.scan.ScanActivity;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.pay.PayFragment;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PaySteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.WaiterSteps;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;

/** Paying a waiter's bill online from the pay dialog: the guest scans the bill's QR code, or the waiter scans the guest's pay code. */
public class OnlinePayTest extends PosTestBase {

    private long bsId() {
        return call(server, "querybillbytotal", "{pointId:101}").get("bsId").getAsLong();
    }

    private int settled(long bsId) {
        return call(server, "querybsstate", "{bsId:" + bsId + "}").get("isSettled").getAsInt();
    }

    /** The screen the tap started, as Android starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return type.cast(WaiterSteps.follow(from));
    }

    /** 微信 shows the bill's QR code; once the guest pays through it the page tells the bill is paid and the server has closed it. */
    @Test
    public void theGuestPaysByTheBillsQrCode() throws Exception {
        PaySteps.occupiedTable(server);
        OrderActivity page = PaySteps.billPage("A01");
        PayFragment pay = PaySteps.settle(page);
        long bsId = bsId();
        choose(pay, "微信");
        PayActivity qr = next(page, PayActivity.class);
        waitFor("the QR code", () -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        HttpURLConnection guest = (HttpURLConnection) new URL("http://127.0.0.1:7001/cy7/pay/" + bsId).openConnection();
        assertEquals(200, guest.getResponseCode()); // the guest's phone opens the code's address and pays
        waitFor("the paid notice", () -> PaySteps.find(qr.getSupportFragmentManager(), PayResultDialogFragment.class) != null);
        assertEquals(1, settled(bsId));
    }

    /** With several pay ways allowed, 付款码 opens the scan-pay page; the guest's code read by the scanner pays the bill, and 清台 on the pay dialog back closes it. */
    @Test
    public void theWaiterScansTheGuestsPayCode() {
        PaySteps.shopSetting(server, "isEnableMultipleSettlement", 1);
        PaySteps.occupiedTable(server);
        OrderActivity page = PaySteps.billPage("A01");
        PayFragment pay = PaySteps.settle(page);
        long bsId = bsId();
        choose(pay, "付款码");
        PayScanActivity payScan = BillSteps.started(page, PayScanActivity.class);
        PaySteps.idle();
        click(payScan, R.id.tv_pay);
        PaySteps.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult toScanner = shadowOf(payScan).getNextStartedActivityForResult();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, toScanner.intent).setup().get();
        View camera = scanner.findViewById(R.id.zbarview);
        for (char c : "134567890123456789".toCharArray()) camera.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0'), 0));
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(payScan).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        BillSteps.returnTo(page, payScan); // the shop leaves closing to the waiter (isPayEnoughWithScanCodeToClossBill 0): the pay dialog shows it paid
        waitFor("nothing left to pay", () -> "0".equals(PaySteps.text(pay, R.id.tv_to)));
        assertEquals(0, settled(bsId));
        PaySteps.tap(pay, R.id.tv_ok);
        waitFor("the bill closed", () -> settled(bsId) == 1);
    }
}
