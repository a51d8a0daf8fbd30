package cn.com.pelribex.pad7.page.buffet.main.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.OrderSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

@org.robolectric.annotation.Config(shadows = cn.com.pelribex.pad7.testutil.ShadowTextToast.class) // its 下单成功 toast is styled
public class CodeOrderTest extends PosTestBase {

    /**
     * With code ordering on at the shop, a typed dish code goes into the cart and the order lands on the table's bill;
     * then 去结账 (CodeToSettleDialog) asks the guest to settle by scanning.
     */
    @Test
    public void typedCodeIsOrderedOntoTheBill() {
        server.shop.call("queryconfig", new Shop.Req(new JsonObject())).getAsJsonObject().addProperty("isAndroidPadCodeOrder", 1);
        OrderSteps.selfServicePad("A01");
        Intent next = OrderSteps.openTableFromHome(2);
        assertEquals(CodeOrderActivity.class.getName(), next.getComponent().getClassName());
        CodeOrderActivity page = Robolectric.buildActivity(CodeOrderActivity.class, next).setup().get();

        type(page, R.id.et_code, "2001"); // 可乐
        click(page, R.id.btn_ok);
        BuffetSteps.tapInDialog(page, R.id.tv_ok); // the dish's dialog
        waitFor("the cart", () -> "1".equals(((android.widget.TextView) page.findViewById(R.id.tv_order_total)).getText().toString()));

        click(page, R.id.tv_ok);
        JsonObject req = new JsonObject();
        req.addProperty("pointId", 101);
        waitFor("the order on the bill", () -> server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject().getAsJsonArray("itemList").size() == 1);
        JsonObject line = server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject().getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("可乐", line.get("itemName").getAsString());
        assertEquals(6, line.get("subTotal").getAsDouble(), 0.001);

        // then 去结账: asked first, it shows the notice to settle by scanning, which closes after three taps
        waitFor("去结账", () -> "去结账".equals(((android.widget.TextView) page.findViewById(R.id.tv_ok)).getText().toString()));
        click(page, R.id.tv_ok);
        BuffetSteps.tapInDialog(page, R.id.tv_confirm);
        DialogFragment notice = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CodeToSettleDialog");
        waitFor("the notice", () -> notice.getDialog() != null && notice.getDialog().isShowing());
        assertEquals("请扫码结账", ((android.widget.TextView) notice.getDialog().findViewById(R.id.tv_msg_sub)).getText().toString());
        BuffetSteps.tapInDialog(page, R.id.ll_settle);
        BuffetSteps.tapInDialog(page, R.id.ll_settle);
        assertTrue(notice.isAdded());
        BuffetSteps.tapInDialog(page, R.id.ll_settle);
        waitFor("the notice closed", () -> !notice.isAdded());
    }
}
