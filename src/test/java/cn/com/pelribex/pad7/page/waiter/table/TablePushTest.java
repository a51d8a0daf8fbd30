package cn.com.pelribex.pad7.page.waiter.table;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.testutil.AndroidServices;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class TablePushTest extends WaiterSteps {

    /** Job 91 from the start: the map's menu counts the server's waiting online order, and a table opened at the POS shows on the open map without a reload. */
    @Test
    public void onlineOrderBadgeLightsAndATableOpenedElsewhereShows() {
        SettingPreference.setEnableSalesPlan(true); // the settings switches 启用销售方案, 启用线上订单
        SettingPreference.setUseOnlineOrder(true);
        TableActivity map = tableMap();
        waitFor("the online-order badge", () -> {
            AndroidServices.run(); // the map started its push service
            tap(map.findViewById(R.id.ll_waiter));
            PopupWindow menu = shadowOf(map.getApplication()).getLatestPopupWindow();
            TextView badge = menu.getContentView().findViewById(R.id.tv_count);
            boolean lit = badge.isShown() && "1".contentEquals(badge.getText()); // order 301 waits for A03
            menu.dismiss();
            return lit;
        });

        TextView inUse = map.findViewById(R.id.tv_status_occupy);
        assertEquals("0", inUse.getText().toString());
        shop("opentable", "{pointId:101, peopleQty:2, waiterId:1}"); // another pad opens A01
        waitFor("A01 in use on the map", () -> "1".contentEquals(inUse.getText()));
    }
}
