/*
 * Delivers JPush notifications to JPushReceiver and counts the zips ending in TCSLLOGS.zip under
 * log/feedback. A notification carrying this device's id triggers one upload. After that, a repeat
 * within the two-minute window and a notification for another device both produce none.
 * SettingPreference, holding the device id and last push time, and the log folder are the shared
 * state.
 */
package cn.com.pelribex.pad7.model.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.PadLogger;

import cn.jpush.android.api.NotificationMessage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A JPush notification naming this device makes it upload its logs, at most once in two minutes. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void notificationForThisDeviceUploadsLogsOnceInTwoMinutes() throws Exception {
        // The devId in the notification extras is compared with this stored id.
        SettingPreference.setDevId("PADTEST0001");
        // Makes sure there is log content for the zip.
        PadLogger.log("test", "a line support wants to read");
        JPushReceiver receiver = new JPushReceiver();

        File feedback = new File(ConfParams.DIR_LOG, "feedback");
        clear(feedback); // the log folder outlives a test
        receiver.onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message("PADTEST0001"));
        long end = System.currentTimeMillis() + 10_000;
        // The upload does not finish on the test thread, so the loop runs the main looper and
        // sleeps, and fails after 10 s.
        while (uploads(feedback) == 0) {
            assertTrue("the logs were not uploaded", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Clearing the folder too early would leave files written after the zip.
        Thread.sleep(300); // the feedback text follows the file
        clear(feedback);

        // within two minutes of the last one, and one for another pad: no upload
        receiver.onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message("PADTEST0001"));
        // Moving the last push three minutes back takes the window out of play, so the OTHERPAD
        // message can only be refused for its device id.
        SettingPreference.setLastPushTime(System.currentTimeMillis() - 3 * 60 * 1000);
        receiver.onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message("OTHERPAD"));
        // Gives any wrongly started upload time to write a zip before the folder is counted.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, uploads(feedback));
    }

    private static NotificationMessage message(String devId) {
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = "日志";
        // The extras are a JSON object whose devId names the target device.
        m.notificationExtras = "{\"devId\":\"" + devId + "\"}";
        return m;
    }

    private static void clear(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a missing folder; failed deletes are ignored.
        if (files != null) for (File f : files) f.delete();
    }

    private static int uploads(File feedback) {
        File[] files = feedback.listFiles((dir, name) -> name.endsWith("TCSLLOGS.zip"));
        return files == null ? 0 : files.length;
    }
}
