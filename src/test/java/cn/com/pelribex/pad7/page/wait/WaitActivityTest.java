/*
 * Robolectric tests of the home screen (WaitActivity): the shop's configuration stored into
 * SettingPreference, the password gate in front of the settings, the app update check, and two
 * warnings folded into one dialog. Tests that need the server call registerDevice first. Results
 * that arrive asynchronously are polled with waitFor instead of being asserted at once. The
 * private log helper joins the app's log files so that a test can see which server path was
 * requested.
 */
package cn.com.pelribex.pad7.page.wait;

import static cn.com.pelribex.pad7.testutil.RulesSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.FileWay;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.testutil.PosTestBase;
import cn.com.pelribex.pad7.testutil.Reach;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class WaitActivityTest extends PosTestBase {

    /** The home screen syncs the shop's configuration into the settings the pages read. */
    @Test
    public void homeScreenStoresTheShopsConfiguration() {
        registerDevice();
        open(WaitActivity.class);
        // The null check comes first because the configuration is absent until the home screen's
        // request returns; waitFor keeps polling until both parts hold.
        waitFor("the configuration", () -> SettingPreference.getQueryConfig() != null
                && SettingPreference.getQueryConfig().getIsShowTotalPrice() == 1);
        // The total-price setting is checked only after the waited-for value 1 has arrived, so it
        // reflects the server's answer and not a default.
        assertTrue(SettingPreference.isShowTotalPriceInShopCart());
        assertFalse(SettingPreference.getIsShowItemInShoppingCart()); // the server's 1 means: the cart shows no ordered items
        assertFalse(SettingPreference.getIsVipLogin());
    }

    /** The settings are behind the password: a wrong one opens nothing and the dialog stays; "/000" opens them. */
    @Test
    public void settingsOpenOnlyWithThePassword() {
        WaitActivity home = open(WaitActivity.class);
        // The click shows the password dialog under the tag "InputDialogFragment". The cast
        // assumes the fragment found there is a DialogFragment.
        click(home, R.id.group_setting);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("InputDialogFragment");
        View v = dialog.getDialog().getWindow().getDecorView();
        ((EditText) Reach.reachable(v.findViewById(R.id.et_input))).setText("000");
        // "000" lacks the leading slash, so the two asserts below expect no started activity and
        // the dialog still showing.
        tap(v, R.id.tv_confirm);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(dialog.getDialog().isShowing());
        ((EditText) Reach.reachable(v.findViewById(R.id.et_input))).setText("/000");
        tap(v, R.id.tv_confirm);
        // getNextStartedActivity consumes the queue of started intents. The wrong password queued
        // nothing, so the next intent is the one the correct password started.
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home screen asks the server for a newer app; the server has none, so nothing is downloaded. */
    @Test
    public void noNewerAppMeansNoDownload() throws Exception {
        registerDevice();
        WaitActivity home = open(WaitActivity.class);
        // The update request's path appearing in the log files that log() reads is taken as the
        // sign that the check went out.
        waitFor("the update check", () -> log().contains("mobiledevices/appupdate"));
        // Reflection reads the private fields downloadPresenter and needUpdate, so renaming either
        // field breaks this test at run time and not at compile time.
        Field presenter = WaitActivity.class.getDeclaredField("downloadPresenter");
        presenter.setAccessible(true);
        Field waiting = DownloadPresenter.class.getDeclaredField("needUpdate");
        waiting.setAccessible(true);
        waitFor("the check to end", () -> {
            try {
                return waiting.getBoolean(presenter.get(home)); // set again when the check has ended
            } catch (IllegalAccessException e) {
                // The reflective failure is wrapped because the lambda cannot throw a checked
                // exception.
                throw new AssertionError(e);
            }
        });
        // No test.apk in ConfParams.DIR_APK and no fragment tagged "WaitActivity" together show
        // that nothing was downloaded or offered.
        assertFalse(new File(ConfParams.DIR_APK, "test.apk").exists());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("WaitActivity"));
    }

    /** Two warnings in the same moment show one confirm with the later text instead of adding it twice. */
    @Test
    public void twoWarningsAtOnceShowOneConfirm() {
        WaitActivity home = open(WaitActivity.class);
        // Both calls run before the main looper gets a turn, so they land in the same moment.
        home.showWarning("first");
        home.showWarning("second");
        // Running the queued main-thread work lets the dialog fragment exist before it is looked
        // up by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        // The later text "second" is the one expected, so the second call's message wins over the
        // first.
        assertEquals("second", ((TextView) dialog.getDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    private static String log() {
        StringBuilder text = new StringBuilder();
        // The filter keeps only names ending in FileWay.LOG_NAME_SUFFIX. listFiles returns null
        // when the directory is missing, which the null check below turns into an empty log.
        File[] logs = new File(FileWay.LOG_PATH).listFiles((d, n) -> n.endsWith(FileWay.LOG_NAME_SUFFIX));
        try {
            if (logs != null) for (File f : logs) text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // A read failure fails the test instead of returning a partial log.
            throw new AssertionError(e);
        }
        return text.toString();
    }
}
