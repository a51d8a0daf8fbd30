/*
 * Drives the waiter menu's password dialog through a refused change and an accepted one, then
 * checks with the server that the new password logs in.
 */
package cn.com.pelribex.pad7.page.waiter.table.password;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.Reach;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyPassTest extends WaiterSteps {

    /** Waiter menu, 修改密码: a wrong old password is refused; 000 -> 456 is taken, and 456 then logs in. */
    @Test
    public void changeOwnPassword() {
        TableActivity map = tableMap();
        menu(map, R.id.tv_password);
        Dialog d = dialog(map, "ModifyPassFragment");
        // The same dialog is filled again after the refusal; a wrong old password must leave the
        // password at 000, or the next attempt would also fail.
        enter(d, "111", "456");
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        enter(d, "000", "456");
        waitFor("the change", () -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // A direct login as 001 with 456 returning the manager's record proves the server stored
        // the change, not only that the toast appeared.
        assertEquals("张经理", shop("login", "{userName:'001', password:'456'}").get("name").getAsString());
    }

    /**
     * Old password once and the new one twice, with confirmation always equal to it; each field
     * goes through Reach.reachable before its text is set, and OK is tapped last.
     */
    private static void enter(Dialog d, String origin, String pass) {
        ((EditText) Reach.reachable(d.findViewById(R.id.tv_origin))).setText(origin);
        ((EditText) Reach.reachable(d.findViewById(R.id.tv_new))).setText(pass);
        ((EditText) Reach.reachable(d.findViewById(R.id.tv_confirm))).setText(pass);
        tap(d.findViewById(R.id.tv_ok));
    }
}
