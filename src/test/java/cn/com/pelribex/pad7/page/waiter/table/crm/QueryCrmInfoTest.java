package cn.com.pelribex.pad7.page.waiter.table.crm;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;

public class QueryCrmInfoTest extends WaiterSteps {

    /** Waiter menu, 会员查询: the member's mobile number shows the member's card, balance and points; 更多 opens the card's detail page. */
    @Test
    public void lookUpMember() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_crm);
        Dialog crm = dialog(map, "QueryCrmInfoDialog");
        ((EditText) Reach.reachable(crm.findViewById(R.id.et_key))).setText("13800000001");
        tap(crm.findViewById(R.id.img_search));
        TextView name = crm.findViewById(R.id.tv_name);
        waitFor("the member", () -> name.getText().length() > 0);
        assertEquals("王会员(7001)", name.getText().toString());
        assertEquals("500", ((TextView) crm.findViewById(R.id.tv_card_balance)).getText().toString());
        assertEquals("120", ((TextView) crm.findViewById(R.id.tv_card_points)).getText().toString());
        tap(crm.findViewById(R.id.tv_more));
        View more = BillSteps.dialog(map, "CrmMoreInfoDialog");
        waitFor("the card's detail page", () -> more.findViewById(R.id.webview) != null);
    }
}
