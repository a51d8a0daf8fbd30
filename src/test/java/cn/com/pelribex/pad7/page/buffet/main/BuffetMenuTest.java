package cn.com.pelribex.pad7.page.buffet.main;

import static cn.com.pelribex.pad7.testutil.BuffetSteps.ask;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.plus;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.shown;
import static cn.com.pelribex.pad7.testutil.BuffetSteps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BuffetMenuTest extends PosTestBase {

    private Activity menu;

    private Activity start() {
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        menu = BuffetSteps.startOrdering(home, 2);
        waitFor("the menu's dishes", () -> BuffetSteps.findText(menu, "宫保鸡丁") != null);
        return menu;
    }

    /** Home → 自助点餐 → 2 guests opens the bound table A01 on the server and shows its menu. */
    @Test
    public void selfServiceOpensTheBoundTableAndShowsItsMenu() {
        start();
        assertTrue(menu instanceof BuffetActivity);
        JsonObject state = ask(server, "querypointstate", "pointId", 101);
        assertEquals(2, state.get("pointState").getAsInt());
        assertEquals(2, ask(server, "querybill", "bsId", state.get("bsId").getAsLong()).get("peopleQty").getAsInt());
        assertEquals("A01", shown(menu, R.id.tv_table));
        assertNotNull(BuffetSteps.findText(menu, "招牌热菜"));
    }

    /** A table already open goes straight to its menu, on its own bill (no guest count, no second opening). */
    @Test
    public void openTableReusesItsBillWithoutGuestCount() {
        WaitActivity home = BuffetSteps.setUpSelfService("A01");
        long bsId = ask(server, "openbillbyself", "pointId", 101, "peopleQty", 3).get("bsId").getAsLong();
        click(home, R.id.group_buffet);
        Activity next = BuffetSteps.next(home);
        assertTrue(next instanceof BuffetActivity);
        assertEquals(bsId, ((BuffetActivity) next).getPoint().getBsId());
        assertEquals(3, ask(server, "querybill", "bsId", bsId).get("peopleQty").getAsInt());
    }

    /** A plain dish goes to the cart at its price, the cart counts and totals it; a class tap turns to its dishes. */
    @Test
    public void plainDishFillsTheCartAndClassesTurnPages() {
        start();
        plus(menu, "清蒸鲈鱼");
        waitFor("cart", () -> shown(menu, R.id.tv_total_price).equals("¥ 58"));
        assertEquals("待下单(1)", shown(menu, R.id.tv_content_toorder));
        tapText(menu, "酒水饮料");
        waitFor("drinks page", () -> BuffetSteps.findText(menu, "可乐") != null);
    }

    /** The sell-out poll (itemupdate) marks the shop's sold-out dish: it is refused; a limited dish shows what is left. */
    @Test
    public void soldOutDishIsRefusedAndLimitIsShown() {
        start();
        waitFor("sell-out applied", () -> PadApplication.getInstance().getDaoSession().getItemBeanDao().load(1005L).getSelloutFlg() == 1);
        waitFor("menu refreshed", () -> true);
        plus(menu, "北京烤鸭");
        assertEquals("北京烤鸭已售完", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cn.com.pelribex.pad7.model.order.MemoryOrder.getInstance().getItemOrderItemCount(1005L), 0);
        tapText(menu, "酒水饮料");
        waitFor("啤酒's limit", () -> {
            android.view.View cell = BuffetSteps.findText(menu, "啤酒");
            while (cell != null && cell.findViewById(R.id.group_limit) == null) cell = (android.view.View) cell.getParent();
            return cell != null && cell.findViewById(R.id.group_limit).getVisibility() == android.view.View.VISIBLE
                    && "20瓶".equals(((android.widget.TextView) cell.findViewById(R.id.tv_limit)).getText().toString());
        });
    }

    /** 招牌热菜 has fewer dishes than its page has cells: the cells left over are painted in the placeholder colour. */
    @Test
    public void emptyCellsArePainted() {
        start();
        android.view.View cell = menu.findViewById(R.id.group_empty);
        assertNotNull(cell);
        assertTrue(cell.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        assertEquals(menu.getResources().getColor(R.color.light_empty), ((android.graphics.drawable.ColorDrawable) cell.getBackground()).getColor());
    }
}
