package cn.com.pelribex.pad7.page.buffet.main.temp;

import static cn.com.pelribex.pad7.testutil.BuffetSteps.tapInDialog;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.tapText;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.typeInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddTempTest extends PosTestBase {

    private Activity menu;

    /** The guest's menu at A01: 临时菜, a waiter logs in; returns the menu once the login is answered. */
    private void waiterAsksForATempDish(String user, String password) {
        menu = BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2);
        waitFor("the menu's dishes", () -> BuffetSteps.findText(menu, "宫保鸡丁") != null);
        click(menu, R.id.tv_temp);
        typeInDialog(menu, R.id.et_user, user);
        typeInDialog(menu, R.id.et_pwd, password);
        tapInDialog(menu, R.id.tv_ok);
    }

    /** The temp-dish page the waiter's login opened, its classes and units shown. */
    private AddTempActivity page() {
        AddTempActivity page = BillSteps.started(menu, AddTempActivity.class);
        waitFor("classes and units", () -> BuffetSteps.findText(page, "热菜") != null && BuffetSteps.findText(page, "份") != null);
        return page;
    }

    /** A temporary dish typed in with its class and unit is saved on the server and lands in the guest's cart. */
    @Test
    public void savedTempDishReachesTheServerAndTheCart() {
        waiterAsksForATempDish("001", "000");
        AddTempActivity page = page();
        tapText(page, "热菜");
        tapText(page, "份");
        type(page, R.id.et_name, "清蒸石斑");
        type(page, R.id.et_price, "128.5");
        click(page, R.id.tv_ok);
        BuffetSteps.returned(page, menu);

        String temps = server.shop.call("querytempitems", new Shop.Req(new JsonObject())).toString();
        assertTrue(temps, temps.contains("清蒸石斑") && temps.contains("128.5"));
        BuffetSteps.openCart(menu);
        waitFor("the dish in the cart", () -> "¥ 128.5".equals(BuffetSteps.shown(menu, R.id.tv_total_price)));
        assertEquals("待下单(1)", BuffetSteps.shown(menu, R.id.tv_content_toorder));
    }

    /** A waiter without the temporary-dish right (002) is told so; no page opens. */
    @Test
    public void waiterWithoutTheRightIsRefused() {
        waiterAsksForATempDish("002", "123");
        waitFor("the refusal", () -> "临时菜不显示".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, org.robolectric.Shadows.shadowOf(menu).peekNextStartedActivity());
    }

    /** The checks stop at the first failure: a blank name, then a price past 999999.99, then a missing unit/class. */
    @Test
    public void confirmChecksNamePriceAndChoicesInOrder() {
        waiterAsksForATempDish("001", "000");
        AddTempActivity page = page();
        type(page, R.id.et_name, "  ");
        click(page, R.id.tv_ok);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name, "鱼");
        type(page, R.id.et_price, "1000000");
        click(page, R.id.tv_ok);
        assertEquals("最大值为999999.99", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_price, "999999.99");
        click(page, R.id.tv_ok);
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        tapText(page, "份");
        click(page, R.id.tv_ok);
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }
}
