package cn.com.pelribex.pad7.page.buffet.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.OrderSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderConfirmTest extends PosTestBase {

    /** Job 84: the guest's cart, confirmed with a whole-order remark, lands on the table's bill with its options and prices. */
    @Test
    public void submittedOrderLandsOnTheTablesBill() {
        OrderSteps.selfServicePad("A01");
        BuffetActivity menu = Robolectric.buildActivity(BuffetActivity.class, OrderSteps.openTableFromHome(2)).setup().get();
        addToCart(1001, 2, 3); // 宫保鸡丁 x2 with 加花生 (+3 each)
        waitFor("the cart beside the menu", () -> count(menu.findViewById(R.id.rv_toorder)) > 0);
        click(menu, R.id.tv_ok);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity page = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        waitFor("the cart shown", () -> ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString().contains("82"));

        click(page, R.id.group_fullmark);
        View remarks = OrderSteps.dialog(page, "FullmarkFragment");
        tapText(remarks, "少放盐");
        ((TextView) remarks.findViewById(R.id.et_custom)).setText("多给餐巾纸");
        OrderSteps.clickInDialog(page, "FullmarkFragment", R.id.tv_ok);
        assertEquals("少放盐、多给餐巾纸", ((TextView) page.findViewById(R.id.tv_fullmark)).getText().toString());

        click(page, R.id.tv_confirm);
        waitFor("the order placed", () -> OrderSteps.dialog(page, "PayResultDialogFragment") != null);

        JsonObject bill = bill(101);
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals("宫保鸡丁", line.get("itemName").getAsString());
        assertEquals(2, line.get("quantity").getAsDouble(), 0);
        assertEquals("加花生", line.get("methodText").getAsString());
        assertEquals(82, line.get("subTotal").getAsDouble(), 0.001);
        assertEquals(82, bill.get("lastTotal").getAsDouble(), 0.001);
        assertTrue(bill.get("billRemarkList").toString(), bill.get("billRemarkList").toString().contains("少放盐")
                && bill.get("billRemarkList").toString().contains("多给餐巾纸"));
    }

    /** The cart line as the menu's tap makes it, with the item's method chosen in its dialog. */
    static void addToCart(long itemId, double qty, long methodId) {
        ItemsRepository items = new ItemsRepository();
        ItemBean bean = items.queryItemBean(itemId);
        ItemViewBean view = items.convertToViewBean(bean, bean.getSmallClassId(), -1);
        if (methodId != 0) {
            view.setSelectedMethodList(new java.util.ArrayList<>(PadApplication.getInstance().getDaoSession().getItemMethodDao().queryBuilder()
                    .where(ItemMethodDao.Properties.ItemId.eq(itemId), ItemMethodDao.Properties.Id.eq(methodId)).list()));
            view.getSelectedMethodList().get(0).setQty(1);
        }
        new ItemOrderModel().addToOrder(view, qty, 0, false).blockingFirst();
        waitFor("the cart", () -> true);
    }

    static int count(View list) {
        android.support.v7.widget.RecyclerView.Adapter<?> a = ((android.support.v7.widget.RecyclerView) list).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    JsonObject bill(long pointId) {
        JsonObject req = new JsonObject();
        req.addProperty("pointId", pointId);
        return server.shop.call("querybill", new Shop.Req(req)).getAsJsonObject();
    }

    /** Taps the view showing this text in the tree. */
    static void tapText(View v, String text) {
        View hit = find(v, text);
        if (hit == null) throw new AssertionError("nothing shows " + text);
        hit.performClick();
        waitFor("the tap", () -> true);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
