package cn.com.pelribex.pad7.page.buffet.main.order;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FormFeastActivityTest extends PosTestBase {

    /** Two ordered dishes become the shop's banquet package on the bill, at the package's price; the drink stays apart. A price that is no number is refused. */
    @Test
    public void makesTheChosenDishesABanquetPackage() {
        OrderActivity bill = BillSteps.openBill(server, 101, "A01", 1001, 1, 1002, 1, 2001, 2);
        FormFeastActivity form = BillSteps.operate(bill, "组成宴会套餐", FormFeastActivity.class);
        waitFor("the package and the dishes", () -> BillSteps.shows(form, "商务宴") && BillSteps.shows(form, "宫保鸡丁"));
        BillSteps.tap(form, "宫保鸡丁");
        BillSteps.tap(form, "酸菜鱼");
        BillSteps.type(form.getWindow().getDecorView(), R.id.tv_price, "."); // a lone point from the number pad is no price
        click(form, R.id.tv_ok);
        assertEquals("当前套餐总价无效", ShadowToast.getTextOfLatestToast());
        BillSteps.type(form.getWindow().getDecorView(), R.id.tv_price, "888");
        click(form, R.id.tv_ok);
        waitFor("package made", form::isFinishing);

        JsonArray lines = BillSteps.bill(server, 101).getAsJsonArray("itemList");
        assertEquals(2, lines.size()); // the drink and the package
        JsonObject pkg = lines.get(1).getAsJsonObject();
        assertEquals("商务宴", pkg.get("itemName").getAsString());
        assertEquals(2, pkg.getAsJsonArray("pkgList").size());
        assertEquals(888 + 12, BillSteps.bill(server, 101).get("lastTotal").getAsDouble(), 0.001);
    }
}
