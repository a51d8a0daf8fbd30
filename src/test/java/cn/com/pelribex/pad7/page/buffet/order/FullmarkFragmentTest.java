/*
 * Tests the whole-order remark dialog on the self-service confirm page. Ten more remarks are added
 * to the test shop's billremarklist answer before the pad starts ordering, so the tags have to
 * wrap. After one dish is ordered and the confirm page is opened, the test checks each tag's text
 * and position in the FlowLayout. It then picks a remark, types a custom one, checks the page's
 * summary, and reopens the dialog to see the pick kept.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.server.Shop;
import cn.com.pelribex.pad7.testutil.BillSteps;
import cn.com.pelribex.pad7.testutil.BuffetSteps;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.view.widget.flow.FlowLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The confirm page's whole-order remark: the shop's remarks flow left to right in rows; the choice shows on the page and comes back marked. */
public class FullmarkFragmentTest extends PosTestBase {

    @Test
    public void remarksFlowInRowsAndTheChoiceComesBackMarked() {
        String[] more = {"多辣", "少盐", "免葱", "加急", "打包", "分开装", "不要味精", "少油", "多醋", "走冰"};
        JsonArray remarks = server.shop.call("billremarklist", new Shop.Req(new JsonObject())).getAsJsonObject().getAsJsonArray("billRemarkList");
        for (int i = 0; i < more.length; i++) { // the shop's back office lists its remarks; the pad copies them on its data update
            JsonObject remark = new JsonObject();
            remark.addProperty("id", 3 + i);
            remark.addProperty("name", more[i]);
            remarks.add(remark);
        }
        Activity menu = BuffetSteps.startOrdering(BuffetSteps.setUpSelfService("A01"), 2);
        BuffetSteps.plus(menu, "清蒸鲈鱼");
        BuffetSteps.openCart(menu);
        click(menu, R.id.tv_ok);
        OrderConfirmActivity page = BillSteps.started(menu, OrderConfirmActivity.class);
        click(page, R.id.group_fullmark);
        waitFor("the remarks", () -> BuffetSteps.findText(page, "走冰") != null);

        FlowLayout flow = (FlowLayout) BuffetSteps.findText(page, "走冰").getRootView().findViewById(R.id.flow_fullmark);
        // One tag per remark, in the server's order, which the loop below checks by index.
        assertEquals(remarks.size(), flow.getChildCount());
        // Starts at 1 for the first tag's row; each tag lying lower than the one before it adds a
        // row.
        int rows = 1;
        for (int i = 0; i < flow.getChildCount(); i++) {
            View tag = flow.getChildAt(i);
            assertEquals(remarks.get(i).getAsJsonObject().get("name").getAsString(), ((TextView) tag.findViewById(R.id.tv_name)).getText().toString());
            // No tag may extend past the layout's right edge, so a tag that does not fit must move
            // to a new row.
            assertTrue(tag.getRight() <= flow.getWidth());
            if (i > 0) {
                View before = flow.getChildAt(i - 1);
                if (tag.getTop() > before.getTop()) {
                    rows++;
                    assertEquals(flow.getChildAt(0).getLeft(), tag.getLeft()); // a new row starts at the left
                } else {
                    assertTrue(tag.getLeft() > before.getRight());            // else it follows on the same row
                }
            }
        }
        // At least one wrap must happen; the ten extra remarks are there to force it.
        assertTrue(rows > 1);

        BuffetSteps.tapText(page, "免葱");
        // The typed custom remark follows the chosen one in the summary, joined by 、.
        BuffetSteps.typeInDialog(page, R.id.et_custom, "靠窗");
        BuffetSteps.tapInDialog(page, R.id.tv_ok);
        assertEquals("免葱、靠窗", BuffetSteps.shown(page, R.id.tv_fullmark));

        click(page, R.id.group_fullmark);
        waitFor("the remarks again", () -> BuffetSteps.findText(page, "免葱") != null);
        // On reopening, the earlier choice is shown selected while an unchosen remark is not; only
        // 免葱 and 多辣 are checked.
        assertTrue(BuffetSteps.findText(page, "免葱").isSelected());
        assertTrue(!BuffetSteps.findText(page, "多辣").isSelected());
    }
}
