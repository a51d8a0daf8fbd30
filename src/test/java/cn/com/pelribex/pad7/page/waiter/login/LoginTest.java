package cn.com.pelribex.pad7.page.waiter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.testutil.WaiterSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends WaiterSteps {

    /** Waiter 001 logs in with 000; the app keeps the login user and the rights, and goes to the table map. */
    @Test
    public void loginStoresUserAndRights() {
        WaitActivity home = login("001", "000");
        waitFor("the table map", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TableActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Long.valueOf(1), SettingPreference.getLoginUserId());
        assertEquals("001", SettingPreference.getLoginCode());
        assertEquals("张经理", SettingPreference.getLoginUserName());
        assertEquals(1, SettingPreference.getSystemAuth().getOpenBillAuth());
    }

    /** A wrong password is refused with the server's message: no user is kept, the home screen stays. */
    @Test
    public void wrongPasswordRefused() {
        WaitActivity home = login("001", "999");
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("密码")); // after the registration's own message
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("密码"));
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertNull(SettingPreference.getSystemAuth());
    }
}
