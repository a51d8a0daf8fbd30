package cn.com.pelribex.pad7.page.buffet.main.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.DaoSession;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.PosTestBase;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddTempTest extends PosTestBase {

    private AddTempActivity page;

    /** The device registered, the shop's classes and units copied, then the temp-dish page opened as the waiter's arrange page opens it. */
    @Before
    public void openPage() {
        registerDevice();
        Robolectric.buildActivity(ScreenActivity.class).setup();
        DaoSession db = PadApplication.getInstance().getDaoSession();
        waitFor("archive update", () -> SettingPreference.isArchiveSuccess() && db.getUnitDao().count() > 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTempActivity.class).putExtra("initial", 2);
        page = Robolectric.buildActivity(AddTempActivity.class, intent).setup().get();
        waitFor("classes and units", () -> count(R.id.rv_class) > 0 && count(R.id.rv_unit) > 0);
    }

    /** Job 83: a temporary dish typed in with its class and unit is saved on the server and handed back to the caller. */
    @Test
    public void savedTempDishReachesTheServerAndTheCaller() {
        pick(R.id.rv_class);
        assertEquals("热菜", ((android.widget.TextView) page.findViewById(R.id.tv_class)).getText().toString());
        pick(R.id.rv_unit);
        type(page, R.id.et_name, "清蒸石斑");
        type(page, R.id.et_price, "128.5");
        click(page, R.id.tv_ok);
        waitFor("the page to close", page::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        TempItem back = shadowOf(page).getResultIntent().getParcelableExtra(AddTempActivity.RESP_TEMP_ITEM);
        assertEquals(1, back.getTempId());
        String temps = server.shop.call("querytempitems", new Shop.Req(new JsonObject())).toString();
        assertTrue(temps, temps.contains("清蒸石斑") && temps.contains("128.5"));
    }

    /** The checks stop at the first failure: a blank name, then a price past 999999.99, then a missing unit/class. */
    @Test
    public void confirmChecksNamePriceAndChoicesInOrder() {
        type(page, R.id.et_name, "  ");
        click(page, R.id.tv_ok);
        assertEquals("请输入名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name, "鱼");
        type(page, R.id.et_price, "1000000");
        click(page, R.id.tv_ok);
        assertEquals("最大值为999999.99", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_price, "999999.99");
        click(page, R.id.tv_ok);
        assertEquals("请选择单位", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pick(R.id.rv_unit);
        click(page, R.id.tv_ok);
        assertEquals("请选择类别", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    private int count(int id) {
        RecyclerView rv = page.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the first tag of a list, as a person would. */
    private void pick(int id) {
        RecyclerView rv = page.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the tap", () -> true);
    }
}
